package telletix.util;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import telletix.lang.ArgumentNullException;
import telletix.lang.InvalidOperationException;

/**
 * Enumerator class used for Union.
 */
public class UnionIterator<T> implements Iterator<T>
{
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
   * The second Iterator.
   */
  private Iterator<T> secondIterator;

  /**
   * The item to deliver next.
   */
  private T itemToDeliver;

  /**
   * Elements already returned, used to skip duplicates.
   */
  private HashSet<T> set;

  /**
   * Construct the Union Iterator.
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
  public UnionIterator(Iterable<T> first, Iterable<T> second)
  {
    if (first == null)
    {
      throw new ArgumentNullException("first");
    }

    if (second == null)
    {
      throw new ArgumentNullException("second");
    }

    this.second = second;
    this.first = first;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#hasNext()
   */
  /**
   * Determine if there's another Union object in the sequence or not.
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
          // A null item cannot be buffered, because null marks an empty buffer.
          if (this.itemToDeliver != null)
          {
            return true;
          }
          else
          {
            // The first sequence is drained completely before the second, so the output keeps the
            // order of first appearance.
            while (this.firstIterator.hasNext())
            {
              T item = this.firstIterator.next();
              // The set holds every element delivered so far; a failed add means a duplicate,
              // measured by equals and hashCode.
              if (this.set.add(item))
              {
                this.itemToDeliver = item;
                return true;
              }
            }

            while (this.secondIterator.hasNext())
            {
              T item = this.secondIterator.next();
              if (this.set.add(item))
              {
                this.itemToDeliver = item;
                return true;
              }
            }
            // Unlike next, this leaves the state Initialized, so a later call checks the exhausted
            // iterators again.
            return false;
          }

        case EndOfIteration :
          return false;
      }
    } while (this.state != originalState);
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
              if (this.set.add(item))
              {
                return item;
              }
            }

            while (this.secondIterator.hasNext())
            {
              T item = this.secondIterator.next();
              if (this.set.add(item))
              {
                return item;
              }
            }

            // Changing the state makes the loop run again into the EndOfIteration case, which
            // throws NoSuchElementException.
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
    throw new InvalidOperationException("Remove is not supported");
  }

  /**
   * Creates the iterators over both sources and an empty set of seen elements.
   */
  private void initialize()
  {
    this.firstIterator = this.first.iterator();
    this.secondIterator = this.second.iterator();
    this.itemToDeliver = null;
    // A new set for each iteration, so duplicates are tracked only within a single pass.
    this.set = new HashSet<T>();
    this.state = State.Initialized;
  }
}
