/*
 * Singleton marker for a database null; Tuple.isDBNull compares identity with Value.
 */
package telletix.data.query;

public final class DBNull {
    public static final DBNull Value = new DBNull();

    @Override
    public String toString() {
        return "DBNull";
    }
}
