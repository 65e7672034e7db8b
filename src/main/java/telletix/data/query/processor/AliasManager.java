/*
 * Hands out sequential aliases per instance: with prefix "T", successive Next calls return "T1",
 * "T2", and so on.
 */
package telletix.data.query.processor;

public class AliasManager {

    private int counter = 0;
    private final String prefix;


    public AliasManager(String prefix) {
    	if (prefix == null)
    		throw new IllegalArgumentException("prefix");
        this.prefix = prefix;
    }

    public String Next() {
        counter++;
        return prefix + counter;
    }
}
