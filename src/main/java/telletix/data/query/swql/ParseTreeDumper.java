/*
 * Renders a SWQL expression tree as readable text by visiting each node and appending to a
 * caller-supplied StringBuilder, so several trees can be dumped into one buffer in call order.
 * Composite nodes recurse through accept, so child text lands in place between the parent's
 * delimiters.
 */
package telletix.data.query.swql;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.DefaultSwqlExpressionVisitor;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.OrderByColumn;
import telletix.data.entity.ast.ParameterExpression;
import telletix.data.entity.ast.SwqlExpression;

public class ParseTreeDumper extends DefaultSwqlExpressionVisitor
{
    private StringBuilder sb;

    /**
     * Rejecting null here means the visit methods never need to check the buffer.
     */
    public ParseTreeDumper(StringBuilder sb)
    {
        if (sb == null) {
            throw new IllegalArgumentException("sb is null");
        }

        this.sb = sb;
    }

    @Override
    public void visit(BinaryExpression binary)
    {
        // Each binary node is wrapped as "(left KIND right) " with a trailing space, so a nested
        // left operand yields "((a K b)  K c) ".
        sb.append("(");
        binary.getLeft().accept(this);
        sb.append(String.format(" %s ", binary.getExpressionKind().toString()));
        binary.getRight().accept(this);
        sb.append(") ");
    }

    @Override
    public void visit(EntityExpression entity)
    {
        sb.append(entity.getFullName());
    }

    @Override
    public void visit(OrderByColumn sortColumn)
    {
        sortColumn.getExpression().accept(this);
        sb.append(String.format(" %s", sortColumn.getSortDirection().toString()));
    }

    @Override
    public void visit(ConstantExpression literal)
    {
        sb.append(literal.getValue());
    }

    @Override
    public void visit(FunctionCallExpression function)
    {
        // Arguments are comma-separated: with parameters x and y, a function f dumps as "f(x, y)";
        // with none, "f()".
        sb.append(function.getFunctionName());
        sb.append("(");
        boolean first = true;
        for (SwqlExpression arg : function.getParameters()) {
            if (!first) {
                sb.append(", ");
            }
            arg.accept(this);
            first = false;
        }
        sb.append(")");

        // The base visitor's handling runs only after the call text has been fully appended.
        super.visit(function);
    }

    @Override
    public void visit(ParameterExpression parameter)
    {
        sb.append("@");
        sb.append(parameter.getName());
    }
}
