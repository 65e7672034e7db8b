/*
 * Represents a query source, an expression with an alias, written either as a plain aliased
 * expression or, when an argument list is given, as a procedure-style call. It also carries an
 * EntityRef and a flag, true by default, recording whether base entity expansion is required; both
 * are set after construction through setters, and equals and hashCode include them along with the
 * arguments.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({ "WeakerAccess", "unused" })
public class SourceExpression extends AliasedExpression {
    private boolean baseEntityExpansionRequired = true;

    private EntityRef entityRef;

    public SourceExpression(SwqlExpression expression, String alias) {
        this(expression, alias, null);
    }

    public SourceExpression(SwqlExpression expression, String alias, List<ParameterValueExpression> arguments) {
        super(expression, alias, ExpressionKind.Source);
        // A null argument list leaves arguments null, which writeTo takes as the plain form; any
        // non-null list, even an empty one, is copied and selects the call form.
        if (arguments != null) this.arguments = new ArrayList<ParameterValueExpression>(arguments);
    }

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

    @Override
    public void writeTo(Writer writer) throws IOException {
        if (arguments != null) {
            WriteProcedureCall(writer);
        }
        else {
            super.writeTo(writer);
        }
    }

    // With arguments a and b and alias s this writes expr(a, b) AS s, and an empty list gives
    // expr(). appendArg is false only before the first argument, so no separator leads the list.
    // Only an explicitly defined alias is written, never the fallback that getAlias computes.
    private void WriteProcedureCall(Writer writer) throws IOException {
        boolean appendArg = false;
        getExpression().writeTo(writer);
        writer.write("(");
        for (ParameterValueExpression argument : arguments) {
            if (appendArg) writer.write(", ");
            argument.writeTo(writer);
            appendArg = true;
        }
        writer.write(")");
        if (getAliasDefined()) {
            writer.write(" AS " + getAlias());
        }
    }

    private ArrayList<ParameterValueExpression> arguments;

    // Without an explicit alias, an entity expression falls back to its member name and any other
    // expression yields an empty string; the cast relies on an Entity kind always belonging to an
    // EntityExpression.
    @Override
    public String getAlias() {
        if (getAliasDefined()) return super.getAlias();
        else {
            if (getExpression().getExpressionKind() == ExpressionKind.Entity) return ((EntityExpression)getExpression()).getMember();
            else return "";
        }
    }

    public ArrayList<ParameterValueExpression> getArguments() {
        return arguments;
    }

    public EntityRef getEntityRef() {
        return entityRef;
    }

    public void setEntityRef(EntityRef entityRef) {
        this.entityRef = entityRef;
    }

    public boolean isBaseEntityExpansionRequired() {
		return baseEntityExpansionRequired;
	}

	public void setBaseEntityExpansionRequired(boolean baseEntityExpansionRequired) {
		this.baseEntityExpansionRequired = baseEntityExpansionRequired;
	}

	// 1231 and 1237 are the values Boolean.hashCode uses for true and false.
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((arguments == null) ? 0 : arguments.hashCode());
		result = prime * result + (baseEntityExpansionRequired ? 1231 : 1237);
		result = prime * result + ((entityRef == null) ? 0 : entityRef.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		SourceExpression other = (SourceExpression) obj;
		if (arguments == null) {
			if (other.arguments != null)
				return false;
		} else if (!arguments.equals(other.arguments))
			return false;
		if (baseEntityExpansionRequired != other.baseEntityExpansionRequired)
			return false;
		if (entityRef == null) {
			if (other.entityRef != null)
				return false;
		} else if (!entityRef.equals(other.entityRef))
			return false;
		return true;
	}
}
