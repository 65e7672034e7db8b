package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.schemamodel.Relationship;
import telletix.lang.ArgumentNullException;

/**
 * Expands the AncestorDetailsUrls property.
 */
public class AncestorDetailsUrlsPropertyExpander extends ParseTreeDuplicator implements IPreProcessorStep {

    private PreProcessorState state;
    private boolean didReplaceProperty;
    private boolean processingSelect;
    private boolean processingSource;
    private boolean processingToArrayFunction;

    public AncestorDetailsUrlsPropertyExpander() {
    }

    /// <summary>
    /// Create instance of AncestorDetailsUrlsPropertyExpander with state
    /// </summary>
    /// <param name="state">state object</param>
    private AncestorDetailsUrlsPropertyExpander(PreProcessorState state) {
    	if (state == null)
    		throw new ArgumentNullException("state");
        this.state = state;
    }

    @Override
    public SelectStatement Process(SelectStatement select, PreProcessorState state) {
    	if (select == null)
    		throw new ArgumentNullException("select");
    	
        if (state == null)
        	throw new ArgumentNullException("state");

        this.state = state;
        SelectStatement expandedSelect = (SelectStatement) select.accept(this);
        // Only a tree that changed is cleaned and restarted, so processing stops once no property
        // remains.
        if (this.didReplaceProperty) {
            ParseTreeDuplicatorNoState cleaner = new ParseTreeDuplicatorNoState();
            // Clean out the old entity metadata so the join info is rebuilt.
            expandedSelect = (SelectStatement) expandedSelect.accept(cleaner);
            state.setRestart(true);
        }
        // Cleared so a reused instance keeps no reference to the last query's state.
        this.state = null;
        return expandedSelect;
    }

    @Override
    public SwqlExpression Visit(SelectStatement statement)
    {
        // A select met while already inside a select is a subquery; it gets its own expander bound
        // to that subquery's state, looked up by the statement's tag.
        if (this.processingSelect)
        {
            // As we encounter subqueries, process them with the correct state for the subquery.
            PreProcessorState subQueryProcessingState = this.state.getSubQueries().get(statement.getTag());
            AncestorDetailsUrlsPropertyExpander subQueryExpander = new AncestorDetailsUrlsPropertyExpander(subQueryProcessingState);
            SelectStatement subquery = (SelectStatement)statement.accept(subQueryExpander);
            // A replacement inside the subquery must still mark the outer query for a restart.
            if (subQueryExpander.didReplaceProperty)
            {
                this.didReplaceProperty = true;
            }
            return subquery;
        }

        // The flag is reset in finally so a throw during the visit cannot leave later selects
        // treated as subqueries.
        this.processingSelect = true;
        try {
            return super.Visit(statement);
        } finally {
            this.processingSelect = false;
        }
    }

    @Override
    public SwqlExpression Visit(SourceExpression sourceExpression)
    {
        // Entity expressions in the from clause are left untouched while this flag is set.
        try {
            this.processingSource = true;
            return super.Visit(sourceExpression);
        } finally {
            this.processingSource = false;
        }
    }


    @Override
    public SwqlExpression Visit(FunctionCallExpression function)
    {
        try {
            // Only tracks the function being visited directly; a nested non-split call resets the
            // flag to false for its own arguments.
            this.processingToArrayFunction = function.getFunctionName().equalsIgnoreCase("SplitStringToArray");
            return super.Visit(function);
        } finally {
            this.processingToArrayFunction = false;
        }
    }

    @Override
    public SwqlExpression Visit(EntityExpression entityExpression) {
        // Children are visited first, so the tests below run on the clone rather than the input.
        EntityExpression clone = (EntityExpression)super.Visit(entityExpression);
        // If we're not processing the source (from) and this expression looks like AncestorDetailsUrls, replace it.
        if (!this.processingSource && clone.getPropertyRef() != null && clone.getPropertyRef().getProperty() != null && clone.getPropertyRef().getProperty().getName().equalsIgnoreCase("AncestorDetailsUrls"))
        {
            // Replace it with this entity's DetailsUrl, followed by the host's AncestorDetailsUrls
            Relationship relationship = clone.getPropertyRef().getParent().getEntity().getHostRelationship();
            List<Object> items = new ArrayList<Object>();

            // Example: with a host relationship the items become DetailsUrl, "|||", <alias>.<host
            // nav>.AncestorDetailsUrls; with none, only DetailsUrl.
            items.add(new EntityExpression(entityExpression.getEntity(), "DetailsUrl"));

            // only join to the host when a host relationship is defined
            if (relationship != null)
            {
                items.add("|||");
                // The host's AncestorDetailsUrls is itself expanded on the next pass, which walks
                // the chain up one host per restart.
                String hostNavProperty = entityExpression.getPropertyRef().getParent().getAlias() + "." + relationship.getTarget().getPropertyName();
                items.add(new EntityExpression(hostNavProperty, "AncestorDetailsUrls"));
            }

            // Flag that the parse tree needs another go around.
            this.didReplaceProperty = true;
            return this.makeStringConcatExpression(items);
        }
        // Outside of a from clause, an expression without an explicit entity is rebuilt on its parent's alias.
        // The reason for this, inside of a from clause it needs the entity name. But inside of a select clause it needs the
        // alias.
        else if (!this.processingSource && clone.getPropertyRef() != null && clone.getPropertyRef().getProperty() != null && !clone.isEntityDefined())
        {
            EntityExpression tmpExpression = new EntityExpression(clone.getPropertyRef().getParent().getAlias(), clone.getFullName());
            tmpExpression.setPropertyRef(clone.getPropertyRef());
            tmpExpression.setNavigationPropertyRef(clone.getNavigationPropertyRef());
            tmpExpression.setResultType(clone.getResultType());
            return tmpExpression;
        }
        return clone;
    }

    /// <summary>
    /// Build up a string concat expression for the given items.
    /// </summary>
    /// <param name="expressions">Expressions interleaved with string constants.</param>
    /// <returns>A SwqlExpression representing the expression, which will be of the correct type.</returns>
    private SwqlExpression makeStringConcatExpression(List<Object> expressions)
    {
        // Items always has at least one element, since the entity's own DetailsUrl is always added
        // first.
        SwqlExpression root = this.makeStringExpression(expressions.get(0));

        for (int i = 1; i < expressions.size(); i++)
        {
            root = new BinaryExpression(ExpressionKind.Plus, root, makeStringExpression(expressions.get(i)));
        }

        // Outside SplitStringToArray the concatenation is wrapped so the property still yields an
        // array; inside one the enclosing call already splits it.
        if (!this.processingToArrayFunction)
        {
        	// Executes SplitStringToArray(<original expression passed as argument>+ '')
        	root = new BinaryExpression(ExpressionKind.Plus, root, new ConstantExpression(ValueType.String, ""));
        	// Make expression into splitstring
        	return new FunctionCallExpression("SplitStringToArray", root);
        }

        // Already inside SplitStringToArray, give back the concatenation as is
        return root;
    }

    /**
     * Plain strings become string constants; anything else is assumed to already be an expression.
     */
    private SwqlExpression makeStringExpression(Object expression)
    {
        if (expression instanceof String)
        {
            return new ConstantExpression(ValueType.String, (String)expression);
        }
        else
        {
            return (SwqlExpression)expression;
        }
    }


}
