/*
 * Turns a parsed select statement into a tree of logical op nodes, built bottom-up: each new node
 * takes the previous root as its child. When the whole statement can run at one provider, the
 * statement visit hands planning to PassThroughQueryPlanGenerator. Otherwise it builds scan, join,
 * selection, grouping, sort, projection, distinct and row window ops from the clause visits.
 * Unions and any return clause are layered on top either way. A stack of preprocessor states
 * tracks nesting: the outer statement uses the state given at creation, and each nested select
 * looks up its own state by tag in the state above it.
 */
package telletix.data.query.logicalqueryplan;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.DefaultSwqlExpressionVisitorOfT;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FromClause;
import telletix.data.entity.ast.GroupByClause;
import telletix.data.entity.ast.JoinClause;
import telletix.data.entity.ast.JsonReturnClause;
import telletix.data.entity.ast.OrderByClause;
import telletix.data.entity.ast.OrderByColumn;
import telletix.data.entity.ast.SelectClause;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SortDirection;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.TopExpression;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.ast.WithRowWindowClause;
import telletix.data.entity.ast.XmlReturnClause;
import telletix.data.query.IDataProviderCatalog;
import telletix.data.query.processor.ParseTreeDuplicator;
import telletix.data.query.processor.PassThroughEvaluator;
import telletix.data.query.processor.PassThroughQueryNormalizer;
import telletix.data.query.processor.PreProcessorState;

/// <summary>
/// Generates a logical query plan
/// </summary>
public class QueryPlanGenerator extends DefaultSwqlExpressionVisitorOfT<Node> {

    /// <summary>
    /// we need to maintain state since sub-queries are not inlined in the ast, but are generated at the provider level
    /// </summary>
    private final Stack<PreProcessorState> stateStack;
    /**
     * Catalog consulted to decide whether a statement can be passed through to a provider.
     */
    private final IDataProviderCatalog catalog;
    private final PreProcessorState preProcessorState;

    /**
     * Rejects a null catalog or state with IllegalArgumentException; the state stack starts empty.
     */
    private QueryPlanGenerator (IDataProviderCatalog catalog, PreProcessorState preProcessorState) {
        if (catalog == null) {
            throw new IllegalArgumentException("catalog");
        }

        if (preProcessorState == null) {
            throw new IllegalArgumentException("preProcessorState");
        }

        this.stateStack = new Stack<PreProcessorState>();
        this.catalog = catalog;
        this.preProcessorState = preProcessorState;
    }

    public static QueryPlan GenerateLogicalQueryPlan(SelectStatement selectStatement) {
        QueryPlanGenerator generator = new QueryPlanGenerator(null, null);
        return new QueryPlan(selectStatement.accept(generator));
    }

    /**
     * Plans the statement with the given catalog and root preprocessor state; the plan's root is
     * the outermost node built by the statement visit.
     */
    public static QueryPlan GenerateLogicalQueryPlan(SelectStatement selectStatement, IDataProviderCatalog dataProviderCatalog, PreProcessorState preProcessorState) {
        QueryPlanGenerator generator = new QueryPlanGenerator(dataProviderCatalog, preProcessorState);
        return new QueryPlan(selectStatement.accept(generator));
    }

    @Override
    public Node Visit(SelectStatement statement) {

        PreProcessorState processorState;
        // An empty stack marks the outermost statement; nested selects, reached through unions or
        // sub-query sources, find it non-empty.
        if (this.stateStack.isEmpty()) {
            // must be the root of the tree
            processorState = this.preProcessorState;
            this.stateStack.push(processorState);
        } else
        {
            // A nested statement must have a sub-query state keyed by its tag in the enclosing
            // state, or planning stops with IllegalStateException.
            if (!this.stateStack.peek().getSubQueries().containsKey(statement.getTag()))
            {
                throw new IllegalStateException("Cannot find processor state for select statement");
            }

            processorState = this.stateStack.peek().getSubQueries().get(statement.getTag());
            this.stateStack.push(processorState);
        }

        Node root;
        // The pass-through test uses a copy of the state without unions, so unions alone don't
        // rule it out; they are planned separately below.
        if (PassThroughEvaluator.CanExecuteUsingPassThrough(this.catalog, processorState.CloneQueryStateWithoutUnions(), statement)) {

            // we need to generate a query plan with 2 operations
            // 1. A scan op the executes the query using the passthrough string
            // 2. The computed expressions
            SelectStatement noUnions = StripUnionProcessor.Process(statement);
            // Normalization works on the union-free copy, and the scan is bound to the state's
            // first provider.
            SelectStatement passthroughStatement = PassThroughQueryNormalizer.Normalize(noUnions, processorState);

            QueryPlan logicalQueryPlan = PassThroughQueryPlanGenerator.GenerateQueryPlan(noUnions, passthroughStatement, processorState.getProviders().get(0), processorState);
            root = logicalQueryPlan.getRoot();
        } else {
            // The from clause forms the bottom of the tree, and each later clause wraps the
            // current root.
            root = statement.getFromClause().accept(this);

            // where clause
            if (statement.getWhereClause() != null && statement.getWhereClause().getExpression() != null) {
                Node selection = statement.getWhereClause().accept(this);
                selection.AddChild(root);
                root = selection;
            }

            if (statement.getGroupBy() != null && statement.getGroupBy().isDefined()) {
                Node groupByNode = statement.getGroupBy().accept(this);
                groupByNode.AddChild(root);
                root = groupByNode;
            } else if (statement.getSelectClause().isAggregateDefined()) {

                // if this is an aggregate query without a group by, insert an empty group by expression (group all)
                Node groupByNode = new Node(new GroupByOp(new ArrayList<SwqlExpression>()));
                groupByNode.AddChild(root);
                root = groupByNode;
            }

            // order by clause before select clause
            if (statement.getOrderBy() != null && statement.getOrderBy().isDefined()) {
                Node sort = statement.getOrderBy().accept(this);
                sort.AddChild(root);
                root = sort;
            }


            Node projection = statement.getSelectClause().accept(this);
            projection.AddChild(root);
            root = projection;

            if (statement.getSelectClause().isDistinct()) {
                Node distinctOp = new Node(new DistinctOp());
                distinctOp.AddChild(root);
                root = distinctOp;
            }

            // With no unions the order-by row window goes right above distinct; with unions it is
            // applied once, above the unions, further down.
            if (statement.getUnions().size() == 0
                    && statement.getOrderBy() != null
                    && statement.getOrderBy().isDefined()
                    && statement.getOrderBy().getRowWindow() != null) {
                Node window = statement.getOrderBy().getRowWindow().accept(this);
                window.AddChild(root);
                root = window;
            }

            // Top is added after any row window, so it sits above it and limits the rows the
            // window passes on.
            if (statement.getSelectClause().isTopDefined()) {
                Node window = statement.getSelectClause().getTop().accept(this);
                window.AddChild(root);
                root = window;
            }
        }

        if (statement.getUnions().size() > 0) {
            // process all unions
            for (UnionClause union : statement.getUnions()) {
                // Each union node already holds the planned right-hand select, and the current
                // root is inserted in front of it as child 0. With two unions the tree is
                // union2(union1(left, right1), right2).
                Node unionNode = union.accept(this);
                unionNode.InsertChild(0, root); // always going to be 1 child
                root = unionNode;
            }

            // For a union, the order by and its row window apply to the combined result, not to
            // the first select alone.
            if (statement.getOrderBy().isDefined()) {
                Node sort = statement.getOrderBy().accept(this);
                sort.AddChild(root);
                root = sort;
                if (statement.getOrderBy().getRowWindow() != null) {
                    Node window = statement.getOrderBy().getRowWindow().accept(this);
                    window.AddChild(root);
                    root = window;
                }

            }
        }

        if (statement.getReturn() != null) {
            Node returnNode = statement.getReturn().accept(this);
            returnNode.AddChild(root);
            root = returnNode;
        }

        // Popping before returning puts the enclosing statement's state back on top for its
        // remaining clauses.
        this.stateStack.pop();
        return root;
    }


    @Override
    public Node Visit(UnionClause unionClause) {
        // The distinct flag decides whether the union removes duplicate rows.
        UnionOp union = new UnionOp(unionClause.isDistinct());
        Node unionNode = new Node(union);

        // The right-hand select is planned by the statement visit, which pushes that select's own
        // sub-query state.
        unionNode.AddChild(unionClause.getSelect().accept(this));
        return unionNode;
    }


    @Override
    public Node Visit(SourceExpression tableSource) {
        // An entity source becomes a scan of the referenced entity.
        if (tableSource.getExpression().getExpressionKind() == ExpressionKind.Entity) {
            Op scanOp = new ScanOp(tableSource.getEntityRef());
            return new Node(scanOp);
        }

        // A select source becomes a sub-query node whose single child is the nested statement's
        // plan; any other expression kind is rejected.
        if (tableSource.getExpression().getExpressionKind() == ExpressionKind.Select) {
            Op subQueryop = new SubqueryOp();
            Node subNode = new Node(subQueryop);

            subNode.AddChild(tableSource.getExpression().accept(this));
            return subNode;
        }

        throw new IllegalArgumentException(String.format("Unknown source expression type %s", tableSource.getExpression().getExpressionKind()));
    }

    @Override
    public Node Visit(FromClause from) {

        Node node;
        // A single source is used as is; several sources become children of one product op, in
        // source order.
        if (from.getSources().size() == 1) {
            node = from.getSources().get(0).accept(this);
        } else {
            // create a product from the sources
            ProductOp productOp = new ProductOp();
            Node productOpNode = new Node(productOp);
            for (SourceExpression source : from.getSources()) {
                Node inputOp = source.accept(this);
                productOpNode.AddChild(inputOp);
            }
            node = productOpNode;
        }

        // add the join expressions
        for (JoinClause join : from.getJoins()) {
            // Joins fold left to right: each takes the tree so far as its left child and the join
            // source as its right, so A join B join C becomes join(join(A, B), C). Only inner and
            // left outer joins are planned.
            JoinOp joinOp;

            switch (join.getType())
            {
                case Inner:
                    joinOp = new InnerJoinOp(join.getOnExpression());
                    break;
                case Left:
                    joinOp = new LeftOuterJoinOp(join.getOnExpression());
                    break;
                default:
                    throw new UnsupportedOperationException(String.format("Unsupported join type %s", join.getType()));
            }
            Node joinNode = new Node(joinOp);
            joinNode.AddChild(node);
            joinNode.AddChild(join.getSource().accept(this));

            node = joinNode;
        }

        return node;
    }


    @Override
    public Node Visit(WhereClause where) {
        // A where clause with an expression becomes a selection holding that condition.
        if (where.getExpression() != null) {
            SelectionOp selectionOp = new SelectionOp();
            selectionOp.setCondition(where.getExpression());
            return new Node(selectionOp);
        } else {
            // default
            return super.Visit(where);
        }
    }


    @Override
    public Node Visit(SelectClause select) {
        ProjectionOp projectionOp = new ProjectionOp();

        for (ColumnExpression column : select.getColumns()) {
            // The column is visited only for the checks on the way, such as rejecting navigation
            // properties; the result is dropped and the column itself is added.
            column.accept(this);
            projectionOp.getAttributes().add (column);
        }

        return new Node(projectionOp);
    }

    @Override
    public Node Visit(ColumnExpression column)
    {
        // Delegates to the wrapped expression, so entity columns reach the entity visit below.
        return column.getExpression().accept(this);
    }

    @Override
    public Node Visit(EntityExpression entity) {
        // The default visit runs first, then any navigation property ref is rejected. Null is
        // returned because an entity expression yields no plan node.
        super.Visit(entity);

        if (entity.getNavigationPropertyRef() != null) {
            throw new UnsupportedOperationException("This should have been handled at the pre-processor level");
        }

        return null;
    }


    @Override
    public Node Visit(OrderByClause orderBy) {

        // One sort key per order-by column, kept in clause order so earlier columns take
        // precedence.
        List<SortKey> keys = new ArrayList<SortKey>(orderBy.getColumns().size());

        for (OrderByColumn column : orderBy.getColumns()) {
            keys.add(GetSortKey(column));
        }
        return new Node(new SortOp(keys));
    }

    private SortKey GetSortKey(OrderByColumn column) {
        // The second argument is true only for an ascending column.
        return new SortKey(column.getExpression(), column.getSortDirection() == SortDirection.Ascending);
    }

    @Override
    public Node Visit(GroupByClause groupByClause) {
        // The group-by expressions are passed through as the op's keys.
        return new Node(new GroupByOp(groupByClause.getExpressions()));
    }


    @Override
    public Node Visit(XmlReturnClause xmlReturn) {
        XmlReturnOp op = new XmlReturnOp(xmlReturn.getFormat());
        return new Node(op);
    }

    @Override
    public Node Visit(JsonReturnClause jsonReturn)
    {
        JsonReturnOp op = new JsonReturnOp();
        return new Node(op);
    }

    @Override
    public Node Visit(TopExpression topExpression)
    {
        Op op;

        // A percentage becomes a percentage op, so TOP 100 PERCENT keeps every row. Otherwise the
        // row window runs from 1 up to the count value.
        if (topExpression.isPercentage())
        {
            op = new RowPercentageOp(topExpression.getCount());
        } else {
            // For TOP 10 this builds a window with a constant 1 and the count 10; total row
            // counting stays off.
            op = new RowWindowOp(new ConstantExpression(ValueType.Int, "1"), topExpression.getCount(), false);
        }

        return new Node(op);
    }

    @Override
    public Node Visit(WithRowWindowClause withRowWindowClause) {
        // The clause's bounds and total-rows flag are copied to the op unchanged.
        return new Node(new RowWindowOp(withRowWindowClause.getFromRowNumber(), withRowWindowClause.getToRowNumber(), withRowWindowClause.getWithTotalRows()));
    }

    /**
     * Copies a statement while dropping its union clauses; a statement with no unions is returned
     * itself, not copied.
     */
    private static class StripUnionProcessor extends ParseTreeDuplicator {

        //
        // Create a copy of the statement without its union clauses.
        //
        public static SelectStatement Process(SelectStatement statement) {

            if (statement.getUnions().size() == 0) {
                return statement;
            }
            StripUnionProcessor stripper = new StripUnionProcessor();
            return (SelectStatement) statement.accept(stripper);
        }


        @Override
        public SwqlExpression Visit(UnionClause clause) {

            // Null is returned in place of each union clause in the duplicated tree.
            return null;
        }

    }
}
