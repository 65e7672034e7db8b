package telletix.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import telletix.lang.InvalidOperationException;

/**
 * Enumerator class used for Skip.
 */
public final class SkipIterator<T> implements Iterator<T>
{
  /**
   * The number of elements to skip.
   */
  private int count;

  /**
   * The sequence to traverse.
   */
  private Iterator<T> source;

  /**
   *
   * @param count
   *          The number of elements to skip.
   * @param source
   *          The source sequence.
   */
  public SkipIterator(int count, Iterable<T> source)
  {
    // The source iterator is created in the constructor, unlike the state-machine iterators; a
    // null source throws NullPointerException here.
    this.count = count;
    this.source = source.iterator();
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#hasNext()
   */
  /**
   * Skips any remaining elements to be bypassed, then determines whether more
   * elements are available.
   *
   * @return TRUE if another element is available; FALSE otherwise.
   */
  public boolean hasNext()
  {
    // Skipping is done lazily and only once: count reaches zero, or the source runs out first.
    while (this.count > 0)
    {
      if (!this.source.hasNext())
      {
        break;
      }
      else
      {
        this.source.next();
        this.count--;
      }
    }

    // A positive count left over means the source had no more than count elements, so nothing
    // remains.
    if (this.count > 0)
    {
      return false;
    }
    else
    {
      return this.source.hasNext();
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#next()
   */
  public T next()
  {
    // Same skipping as hasNext, so next works without a prior hasNext call.
    while (this.count > 0)
    {
      if (!this.source.hasNext())
      {
        break;
      }
      else
      {
        this.source.next();
        this.count--;
      }
    }
    if (this.count > 0)
    {
      throw new NoSuchElementException();
    }
    else if (!this.source.hasNext())
    {
      throw new NoSuchElementException();
    }
    else
    {
      return this.source.next();
    }
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#remove()
   */
  public void remove()
  {
    throw new InvalidOperationException("remote is not supported");
  }
}
