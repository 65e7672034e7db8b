/*
 * Scan that hands its filter to the data provider: the iterator comes from the relation the
 * provider builds for the entity and filter, and no filtering is done here.
 */
package telletix.data.query.physicalqueryplan;

import java.util.Iterator;

import telletix.data.entity.ast.EntityRef;
import telletix.data.query.IDataProvider;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;
import telletix.lang.ArgumentNullException;

public class FilteredProviderScanOp extends ProviderScanOp {
    
    private final Expression filter;
            
    public FilteredProviderScanOp(EntityRef entityReference, Expression filter, IDataProvider dataProvider) {
        super(entityReference, dataProvider);
        if (filter == null) {
            throw new ArgumentNullException("filter");
        }               

        this.filter = filter;
    }
    
    @Override
    public Iterator<Tuple> iterator() {        
        // A new filtered relation is requested on every iterator() call.
        return this.provider.createFilteredRelation(entityRef, filter).iterator();
    }
}
