/*
 * Immutable name, alias and storage element kept in PreProcessorState's storage map. The
 * constructor rejects any null argument with an IllegalArgumentException that names it.
 */
package telletix.data.query.processor;

import telletix.data.entity.schemamodel.StorageElement;

public class StorageReference {
	private final String name;
	private final String alias;
	private final StorageElement storage;

	public StorageReference(String name, String alias, StorageElement storage) {
		if (name == null)
			throw new IllegalArgumentException("name");
		if (alias == null)
			throw new IllegalArgumentException("alias");
		if (storage == null)
			throw new IllegalArgumentException("storage");
		this.name = name;
		this.alias = alias;
		this.storage = storage;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public StorageElement getStorage() {
		return storage;
	}
}
