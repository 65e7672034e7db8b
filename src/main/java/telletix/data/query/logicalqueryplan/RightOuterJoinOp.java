/*
 * Join op for a right outer join; it adds nothing to JoinOp beyond passing the condition to the
 * base constructor.
 */
package telletix.data.query.logicalqueryplan;

import telletix.data.entity.ast.SwqlExpression;

public class RightOuterJoinOp extends JoinOp {

    public RightOuterJoinOp(SwqlExpression condition) {
        super(condition);
    }
}
