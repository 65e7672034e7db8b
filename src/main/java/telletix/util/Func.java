package telletix.util;

/**
 * Represents a method that can be applied and the result returned so to
 * transform data.
 *
 */
public interface Func<T, R>
{
  /**
   * Maps one element to its result; used by select.
   */
  public R process(T item);
}
