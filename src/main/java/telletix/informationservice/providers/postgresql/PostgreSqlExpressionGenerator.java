/*
 * Writes a filter expression tree as PostgreSQL SQL text by visiting its nodes and appending to a
 * Writer. Arithmetic, logical and unary nodes are parenthesized; comparisons and text operators
 * are not. Column references are double-quoted and parameters use the :name form. Node kinds
 * without SQL support throw NotImplementedException, and whatever was already written stays in the
 * writer.
 */
package telletix.informationservice.providers.postgresql;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.NotImplementedException;

import telletix.data.query.expressions.ArithmeticExpression;
import telletix.data.query.expressions.BaseFunctionExpression;
import telletix.data.query.expressions.ColumnExpression;
import telletix.data.query.expressions.ComparisonExpression;
import telletix.data.query.expressions.ComparisonKind;
import telletix.data.query.expressions.ConvertLocalToUtcExpression;
import telletix.data.query.expressions.Expression;
import telletix.data.query.expressions.IsAExpression;
import telletix.data.query.expressions.IsNullFunctionExpression;
import telletix.data.query.expressions.LogicalConnector;
import telletix.data.query.expressions.LogicalExpression;
import telletix.data.query.expressions.NullExpression;
import telletix.data.query.expressions.Operator;
import telletix.data.query.expressions.ParameterExpression;
import telletix.data.query.expressions.QueryExpressionVisitor;
import telletix.data.query.expressions.ScalarExpression;
import telletix.data.query.expressions.TextExpression;
import telletix.data.query.expressions.TextOperator;
import telletix.data.query.expressions.UnaryExpression;
import telletix.lang.ArgumentNullException;

public class PostgreSqlExpressionGenerator extends QueryExpressionVisitor<Expression> {
    protected final Writer writer;
    /**
     * Both sides default to the double quote PostgreSQL uses for identifiers; subclasses may
     * change them.
     */
    protected char leftIdentifierQuote = '"', rightIdentifierQuote = '"';

    protected PostgreSqlExpressionGenerator(Writer writer) {
        this.writer = writer;
    }

    /**
     * Uses a StringWriter that generate reads back in full.
     */
    public PostgreSqlExpressionGenerator() {
        this.writer = new StringWriter();
    }

    /**
     * The writer is never cleared, so a second call on the same instance returns the earlier
     * output followed by the new one.
     */
    public String generate(Expression expression) {
        expression.accept(this);
        return writer.toString();
    }

    /**
     * A fresh writer per call means nothing accumulates between expressions; a null expression is
     * rejected before anything is written.
     */
    public static String generateSql(Expression expression) {
        if (expression == null)
            throw new ArgumentNullException("expression");

        StringWriter writer = new StringWriter();
        PostgreSqlExpressionGenerator generator = new PostgreSqlExpressionGenerator(writer);
        expression.accept(generator);
        return writer.toString();
    }

    @Override
    public Expression visit(ArithmeticExpression expr) {
        try {
            writer.write('(');
            expr.getLeftOperand().accept(this);
            // Each arithmetic expression is wrapped in parentheses, so nesting keeps the tree's
            // grouping; an operator missing from the table makes
            // write receive null.
            writer.write(arithmeticSymbols.get(expr.getOperator()));
            expr.getRightOperand().accept(this);
            writer.write(')');
            return expr;
        }
        catch (IOException e) {
            // Writer methods declare IOException and visit cannot, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Expression visit(BaseFunctionExpression expr) {
        // Function nodes have no SQL form here; they throw even when nested inside a supported
        // node.
        throw new NotImplementedException();
    }

    @Override
    public Expression visit(ColumnExpression expr) {
        try {
            writer.write(leftIdentifierQuote);
            // Writes alias and property name inside the quotes as they are, e.g. alias t and
            // property Code give "t"."Code"; a quote character inside a name is not escaped.
            writer.write(expr.getPropertyRef().getParent().getAlias());
            writer.write(rightIdentifierQuote);
            writer.write('.');
            writer.write(leftIdentifierQuote);
            writer.write(expr.getPropertyRef().getProperty().getName());
            writer.write(rightIdentifierQuote);
            return expr;
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Expression visit(ComparisonExpression expr) {
        try {
            // No parentheses or spaces are added except for IN forms, e.g. Equal of column t.Code
            // and parameter code writes "t"."Code"=:code.
            expr.getLeftOperand().accept(this);
            writer.write(comparisonSymbols.get(expr.getOperator()));
            expr.getRightOperand().accept(this);
            return expr;
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Expression visit(ConvertLocalToUtcExpression expr) {
        throw new NotImplementedException();
    }

    @Override
    public Expression visit(Expression expr) {
        throw new NotImplementedException();
    }

    @Override
    public Expression visit(IsAExpression expr) {
        throw new NotImplementedException();
    }

    @Override
    public Expression visit(IsNullFunctionExpression expr) {
        throw new NotImplementedException();
    }

    @Override
    public Expression visit(LogicalExpression expr) {
        try {
            // Output has the form ("t"."A"=:a AND "t"."B"=:b).
            writer.write('(');
            expr.getLeftOperand().accept(this);
            writer.write(logicalConnectors.get(expr.getConnector()));
            expr.getRightOperand().accept(this);
            writer.write(')');
            return expr;
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Expression visit(NullExpression expr) {
        throw new NotImplementedException();
    }

    @Override
    public <SType> Expression visit(ScalarExpression<SType> expr) {
        try {
            // The value is written exactly as its toString gives it; no quoting or escaping is
            // added here.
            writer.write(expr.toString());
            return expr;
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Expression visit(TextExpression expr) {
        try {
            expr.getLeftOperand().accept(this);
            // Spaces come from the table entries, e.g. a LIKE b.
            writer.write(textOperatorSymbols.get(expr.getOperator()));
            expr.getRightOperand().accept(this);
            return expr;
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Expression visit(UnaryExpression expr) {
        String before, after;
        // The operator is chosen before anything is written, so an unsupported one throws with no
        // partial output. For example, Not on x writes (NOT x) and IsNull writes (x IS NULL).
        switch (expr.getOperator()) {
            case Negate:
                before = "(-";
                after = ")";
                break;
            case Not:
                before = "(NOT ";
                after = ")";
                break;
            case IsNull:
                before = "(";
                after = " IS NULL)";
                break;
            case IsNotNull:
                before = "(";
                after = " IS NOT NULL)";
                break;
            default:
                throw new NotImplementedException();
        }
        try {
            writer.write(before);
            expr.getOperand().accept(this);
            writer.write(after);
            return expr;
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Expression visit(ParameterExpression expr) {
        try {
            // The :name form matches the named parameters that PostgreSqlRelation passes to
            // NamedParameterJdbcTemplate.
            writer.write(":");
            writer.write(expr.getName());
            return expr;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Char values make writer.write take its single-character overload.
     */
    private static Map<Operator, Character> arithmeticSymbols = new HashMap<Operator, Character>() {{
        put(Operator.Add, '+');
        put(Operator.Sub, '-');
        put(Operator.Mult, '*');
        put(Operator.Div, '/');
        put(Operator.Mod, '%');
    }};
    private static Map<LogicalConnector, String> logicalConnectors = new HashMap<LogicalConnector, String>() {{
        put(LogicalConnector.And, " AND ");
        put(LogicalConnector.Or, " OR ");
    }};
    private static Map<TextOperator, String> textOperatorSymbols = new HashMap<TextOperator, String>() {{
        put(TextOperator.Like, " LIKE ");
        put(TextOperator.NotLike, " NOT LIKE ");
    }};
    /**
     * NotLower and NotGreater reuse the >= and <= symbols, so both spellings of a bound produce
     * the same SQL.
     */
    private Map<ComparisonKind, String > comparisonSymbols = new HashMap<ComparisonKind, String>() {{
        put(ComparisonKind.Lower, "<");
        put(ComparisonKind.NotLower, ">=");
        put(ComparisonKind.LowerOrEqual, "<=");
        put(ComparisonKind.Equal, "=");
        put(ComparisonKind.NotEqual, "!=");
        put(ComparisonKind.GreaterOrEqual, ">=");
        put(ComparisonKind.Greater, ">");
        put(ComparisonKind.NotGreater, "<=");
        put(ComparisonKind.In, " IN ");
        put(ComparisonKind.NotIn, " NOT IN ");
    }};
}
