package telletix.data.entity.utility;

import java.util.Comparator;

/**
 * Compares strings without regard to case.
 */
public class StringIgnoreCaseComparator implements Comparator<String> {

	@Override
	public int compare(String o1, String o2) {
		// Null on either side throws NullPointerException; strings differing only in case compare
		// as 0.
		return o1.compareToIgnoreCase(o2);
	}
}
