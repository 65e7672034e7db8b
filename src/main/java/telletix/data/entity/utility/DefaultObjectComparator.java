/*
 * Orders two objects by casting the first to Comparable and calling its compareTo with the second.
 */
package telletix.data.entity.utility;

import java.util.Comparator;

public class DefaultObjectComparator implements Comparator<Object> {

	@Override
	public int compare(Object o1, Object o2) {
		return ((Comparable)o1).compareTo(o2);
	}
}
