/*
 * Selector whose value comes from evaluating its expression against the input tuple; it is named
 * after its property's identity.
 */
package telletix.data.query.physicalqueryplan;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;
import telletix.data.query.expressions.Expression;

public class ComputedSelector extends SelectorBase {
    
    private final PropertyRef property;

    private final Expression expression;

    public ComputedSelector(PropertyRef property, Expression expression, TypeInformation type)  {
        super(type);
        if (property == null) {
            throw new IllegalArgumentException("property");
        }
        if (expression == null) {
            throw new IllegalArgumentException("expression");
        }

        this.property = property;
        this.expression = expression;
    }

    @Override
    public Object Evaluate(Tuple tuple) {
        return this.expression.Evaluate(tuple);
    }        

    @Override
    public String getName() {
        return this.property.getIdentity();
    }

    /**
     * CollatingProjectOp reads this to find aggregate expressions inside computed columns.
     */
    public Expression getExpression() {
        return expression;
    }
}
