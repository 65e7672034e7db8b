/*
 * Builds a copy of an expression tree by accepting itself on each child and constructing new nodes
 * from the copied children. Schema bindings are carried over by reference rather than rebuilt:
 * property refs, navigation refs, entity refs and source arguments are all shared. Result types
 * are set on every copy made here. Case expressions and when clauses are copied by the stateless
 * base, and this class only adds the result type. InheritanceExpander extends this copier and
 * rewrites nodes during the copy.
 */
package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.List;

import telletix.data.entity.ast.AggregateExpression;
import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SimpleCaseExpression;
import telletix.data.entity.ast.SourceExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnaryExpression;
import telletix.data.entity.ast.WhenClause;

public class ParseTreeDuplicator extends ParseTreeDuplicatorNoState {

	@Override
	public SwqlExpression Visit(ColumnExpression column) {
		// The alias is passed only when one was written explicitly; otherwise null goes to the
		// constructor.
		ColumnExpression clone = new ColumnExpression(
				column.getExpression().accept(this), column.getAliasDefined() ? column.getAlias() : null);

		// The property ref is shared only when the copied inner expression is not an Entity
		// expression. For example, an entity column rewritten into a searched case keeps the old
		// ref here, which InheritanceExpander then replaces with a computed one.
		if (clone.getExpression().getExpressionKind() != ExpressionKind.Entity)
			clone.setPropertyRef(column.getPropertyRef());

		clone.setResultType(column.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(UnaryExpression unary) {
		UnaryExpression clone = new UnaryExpression(unary.getOperator(), unary
				.getExpression().accept(this));
		clone.setResultType(unary.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(BinaryExpression binary) {
		BinaryExpression clone = new BinaryExpression(
				binary.getExpressionKind(), binary.getLeft().accept(this),
				binary.getRight().accept(this), binary.getNegate());
		clone.setResultType(binary.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(FunctionCallExpression function) {
		List<SwqlExpression> parameters = new ArrayList<SwqlExpression>();
		// Parameters are copied in their original order, so the argument positions of the call are
		// preserved.
		for (SwqlExpression param : function.getParameters()) {
			parameters.add(param.accept(this));
		}

		FunctionCallExpression clone = new FunctionCallExpression(
				function.getFunctionName(), parameters);
		clone.setResultType(function.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(SourceExpression source) {
		// The argument list is passed as the same object, not copied.
		SourceExpression clone = new SourceExpression(source.getExpression()
				.accept(this), source.getAliasDefined() ? source.getAlias() : null, source
				.getArguments());
		clone.setEntityRef(source.getEntityRef());
		// The expansion flag is carried over so that a later InheritanceExpander pass on the copy
		// still knows whether the source needs expanding.
		clone.setBaseEntityExpansionRequired(source
				.isBaseEntityExpansionRequired());

		return clone;
	}

	@Override
	public SwqlExpression Visit(ConstantExpression literal) {
		ConstantExpression clone = new ConstantExpression(literal.getType(),
				literal.getValue());
		clone.setResultType(literal.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(EntityExpression entityExpression) {
		// Only the full name is used to build the node. Both refs are then shared, so
		// NavigationPropertyFinder run on the copy finds the same navigation properties as on the
		// original.
		EntityExpression cloneExpression = new EntityExpression(
				entityExpression.getFullName());
		cloneExpression.setPropertyRef(entityExpression.getPropertyRef());
		cloneExpression.setNavigationPropertyRef(entityExpression
				.getNavigationPropertyRef());
		cloneExpression.setResultType(entityExpression.getResultType());

		return cloneExpression;
	}

	@Override
	public SwqlExpression Visit(AggregateExpression aggregateExpression) {
		AggregateExpression clone = new AggregateExpression(
				aggregateExpression.getFunctionName(),
				aggregateExpression.getExpression().accept(this),
				aggregateExpression.isDistinct());

		clone.setResultType(aggregateExpression.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(
			SearchedCaseExpression searchedCaseExpression) {
		// The base class builds the copy; this override adds only the result type to it.
		SwqlExpression clone = super.Visit(searchedCaseExpression);
		clone.setResultType(searchedCaseExpression.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(SimpleCaseExpression simpleCaseExpression) {
		SwqlExpression clone = super.Visit(simpleCaseExpression);
		clone.setResultType(simpleCaseExpression.getResultType());

		return clone;
	}

	@Override
	public SwqlExpression Visit(WhenClause whenClause) {
		SwqlExpression clone = super.Visit(whenClause);
		clone.setResultType(whenClause.getResultType());

		return clone;
	}

}
