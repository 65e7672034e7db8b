/*
 * Abstract base for return clauses; it keeps the expression kind chosen by the subclass and a
 * ReturnFormat that is fixed at construction.
 */
package telletix.data.entity.ast;

public abstract class ReturnClause extends SwqlExpression {

	private final ReturnFormat returnFormat;
	
	public ReturnClause(ExpressionKind kind, ReturnFormat returnFormat) {
		super(kind);
		this.returnFormat = returnFormat;
	}
	
	public ReturnFormat getFormat() {
		return returnFormat;
	}
}
