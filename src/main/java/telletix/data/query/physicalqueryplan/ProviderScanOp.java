package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.Iterator;

import telletix.data.entity.ast.EntityRef;
import telletix.data.query.IDataProvider;
import telletix.data.query.Tuple;

/** A ScanOp that gets data from a provider-backed datasource. */
public class ProviderScanOp extends ScanOp {

	protected final EntityRef entityRef;
	protected final IDataProvider provider;

	/**
	 * Initializes a new instance of the {@link ProviderScanOp} class.
	 * 
	 * @param entityRef
	 *            The entity reference to scan.
	 * @param provider
	 *            The provider backing the datasource.
	 */
	public ProviderScanOp(EntityRef entityRef, IDataProvider provider) {
		// The entity reference is dereferenced before any null check, so a null entityRef fails
		// here with a NullPointerException.
		super(new ArrayList<>(entityRef.getColumns()));

		if (provider == null) {
			throw new IllegalArgumentException("provider");
		}

		this.entityRef = entityRef;
		this.provider = provider;
	}

	/**
	 * Returns an iterator over a set of elements of type T.
	 * 
	 * @return an Iterator.
	 */
	@Override
	public Iterator<Tuple> iterator() {
		// Each call asks the provider for a new relation, so every iteration reads the source
		// again.
		return provider.createRelation(entityRef).iterator();
	}

}
