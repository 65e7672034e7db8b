/*
 * Represents a CASE expression built from a list of WHEN clauses and an optional ELSE expression.
 * The WHEN list must not be null and is stored without copying. The ELSE expression may be null,
 * in which case no ELSE line is written.
 */
package telletix.data.entity.ast;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

import telletix.lang.ArgumentNullException;

public class SearchedCaseExpression extends SwqlExpression {

	private final List<WhenClause> whenClauses;

	private final SwqlExpression elseExpression;

	public SearchedCaseExpression(List<WhenClause> whenClauses,
			SwqlExpression elseExpression) {
		super(ExpressionKind.SearchedCase);

		if (whenClauses == null) {
			throw new ArgumentNullException("whenClauses");
		}

		this.whenClauses = whenClauses;
		this.elseExpression = elseExpression;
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

	@SuppressWarnings("nls")
	@Override
	public void writeTo(Writer writer) throws IOException {
		// Writes "CASE ", then each WHEN clause on its own line, a newline, "ELSE expr\n" when an
		// ELSE is present, and finally "END"; one clause and no ELSE give "CASE \n<when>\nEND".
		writer.write("CASE ");

		for (WhenClause whenClause : whenClauses) {
			writer.write('\n');
			whenClause.writeTo(writer);
		}

		writer.write('\n');

		if (elseExpression != null) {
			writer.write("ELSE ");
			elseExpression.writeTo(writer);
			writer.write('\n');
		}

		writer.write("END");
	}

	public List<WhenClause> getWhenClauses() {
		return whenClauses;
	}

	public SwqlExpression getElseExpression() {
		return elseExpression;
	}

}
