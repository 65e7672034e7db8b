/*
 * Base for relations that load rows from PostgreSQL. Each iterator call asks the subclass for SQL
 * and runs it through a named-parameter JDBC template with the parameters of the current query
 * execution context. Each row is mapped into a Tuple by column position. Subclasses must fill
 * fieldMetadata in their constructors, and all rows are read into memory before the iterator is
 * returned.
 */
package telletix.informationservice.providers.postgresql;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import telletix.data.query.DBNull;
import telletix.data.query.FieldMetadata;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentNullException;

public abstract class PostgreSqlRelation implements Iterable<Tuple> {
    private static Logger log = Logger.getLogger(PostgreSqlRelation.class);

    protected PostgreSqlDataProvider provider;
    /**
     * Its length sets how many leading result columns are read, so extra trailing columns such as
     * TotalRows are not copied into tuples.
     */
    protected FieldMetadata[] fieldMetadata;

    public PostgreSqlRelation(PostgreSqlDataProvider provider) {
		if(provider==null)
			throw new ArgumentNullException("provider");

        this.provider = provider;
    }

    protected abstract String makeQuery();

    @Override
    public Iterator<Tuple> iterator() {

        // A new template is built for each iteration, so the query runs again every time the
        // relation is iterated.
        NamedParameterJdbcTemplate query = new NamedParameterJdbcTemplate(provider.getDataSource());

        long start = System.currentTimeMillis();
        String sql = makeQuery();

        List<Tuple> tuples = query.query(
                sql,
                QueryExecutionContext.getCurrent().getParameters(),
                new RowMapper<Tuple>() {
                    public Tuple mapRow(ResultSet resultSet, int rowNum) throws SQLException {
                        // Checked only on the first row. If the last column is named TotalRows,
                        // ignoring case, its value is stored in the context items. An empty result
                        // stores nothing.
                        if (rowNum == 0)  // Extract TotalRows parameter
                        {
                            ResultSetMetaData metaData = resultSet.getMetaData();
                            int lastColumn = metaData.getColumnCount();
                            if (StringUtils.equalsIgnoreCase(resultSet.getMetaData().getColumnName(lastColumn), "TotalRows")) {
                                // Extract TotalRows parameter
                                Map<String, Object> items = QueryExecutionContext.getCurrent().getItems();
                                long totalRows = resultSet.getLong(lastColumn);
                                items.put("TotalRows", new Long(totalRows));

                                log.debug(String.format("TotalRows = %d", totalRows));
                            }
                        }

                        Tuple tuple = new Tuple(fieldMetadata);
                        for (int i = 0; i < fieldMetadata.length; i++) {
                            // JDBC columns are 1-based, so field i reads column i+1; SQL NULL
                            // becomes DBNull.Value.
                            Object value = resultSet.getObject(i + 1);
                            if (value == null)
                                value = DBNull.Value;
                            tuple.set(i, value);
                        }
                        return tuple;
                    }
                });

        long end = System.currentTimeMillis();
        log.debug("Returned " + tuples.size() + " row(s) in " + (end - start) + " ms" + " from " + sql);

        return tuples.iterator();
    }

}
