package telletix.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.HashSet;

import telletix.lang.ArgumentNullException;
import telletix.lang.InvalidOperationException;

/**
 * Enumerator class used for Except
 */
public class ExceptIterator<T> implements Iterator<T>
{
  /**
   * Same lazy state machine as the other iterators; the second sequence is read in full on first
   * use.
   */
  enum State
  {
    Uninitialized,
    Initialized,
    EndOfIteration
  }

  /**
   * The first sequence
   */
  private Iterable<T> first;

  /**
   * The second sequence.
   */
  private Iterable<T> second;

  /**
   * Track where we are (expressed as a state machine).
   */
  private State state = State.Uninitialized;

  /**
   * Iterator for iterating over the first source.
   */
  private Iterator<T> firstIterator;

  /**
   * The item to deliver next.
   */
  private T itemToDeliver;

  /**
   * Elements already seen, filled initially with the second sequence.
   */
  private HashSet<T> set;

  /**
   * Construct the Except Iterator.
   *
   * @param first
   *          The first source.
   * @param second
   *          The second source.
   *
   * @throws ArgumentNullException
   *           If first is null.
   * @throws ArgumentNullException
   *           If second is null.
   */
  public ExceptIterator(Iterable<T> first, Iterable<T> second)
  {
    if (first == null)
    {
      throw new ArgumentNullException("first");
    }

    if (second == null)
    {
      throw new ArgumentNullException("second");
    }

    this.first = first;
    this.second = second;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#hasNext()
   */
  /**
   * Determine if there's another Except object in the sequence or not.
   */
  public boolean hasNext()
  {
    State originalState;
    do
    {
      originalState = state;
      switch (state)
      {
        case Uninitialized :
          this.initialize();
          break;

        case Initialized :
          if (this.itemToDeliver != null)
          {
            return true;
          }
          else
          {
            while (this.firstIterator.hasNext())
            {
              T item = firstIterator.next();
              // HashSet.add returns false for elements already present, which filters out both
              // elements of the second sequence and repeats within the first. For example first
              // [1, 2, 2, 3] and second [2] yields 1, 3.
              if (set.add(item))
              {
                // The pending element is already in the set, so next returns it without another
                // membership check.
                this.itemToDeliver = item;
                return true;
              }
            }
            return false;
          }

        case EndOfIteration :
          return false;
      }
    } while (state != originalState);
    return false;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#next()
   */
  public T next()
  {
    State originalState;
    do
    {
      originalState = state;
      switch (state)
      {
        case Uninitialized :
          this.initialize();
          break;

        case Initialized :
          if (this.itemToDeliver != null)
          {
            T value = this.itemToDeliver;
            this.itemToDeliver = null;
            return value;
          }
          else
          {
            while (this.firstIterator.hasNext())
            {
              T item = this.firstIterator.next();
              if (set.add(item))
              {
                return item;
              }
            }
            // Moving to EndOfIteration makes the loop repeat and throw NoSuchElementException for
            // an exhausted sequence.
            this.state = State.EndOfIteration;
            break;
          }
        case EndOfIteration :
          throw new NoSuchElementException();
      }
    } while (originalState != state);
    throw new InvalidOperationException("this exception should never been reached");
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#remove()
   */
  public void remove()
  {
    throw new InvalidOperationException("remove is not supported");
  }

  /**
   * Initialize the iterator.
   */
  private void initialize()
  {
    this.set = new HashSet<T>();
    // The whole second sequence is consumed here, on the first call to hasNext or next, not in the
    // constructor.
    for (T item : this.second)
    {
      this.set.add(item);
    }

    this.firstIterator = this.first.iterator();
    this.state = State.Initialized;
  }
}
