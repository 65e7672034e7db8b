/*
 * Collection contract for schema elements, looked up by string key or position, counted and
 * iterated.
 */
package telletix.data.entity.schemamodel;

import java.util.Collection;

public interface ISchemaElementLookup<T> extends Iterable<T>
{
	void add(T element);
	
	boolean containsKey(String key);

	T get(String key);
	
	T get(int index);
	
	int count();

	Collection<T> values();
}
