package telletix.data.query.physicalqueryplan;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.query.FieldMetadata;
import telletix.data.query.IDataProvider;
import telletix.data.query.Tuple;
import telletix.lang.ArgumentNullException;

/**
 * Gets data from a provider backed datasource rendering a complete select
 * statement.
 */
public class ProviderPassThroughScanOp extends ScanOp {

	private final SelectStatement selectStatement;
	private final IDataProvider provider;

	/**
	 * Initializes a new instance of the {@link ProviderPassThroughScanOp} class.
	 *
	 * @param selectStatement
	 *            The complete select statement to apply to the data source.
	 * @param provider
	 *            The provider backing the datasource.
	 * @param referencedProperties
	 *            The list of referenced properties.
	 */
	public ProviderPassThroughScanOp(SelectStatement selectStatement, IDataProvider provider, List<PropertyRef> referencedProperties) {
		super(referencedProperties);

		if (selectStatement == null) {
			throw new ArgumentNullException("selectStatement");
		}
		if (provider == null) {
			throw new ArgumentNullException("provider");
		}

		this.selectStatement = selectStatement;
		this.provider = provider;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * telletix.data.query.physicalqueryplan.OpBase#getFieldMetadata()
	 */
	@Override
	public List<FieldMetadata> getFieldMetadata() {
		return Arrays.asList(fieldMetadata);
	}

	/**
	 * Returns an iterator over a set of elements of type T.
	 * 
	 * @return an Iterator.
	 */
	@Override
	public Iterator<Tuple> iterator() {
		// The whole statement is sent to the provider, which produces the rows for the given field
		// layout; each call to iterator starts a new request.
		return provider.createRelation(selectStatement, getFieldMetadata()).iterator();
	}

}
