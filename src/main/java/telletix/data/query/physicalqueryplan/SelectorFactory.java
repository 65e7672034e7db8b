/*
 * Turns a parsed query expression into a SelectorBase by visiting it. A column records its
 * property and then visits its inner expression, and an entity maps to a column selector. Literals
 * and parameters become computed selectors over constant or parameter expressions, and binary,
 * function, aggregate and case expressions are converted through ExpressionFactory. The property
 * recorded by the last visited column is attached to each computed selector built after it. Each
 * MakeSelector call creates a new factory, so this state does not carry over between calls.
 */
package telletix.data.query.physicalqueryplan;

import telletix.data.entity.ast.AggregateExpression;
import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.DefaultSwqlExpressionVisitorOfT;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.ParameterExpression;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SimpleCaseExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.query.DBNull;
import telletix.data.query.IDataProviderCatalog;
import telletix.data.query.expressions.Expression;
import telletix.data.query.expressions.ExpressionFactory;
import telletix.data.query.expressions.ScalarExpression;

public class SelectorFactory extends DefaultSwqlExpressionVisitorOfT<SelectorBase> {
	/**
	 * -1 means no ordinal is assigned; any other value is given to column properties that have
	 * none yet.
	 */
	private final int ordinal;
	private final IDataProviderCatalog catalog;
	/**
	 * Stays null until a column is visited, so a literal visited directly gets a null property.
	 */
	private PropertyRef currentProperty;

	private SelectorFactory(int ordinal, IDataProviderCatalog catalog) {
		this.ordinal = ordinal;
		this.catalog = catalog;
	}

	public static SelectorBase MakeSelector(SwqlExpression expression, IDataProviderCatalog catalog) {
		if (expression == null)
			throw new IllegalArgumentException("expression");
		if (catalog == null)
			throw new IllegalArgumentException("catalog");

		SelectorFactory selectorFactory = new SelectorFactory(-1, catalog);
		return expression.accept(selectorFactory);
	}

	public static SelectorBase MakeSelector(SwqlExpression expression, int ordinal, IDataProviderCatalog catalog) {
		if (expression == null)
			throw new IllegalArgumentException("expression");
		// Negative values are rejected because -1 is the reserved marker for no ordinal.
		if (ordinal < 0)
			throw new IllegalArgumentException("ordinal");
		if (catalog == null)
			throw new IllegalArgumentException("catalog");

		SelectorFactory selectorFactory = new SelectorFactory(ordinal, catalog);
		return expression.accept(selectorFactory);
	}

	@Override
	public SelectorBase Visit(ColumnExpression column) {
		// Only fills an unset ordinal on the shared PropertyRef: with ordinal 2, a property at -1
		// becomes 2, while one already at 5 keeps 5.
		if (ordinal != -1 && column.getPropertyRef().getOrdinal() == -1)
			column.getPropertyRef().setOrdinal(ordinal);

		currentProperty = column.getPropertyRef();

		// This visit happens after currentProperty is set, so the selector built for the inner
		// expression carries this column's property.
		return column.getExpression().accept(this);

	}

	@Override
	public SelectorBase Visit(EntityExpression entityExpression) {
		// Uses the entity's own property reference rather than currentProperty.
		return new ColumnSelector(entityExpression.getPropertyRef(), entityExpression.getResultType());
	}

	@Override
	public SelectorBase Visit(ConstantExpression literal) {

		// The literal text is parsed by its declared type, and Float is stored as Double.
		// Malformed numeric text throws NumberFormatException. For Boolean, any text other than a
		// case-insensitive "true" becomes false.
		switch (literal.getType()) {
		case Int:
			return new ComputedSelector(currentProperty, new ScalarExpression<Integer>(
					Integer.parseInt(literal.getValue()), literal.getResultType()), literal.getResultType());
		case Long:
			return new ComputedSelector(currentProperty, new ScalarExpression<Long>(
					Long.parseLong(literal.getValue()), literal.getResultType()), literal.getResultType());
		case Float:
			return new ComputedSelector(currentProperty, new ScalarExpression<Double>(
					Double.parseDouble(literal.getValue()), literal.getResultType()), literal.getResultType());
		case Double:
			return new ComputedSelector(currentProperty, new ScalarExpression<Double>(Double.parseDouble(literal
					.getValue()), literal.getResultType()), literal.getResultType());
		case String:
			return new ComputedSelector(currentProperty, new ScalarExpression<String>(literal.getValue(),
					literal.getResultType()), literal.getResultType());
		case Boolean:
			return new ComputedSelector(currentProperty, new ScalarExpression<Boolean>(Boolean.parseBoolean(literal
					.getValue()), literal.getResultType()), literal.getResultType());
		case Null:
			// A Null literal becomes the DBNull.Value marker, not a Java null.
			return new ComputedSelector(currentProperty, new ScalarExpression<Object>(DBNull.Value,
					literal.getResultType()), literal.getResultType());
		default:
			throw new UnsupportedOperationException("Unsupported literal type " + literal.getType());
		}
	}

	@Override
	public SelectorBase Visit(ParameterExpression parameterExpression) {
		// Only the parameter's name and result type go into the runtime expression; no value is
		// bound here.
		return new ComputedSelector(currentProperty, new telletix.data.query.expressions.ParameterExpression(
				parameterExpression.getName(), parameterExpression.getResultType()), parameterExpression.getResultType());
	}

	@Override
	public SelectorBase Visit(BinaryExpression binary) {
		return handleExpression(binary);
	}

	@Override
	public SelectorBase Visit(FunctionCallExpression function) {
		return handleExpression(function);
	}

	@Override
	public SelectorBase Visit(AggregateExpression aggregateExpression) {
		return handleExpression(aggregateExpression);
	}

	@Override
	public SelectorBase Visit(SimpleCaseExpression simpleCaseExpression) {
		return handleExpression(simpleCaseExpression);
	}

	@Override
	public SelectorBase Visit(SearchedCaseExpression searchedCaseExpression) {
		return handleExpression(searchedCaseExpression);
	}

	private SelectorBase handleExpression(SwqlExpression swqlExpression) {
		// The whole subtree is converted by ExpressionFactory and not visited by this factory, so
		// nested columns do not update currentProperty or ordinals.
		ExpressionFactory factory = new ExpressionFactory(catalog);
		Expression expression = factory.MakeExpression(swqlExpression);
		return new ComputedSelector(currentProperty, expression, swqlExpression.getResultType());
	}
}
