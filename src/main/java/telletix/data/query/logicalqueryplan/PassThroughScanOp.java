/*
 * Logical leaf op carrying a pass-through select statement, the provider meant to run it, and the
 * property refs its result exposes. Both Accept overloads reject a null visitor or node with
 * IllegalArgumentException, then dispatch to the visitor's PassThroughScanOp overload.
 */
package telletix.data.query.logicalqueryplan;

import java.util.List;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.query.IDataProvider;

/// <summary>
/// Represents a scan of a pass through swql to get a set of results that need to be
/// renamed to the original aliases
/// </summary>
public class PassThroughScanOp extends Op {

    private final SelectStatement selectStatement;
    private final IDataProvider provider;
    private final List<PropertyRef> properties;

    public PassThroughScanOp(SelectStatement selectStatement, IDataProvider provider, List<PropertyRef> properties) {
        this.selectStatement = selectStatement;
        this.provider = provider;
        this.properties = properties;
    }

    @Override
    public <T> T Accept(OpVisitorOfT<T> visitor, Node node) {
        if (visitor == null) {
            throw new IllegalArgumentException("visitor");
        }
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        return visitor.Visit(this, node);
    }

    @Override
    public void Accept(OpVisitor visitor, Node node) {
        if (visitor == null) {
            throw new IllegalArgumentException("visitor");
        }
        if (node == null) {
            throw new IllegalArgumentException("node");
        }
        visitor.Visit(this, node);
    }


    public SelectStatement getSelectStatement() {
        return selectStatement;
    }

    public IDataProvider getProvider() {
        return provider;
    }

    /**
     * Returns the list given to the constructor; in the pass-through plan it holds the
     * pass-through select columns' property refs in select order.
     */
    public List<PropertyRef> getReferencedProperties() {
        return properties;
    }
}
