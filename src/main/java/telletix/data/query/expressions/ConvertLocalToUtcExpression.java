/*
 * Wraps an expression declared as DateTime, enforced by the constructor. Each evaluation re-parses
 * the text form of the input's value with DateParser and returns what the parser gives.
 */
package telletix.data.query.expressions;

import java.util.Date;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;
import telletix.util.DateParser;

public class ConvertLocalToUtcExpression extends Expression {

    private final Expression input;

    public ConvertLocalToUtcExpression(Expression expression, TypeInformation type) {
        super(type);
        if (expression == null) throw new IllegalArgumentException("expression is empty");

        if (expression.getType() != TypeInformation.DateTime)
            throw new IllegalArgumentException("expression is not a datetime");

        input = expression;
    }

    public Expression getArgument() {
        return input;
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        // The input must evaluate to a non-null object, since its toString is passed to the
        // parser.
        return DateParser.parse(input.Evaluate(tuple).toString());
    }

    @Override
    public <T> T accept(QueryExpressionVisitor<T> visitor) {
        return visitor.visit(this);
    }
}
