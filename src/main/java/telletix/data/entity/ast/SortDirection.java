/*
 * Two directions a sort can take: ascending or descending.
 */
package telletix.data.entity.ast;

public enum SortDirection {
    Ascending,
    Descending
}
