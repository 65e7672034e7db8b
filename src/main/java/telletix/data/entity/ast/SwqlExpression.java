/*
 * Base type for query expression nodes: each holds an expression kind fixed at construction and a
 * mutable result type that starts as TypeInformation.NullType. Subclasses supply writeTo, which
 * produces query text and which toString also uses, and the two accept methods through which
 * visitors reach each node type.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Objects;

import telletix.data.entity.utility.TypeInformation;

@SuppressWarnings({ "unused", "WeakerAccess" })
public abstract class SwqlExpression {

    private ExpressionKind _expressionType;

    private TypeInformation _type = TypeInformation.NullType;

    public ExpressionKind getExpressionKind() { return _expressionType; }

    public TypeInformation getResultType() { return _type; }
    public void setResultType(TypeInformation value) { _type = value; }

    public SwqlExpression(ExpressionKind kind) {
        _expressionType = kind;
    }

    @Override public String toString() {
        // Renders through writeTo into memory, so toString shows the same text that writeTo gives
        // any other writer.
        StringWriter writer = new StringWriter();
        try {
            writeTo(writer);
        }
        catch (IOException e) {
            // in-memory writer, nothing to handle
        }
        return writer.toString();
    }

    public abstract void writeTo(Writer writer) throws IOException;

    protected boolean ReferencesEntity(String path) {
        return false;
    }

    // Wraps one subexpression's text in parentheses: a node that writes x comes out as (x).
    protected static void writeWithParen(Writer writer, SwqlExpression exp) throws IOException {
        writer.write("(");
        exp.writeTo(writer);
        writer.write(")");
    }

    // Equality here compares the expression kind and result type; subclasses add their own fields on top.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
        	return false;
        }
        if (!(obj instanceof SwqlExpression)) {
        	return false;
        }

        SwqlExpression expr = (SwqlExpression) obj;
        return _expressionType == expr._expressionType && Objects.equals(_type, expr._type);
    }

    // The result type is part of both the hash and equals, so equal expressions hash alike.
    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this computes the kind hash times 397, XORed
        // with the type hash.
        return _expressionType.hashCode() * 397 ^ _type.hashCode();
    }

    public abstract void accept(SwqlExpressionVisitor visitor);

    public abstract <T> T accept(SwqlExpressionVisitorOfT<T> visitor);
}
