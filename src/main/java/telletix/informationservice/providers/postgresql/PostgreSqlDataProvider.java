/*
 * Serves SWQL queries from PostgreSQL. It keeps a case-insensitive registry of table handlers,
 * sends relation requests to a registered handler, and otherwise falls back to SQL relations run
 * on its data source. It also maps SWQL function names and PostgreSQL type names to their
 * query-layer forms. The relations read the data source each time they iterate, so setDataSource
 * must be called first. initializeInternal must run before a row-window query, because the
 * transform uses the stored schema.
 */
package telletix.informationservice.providers.postgresql;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;

import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.ReturnClause;
import telletix.data.entity.ast.ReturnFormat;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.schemamodel.Property;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.FieldMetadata;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;
import telletix.informationservice.providers.DataProvider;
import telletix.informationservice.providers.TableBase;
import telletix.lang.ArgumentException;

public class PostgreSqlDataProvider extends DataProvider {

    /**
     * The comparator makes "Orders" and "orders" the same key, so a later registration under
     * either spelling replaces the earlier one.
     */
    private Map<String, TableBase> tables = new TreeMap<String, TableBase>(String.CASE_INSENSITIVE_ORDER);
    private Schema schema;

    /**
     * Stores the schema for this provider
     *
     * @param schema
     */
    @Override
    protected void initializeInternal(Schema schema) {
        this.schema = schema;
    }

    public void resetQueryCache() {
        // A new template is built on the current data source for each call, and the statement text
        // is sent as is.
        JdbcTemplate query = new JdbcTemplate(getDataSource());
        query.execute("reset query cache");
    }

    public void setTables(TableBase[] tables) {
        // A fresh map is filled and then swapped in with one assignment, so earlier registrations
        // are dropped rather than merged. When two tables in the array share a name, the last one
        // wins.
        Map<String, TableBase> newTables = new TreeMap<String, TableBase>(String.CASE_INSENSITIVE_ORDER);
        for (TableBase table : tables) {
            newTables.put(table.getEntityName(), table);
        }
        this.tables = newTables;
    }

    protected void addTable(TableBase table){
        // Adds to the current map, replacing any table whose entity name matches ignoring case.
        tables.put(table.getEntityName(), table);
    }

    @Override
    public Iterable<Tuple> createRelation(EntityRef entityRef) {
        String name = entityRef.getTable().getFullName();

        // A registered handler takes precedence; any other table is read by a plain generated
        // SELECT over its columns.
        if(tables.containsKey(name))
        {
            return tables.get(name).createRelation(entityRef);
        }

        return new PostgreSqlTableRelation(entityRef, this);
    }

    @Override
	public Iterable<Tuple> createRelation(SelectStatement selectStatement, Collection<FieldMetadata> fieldsMetadata) {
        // WORKAROUND: if there is a Row Window, the query is transformed manually.
        OrderByClause orderBy = selectStatement.getOrderBy();
        ReturnClause returnClause = selectStatement.getReturn();
        // The manual transform runs only when the order-by has a row window and the return format
        // is Auto; every other statement is passed through unchanged.
        if (orderBy != null && orderBy.getRowWindow() != null &&
                returnClause != null && returnClause.getFormat() == ReturnFormat.Auto)
        {
            selectStatement = RowWindowTransformer.transform(schema, selectStatement);
        }

        return new PostgreSqlQueryRelation(selectStatement, fieldsMetadata, this);
	}

    @Override
	public Iterable<Property> getEntityColumns(String entityName) {
		// Always an empty list, so this provider reports no columns for any entity.
		return new ArrayList<Property>();
	}

	@Override
	public boolean getSupportsPassThrough() {
		return true;
	}

    @Override
    public boolean tableSupportPassThrough(String tableName){
        // Unregistered tables are treated as supporting pass-through; registered ones decide for
        // themselves.
        if(tables.containsKey(tableName)){
            return tables.get(tableName).supportsPassthrough();
        }

        return true;
    }

    @Override
    public SwqlExpression translateFunction(FunctionCallExpression functionCall) {
        // Names match ignoring case and parameters pass through unchanged, e.g. ISNULL(a, b)
        // becomes COALESCE(a, b). Other functions go to the base class.
        if (functionCall.getFunctionName().equalsIgnoreCase("DatePart"))
        {
            return new FunctionCallExpression("date_part", functionCall.getParameters());
        }
        else if (functionCall.getFunctionName().equalsIgnoreCase("ISNULL"))
        {
            return new FunctionCallExpression("COALESCE", functionCall.getParameters());
        }
        else if (functionCall.getFunctionName().equalsIgnoreCase("toString"))
        {
            return new FunctionCallExpression("text", functionCall.getParameters());
        }
        else
        {
            return super.translateFunction(functionCall);
        }
    }

    /**
     * Only exact names from a fixed list match, ignoring case. A null or a name with modifiers,
     * such as "varchar(50)" or "character varying", matches nothing and ends in the exception
     * below.
     */
    @Override
	public TypeInformation translateType(String typeName) {
        // --------------------------- Integers ----------------------------------
        if (StringUtils.equalsIgnoreCase(typeName, "bigint"))
            return TypeInformation.Int64;
        if(StringUtils.equalsIgnoreCase(typeName, "integer"))
            return TypeInformation.Int32;
        if(StringUtils.equalsIgnoreCase(typeName, "smallint"))
            return TypeInformation.Int16;

        // ---------------------------  Floating Point ----------------------------------
        if(StringUtils.equalsIgnoreCase(typeName, "decimal"))
            return TypeInformation.Decimal;
        if(StringUtils.equalsIgnoreCase(typeName, "numeric"))
            return TypeInformation.Decimal;

        if(StringUtils.equalsIgnoreCase(typeName, "real"))
            return TypeInformation.Double;

        // ---------------------------  Serial ----------------------------------
        if(StringUtils.equalsIgnoreCase(typeName, "serial"))
            return TypeInformation.Int32;
        if(StringUtils.equalsIgnoreCase(typeName, "bigserial"))
            return TypeInformation.Int64;

		//PostgreSQL also has uuid type, which can be used to match SWIS's Guid
        if(StringUtils.equalsIgnoreCase(typeName, "uuid"))
            return TypeInformation.Guid;

		// ---------------------------  text strings -----------------------
        if(StringUtils.equalsIgnoreCase(typeName, "varchar"))
           return TypeInformation.String;

		if(StringUtils.equalsIgnoreCase(typeName, "text"))
			return TypeInformation.String;

        if(StringUtils.equalsIgnoreCase(typeName, "char"))
            return TypeInformation.Char;

        // ---------------------------  dateTime strings -----------------------
        if(StringUtils.equalsIgnoreCase(typeName, "datetime"))
            return TypeInformation.DateTime;

		// ---------------------------  Boolean type -----------------------
        if(StringUtils.equalsIgnoreCase(typeName, "bit"))
           return TypeInformation.Boolean;

        // Reached for every name not listed above.
        throw new ArgumentException(String.format("Unknown typename '%s'", typeName));
	}

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Read by each relation at iteration time, through getDataSource.
     */
    private DataSource dataSource;

    @Override
    public Iterable<Tuple> createFilteredRelation(EntityRef entityRef, Expression filter) {
        // Unlike createRelation, there is no generated-SQL fallback here: an unregistered table
        // name throws.
        String name = entityRef.getTable().getFullName();
        if(tables.containsKey(name))
        {
            return tables.get(name).createFilteredRelation(entityRef,filter);
        } else {
            throw new UnsupportedOperationException("createFilteredRelation is not supported for "+name);
        }
    }

    public boolean entitySupportsFilters(EntityRef entityRef) {
        // A missing registration gives false rather than an exception.
        TableBase table = tables.get(entityRef.getTable().getFullName());
        return table !=null && table.supportsFilters();
    }
}
