package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;

/**
 * WITH LIMITATION clause naming the limitation to apply by its id.
 */
public class WithLimitationClause extends WithClause {

	private final int limitationId;

	public WithLimitationClause(int limitationId) {
		super(ExpressionKind.WithLimitation);

		this.limitationId = limitationId;
	}

	/**
	 * SwqlExpressionVisitor has no overload for this class, so the call there resolves to the
	 * SwqlExpression overload; SwqlExpressionVisitorOfT has one.
	 */
	@Override
	public void accept(SwqlExpressionVisitor visitor) {
		if (null == visitor)
			throw new java.lang.IllegalArgumentException("visitor is null");
		visitor.visit(this);
	}

	@Override
	public <T> T accept(SwqlExpressionVisitorOfT<T> visitor) {
		if (null == visitor)
			throw new java.lang.IllegalArgumentException("visitor is null");
		return visitor.Visit(this);
	}

	@Override
	public void writeTo(Writer writer) throws IOException {
		// The id is written as a plain decimal number, e.g. id 12 gives "WITH LIMITATION 12".
		writer.write("WITH LIMITATION " + limitationId);
	}

	public int getLimitationId() {
		return limitationId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		// The id is added as is; int overflow in the sum wraps and needs no handling.
		result = prime * result + limitationId;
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
		WithLimitationClause other = (WithLimitationClause) obj;
		// Beyond what super.equals compares, only the id tells two limitation clauses apart.
		if (limitationId != other.limitationId)
			return false;
		return true;
	}
}
