package telletix.data.query.physicalqueryplan;

import java.util.Iterator;

import telletix.data.query.Tuple;

/**
 * Base class for iterators that wrap other iterators which require only one
 * element of lookahead.
 */
public abstract class OpIterator implements Iterator<Tuple> {

	protected Tuple tuple;

	/** Initializes a new instance of the {@link OpIterator} class. */
	public OpIterator() {
		// The first row is computed eagerly here, so subclasses' init and calcNext run before the
		// subclass constructor body completes and can only use state set up before that.
		init();
		calcNext();
	}

	/** Intializes the iterator. */
	protected void init() {
	}

	protected abstract void calcNext();

	/**
	 * Returns <tt>true</tt> if the iteration has more elements.
	 *
	 * @return <tt>true</tt> if the iterator has more elements.
	 */
	@Override
	public boolean hasNext() {
		// A null tuple marks the end; calcNext must set it to null when no rows remain.
		return tuple != null;
	}

	/**
	 * Returns the next element in the iteration.
	 *
	 * @return the next element in the iteration, or <tt>null</tt> if the
	 *         iteration has no more elements.
	 */
	@Override
	public Tuple next() {
		Tuple result = tuple;

		// Looks one row ahead so hasNext can answer without consuming input.
		calcNext();

		return result;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

}
