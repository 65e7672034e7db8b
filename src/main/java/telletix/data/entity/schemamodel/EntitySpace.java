/*
 * Two-valued marker: the conceptual space or the storage space.
 */
package telletix.data.entity.schemamodel;

public enum EntitySpace {
    Conceptual,
    Storage
}
