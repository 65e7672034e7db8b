/*
 * Runs a full SWQL select statement. The base class's iterator calls makeQuery, which turns the
 * statement into PostgreSQL text through SqlGenerator with the owning provider and logs both forms
 * at debug level.
 */
package telletix.informationservice.providers.postgresql;

import java.util.Collection;

import org.apache.commons.lang.SystemUtils;
import org.apache.log4j.Logger;

import telletix.data.entity.ast.SelectStatement;
import telletix.data.query.FieldMetadata;
import telletix.lang.ArgumentNullException;

public class PostgreSqlQueryRelation extends PostgreSqlRelation {

    private static final Logger log = Logger.getLogger(PostgreSqlQueryRelation.class);

    private final SelectStatement selectStatement;

    public PostgreSqlQueryRelation(SelectStatement selectStatement,  Collection<FieldMetadata> fieldsMetadata, PostgreSqlDataProvider provider)
	{
        super(provider);

		if(selectStatement==null)
			throw new ArgumentNullException("selectStatement");
		if(fieldsMetadata==null)
			throw new ArgumentNullException("fieldsMetadata");

		this.selectStatement = selectStatement;
		// The base class reads result column i+1 into field i, so the collection's iteration order
		// must match the generated select's column order.
		fieldMetadata = fieldsMetadata.toArray(new FieldMetadata[fieldsMetadata.size()]);
	}

	@Override
	protected String makeQuery() {
		// The SQL is regenerated on every iteration; nothing is cached between calls.
		String sql = SqlGenerator.generateSql(selectStatement, provider);
        if (log.isDebugEnabled())
            log.debug(String.format("SWQL query: %s%s converted to %s%s", selectStatement.toString(),
                    SystemUtils.LINE_SEPARATOR,
                    SystemUtils.LINE_SEPARATOR,
                    sql));
		return sql;
	}
}
