/*
 * Builds the logical plan for a select that one provider can run as a pass-through query.
 * GenerateQueryPlan checks its four arguments and then visits the select statement. The statement
 * visit builds a projection from the select clause and hangs a PassThroughScanOp over the
 * normalized pass-through statement beneath it. When the statement has an XML or JSON return
 * clause, it wraps the pair in a return node. For each computed column, the pass-through state in
 * statementProcessingState decides whether the provider evaluates it directly, a recorded function
 * expression replaces it, or it is kept as written.
 */
package telletix.data.query.logicalqueryplan;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.DefaultSwqlExpressionVisitorOfT;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.JsonReturnClause;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.XmlReturnClause;
import telletix.data.query.IDataProvider;
import telletix.data.query.ParserException;
import telletix.data.query.processor.PreProcessorState;

/// <summary>
/// Generates a logical query plan for the passthrough portion of a passthrough query
/// </summary>
public class PassThroughQueryPlanGenerator
        extends DefaultSwqlExpressionVisitorOfT<Node> {

    /**
     * Provider handed to the scan op, which runs the pass-through statement against it.
     */
    private IDataProvider provider;
    /**
     * Normalized statement sent to the provider; its select columns give the scan's referenced
     * properties, while the visited statement gives the outer projection.
     */
    private SelectStatement passthroughStatement;
    /**
     * Holds the direct and function mappings that decide how each computed column is projected.
     */
    private PreProcessorState statementProcessingState;

    private PassThroughQueryPlanGenerator(IDataProvider provider, SelectStatement passthroughStatement, PreProcessorState statementProcessingState) {
        this.provider = provider;
        this.passthroughStatement = passthroughStatement;
        this.statementProcessingState = statementProcessingState;
    }

    /**
     * Rejects any null argument with an IllegalArgumentException naming it. The returned plan is
     * rooted at the return node if there is one, else at the projection.
     */
    public static QueryPlan GenerateQueryPlan(SelectStatement selectStatement, SelectStatement passthroughStatement, IDataProvider provider, PreProcessorState statementProcessingState) {
        if (selectStatement == null) throw new IllegalArgumentException("selectStatement");
        if (passthroughStatement == null) throw new IllegalArgumentException("passthroughStatement");
        if (provider == null) throw new IllegalArgumentException("provider");
        if (statementProcessingState == null) throw new IllegalArgumentException("statementProcessingState");

        PassThroughQueryPlanGenerator generator = new PassThroughQueryPlanGenerator(provider, passthroughStatement, statementProcessingState);
        return new QueryPlan(selectStatement.accept(generator));
    }

    @Override
    public Node Visit(SelectStatement statement) {
        // The projection is built first so the scan can be attached as its only child.
        Node head = statement.getSelectClause().accept(this);

        List<PropertyRef> properties = new ArrayList<>();
        // Each pass-through column adds its property ref, in select order, so the scan records
        // which properties the provider result carries.
        for (ColumnExpression columnExpr : passthroughStatement.getSelectClause().getColumns()) {
            properties.add(columnExpr.getPropertyRef());
        }
        Node passThroughNode = new Node(new PassThroughScanOp(passthroughStatement, provider, properties));
        head.AddChild(passThroughNode);

        // A return clause sits above the projection, so rows are projected before they are
        // formatted.
        if (statement.getReturn() != null) {
            Node returnNode = statement.getReturn().accept(this);
            returnNode.AddChild(head);
            head = returnNode;
        }

        return head;
    }


    @Override
    public Node Visit(SelectClause select) {
        ProjectionOp projectionOp = new ProjectionOp();

        for (ColumnExpression column : select.getColumns()) {
            // Each column's property kind picks how the projection gets its value; any kind other
            // than the four handled stops planning with a ParserException.
            switch (column.getPropertyRef().getKind()) {
                case ConceptualProperty:
                    // for all pass through expressions (that are not from aggregates etc), let the provider
                    // take care of evaluating the expression
                    EntityExpression entityExpression = new EntityExpression(column.getAlias());
                    entityExpression.setPropertyRef(column.getPropertyRef());
                    entityExpression.setResultType(column.getResultType());

                    // The new entity expression is wrapped so the projection reads the provider's
                    // column under the original alias instead of evaluating the expression again.
                    ColumnExpression columnExpression = new ColumnExpression(entityExpression);
                    columnExpression.setResultType(column.getResultType());
                    projectionOp.getAttributes().add(columnExpression);
                    break;

                case ComputedExpression:
                    // The direct mapping is checked first, so a property found in both maps is
                    // read from the provider rather than replaced by a function.
                    if (statementProcessingState.getPassThroughQueryState().getDirectMapping().contains(column.getPropertyRef())) {
                        // let the provider evaluate the expression
                        entityExpression = new EntityExpression(column.getAlias());
                        entityExpression.setPropertyRef(column.getPropertyRef());
                        entityExpression.setResultType(column.getResultType());

                        columnExpression = new ColumnExpression(entityExpression);
                        columnExpression.setResultType(column.getResultType());
                        projectionOp.getAttributes().add(columnExpression);
                    } else if (statementProcessingState.getPassThroughQueryState().getFunctionMapping().containsKey(column.getPropertyRef())) {
                        // The recorded function expression replaces the column, and its result
                        // type becomes the column's. The original property ref is set on the new
                        // column so later steps can still match it by property.
                        SwqlExpression functionExpression = statementProcessingState.getPassThroughQueryState().getFunctionMapping().get(column.getPropertyRef());
                        columnExpression = new ColumnExpression(functionExpression, column.getAlias());
                        columnExpression.setResultType(functionExpression.getResultType());
                        columnExpression.setPropertyRef(column.getPropertyRef());
                        projectionOp.getAttributes().add(columnExpression);
                    } else {
                        // A computed column in neither mapping is kept as written.
                        projectionOp.getAttributes().add(column);
                    }
                    break;

                // Storage columns and sub-query columns are added unchanged.
                case StorageColumn:
                case SubQuery:
                    // just add the column expr directly
                    projectionOp.getAttributes().add(column);
                    break;

                default:
                    throw new ParserException(String.format("Not expecting expression %s for column %s", column.getPropertyRef().getKind(), column));
            }

        }

        return new Node(projectionOp);
    }


    @Override
    public Node Visit(XmlReturnClause xmlReturn) {
        // The XML return clause's format is copied to the op; the JSON op below takes no settings.
        XmlReturnOp op = new XmlReturnOp(xmlReturn.getFormat());
        return new Node(op);
    }

    @Override
    public Node Visit(JsonReturnClause jsonReturn)
    {
        JsonReturnOp op = new JsonReturnOp();
        return new Node(op);
    }

}
