/*
 * Is the root of the query expression tree. Each node fixes a declared TypeInformation at
 * construction, evaluates itself against a Tuple, and uses accept to pass itself to the matching
 * QueryExpressionVisitor overload.
 */
package telletix.data.query.expressions;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;

public abstract class Expression {

    private TypeInformation type;

    public Expression(TypeInformation type) {
        this.type = type;
    }

    public abstract Object Evaluate(Tuple tuple);

    public TypeInformation getType() {
        return type;
    }

    public abstract <T> T accept(QueryExpressionVisitor<T> visitor);
}
