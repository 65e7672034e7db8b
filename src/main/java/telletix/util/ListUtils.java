package telletix.util;

import java.util.ArrayList;
import java.util.List;

import telletix.lang.ArgumentNullException;

/**
 * The List Utilities class.
 */
public final class ListUtils
{
  /**
   * A simple iteration to loop through the contents of a list searching for a
   * match.
   *
   * @param <T>
   *          the generic type
   * @param list
   *          The list to parse for value
   * @param predicate
   *          The predicate that confirms the match
   * @param defaultValue
   *          Returned when no element matches
   * @return T
   */
  public static <T> T find(List<T> list, Predicate<T> predicate, T defaultValue)
  {
    if (list == null)
    {
      throw new ArgumentNullException("list");
    }

    if (predicate == null)
    {
      throw new ArgumentNullException("predicate");
    }

    // Returns the first match in list order, so earlier matching elements take priority.
    for (T item : list)
    {
      if (predicate.evaluate(item))
      {
        return item;
      }
    }
    // Also returned when the list is empty.
    return defaultValue;
  }

  /**
   * A simple iteration to loop through the contents of a list collecting all
   * matches.
   *
   * @param <T>
   *          the generic type
   * @param list
   *          The list to parse for value
   * @param predicate
   *          The predicate that confirms the match
   * @return List<T>
   */
  public static <T> List<T> findAll(List<T> list, Predicate<T> predicate)
  {
    if (list == null)
    {
      throw new ArgumentNullException("list");
    }

    if (predicate == null)
    {
      throw new ArgumentNullException("predicate");
    }

    // A new list is returned even when nothing matches, never null.
    List<T> found = new ArrayList<T>();

    for (T item : list)
    {
      if (predicate.evaluate(item))
      {
        found.add(item);
      }
    }

    return found;
  }
}
