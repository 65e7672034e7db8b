/*
 * Evaluates SQL LIKE and NOT LIKE for one tuple. Both operands are evaluated and converted to
 * strings, and the right one is translated into an anchored, case-insensitive Java regex that must
 * match the whole left value. The regex is rebuilt on every evaluation, and a null operand makes
 * the result null rather than false.
 */
package telletix.data.query.expressions;

import java.util.regex.Pattern;

import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.Tuple;

public class TextExpression extends Expression {	
	
    private final Expression lhs;
    private final Expression rhs;
    private final TextOperator op;
    
    public TextExpression(TextOperator op, Expression lhs, Expression rhs, final TypeInformation type)
    {
    	super(type);
        if (lhs == null)
        {
            throw new IllegalArgumentException("lhs");
        }
        if (rhs == null)
        {
            throw new IllegalArgumentException("rhs");
        }

        this.op = op;
        this.lhs = lhs;
        this.rhs = rhs;
    }
    
    public TextOperator getOperator() {
    	return this.op;
    }
    public Expression getLeftOperand() {
    	return this.lhs;
    }
    public Expression getRightOperand() {
    	return this.rhs;
    }
    
    @Override
    public Object Evaluate(Tuple tuple)
    {
        Object lhsValue = this.lhs.Evaluate(tuple);
        Object rhsValue = this.rhs.Evaluate(tuple);

        // Null on either side yields null rather than false, so NOT LIKE on a null value is null
        // too, as in SQL.
        if (lhsValue == null || rhsValue == null)
        {
            return null;
        }

        switch (op)
        {
            case Like:
                return EvaluateLike(lhsValue.toString(), rhsValue.toString());
            case NotLike:
                return !EvaluateLike(lhsValue.toString(), rhsValue.toString());
            default:
                throw new UnsupportedOperationException("unsupported expression");
        }
    }

    private boolean EvaluateLike(String value, String pattern)
    {
        return MakeRegexForLikePattern(pattern).matcher(value).matches();
    }

    private Pattern MakeRegexForLikePattern(String pattern)
    {
        // to emulate sql we need to escape regex characters, translate _ and % patterns and recognize character ranges spanned by []
        final String charactersToQuote = ".$^{[(|)]}*+?\\";
        StringBuilder buffer = new StringBuilder();
        // The anchors together with matches() require the whole value to match; e.g. pattern
        // 'a_c%' becomes ^a.c.*$, which matches 'ABCDE' but not 'xabc'.
        buffer.append('^');

        for (int i = 0; i < pattern.length(); i++)
        {
            char c = pattern.charAt(i);
            if (c == '[')
            {
                // beginning of a character range, copy its content up to the matching ] as regex
                buffer.append('[');
                // Skips the [ itself. The text of the range is copied unescaped, so '[a-c]' stays
                // the regex class [a-c], and a '%' inside brackets is a literal character.
                i++;
                // The loop stops with i on the closing ], which the for loop's increment then
                // steps past. An unclosed '[ab' becomes [ab] at the end of the regex.
                while (i < pattern.length() && pattern.charAt(i) != ']')
                {
                    buffer.append(pattern.charAt(i++));
                }
                // if the [ is not closed, a ] is inserted anyway
                buffer.append(']');
            }
            else if (c == '%')
            {
                // Neither % nor _ matches a line terminator, because DOTALL is not set.
                buffer.append(".*");
            }
            else if (c == '_')
            {
                buffer.append('.');
            }
            else if (charactersToQuote.indexOf(c) > -1)
            {
                // Quoting makes regex metacharacters such as '.' match literally; e.g. '50.5%'
                // becomes ^50\.5.*$.
                buffer.append('\\').append(c);
            }
            else
            {
                buffer.append(c);
            }
        }

        buffer.append('$');

        return Pattern.compile(buffer.toString(), Pattern.CASE_INSENSITIVE);
    }

    @Override
    public <T> T accept(final QueryExpressionVisitor<T> visitor) {
    	return visitor.visit(this);
    }

    @Override
    public String toString()
    {
        // Any operator other than Like prints as NOT LIKE.
        return lhs + (op == TextOperator.Like ? " LIKE " : " NOT LIKE ") + rhs;
    }
}
