/*
 * Turns a logical query plan tree into a tree of physical operators by visiting each logical node
 * and building the matching executable operator over its compiled children. The static Compile
 * entry creates a compiler with selector ordinals switched on and walks down from the plan root.
 * Most Visit methods compile their child nodes through VisitNode first and then wrap the results.
 * Some visits look past their own node: a selection directly over a scan can fold into a filtered
 * provider scan, and a projection over group-by shapes compiles the group-by input directly. Two
 * fields carry state across visits within one compiler: the ordinal flag, which the first
 * projection visited switches off, and the last selection condition. Subqueries get a fresh
 * compiler.
 */
package telletix.data.query.physicalqueryplan;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.EntityRef;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.query.IDataProvider;
import telletix.data.query.IDataProviderCatalog;
import telletix.data.query.expressions.Expression;
import telletix.data.query.expressions.ExpressionFactory;
import telletix.data.query.logicalqueryplan.DistinctOp;
import telletix.data.query.logicalqueryplan.GroupByOp;
import telletix.data.query.logicalqueryplan.InnerJoinOp;
import telletix.data.query.logicalqueryplan.JoinOp;
import telletix.data.query.logicalqueryplan.JsonReturnOp;
import telletix.data.query.logicalqueryplan.LeftOuterJoinOp;
import telletix.data.query.logicalqueryplan.Node;
import telletix.data.query.logicalqueryplan.Op;
import telletix.data.query.logicalqueryplan.OpVisitorOfT;
import telletix.data.query.logicalqueryplan.PassThroughScanOp;
import telletix.data.query.logicalqueryplan.ProductOp;
import telletix.data.query.logicalqueryplan.ProjectionOp;
import telletix.data.query.logicalqueryplan.QueryPlan;
import telletix.data.query.logicalqueryplan.RightOuterJoinOp;
import telletix.data.query.logicalqueryplan.RowPercentageOp;
import telletix.data.query.logicalqueryplan.RowWindowOp;
import telletix.data.query.logicalqueryplan.SelectionOp;
import telletix.data.query.logicalqueryplan.SortOp;
import telletix.data.query.logicalqueryplan.SubqueryOp;
import telletix.data.query.logicalqueryplan.UnionOp;
import telletix.data.query.logicalqueryplan.XmlReturnOp;
import telletix.data.query.processor.QueryExecutionException;

/**
 * Converts logical query plans into physical.
 */
public class QueryCompiler extends OpVisitorOfT<OpBase> {
    private static Logger log = Logger.getLogger(QueryCompiler.class);

    /**
     * Resolves provider names to data providers for scans and filter pushdown checks, and is
     * handed to every ExpressionFactory and SelectorFactory this compiler creates.
     */
    private final IDataProviderCatalog providerCatalog;
    /**
     * While true, selectors are created with a running ordinal starting at 0; it is cleared by the
     * first projection visited, and subquery compilers copy its current value.
     */
    private boolean applySelectorOrdinals;
    /**
     * Condition of the most recently visited selection in this compiler; it is never reset, so it
     * stays visible to every later visit.
     */
    private SwqlExpression selectionOpCondition;

    /**
     * Instances come only from the static Compile and from subquery visits; a null catalog is
     * rejected with IllegalArgumentException.
     */
    private QueryCompiler(IDataProviderCatalog providerCatalog, boolean applySelectorOrdinals) {
        if (providerCatalog == null) {
            throw new IllegalArgumentException("providerCatalog");
        }
        this.providerCatalog = providerCatalog;
        this.applySelectorOrdinals = applySelectorOrdinals;
    }

    /**
     * Rejects a null plan or catalog, then compiles from the plan's root node with ordinals
     * enabled and returns the root of the physical operator tree.
     */
    public static OpBase Compile(QueryPlan queryPlan, IDataProviderCatalog providerCatalog) {
        if (queryPlan == null) {
            throw new IllegalArgumentException("queryPlan");
        }
        if (providerCatalog == null) {
            throw new IllegalArgumentException("providerCatalog");
        }

        QueryCompiler compiler = new QueryCompiler(providerCatalog, true);
        return compiler.Compile(queryPlan.getRoot());
    }

    private OpBase Compile(Node node) {
        return VisitNode(node);
    }

    @Override
    public OpBase Visit(SubqueryOp op, Node node) {
        // A fresh compiler starts with no selection condition and a copy of the ordinal flag, so
        // anything set inside the subquery does not leak back into this compiler. Only the first
        // child is compiled, and the SubqueryOp itself adds no physical operator.
        QueryCompiler compiler = new QueryCompiler(providerCatalog, applySelectorOrdinals);
        return compiler.Compile(node.getChildren().get(0));
    }

    @Override
    public OpBase Visit(SelectionOp op, Node node) {
        // Recorded before the input is visited, so visits below this selection can read it.
        selectionOpCondition = op.getCondition();
        ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
        // Converted once and used by whichever of the two result paths is taken.
        Expression expression = expressionFactory.MakeExpression(op.getCondition());
        Op firstChild = node.getChildren().get(0).getOp();

        // A selection directly on top of a scan is pushed into the scan when the provider supports filters.
        if (firstChild instanceof telletix.data.query.logicalqueryplan.ScanOp) {
            telletix.data.query.logicalqueryplan.ScanOp scanOp = (telletix.data.query.logicalqueryplan.ScanOp) firstChild;
            EntityRef entity = scanOp.getEntityRef();

            IDataProvider provider = providerCatalog.tryGetDataProvider(entity.getTable().getProviderName());
            // A missing provider, or one that rejects filters for this entity, falls through to
            // the general path, where visiting the scan throws QueryExecutionException if the
            // provider is unknown.
            if (provider != null && provider.entitySupportsFilters(entity)) {
                // The scan node is consumed here and never visited, so the filter travels with the
                // provider scan instead of running as a separate FilterOp.
                return new FilteredProviderScanOp(entity, expression, provider);
            }
        }

        // General case: the input is compiled normally and its tuples pass through a FilterOp.
        OpBase child = VisitNode(node.getChildren().get(0));
        return new FilterOp(child, expression);
    }

    @Override
    public OpBase Visit(UnionOp op, Node node) {
        // Inputs are compiled and concatenated in child order; only a distinct union adds
        // deduplication, so a non-distinct union keeps duplicate tuples.
        List<OpBase> inputs = new ArrayList<>(node.getChildren().size());
        for (Node child : node.getChildren()) {
            inputs.add(VisitNode(child));
        }

        OpBase result = new ConcatenationOp(inputs);

        if (op.isDistinct()) {
            result = new DeduplicationOp(result);
        }
        return result;
    }

    @Override
    public OpBase Visit(ProjectionOp op, Node node) {
        // Selectors are built before any child is visited, so with the flag set the columns get
        // ordinals 0, 1, 2 and so on, in attribute order.
        int ordinal = 0;
        List<SelectorBase> selectors = new ArrayList<>(op.getAttributes().size());
        for (ColumnExpression column : op.getAttributes()) {
            SelectorBase selector = applySelectorOrdinals
                ? SelectorFactory.MakeSelector(column, ordinal++, providerCatalog)
                : SelectorFactory.MakeSelector(column, providerCatalog);
            selectors.add(selector);
        }

        // Cleared before the input is visited, so projections below this one, and subquery
        // compilers created from here, build selectors without ordinals.
        applySelectorOrdinals = false;

        // Projection directly over a group-by: the group-by node is not compiled itself. Its input
        // is compiled and sorted ascending on every group key, so tuples with equal keys reach the
        // CollatingProjectOp next to each other.
        if (node.getChildren().get(0).getOp() instanceof GroupByOp) {
            GroupByOp groupByOp = (GroupByOp) node.getChildren().get(0).getOp();
            OpBase child = VisitNode(node.getChildren().get(0).getChildren().get(0));

            ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
            List<Expression> groupByKeys = new ArrayList<>(groupByOp.getGroupByKeys().size());
            List<SortKey> sortKeys = new ArrayList<>(groupByOp.getGroupByKeys().size());
            for (SwqlExpression key : groupByOp.getGroupByKeys()) {
                Expression expression = expressionFactory.MakeExpression(key);
                groupByKeys.add(expression);
                sortKeys.add(new SortKey(expression, true));
            }

            QuicksortOp sortOp = new QuicksortOp(child, sortKeys);

            // No sort keys beyond the group keys are passed here, so the last argument is null.
            return new CollatingProjectOp(sortOp, selectors, groupByKeys, null);
        } else if (node.getChildren().get(0).getOp() instanceof SortOp &&
            node.getChildren().get(0).getChildren().get(0).getOp() instanceof GroupByOp) {
            // Projection over a sort over a group-by: the same grouping sort is built, and the
            // logical sort's keys are converted and handed to the CollatingProjectOp instead of
            // compiling the SortOp node as its own QuicksortOp.
            SortOp originalSortOp = (SortOp) node.getChildren().get(0).getOp();
            GroupByOp groupByOp = (GroupByOp) node.getChildren().get(0).getChildren().get(0).getOp();
            OpBase child = VisitNode(node.getChildren().get(0).getChildren().get(0).getChildren().get(0));

            ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
            List<Expression> groupByKeys = new ArrayList<>(groupByOp.getGroupByKeys().size());
            List<SortKey> sortKeys = new ArrayList<>(groupByOp.getGroupByKeys().size());
            for (SwqlExpression key : groupByOp.getGroupByKeys()) {
                Expression expression = expressionFactory.MakeExpression(key);
                groupByKeys.add(expression);
                sortKeys.add(new SortKey(expression, true));
            }

            QuicksortOp sortOp = new QuicksortOp(child, sortKeys);

            return new CollatingProjectOp(sortOp, selectors, groupByKeys, ConvertSortKeys(originalSortOp, expressionFactory));
        } else if (node.getChildren().get(0).getOp() instanceof RowWindowOp &&
            node.getChildren().get(0).getChildren().get(0).getOp() instanceof SortOp &&
            node.getChildren().get(0).getChildren().get(0).getChildren().get(0).getOp() instanceof GroupByOp) {
            // Projection over a row window over a sort over a group-by: the three logical nodes
            // below the projection fold into one collating projection, with the row window applied
            // on top.
            RowWindowOp rowWindowOp = (RowWindowOp) node.getChildren().get(0).getOp();
            SortOp originalSortOp = (SortOp) node.getChildren().get(0).getChildren().get(0).getOp();
            GroupByOp groupByOp = (GroupByOp) node.getChildren().get(0).getChildren().get(0).getChildren().get(0).getOp();
            OpBase child = VisitNode(node.getChildren().get(0).getChildren().get(0).getChildren().get(0).getChildren().get(0));

            ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
            List<Expression> groupByKeys = new ArrayList<>(groupByOp.getGroupByKeys().size());
            List<SortKey> sortKeys = new ArrayList<>(groupByOp.getGroupByKeys().size());
            for (SwqlExpression key : groupByOp.getGroupByKeys()) {
                Expression expression = expressionFactory.MakeExpression(key);
                groupByKeys.add(expression);
                sortKeys.add(new SortKey(expression, true));
            }

            QuicksortOp sortOp = new QuicksortOp(child, sortKeys);

            CollatingProjectOp collationOp = new CollatingProjectOp(sortOp, selectors, groupByKeys, ConvertSortKeys(originalSortOp, expressionFactory));

            // The window wraps the collating projection, so row numbering applies to its output
            // rather than to the sorted input tuples.
            return new RowNumberFilterOp(collationOp, expressionFactory.MakeExpression(rowWindowOp.getFromRowNumber()),
                expressionFactory.MakeExpression(rowWindowOp.getToRowNumber()), rowWindowOp.getWithTotalRows());
        }

        // Any other shape compiles to a plain projection over the compiled input.
        OpBase child = VisitNode(node.getChildren().get(0));
        return new ProjectOp(child, selectors);
    }

    @Override
    public OpBase Visit(ProductOp op, Node node) {
        // Builds a right-nested chain of cross products. For children c0 to c3 the result is
        // root(c0, n1(c1, n2(c2, c3))); two children give root(c0, c1), and a single child gives a
        // root holding just that child.
        CrossProductOp rootCrossProductOp = new CrossProductOp();
        CrossProductOp currentCrossProductOp = rootCrossProductOp;
        for (int i = 0; i < node.getChildren().size(); i++) {
            // The last child always goes into the current node as its final input, without
            // starting another nested product.
            if (i == node.getChildren().size() - 1) {
                currentCrossProductOp.getChildren().add(VisitNode(node.getChildren().get(i)));
            } else {
                // A node that already holds one input gets a new nested product as its next input,
                // and the walk continues inside that nested node.
                if (currentCrossProductOp.getChildren().size() == 1) {
                    CrossProductOp newOp = new CrossProductOp();
                    currentCrossProductOp.getChildren().add(newOp);
                    currentCrossProductOp = newOp;
                }
                currentCrossProductOp.getChildren().add(VisitNode(node.getChildren().get(i)));
            }
        }

        return rootCrossProductOp;
    }

    @Override
    public OpBase Visit(QueryPlan op, Node node) {
        // The plan node adds nothing of its own; compilation continues with its first child.
        return VisitNode(node.getChildren().get(0));
    }

    @Override
    public OpBase Visit(telletix.data.query.logicalqueryplan.ScanOp op, Node node) {
        // Fails early with QueryExecutionException, naming the provider and the table, when the
        // catalog has no provider for the scanned table.
        IDataProvider provider = providerCatalog.tryGetDataProvider(op.getEntityRef().getTable().getProviderName());
        if (provider == null) {
            throw new QueryExecutionException(String.format("Unknown provider %s for entity %s", op.getEntityRef().getTable().getProviderName(), op.getEntityRef().getTable().getFullName()));
        }

        if (node.getParent() != null && node.getParent().getOp() instanceof JoinOp) {
            JoinOp joinOp = (JoinOp) node.getParent().getOp();

            BinaryExpression expression = null;
            if (!(joinOp instanceof LeftOuterJoinOp && node == node.getParent().getChildren().get(1))
                && !(joinOp instanceof RightOuterJoinOp && node == node.getParent().getChildren().get(0))) {
                if (selectionOpCondition instanceof BinaryExpression) {
                    // The join result is still filtered afterwards even if conditions are pushed to the scan.
                    expression = (BinaryExpression) selectionOpCondition;
                }
            }

            if (!(joinOp instanceof LeftOuterJoinOp && node == node.getParent().getChildren().get(0))
                && !(joinOp instanceof RightOuterJoinOp && node == node.getParent().getChildren().get(1))) {
                // For left and right outer joins the join condition is only used for the table
                // that does not supply null values for unmatched rows.

                BinaryExpression joinCondition = joinOp.getCondition() instanceof BinaryExpression
                    ? (BinaryExpression) joinOp.getCondition() : null;

                if (joinCondition != null) {
                    expression = expression != null
                        ? new BinaryExpression(ExpressionKind.And, expression, joinCondition)
                        : joinCondition;
                }
            }
        }

        return new ProviderScanOp(op.getEntityRef(), provider);
    }

    @Override
    public OpBase Visit(PassThroughScanOp op, Node node) {
        // A pass-through scan already carries its select statement and provider, so no catalog
        // lookup is made.
        return new ProviderPassThroughScanOp(op.getSelectStatement(), op.getProvider(), op.getReferencedProperties());
    }

    @Override
    public OpBase Visit(InnerJoinOp op, Node node) {
        // Inner joins always compile to nested loops over all children in order, with the join
        // condition converted to a physical expression.
        List<OpBase> inputs = new ArrayList<>(node.getChildren().size());
        for (Node child : node.getChildren()) {
            inputs.add(VisitNode(child));
        }

        ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
        Expression expression = expressionFactory.MakeExpression(op.getCondition());
        return new NestedLoopInnerJoinOp(inputs, expression);
    }

    @Override
    public OpBase Visit(LeftOuterJoinOp joinOp, Node node) {
        BinaryExpression binaryCondition = joinOp.getCondition() instanceof BinaryExpression
            ? (BinaryExpression) joinOp.getCondition() : null;
        // A join whose condition tests two entity properties for equality uses the indexed join;
        // anything else, including no condition, uses nested loops.
        if (binaryCondition != null && binaryCondition.getExpressionKind() == ExpressionKind.Equal &&
            binaryCondition.getLeft() instanceof EntityExpression &&
            binaryCondition.getRight() instanceof EntityExpression) {
            //we assume it is a join on two entities.
            log.debug("Using IndexedLeftOuterJoinOp for " + joinOp.getCondition());
            return MakeOptimizedLeftJoinOp(binaryCondition, node);
        }

        // Reached for non-binary conditions, operators other than Equal, or an equality where
        // either side is not an entity expression, such as one side being a constant.
        log.debug("Using NestedLoopLeftOuterJoinOp for " + joinOp.getCondition());
        ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);

        List<OpBase> inputs = new ArrayList<>(node.getChildren().size());
        for (Node child : node.getChildren()) {
            inputs.add(VisitNode(child));
        }

        Expression expression = expressionFactory.MakeExpression(joinOp.getCondition());
        return new NestedLoopLeftOuterJoinOp(inputs, expression);
    }

    private OpBase MakeOptimizedLeftJoinOp(BinaryExpression binaryCondition, Node node) {
        //we assume it is a join on two entities.
        EntityExpression leftExpr = (EntityExpression) binaryCondition.getLeft();
        EntityExpression rightExpr = (EntityExpression) binaryCondition.getRight();

        // Children are compiled in order, so the left input comes first in ops.
        List<OpBase> ops = new ArrayList<>(node.getChildren().size());
        for (Node child : node.getChildren()) {
            ops.add(VisitNode(child));
        }

        // The right operand's property identity is passed before the left operand's.
        return new IndexedLeftOuterJoinOp(ops, rightExpr.getPropertyRef().getIdentity(), leftExpr.getPropertyRef().getIdentity());
    }

    @Override
    public OpBase Visit(SortOp sortOp, Node node) {
        // The input is compiled first, and the keys keep their logical order and direction.
        OpBase input = VisitNode(node.getChildren().get(0));
        ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
        return new QuicksortOp(input, ConvertSortKeys(sortOp, expressionFactory));
    }

    /**
     * Converts each logical sort key to a physical one, keeping list order, which sets key
     * precedence in QuicksortOp, and each key's ascending flag. The grouped projection paths also
     * use it.
     */
    private static List<SortKey> ConvertSortKeys(SortOp sortOp, ExpressionFactory expressionFactory) {
        List<SortKey> sortKeys = new ArrayList<>(sortOp.getSortKeys().size());
        for (telletix.data.query.logicalqueryplan.SortKey key : sortOp.getSortKeys()) {
            Expression expression = expressionFactory.MakeExpression(key.getExpression());
            sortKeys.add(new SortKey(expression, key.isAscending()));
        }
        return sortKeys;
    }

    @Override
    public OpBase Visit(RowPercentageOp percentageOp, Node node) {
        OpBase input = VisitNode(node.getChildren().get(0));
        ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
        return new RowPercentScanOp(input, expressionFactory.MakeExpression(percentageOp.getPercentage()));
    }

    @Override
    public OpBase Visit(RowWindowOp rowWindowOp, Node node) {
        OpBase input = VisitNode(node.getChildren().get(0));
        ExpressionFactory expressionFactory = new ExpressionFactory(providerCatalog);
        // The from and to row numbers are expressions and are converted here; the total-rows flag
        // is passed through unchanged.
        return new RowNumberFilterOp(input, expressionFactory.MakeExpression(rowWindowOp.getFromRowNumber()),
            expressionFactory.MakeExpression(rowWindowOp.getToRowNumber()), rowWindowOp.getWithTotalRows());
    }

    @Override
    public OpBase Visit(DistinctOp distinctOp, Node node) {
        OpBase input = VisitNode(node.getChildren().get(0));
        // Distinct compiles to the same deduplication operator that a distinct union uses.
        return new DeduplicationOp(input);
    }

    @Override
    public OpBase Visit(XmlReturnOp returnOp, Node node) {
        OpBase child = VisitNode(node.getChildren().get(0));

        OpBase returnXmlOp;
        // Only Auto and Raw are handled; any other format throws UnsupportedOperationException
        // after the child has already been compiled.
        switch (returnOp.getFormat()) {
            case Auto:
                returnXmlOp = new ReturnAutoXmlOp(child);
                break;
            case Raw:
                returnXmlOp = new ReturnRawXmlOp(child);
                break;
            default:
                throw new UnsupportedOperationException("Unsupported return format " + returnOp.getFormat());
        }

        return returnXmlOp;
    }

    @Override
    public OpBase Visit(JsonReturnOp returnOp, Node node) {
        OpBase child = VisitNode(node.getChildren().get(0));

        return new ReturnJsonOp(child);
    }

    /**
     * Extracts the comparisons of a condition that involve only the given entity. A binary
     * expression with an entity operand on one side and a constant on the other is kept whole,
     * whatever its operator, when that operand's entity is the given entity's alias. For And, it
     * recurses into both sides and rebuilds an And from the parts that survive; anything else
     * yields null. Example for alias a: ((a.x = 1) And (b.y = 2)) And (a.z > 3) gives (a.x = 1)
     * And (a.z > 3).
     */
    static BinaryExpression GetExclusiveCondition(BinaryExpression expression, EntityRef entity) {
        if (expression.getLeft() instanceof EntityExpression && expression.getRight() instanceof ConstantExpression) {
            EntityExpression expr = (EntityExpression) expression.getLeft();
            if (expr.getEntity() == entity.getAlias()) {
                return expression;
            }

            return null;
        } else if (expression.getRight() instanceof EntityExpression && expression.getLeft() instanceof ConstantExpression) {
            EntityExpression expr = (EntityExpression) expression.getRight();
            if (expr.getEntity() == entity.getAlias()) {
                return expression;
            }

            return null;
        } else if (expression.getExpressionKind() == ExpressionKind.And) {
            BinaryExpression leftResult = null;
            BinaryExpression rightResult = null;

            // A side that is not itself a binary expression is treated as not matching.
            if (expression.getLeft() instanceof BinaryExpression) {
                leftResult = GetExclusiveCondition((BinaryExpression) expression.getLeft(), entity);
            }

            if (expression.getRight() instanceof BinaryExpression) {
                rightResult = GetExclusiveCondition((BinaryExpression) expression.getRight(), entity);
            }

            if (leftResult != null && rightResult != null) {
                return new BinaryExpression(ExpressionKind.And, leftResult, rightResult);
            }

            if (leftResult != null) {
                return leftResult;
            }

            if (rightResult != null) {
                return rightResult;
            }
        }

        return null;
    }
}
