/*
 * Turns a parsed SWQL expression tree into runtime query Expression objects by visiting each node
 * and converting its children recursively through accept(this). MakeExpression is the entry point,
 * and each Visit override maps one AST node kind to its runtime counterpart. Binary, unary and
 * function nodes go through private builder helpers that convert the operands first and then wrap
 * them. Function calls are tried against five built-in names, and any other name is handed to
 * whichever data provider the catalog names for it. The catalog is the only shared state and is
 * fixed at construction.
 */
package telletix.data.query.expressions;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;

import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.DefaultSwqlExpressionVisitorOfT;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.FunctionHelper;
import telletix.data.query.IDataProvider;
import telletix.data.query.IDataProviderCatalog;
import telletix.data.query.ParserException;

public class ExpressionFactory extends DefaultSwqlExpressionVisitorOfT<Expression> {
  /**
   * Used twice: to look up function return types in MakeFunctionExpression(String, List), and to
   * find the provider that builds any non-built-in function.
   */
  private final IDataProviderCatalog catalog;

  public ExpressionFactory(IDataProviderCatalog catalog) {
    // Rejected here so a missing catalog fails at construction instead of at the first function
    // lookup.
    if (catalog == null) {
      throw new IllegalArgumentException("catalog");
    }
    this.catalog = catalog;
  }

  /**
   * Dispatch goes through the node's accept, which calls back the Visit overload for the node's
   * own type.
   */
  public Expression MakeExpression(SwqlExpression expression) {
    if (expression == null) {
      throw new IllegalArgumentException("expression");
    }
    return expression.accept(this);
  }

  /**
   * For callers that already hold converted arguments. The result type comes from FunctionHelper
   * using the argument types and the catalog, whereas the Visit path reuses the type the AST
   * already recorded. An empty argument list gives an empty type list.
   */
  public Expression MakeFunctionExpression(String functionName, List<Expression> arguments) {
    List<TypeInformation> types = new ArrayList<TypeInformation>(arguments.size());

    for (Expression arg : arguments) {
      types.add(arg.getType());
    }

    TypeInformation resultType = FunctionHelper.GetFunctionReturnType(functionName, types, catalog);

    return MakeFunctionExpression(functionName, resultType, arguments);
  }

  public Expression MakeInverseFunctionExpression(String functionName, List<Expression> arguments) {
    throw new NotImplementedException("Inverse transforms not implemented.");
  }

  @Override
  public Expression Visit(FunctionCallExpression function) {
    // Parameters are converted in source order, so argument positions match the fixed indexes the
    // built-in function builders read.
    return MakeFunctionExpression(function.getFunctionName(), function.getResultType(), convertExpressions(function.getParameters()));
  }

  private List<Expression> convertExpressions(List<SwqlExpression> parameters) {
    List<Expression> args = new ArrayList<Expression>(parameters.size());

    for (SwqlExpression param : parameters) {
      args.add(param.accept(this));
    }

    return args;
  }

  @Override
  public Expression Visit(telletix.data.entity.ast.AggregateExpression aggregateExpression) {
    // The operand is converted before the name is checked. Count is always Int32 and avg always
    // Double, while min, max and sum keep the operand's type; for example, sum over an Int64
    // column stays Int64 but avg over it becomes Double.
    Expression argumentExpression = aggregateExpression.getExpression().accept(this);

    String name = aggregateExpression.getFunctionName().toLowerCase();
    if (name.equalsIgnoreCase("count"))
      return new CountExpression(argumentExpression, TypeInformation.Int32);
    if (name.equalsIgnoreCase("min"))
      return new MinExpression(argumentExpression, argumentExpression.getType());
    if (name.equalsIgnoreCase("max"))
      return new MaxExpression(argumentExpression, argumentExpression.getType());
    if (name.equalsIgnoreCase("avg"))
      return new AvgExpression(argumentExpression, TypeInformation.Double);
    if (name.equalsIgnoreCase("sum"))
      return new SumExpression(argumentExpression, argumentExpression.getType());
    // Any other aggregate name ends up here, and the message uses the name as originally spelled.
    throw new UnsupportedOperationException(String.format("Aggregate function %s is not supported.", aggregateExpression.getFunctionName()));
  }

  @Override
  public Expression Visit(EntityExpression entity) {
    return new ColumnExpression(entity.getPropertyRef(), entity.getResultType());
  }

  @Override
  public Expression Visit(telletix.data.entity.ast.ExpressionListExpression expressionList) {
    List<Expression> expressions = new ArrayList<Expression>(expressionList.getExpressions().size());
    // Void marks that no element has been seen yet. The first element sets the list type and each
    // later element must match it, so an empty list comes out typed Void.
    TypeInformation type = TypeInformation.Void;

    for (SwqlExpression expression : expressionList.getExpressions()) {
      Expression expr = expression.accept(this);

      // Types are compared with !=, so the TypeInformation instances must be the same object. With
      // three elements where the third has a different type, the first two pass and the third
      // throws.
      if (type != TypeInformation.Void && expr.getType() != type) {
        throw new IllegalArgumentException("Expressions in the expression list must be of same type");
      }
      type = expr.getType();

      expressions.add(expr);
    }

    return new ExpressionListExpression(expressions, type);
  }

  @Override
  public Expression Visit(BinaryExpression binary) {
    //turn swql expressions into native types
    switch (binary.getExpressionKind()) {
      case Equal:
        return MakeComparisonExpression(ComparisonKind.Equal, binary);
      case NotEqual:
        return MakeComparisonExpression(ComparisonKind.NotEqual, binary);
      case LessThan:
        return MakeComparisonExpression(ComparisonKind.Lower, binary);
      case LessThanEqual:
        return MakeComparisonExpression(ComparisonKind.LowerOrEqual, binary);
      case GreaterThan:
        return MakeComparisonExpression(ComparisonKind.Greater, binary);
      case GreaterThanEqual:
        return MakeComparisonExpression(ComparisonKind.GreaterOrEqual, binary);
      case In:
        return MakeComparisonExpression(ComparisonKind.In, binary);
      case NotIn:
        return MakeComparisonExpression(ComparisonKind.NotIn, binary);
      case And:
        return MakeLogicalExpression(LogicalConnector.And, binary);
      case Or:
        return MakeLogicalExpression(LogicalConnector.Or, binary);
      case IsA:
        return new IsAExpression(binary.getLeft().accept(this), binary.getRight().accept(this));
      case Plus:
        return MakeArithmeticExpression(Operator.Add, binary);
      case Minus:
        return MakeArithmeticExpression(Operator.Sub, binary);
      case Multiply:
        return MakeArithmeticExpression(Operator.Mult, binary);
      case Divide:
        return MakeArithmeticExpression(Operator.Div, binary);
      case Like:
        return MakeTextExpression(TextOperator.Like, binary);
      case NotLike:
        return MakeTextExpression(TextOperator.NotLike, binary);
      default:
        // Kinds not listed above, such as any not handled by the runtime tree, throw
        // ParserException.
        throw new ParserException(String.format("Unsupported binary operation type %s", binary.getExpressionKind()));
    }
  }

  @Override
  public Expression Visit(ConstantExpression constant) {
    //turn swql constants into native types
    switch (constant.getType()) {
      case Identifier:
      case String:
        return new ScalarExpression<String>(constant.getValue(), constant.getResultType());
      case Int:
        return new ScalarExpression<Integer>(Integer.parseInt(constant.getValue()), constant.getResultType());
      case Long:
        return new ScalarExpression<Long>(Long.parseLong(constant.getValue()), constant.getResultType());
      case Double:
        return new ScalarExpression<Double>(Double.parseDouble(constant.getValue()), constant.getResultType());
      case Float:
        return new ScalarExpression<Double>(Double.parseDouble(constant.getValue()), constant.getResultType());
      case Boolean:
        return new ScalarExpression<Boolean>(Boolean.parseBoolean(constant.getValue()), constant.getResultType());
      case Null:
        return new ScalarExpression<Object>(DBNull.Value, constant.getResultType());
      default:
        throw new UnsupportedOperationException("Unsupported literal type");
    }
  }

  @Override
  public Expression Visit(telletix.data.entity.ast.UnaryExpression unary) {
    //turn  swql unary expressions into native ones
    switch (unary.getOperator()) {
      case Positive:
        return unary.getExpression().accept(this);
      case Negative:
        return MakeUnaryExpression(UnaryOperator.Negate, unary.getExpression());
      case BitwizeNot:
        return MakeUnaryExpression(UnaryOperator.Not, unary.getExpression());
      case IsNull:
        return MakeUnaryExpression(UnaryOperator.IsNull, unary.getExpression());
      case IsNotNull:
        return MakeUnaryExpression(UnaryOperator.IsNotNull, unary.getExpression());
      default:
        throw new ParserException(String.format("Unsupported unary operation type %s", unary.getOperator()));
    }
  }

  @Override
  public Expression Visit(telletix.data.entity.ast.ParameterExpression parameterExpression) {
    return new ParameterExpression(parameterExpression.getName(), parameterExpression.getResultType());
  }

  @Override
  public Expression Visit(telletix.data.entity.ast.SearchedCaseExpression searchedCaseExpression) {
    // When clauses are converted in source order, so the runtime clause list keeps the order in
    // which they are tested.
    List<WhenClause> whenClauses = new ArrayList<WhenClause>(searchedCaseExpression.getWhenClauses().size());
    for (telletix.data.entity.ast.WhenClause when : searchedCaseExpression.getWhenClauses())
      whenClauses.add(makeWhenClause(when));

    // The else branch is optional and stays null when the AST has none.
    Expression elseExpression = null;
    if (searchedCaseExpression.getElseExpression() != null)
      elseExpression = searchedCaseExpression.getElseExpression().accept(this);

    return new SearchedCaseExpression(whenClauses, elseExpression, searchedCaseExpression.getResultType());
  }

  @Override
  public Expression Visit(telletix.data.entity.ast.SimpleCaseExpression simpleCaseExpression) {
    // The input expression is converted before the when clauses and the else branch.
    Expression inputExpression = simpleCaseExpression.getInputExpression().accept(this);

    List<WhenClause> whenClauses = new ArrayList<WhenClause>(simpleCaseExpression.getWhenClauses().size());
    for (telletix.data.entity.ast.WhenClause when : simpleCaseExpression.getWhenClauses())
      whenClauses.add(makeWhenClause(when));

    Expression elseExpression = null;
    if (simpleCaseExpression.getElseExpression() != null)
      elseExpression = simpleCaseExpression.getElseExpression().accept(this);

    return new SimpleCaseExpression(inputExpression, whenClauses, elseExpression, simpleCaseExpression.getResultType());
  }

  private WhenClause makeWhenClause(telletix.data.entity.ast.WhenClause when) {
    // The condition is converted before the result, and both are required to be present.
    return new WhenClause(when.getWhenExpression().accept(this), when.getResultExpression().accept(this));
  }

  /**
   * The five built-in names are matched case-insensitively and take priority over any provider
   * function of the same name. They read fixed argument positions, so too few arguments throws
   * IndexOutOfBoundsException.
   */
  private Expression MakeFunctionExpression(String functionName, TypeInformation resultType, List<Expression> arguments) {
    if (functionName.equalsIgnoreCase("toutc"))
      return new ConvertLocalToUtcExpression(arguments.get(0), resultType);
    else if (functionName.equalsIgnoreCase("isnull"))
      return new IsNullFunctionExpression(arguments.get(0), arguments.get(1), resultType);
    else if (functionName.equalsIgnoreCase("tostring"))
      return new ToStringFunctionExpression(arguments.get(0), resultType);
    else if (functionName.equalsIgnoreCase("splitstringtoarray"))
      return new SplitStringToArrayFunctionExpression(arguments.get(0), resultType);
    else if (functionName.equalsIgnoreCase("datepart"))
      return new DatePartFunctionExpression(arguments.get(0), arguments.get(1));

    // Two-step lookup: the function name gives a provider name, and that name gives the provider.
    // The provider builds the expression from the converted arguments, and resultType is not
    // passed on.
    String providerName = catalog.tryGetDataProviderForFunction(functionName);
    if (providerName != null) {
      IDataProvider provider = catalog.tryGetDataProvider(providerName);
      return provider.makeFunctionExpression(functionName, arguments);
    }

    // Reached only when the name is neither built in nor claimed by any provider.
    throw new UnsupportedOperationException(String.format("function %s is not supported", functionName));
  }

  private Expression MakeUnaryExpression(UnaryOperator unaryOperator, SwqlExpression swqlExpression) {
    Expression operand = swqlExpression.accept(this);
    TypeInformation type;
    // Negate keeps the operand type, so negating a Double stays Double. Not, IsNull and IsNotNull
    // always produce Boolean.
    switch (unaryOperator) {
      case Negate:
        type = operand.getType();
        break;
      case Not:
        type = TypeInformation.Boolean;
        break;
      case IsNull:
        type = TypeInformation.Boolean;
        break;
      case IsNotNull:
        type = TypeInformation.Boolean;
        break;
      default:
        throw new ParserException(String.format("Unsupported unary operation type %s", unaryOperator));
    }

    return new UnaryExpression(unaryOperator, operand, type);
  }

  private Expression MakeComparisonExpression(ComparisonKind comparison, BinaryExpression binaryExpression) {
    // The left operand is converted before the right. A negated comparison is wrapped in Not
    // rather than having its kind flipped, so a negated Equal becomes Not(Equal) and not NotEqual.
    Expression expression = new ComparisonExpression(comparison, binaryExpression.getLeft().accept(this), binaryExpression.getRight().accept(this));
    if (binaryExpression.getNegate()) {
      expression = MakeNotExpression(expression);
    }
    return expression;
  }

  private static UnaryExpression MakeNotExpression(Expression expression) {
    // Shared by the comparison, logical and text builders, and the wrapper is always typed
    // Boolean.
    return new UnaryExpression(UnaryOperator.Not, expression, TypeInformation.Boolean);
  }

  private Expression MakeLogicalExpression(LogicalConnector connector, BinaryExpression binaryExpression) {
    Expression expression = new LogicalExpression(connector, binaryExpression.getLeft().accept(this), binaryExpression.getRight().accept(this));
    if (binaryExpression.getNegate()) {
      expression = MakeNotExpression(expression);
    }
    return expression;
  }

  private Expression MakeArithmeticExpression(Operator op, BinaryExpression binaryExpression) {
    // The result type is taken from the AST node, and the negate flag is not read.
    return new ArithmeticExpression(op, binaryExpression.getLeft().accept(this), binaryExpression.getRight().accept(this), binaryExpression.getResultType());
  }

  private Expression MakeTextExpression(TextOperator op, BinaryExpression binaryExpression) {
    // The result type comes from the AST node, and a negated Like becomes Not(Like).
    Expression expression = new TextExpression(op, binaryExpression.getLeft().accept(this), binaryExpression.getRight().accept(this), binaryExpression.getResultType());

    if (binaryExpression.getNegate()) {
      expression = MakeNotExpression(expression);
    }

    return expression;
  }
}
