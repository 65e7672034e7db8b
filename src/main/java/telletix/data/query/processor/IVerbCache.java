/*
 * Looks up the execution context of a named verb on an entity.
 */
package telletix.data.query.processor;

public interface IVerbCache {
    VerbExecutorContext getVerbContext(String entityName, String verbName);
}
