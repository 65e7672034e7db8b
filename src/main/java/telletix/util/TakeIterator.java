package telletix.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import telletix.lang.InvalidOperationException;

/**
 * Enumerator class used for Take.
 */
public final class TakeIterator<T> implements Iterator<T>
{
  private int count;

  private Iterator<T> source;

  /**
   *
   * @param count
   *          The number of elements to return.
   * @param source
   *          The source sequence.
   */
  public TakeIterator(int count, Iterable<T> source)
  {
    // A null source throws NullPointerException here, since the iterator is created at once.
    this.count = count;
    this.source = source.iterator();
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#hasNext()
   */
  /**
   * Determines whether more elements may still be taken.
   *
   * @return TRUE if the count is not used up and the source has another
   *         element; FALSE otherwise.
   */
  public boolean hasNext()
  {
    // The count is tested first, so once the limit is reached the source is never asked again.
    return ((this.count > 0) && this.source.hasNext());
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#next()
   */
  public T next()
  {
    if ((this.count > 0) && this.source.hasNext())
    {
      T value = this.source.next();
      // The count drops only when an element is actually returned. For example, a count of 2 over
      // [a, b, c] yields a and b.
      this.count--;
      return value;
    }
    else
    {
      throw new NoSuchElementException();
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
