/*
 * Reads one entity's table. The constructor builds field metadata from the entity reference's
 * columns. makeQuery emits a SELECT that aliases those columns positionally as _C0, _C1, and so
 * on, reads from the table name or its defining query, and adds an optional raw WHERE text.
 */
package telletix.informationservice.providers.postgresql;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.query.FieldMetadata;
import telletix.lang.ArgumentNullException;

public class PostgreSqlTableRelation extends PostgreSqlRelation {

	private final EntityRef entityRef;
    private final String whereClause;

	public PostgreSqlTableRelation(EntityRef entityRef, PostgreSqlDataProvider dataProvider) {
        // An empty string means no WHERE clause is emitted.
        this(entityRef, "", dataProvider);
    }

    public PostgreSqlTableRelation(EntityRef entityRef, String whereClause, PostgreSqlDataProvider dataProvider) {
		super(dataProvider);

		if(entityRef==null)
			throw new ArgumentNullException("entityRef");

		this.entityRef = entityRef;
        this.whereClause = whereClause;

		// Metadata index i matches both the alias _Ci and the column i+1 the base class reads.
		fieldMetadata = new FieldMetadata[entityRef.getColumns().size()];
		int i = 0;

		for (PropertyRef propertyRef : entityRef.getColumns()) {
			fieldMetadata[i] = new FieldMetadata(i, propertyRef.getIdentity(), propertyRef.getConceptualPropertyType());
			i++;
		}
   	}

    protected String makeQuery() {

		StringBuilder buffer = new StringBuilder();

		buffer.append("SELECT ");
		int i = 0;
		for (PropertyRef prop : entityRef.getColumns()) {
			if (i > 0)
				buffer.append(", ");

			buffer.append(entityRef.getAlias());        // t
			buffer.append(".");							// .
			buffer.append(prop.getProperty().getName());// Code
			// For example, alias t and property Code at position 5 give t.Code AS _C5; names are
			// not quoted.
			buffer.append(" AS _C");					// _C
			buffer.append(i++);							// 5
		}

		buffer.append(" FROM ");
		// A defining query becomes a subquery under the entity alias, e.g. (SELECT ...) AS t;
		// otherwise the output is FROM <full name> t.
		if(StringUtils.isNotEmpty(entityRef.getTable().getDefiningQuery())){

			buffer.append("(");
			buffer.append(entityRef.getTable().getDefiningQuery());
			buffer.append(") AS ");
        } else {
			buffer.append(entityRef.getTable().getFullName());
			buffer.append(" ");
        }

		buffer.append(entityRef.getAlias());	//t

        // The clause is appended verbatim; a null or empty value adds nothing.
        if (StringUtils.isNotEmpty(whereClause))
        {
            buffer.append(" WHERE ");
            buffer.append(whereClause);
        }

		return buffer.toString();
    }
}
