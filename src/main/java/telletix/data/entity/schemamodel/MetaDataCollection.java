/*
 * A Map of MetaData keyed by name, where lookups ignore case but iteration and index access follow
 * insertion order. A TreeMap ordered by String.CASE_INSENSITIVE_ORDER does the matching, and the
 * ListOrderedMap decorator around it records the order. Keys passed to get, put, containsKey and
 * remove, and values passed to put, first go through ExceptionHelper.checkNotNull.
 */
package telletix.data.entity.schemamodel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.collections.map.ListOrderedMap;

import telletix.data.entity.utility.ExceptionHelper;

public class MetaDataCollection implements Map<String, MetaData>{
    private ListOrderedMap innerMap = (ListOrderedMap)ListOrderedMap.decorate(new TreeMap<String, MetaData>(String.CASE_INSENSITIVE_ORDER));
    
    public void add(MetaData metadata) {
        ExceptionHelper.checkNotNull("metadata", metadata);
        // The entry is stored under the metadata's own key; a key differing only in case from a
        // stored one replaces that entry's value and keeps its old position.
        this.put(metadata.getKey(), metadata);
    }
    
    @Override
    public void clear() {
        innerMap.clear();
    }
    
    @Override
    public boolean containsKey(Object key) {
        ExceptionHelper.checkNotNull("key", key);
        return innerMap.containsKey(key);
    }
    
    @Override
    public boolean containsValue(Object value) {
        return innerMap.containsValue(value);
    }

    @Override
    public Set<Entry<String, MetaData>> entrySet() {
        return innerMap.entrySet();
    }
    
    @Override
    public MetaData get(Object key) {
        ExceptionHelper.checkNotNull("key", key);
        return (MetaData)innerMap.get(key);
    }
    
    /**
     * The index follows insertion order, not key order: after adding b then a, get(0) returns the
     * value for b.
     */
    public MetaData get(int index) {
        return (MetaData)innerMap.getValue(index);
    }

    @Override
    public boolean isEmpty() {
        return innerMap.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return innerMap.keySet();
    }

    @Override
    public MetaData put(String key, MetaData value) {
        ExceptionHelper.checkNotNull("key", key);
        ExceptionHelper.checkNotNull("value", value);
        return (MetaData)innerMap.put(key, value);
    }

    @Override
    public void putAll(Map<? extends String, ? extends MetaData> m) {
        ExceptionHelper.checkNotNull("m", m);
        innerMap.putAll(m);
    }

    @Override
    public MetaData remove(Object key) {
        ExceptionHelper.checkNotNull("key", key);
        // The key is looked up as it is stored, because ListOrderedMap's order list matches keys
        // by equals and would miss a key differing only in case; returning at once means the key
        // set is not iterated after it changes.
        for (Object stored : innerMap.keySet()) {
            if (String.CASE_INSENSITIVE_ORDER.compare((String)stored, (String)key) == 0) {
                return (MetaData)innerMap.remove(stored);
            }
        }
        return null;
    }

    @Override
    public int size() {
        return innerMap.size();
    }

    @Override
    public Collection<MetaData> values() {
        return innerMap.values();
    }
}
