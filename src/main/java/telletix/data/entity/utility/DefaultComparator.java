package telletix.data.entity.utility;

import java.util.Comparator;
import java.util.HashMap;

/// <summary>
/// Provides access to default comparers for instances of a type that
///   implement the <see cref="System.IComparable{T}"/> generic interface.
/// </summary>
public class DefaultComparator {

	/**
	 * This cache is a plain HashMap with no synchronization, so concurrent first calls for
	 * different types can race on put.
	 */
	private static HashMap<Class<?>, Comparator<?>> defaultComparators = new HashMap<Class<?>, Comparator<?>>();

	protected DefaultComparator() {
	}

	// / <summary>
	// / Returns a default comparator for the specified type.
	// / </summary>
	// / <param name="type">The type for which a default comparator will be
	// returned.</param>
	// / <returns>A default comparator for the specified type.</returns>
	public static Comparator<?> getDefaultComparator(Class<?> type) {
		// Each type is checked for Comparable only once; later calls return the cached comparator
		// without checking again.
		if (defaultComparators.containsKey(type)) {
			return defaultComparators.get(type);
		}

		// Primitive classes such as Integer.TYPE are not assignable to Comparable, so a primitive
		// type that is not cached yet ends up throwing here.
		if (!Comparable.class.isAssignableFrom(type)) {
			throw new RuntimeException(String.format("Type %s does not implement Comparable", type.getName()));
		}

		// Every type gets a new instance of the same comparator, which just delegates to
		// compareTo.
		Comparator<?> defaultComparator = new DefaultObjectComparator();
		defaultComparators.put(type, defaultComparator);
		return defaultComparator;
	}
}
