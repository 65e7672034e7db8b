/*
 * Three-valued marker: no end, the source end or the target end.
 */
package telletix.data.entity.schemamodel;

public enum EndType
{
    None,
    Source,
    Target
}
