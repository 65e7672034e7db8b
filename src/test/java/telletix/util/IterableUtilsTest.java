/*
 * Checks the IterableUtils sequence helpers on small lists, turning each lazy result into a list
 * with toList and comparing it with the expected order.
 */
package telletix.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import telletix.lang.InvalidOperationException;

public class IterableUtilsTest {

	/**
	 * A fixed-size list shared by the tests, none of which modifies it.
	 */
	private static final List<Integer> numbers = Arrays.asList(1, 2, 3, 4, 5);

	@Test
	public void skipAndTakeGiveOnePage() {
		// Skipping 2 from 1..5 leaves 3, 4, 5, and taking 2 of those gives 3, 4. Skipping 9, past
		// the end, gives an empty list instead of an error.
		assertEquals(Arrays.asList(3, 4), IterableUtils.toList(IterableUtils.take(IterableUtils.skip(numbers, 2), 2)));
		assertEquals(Arrays.asList(), IterableUtils.toList(IterableUtils.skip(numbers, 9)));
	}

	@Test
	public void unionDropsDuplicatesAndExceptRemovesTheSecond() {
		// Union keeps first-seen order: 1, 2, 3 from the first list with the repeated 2 dropped,
		// then 4, 5, 6, with 3 and 1 not repeated.
		assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6), IterableUtils.toList(IterableUtils.union(Arrays.asList(1, 2, 2, 3), Arrays.asList(3, 4, 5, 6, 1))));
		// Except removes 2 and 4 and also collapses the repeated 3, giving 1, 3.
		assertEquals(Arrays.asList(1, 3), IterableUtils.toList(IterableUtils.except(Arrays.asList(1, 2, 3, 3, 4), Arrays.asList(2, 4, 5))));
		// elements that have no order are told apart by equals
		assertEquals(Arrays.asList(Arrays.asList(1)), IterableUtils.toList(IterableUtils.except(Arrays.asList(Arrays.asList(1), Arrays.asList(2)), Arrays.asList(Arrays.asList(2)))));
		// Concat keeps every element, duplicates included, in order.
		assertEquals(Arrays.asList(1, 2, 2, 1), IterableUtils.toList(IterableUtils.concat(Arrays.asList(1, 2), Arrays.asList(2, 1))));
	}

	@Test(expected = InvalidOperationException.class)
	public void firstOfAnEmptySequenceFails() {
		// Taking the first element of an empty list must throw InvalidOperationException.
		IterableUtils.first(Arrays.asList());
	}
}
