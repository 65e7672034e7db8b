package telletix.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import telletix.lang.ArgumentNullException;
import telletix.lang.InvalidOperationException;

/**
 * Enumerator for Select.
 */
public class SelectIterator<T, R> implements Iterator<R>
{
  /**
   * Unlike the other iterators here, hasNext does not prefetch, so the selector runs only inside
   * next.
   */
  enum State
  {
    Uninitialized,
    Initialized,
    EndOfIteration
  }

  /**
   * The source sequence for the select.
   */
  private Iterable<T> source;

  /**
   * Invoked for every element in the sequence.
   */
  private Func<T, R> selector;

  /**
   * State of the iterator.
   */
  private State state = State.Uninitialized;

  /**
   * Enumerator for the source sequence.
   */
  private Iterator<T> sourceIterator;

  /**
   *
   * @param source
   *          The source sequence.
   * @param selector
   *          Applied to each element.
   * @throws ArgumentNullException
   *           If source is null.
   * @throws ArgumentNullException
   *           If selector is null.
   */
  public SelectIterator(Iterable<T> source, Func<T, R> selector)
  {
    if (source == null)
    {
      throw new ArgumentNullException("source");
    }

    if (selector == null)
    {
      throw new ArgumentNullException("selector");
    }

    this.source = source;
    this.selector = selector;
  }

  /**
   * Determines whether the source has more elements.
   *
   * @return TRUE if another element is available; FALSE once the source is
   *         exhausted.
   */
  public boolean hasNext()
  {
    State oldState;
    do
    {
      oldState = state;
      switch (state)
      {
        case Uninitialized :
          this.initialize();
          break;

        case Initialized :
          // The source is only checked, never advanced, so repeated hasNext calls consume nothing.
          if (this.sourceIterator.hasNext())
          {
            return true;
          }
          else
          {
            this.state = State.EndOfIteration;
          }
          break;

        case EndOfIteration :
          return false;
      }
    } while (this.state != oldState);
    return false;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#next()
   */
  public R next()
  {
    State oldState;
    do
    {
      oldState = this.state;
      switch (this.state)
      {
        case Uninitialized :
          this.initialize();
          break;

        case Initialized :
          if (!this.sourceIterator.hasNext())
          {
            this.state = State.EndOfIteration;
            break;
          }
          else
          {
            // The selector runs once for each element, at the moment next is called.
            return this.selector.process(this.sourceIterator.next());
          }

        case EndOfIteration :
          throw new NoSuchElementException();
      }
    } while (this.state != oldState);
    throw new InvalidOperationException("Should not have thrown this exception");
  }

  /**
   * Initialize the iterator. Called lazily on the first call to hasNext or
   * next.
   */
  private void initialize()
  {
    // The source is read lazily, so building the iterator does not touch it.
    this.sourceIterator = this.source.iterator();
    this.state = State.Initialized;
  }

  /*
   * (non-Javadoc)
   *
   * @see java.util.Iterator#remove()
   */
  public void remove()
  {

  }
}
