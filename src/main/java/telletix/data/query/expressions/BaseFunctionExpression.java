/*
 * Serves as the base for function-call nodes. It keeps a fixed list of argument expressions and
 * gives subclasses validation helpers whose error messages use getName. Subclasses call the check
 * methods themselves, usually from their constructors, and read arguments by position from the
 * list. Visitors reach every subclass through the BaseFunctionExpression overload unless a
 * subclass overrides accept.
 */
package telletix.data.query.expressions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import telletix.data.entity.utility.TypeInformation;

public abstract class BaseFunctionExpression extends Expression {

    protected List<Expression> _argumentExpressions;

    public BaseFunctionExpression(Collection<Expression> argumentExpressions, TypeInformation targetType) {
        super(targetType);

        if (argumentExpressions == null)
            throw new IllegalArgumentException("argumentExpressions is null");

        // The collection is copied, so later changes to the caller's collection do not change this
        // node's arguments; null elements are not rejected here.
        _argumentExpressions = new ArrayList<Expression>(argumentExpressions);
    }

    protected abstract String getName();

    public Iterable<Expression> getArgumentExpressions() {
        return _argumentExpressions;
    }

    protected void checkArgumentCount(int expectedCount) {
        int count = _argumentExpressions.size();
        if (count != expectedCount) {
            // For example, DatePart given one argument reports "DatePart requires 2 arguments, but
            // 1 was provided."
            throw new IllegalArgumentException(String.format("%s requires %d %s, but %d %s provided.",
                    getName(),
                    expectedCount,
                    expectedCount== 1 ? "argument" : "arguments",
                    count,
                    count == 1 ? "was" : "were"));
        }
    }

    protected void checkArgumentType(int position, TypeInformation expectedType) {
        TypeInformation actualType = _argumentExpressions.get(position).getType();
        // Types are compared by reference, so the expected type must be the same TypeInformation
        // instance, for example TypeInformation.Int32. The position in the message is zero-based.
        if (actualType != expectedType)
            throw new IllegalArgumentException(
                    String.format("Argument %d to %s must be %s, but an expression of type %s was provided.",
                            position,
                            getName(),
                            expectedType,
                            actualType));
    }

    protected void checkArgumentTypes(TypeInformation... expectedTypes) {
        // The count is checked first so that the per-position lookups below cannot run past the
        // end of the list.
        checkArgumentCount(expectedTypes.length);
        for (int i = 0; i < expectedTypes.length; i++)
            checkArgumentType(i, expectedTypes[i]);
    }

    @Override
    public <T> T accept(QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
