/*
 * Holds the optional condition of a select and turns it into SQL text. The condition can be
 * replaced after construction, and writeTo, equals and hashCode all treat a null condition as an
 * undefined clause.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * WHERE condition of a select; a clause without a condition is not defined and writes nothing.
 */
public class WhereClause extends SwqlExpression {

	private SwqlExpression expression;

	public WhereClause() {
		// The no-argument form starts undefined, so a select can hold the clause before any
		// condition is known.
		this(null);
	}

	public WhereClause(SwqlExpression expression) {
		super(ExpressionKind.Where);

		this.expression = expression;
	}

	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		}

		visitor.visit(this);
	}

	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (visitor == null) {
			throw new IllegalArgumentException("visitor is null"); //$NON-NLS-1$
		}

		return visitor.Visit(this);
	}

	@Override
	public void writeTo(Writer writer) throws IOException {
		// An undefined clause writes nothing at all, not even "WHERE", so callers need no check of
		// their own before writing it.
		if (!isDefined()) {
			return;
		}

		writer.write("WHERE "); //$NON-NLS-1$
		expression.writeTo(writer);
	}

	public boolean isDefined() {
		return expression != null;
	}

	public SwqlExpression getExpression() {
		return expression;
	}

	public void setExpression(SwqlExpression expression) {
		this.expression = expression;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// A null condition adds 0, so two undefined clauses hash alike, which matches equals
		// treating them as equal.
		result = prime * result
				+ ((this.expression == null) ? 0 : this.expression.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!super.equals(obj)) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		WhereClause other = (WhereClause) obj;
		if (this.expression == null) {
			if (other.expression != null) {
				return false;
			}
		} else if (!this.expression.equals(other.expression)) {
			return false;
		}
		return true;
	}
}
