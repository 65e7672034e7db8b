package telletix.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.IteratorUtils;

import telletix.lang.ArgumentNullException;
import telletix.lang.InvalidOperationException;

/**
 * IteratorUtils class to process Iterables and provide iterator extensions.
 */
public final class IterableUtils
{
  /**
   * Returns a boolean value that indicates whether any elements are remaining
   * in the specified collection.
   *
   * @param <T>
   *          Type of elements in collection.
   * @param source
   *          The collection to check for elements remaining.
   * @return True if there any elements in the source collection, false
   *         otherwise.
   */
  public static <T> boolean any(Iterable<T> source)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }
    // Collections answer from isEmpty without creating an iterator.
    if (source instanceof Collection)
    {
      Collection<T> coll = (Collection<T>) source;
      return !coll.isEmpty();
    }
    Iterator<T> iterator = source.iterator();
    return iterator.hasNext();
  }

  /**
   * Set difference of two sets. The first and second parameter are object of
   * type Iterable.
   *
   * @param <T>
   *          Type of elements in collection.
   * @param first
   *          The collection whose distinct elements are returned.
   * @param second
   *          The collection whose elements are left out.
   * @return Returns an Iterable containing the set difference.
   */
  public static <T> Iterable<T> except(final Iterable<T> first, final Iterable<T> second)
  {
    if (first == null)
    {
      throw new ArgumentNullException("first");
    }
    if (second == null)
    {
      throw new ArgumentNullException("second");
    }
    // Each call to iterator builds a new ExceptIterator, so the result can be iterated more than
    // once and reads the sources again each time.
    return new Iterable<T>()
    {
      public Iterator<T> iterator()
      {
        return new ExceptIterator<T>(first, second);
      }
    };
  }

  /**
   * Returns the first element in a sequence.
   *
   * @param <T>
   *          Type of elements in collection.
   * @param source
   *          The collection to take the element from.
   * @return Returns the first element in the sequence.
   * @throws InvalidOperationException
   *           If the sequence is empty.
   */
  public static <T> T first(Iterable<T> source)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }
    // For a list, get(0) avoids creating an iterator; an empty list falls through to the exception
    // below.
    if (source instanceof List)
    {
      List<T> list = (List<T>) source;
      if (list.size() > 0)
      {
        return list.get(0);
      }
    }
    else
    {
      Iterator<T> iterator = source.iterator();
      if (iterator.hasNext())
      {
        return iterator.next();
      }
    }
    // A null first element is returned as is; only an empty sequence throws.
    throw new InvalidOperationException("No elements in the collection");
  }

  /**
   * Projects each element of a sequence into a new form
   *
   * @param <T>
   *          Type of elements in collection.
   * @param source
   *          The source sequence.
   * @param selector
   *          is applied to each element.
   * @return Returns the iterator.
   */
  public static <T, R> Iterable<R> select(final Iterable<T> source, final Func<T, R> selector)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }
    if (selector == null)
    {
      throw new ArgumentNullException("selector");
    }
    return new Iterable<R>()
    {
      public Iterator<R> iterator()
      {
        return new SelectIterator<T, R>(source, selector);
      }
    };
  }

  /**
   * Bypasses a specified number of elements in a sequence and then returns the
   * remaining elements.
   *
   * @param <T>
   *          Type of elements in collection.
   * @param count
   *          The number of elements to skip before returning the current
   *          element.
   * @param source
   *          The source sequence.
   * @return Return the iterator.
   */
  public static <T> Iterable<T> skip(final Iterable<T> source, final int count)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }
    // The count is not checked; zero or a negative count skips nothing.
    return new Iterable<T>()
    {
      public Iterator<T> iterator()
      {
        return new SkipIterator<T>(count, source);
      }
    };
  }

  /**
   * Returns a specified number of contiguous elements from the start of a
   * sequence.
   *
   * @param <T>
   *          Type of elements in collection.
   * @param count
   *          The number of elements to return.
   * @param source
   *          The source sequence.
   * @return Return the iterator.
   */
  public static <T> Iterable<T> take(final Iterable<T> source, final int count)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }
    // The count is not checked; zero or a negative count returns no elements.
    return new Iterable<T>()
    {
      public Iterator<T> iterator()
      {
        return new TakeIterator<T>(count, source);
      }
    };
  }

  /**
   * To generic list.
   *
   * @param <T>
   *          the generic type
   * @param source
   *          the source
   * @return the list
   */
  public static <T> List<T> toList(Iterable<T> source)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }
    // The source is read fully into a new list at call time, unlike the lazy methods above.
    return IteratorUtils.toList(source.iterator());
  }

  /**
   * Count the number of elements in the collection.
   *
   * @param <T>
   *          the generic type
   * @param source
   *          the source
   * @return the int
   */
  public static <T> int count(Iterable<T> source)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }

    // Collections report size directly; other iterables are walked to the end, which consumes one
    // pass of the source.
    if (source instanceof Collection)
    {
      Collection<T> coll = (Collection<T>) source;
      return coll.size();
    }
    else
    {
      int count = 0;
      Iterator<T> iterator = source.iterator();
      while (iterator.hasNext())
      {
        iterator.next();
        count++;
      }
      return count;
    }
  }

  /**
   * Union the list of elements in the two collections.
   *
   * @param <T>
   *          the generic type
   * @param first
   *          first collection
   * @param second
   *          second collection
   * @return Iterator
   */
  public static <T> Iterable<T> union(final Iterable<T> first, final Iterable<T> second)
  {
    if (first == null)
    {
      throw new ArgumentNullException("first");
    }
    if (second == null)
    {
      throw new ArgumentNullException("second");
    }
    // Duplicates are removed across both sequences, keeping the first occurrence; elements must be
    // Comparable and not null.
    return new Iterable<T>()
    {
      public Iterator<T> iterator()
      {
        return new UnionIterator<T>(first, second);
      }
    };
  }

  /**
   * Concatenates two sequences by appending second to first. Unlike Union, the
   * ConcatIterator does not remove duplicate elements.
   *
   * @param <T>
   *          the generic type
   * @param first
   *          first collection
   * @param second
   *          second collection
   * @return Iterable<T>
   */
  public static <T> Iterable<T> concat(final Iterable<T> first, final Iterable<T> second)
  {
    if (first == null)
    {
      throw new ArgumentNullException("first");
    }
    if (second == null)
    {
      throw new ArgumentNullException("second");
    }
    return new Iterable<T>()
    {
      public Iterator<T> iterator()
      {
        return new ConcatIterator<T>(first, second);
      }
    };
  }

}
