package telletix.util;

/**
 * A predicate that tests a single object; evaluate returns true when the
 * object matches.
 */
public interface Predicate<T>
{
  /**
   * Returns true when the item matches; used by the ListUtils searches.
   */
  public boolean evaluate(T item);
}
