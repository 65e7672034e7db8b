/*
 * Represents a simple CASE expression: an input expression tested against a list of when clauses,
 * with an optional else. The constructor refuses a null input or list with ArgumentNullException
 * but accepts a null else, and writeTo prints the expression as query text.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import telletix.lang.ArgumentNullException;

public class SimpleCaseExpression extends SwqlExpression {
    public SimpleCaseExpression(SwqlExpression inputExpression, List<WhenClause> whenClauses, SwqlExpression elseExpression) {
        super(ExpressionKind.SimpleCase);
        if (inputExpression == null) throw new ArgumentNullException("inputExpression");
        if (whenClauses == null) throw new ArgumentNullException("whenClauses");
        this.inputExpression = inputExpression;
        // Keeps the caller's list itself, not a copy, so later changes to that list alter this
        // expression and its output.
        this.whenClauses = whenClauses;
        this.elseExpression = elseExpression;
    }

    private final SwqlExpression inputExpression;

    private final List<WhenClause> whenClauses;

    private final SwqlExpression elseExpression;

    @Override
    public void accept(SwqlExpressionVisitor visitor) {
        if (visitor == null) throw new IllegalArgumentException("visitor is null");
        visitor.visit(this);
    }

    @Override
    public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
        if (visitor == null) throw new IllegalArgumentException("visitor is null");
        return visitor.Visit(this);
    }

    /**
     * Example: input x, two when clauses and else y give CASE x, each when clause on its own line,
     * ELSE y, then END, one item per line; with no else, END follows directly after the last when
     * line.
     */
    @Override
    public void writeTo(Writer writer) throws IOException {
        writer.write("CASE ");
        inputExpression.writeTo(writer);
        for (WhenClause whenClause : whenClauses) {
            writer.write('\n');
            whenClause.writeTo(writer);
        }
        writer.write('\n');
        if (elseExpression != null) {
            writer.write("ELSE ");
            elseExpression.writeTo(writer);
            writer.write('\n');
        }
        writer.write("END");
    }

    public SwqlExpression getInputExpression() {
        return inputExpression;
    }

    public List<WhenClause> getWhenClauses() {
        return whenClauses;
    }

    public SwqlExpression getElseExpression() {
        return elseExpression;
    }
}
