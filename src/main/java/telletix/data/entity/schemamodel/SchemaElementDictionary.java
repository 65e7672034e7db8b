/*
 * A case-insensitive, insertion-ordered dictionary of schema elements backing Schema's lookups and
 * a relationship end's key mappings. Every key-taking method lower-cases the key before reaching
 * the ListOrderedMap, and add keys an element by its getIdentity(). Iteration, values and index
 * access follow insertion order, and replacing an existing key keeps its original position.
 */
package telletix.data.entity.schemamodel;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

import org.apache.commons.collections.map.ListOrderedMap;

// keys are stored lower-cased, so lookups ignore case; insertion order is kept
@SuppressWarnings("unchecked")
public class SchemaElementDictionary<T extends SchemaElement> extends Observable implements Map<String,T>, ISchemaElementLookup<T> {

	private ListOrderedMap innerMap = (ListOrderedMap) ListOrderedMap.decorate(new HashMap());

	@Override
	public void clear() {
		innerMap.clear();
	}

	@Override
	public boolean containsKey(Object key) {
		String normalizedKey = key.toString().toLowerCase();
		return innerMap.containsKey(normalizedKey);
	}

	@Override
	public boolean containsValue(Object value) {
		return innerMap.containsValue(value);
	}

	@Override
	public Set<Map.Entry<String, T>> entrySet() {
		return innerMap.entrySet();
	}

	@Override
	public T get(Object key) {
		String normalizedKey = key.toString().toLowerCase();
		return (T) innerMap.get(normalizedKey);
	}

	@Override
	public boolean isEmpty() {
		return innerMap.isEmpty();
	}

	@Override
	public Set<String> keySet() {
		// Keys come back lower-cased, e.g. an element added as Order.Item is listed as order.item.
		return innerMap.keySet();
	}

	@Override
	public T put(String key, T value) {
		String normalizedKey = key.toLowerCase();
		return (T)innerMap.put(normalizedKey, value);
	}

	@Override
	public void putAll(Map<? extends String, ? extends T> m) {
		for (Map.Entry<? extends String, ? extends T> entry : m.entrySet()) {
			String key = entry.getKey();
			innerMap.put(key == null ? null : key.toLowerCase(), entry.getValue());
		}
	}

	@Override
	public T remove(Object key) {
		String normalizedKey = key.toString().toLowerCase();
		return (T) innerMap.remove(normalizedKey);
	}

	@Override
	public int size() {
		return innerMap.size();
	}

	@Override
	public Collection<T> values() {
		return innerMap.values();
	}

	/**
	 * The element's identity must be non-null, since it is lower-cased to form the key.
	 */
	@Override
	public void add(T item) {
		// "item" should have a name set to it
		innerMap.put(item.getIdentity().toLowerCase(), item);
	}

	@Override
	public int count() {
		return size();
	}

	@Override
	public T get(String key) {
		return (T) innerMap.get(key.toLowerCase());
	}

	/**
	 * The index counts in insertion order, so get(0) is the first element added; an index outside
	 * the range throws.
	 */
	@Override
	public T get(int index) {
		return (T) innerMap.getValue(index);
	}

	@Override
	public Iterator<T> iterator() {
		return innerMap.valueList().iterator();
	}

	@Override
	public boolean containsKey(String key) {
		return innerMap.containsKey(key.toLowerCase());
	}
}
