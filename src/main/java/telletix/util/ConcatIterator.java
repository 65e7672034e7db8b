package telletix.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import telletix.lang.ArgumentNullException;
import telletix.lang.InvalidOperationException;

/**
 * Iterator that returns the elements of the first sequence followed by the
 * elements of the second sequence.
 */
public class ConcatIterator<T> implements Iterator<T>
{
  /**
   * The iterator does no work until the first call to hasNext or next, so building it never
   * touches either source.
   */
  enum State
  {
    Uninitialized,
    Initialized,
    EndOfIteration
  }

  private Iterable<T> first;

  private Iterable<T> second;

  private State state = State.Uninitialized;

  /**
   * Both source iterators are created together in initialize, so the second source is opened even
   * if the first is never exhausted.
   */
  private Iterator<T> firstIterator;

  private Iterator<T> secondIterator;

  /**
   * Element fetched by hasNext and not yet returned by next.
   */
  private T itemToDeliver;

  /**
   * True while itemToDeliver holds an element, which may itself be null.
   */
  private boolean hasItemToDeliver;

  /**
   * @param first
   *          The first source.
   * @param second
   *          The second source.
   */
  public ConcatIterator(Iterable<T> first, Iterable<T> second)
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
   * Determine if there's another Concat object in the sequence or not.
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
          // A null element is held in itemToDeliver like any other, because hasItemToDeliver
          // marks whether an element is pending.
          if (this.hasItemToDeliver)
          {
            return true;
          }
          else if (this.firstIterator.hasNext())
          {
            T item = this.firstIterator.next();
            this.itemToDeliver = item;
            this.hasItemToDeliver = true;
            return true;
          }
          else if (this.secondIterator.hasNext())
          {
            T item = this.secondIterator.next();
            this.itemToDeliver = item;
            this.hasItemToDeliver = true;
            return true;
          }
          else
          {
            // State stays Initialized here, so a later call asks the sources again instead of
            // answering from EndOfIteration.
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
          if (this.hasItemToDeliver)
          {
            T value = this.itemToDeliver;
            this.itemToDeliver = null;
            this.hasItemToDeliver = false;
            return value;
          }
          else if (this.firstIterator.hasNext())
          {
            T item = this.firstIterator.next();
            return item;
          }
          else if (this.secondIterator.hasNext())
          {
            T item = this.secondIterator.next();
            return item;
          }
          else
          {
            // Changing the state makes the loop run once more and reach the EndOfIteration case,
            // which throws NoSuchElementException.
            this.state = State.EndOfIteration;
          }

          break;

        case EndOfIteration :
          throw new NoSuchElementException();
      }
    } while (originalState != state);
    // Reached only if a pass through the switch leaves the state unchanged without returning.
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
   * Creates the iterators over both sources.
   */
  private void initialize()
  {
    // Iterators are taken at first use, so changes made to the sources before then are seen.
    this.firstIterator = this.first.iterator();
    this.secondIterator = this.second.iterator();
    this.itemToDeliver = null;
    this.state = State.Initialized;
  }
}
