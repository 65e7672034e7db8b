/*
 * Assigns a result type to each node of a parsed SWQL select tree and rejects queries whose types
 * do not fit together. Process stores the preprocessor state, lets the base visitor walk the
 * statement, and clears the state afterward. Each Visit override first calls the base visit, so
 * child nodes are typed before the parent reads their types. Literals, parameters and entity
 * properties supply the starting types; operators, functions, aggregates and CASE expressions
 * derive theirs from their children; WHERE and searched CASE conditions must end up Boolean.
 * Nested selects go to a separate validator built from the sub-query state stored under the
 * statement's tag, and once the top select is typed its UNION branches are reconciled column by
 * column.
 */
package telletix.data.query.processor;

import java.util.List;

import telletix.data.entity.ast.AggregateExpression;
import telletix.data.entity.ast.BinaryExpression;
import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ConstantExpression;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.ParameterExpression;
import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SearchedCaseExpression;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SimpleCaseExpression;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.ast.UnaryExpression;
import telletix.data.entity.ast.UnaryOperator;
import telletix.data.entity.ast.UnionClause;
import telletix.data.entity.ast.ValueType;
import telletix.data.entity.ast.WhenClause;
import telletix.data.entity.ast.WhereClause;
import telletix.data.entity.swql.SWQLSyntaxException;
import telletix.data.entity.utility.DataType;
import telletix.data.entity.utility.TypeHelper;
import telletix.data.entity.utility.TypeInformation;
import telletix.data.query.DBNull;
import telletix.data.query.FunctionHelper;
import telletix.data.query.ParserException;
import telletix.data.query.QueryExecutionContext;
import telletix.lang.ArgumentNullException;
import telletix.lang.Convert;
import telletix.lang.InvalidOperationException;
import telletix.lang.OverflowException;
import telletix.util.Func;
import telletix.util.IterableUtils;

/**
 * Runs as a preprocessing step whose visits return the base visitor's result with types filled in.
 * Each call to Process overwrites the shared state field and then nulls it.
 */
public class TypeValidator extends ParseTreeDuplicator implements IPreProcessorStep {
    /**
     * Preprocessor state for the statement being typed: it supplies the catalog for function
     * return types and the sub-query states looked up by tag. It is null outside Process unless
     * set by the private constructor.
     */
    private PreProcessorState state;
    /**
     * True while this validator's outermost select is being visited, so any SelectStatement met
     * beneath it is treated as a sub-query and routed to its own validator instead of being
     * visited here.
     */
    private boolean processingSelect = false;

    /**
     * Leaves state null, so Process must be called before any visit that reads the catalog or the
     * sub-queries.
     */
    public TypeValidator() {

    }

    /**
     * Used for sub-queries: the validator stays bound to the sub-query's own state, and Process is
     * not called on it.
     */
    private TypeValidator(PreProcessorState state) {
        if (state == null) throw new ArgumentNullException("state");
        this.state = state;
    }

    @Override
    public SelectStatement Process(SelectStatement statement, PreProcessorState state) {
        if (statement == null) throw new ArgumentNullException("selectStatement");
        if (state == null) throw new ArgumentNullException("state");
        // The state is set before the walk because function calls and nested selects read it
        // during the visit, and it is cleared afterward so the instance holds no reference between
        // statements.
        this.state = state;
        SelectStatement validatedStatement = (SelectStatement) statement.accept(this);
        this.state = null;
        return validatedStatement;
    }

    @Override
    public SwqlExpression Visit(SelectStatement statement) {
        // A select reached while another is in progress is a sub-query. It is typed against the
        // state stored under its tag, and the new validator's flag starts false, so that validator
        // visits the sub-query's body itself.
        if (processingSelect) {
            PreProcessorState subQueryProcessingState = state.getSubQueries().get(statement.getTag());
            TypeValidator subQueryValidator = new TypeValidator(subQueryProcessingState);
            SelectStatement subquery = (SelectStatement) statement.accept(subQueryValidator);
            return subquery;
        } else {
            // The finally block resets the flag even when a type error is thrown, so a reused
            // instance treats its next statement as outermost again.
            processingSelect = true;
            try {
                SelectStatement select = (SelectStatement) super.Visit(statement);
                // processUnions reads the column types of the union branches, so it runs only
                // after the base visit has produced them.
                processUnions(select);
                return select;
            } finally {
                processingSelect = false;
            }
        }
    }

    /**
     * For each column position, folds the top select's column type with the same column of every
     * union branch through TypeHelper.getCompatibleType. When the flag records a change, it writes
     * the folded type back into that column of the top select and of each branch.
     */
    private static void processUnions(SelectStatement selectStatement) {
        // A select without unions keeps the types its columns already have.
        if (selectStatement.getUnions().size() == 0) return;

        List<ColumnExpression> columns = selectStatement.getSelectClause().getColumns();
        int colCount = columns.size();
        boolean typeChanged = false;

        for (int colIndex = 0; colIndex < colCount; colIndex++) {
            ColumnExpression columnExpression = columns.get(colIndex);
            TypeInformation topType = columnExpression.getResultType();
            for (UnionClause union : selectStatement.getUnions()) {
                // Branch width is checked against the top select's column count. For example, two
                // columns on top and three in a branch raise a ParserException at the first column
                // position, before any column is retyped.
                if (union.getSelect().getSelectClause().getColumns().size() != colCount) {
                    throw new ParserException("All queries combined using a UNION operator must have an equal number of expressions in their target lists.");
                }
                ColumnExpression childColumn = union.getSelect().getSelectClause().getColumns().get(colIndex);
                // Types are compared by reference, so only a different TypeInformation instance
                // triggers getCompatibleType; the folded type then carries on to the next branch.
                if (topType != childColumn.getResultType()) {
                    topType = TypeHelper.getCompatibleType(topType, childColumn.getResultType());
                    typeChanged = true;
                }
            }

            //We have to change type of the columns and the properties
            if (typeChanged) {
                setColumnType(columnExpression, topType);
                for (UnionClause union : selectStatement.getUnions()) {
                    setColumnType(union.getSelect().getSelectClause().getColumns().get(colIndex), topType);
                }
            }
        }
    }

    /**
     * Sets the column's property type and expression result type to topType
     * when the property type differs from it.
     */
    private static void setColumnType(ColumnExpression columnExpression, TypeInformation topType) {
        PropertyRef propertyRef = columnExpression.getPropertyRef();
        if (topType != propertyRef.getConceptualPropertyType()) {
            columnExpression.getPropertyRef().setConceptualPropertyType(topType);
            // The wrapped expression is retyped along with the property, so the two agree; the
            // column's own result type is not changed here.
            columnExpression.getExpression().setResultType(topType);
        }
    }

    @Override
    public SwqlExpression Visit(WhereClause where) {
        WhereClause clone = (WhereClause) super.Visit(where);
        // An undefined WHERE clause passes through untouched.
        if (clone.isDefined()) {
            // The condition must be a binary expression, or a unary IS NULL / IS NOT NULL test,
            // and it must be typed Boolean. A bare constant such as WHERE 1 fails the shape test,
            // and an arithmetic a + b passes the shape test but fails the Boolean check.
            boolean validBinaryExpression = clone.getExpression() instanceof BinaryExpression;
            boolean validUnaryExpression = false;
            if (clone.getExpression() instanceof UnaryExpression) {
                UnaryExpression unaryExpression = (UnaryExpression) clone.getExpression();
                if (unaryExpression != null) {
                    validUnaryExpression = unaryExpression.getOperator() == UnaryOperator.IsNull ||
                            unaryExpression.getOperator() == UnaryOperator.IsNotNull;
                }
            }

            if ((!validUnaryExpression && !validBinaryExpression) || clone.getExpression().getResultType().getDataType() != DataType.Boolean) {
                throw new ParserException(String.format("An expression of non-boolean type specified in a context where a condition is expected, near '%s'",
                        clone.getExpression().toString()));
            }
        }

        return clone;
    }

    @Override
    public SwqlExpression Visit(ConstantExpression literal) {
        SwqlExpression clonedExpression = super.Visit(literal);
        TypeInformation dataType;

        // The type comes from the literal's lexical kind, not its value: an Int literal becomes
        // Int32 whatever digits it holds. NULL becomes NullType, which the CASE and column visits
        // treat as not yet known.
        switch (literal.getType()) {
            // The identifier constant is the * of COUNT(*).
            case Identifier:
            case String:
                dataType = TypeInformation.String;
                break;
            case Int:
                dataType = TypeInformation.Int32;
                break;
            case Double:
                dataType = TypeInformation.Double;
                break;
            case Float:
                dataType = TypeInformation.Single;
                break;
            case Long:
                dataType = TypeInformation.Int64;
                break;
            case Boolean:
                dataType = TypeInformation.Boolean;
                break;
            case Null:
                dataType = TypeInformation.NullType;
                break;
            default:
                throw new ParserException(String.format("Unsupported literal type [%s]", literal.getType()));
        }

        clonedExpression.setResultType(dataType);

        return clonedExpression;
    }

    @Override
    public SwqlExpression Visit(ParameterExpression parameterExpression) {
        SwqlExpression clonedExpression = super.Visit(parameterExpression);

        // The type is taken from the runtime class of the value supplied in the current
        // QueryExecutionContext, so the same query text can be typed differently for different
        // parameter values. A null lookup result is rejected because there is no class to take a
        // type from.
        Object parameterValue = QueryExecutionContext.getCurrent().getParameters().get(parameterExpression.getName());
        if (parameterValue == null) {
            throw new ParserException(String.format("Query references parameter @%s that was not provided.", parameterExpression.getName()));
        }

        clonedExpression.setResultType(TypeHelper.getTypeInformation(parameterValue.getClass()));

        return clonedExpression;
    }

    @Override
    public SwqlExpression Visit(EntityExpression entityExpression) {
        EntityExpression clone = (EntityExpression) super.Visit(entityExpression);
        // An entity without a property reference keeps whatever result type the base visit gave
        // it.
        if (clone.getPropertyRef() != null) {
            clone.setResultType(clone.getPropertyRef().getConceptualPropertyType());
        }
        return clone;
    }

    @Override
    public SwqlExpression Visit(ColumnExpression column)     // to resolve type for select, 'where in' clauses
    {
        ColumnExpression clone = (ColumnExpression) super.Visit(column);
        // Entity columns keep their property type. For any other expression, the property
        // reference is overwritten with the expression's type, so later readers such as
        // setColumnType see the computed type.
        if (clone.getExpression().getExpressionKind() != ExpressionKind.Entity) {
            // A scalar subselect still typed NullType takes the property type of its only column.
            // A subselect with zero columns, or with two or more, raises instead.
            if (clone.getExpression().getExpressionKind() == ExpressionKind.Select && clone.getExpression().getResultType() == TypeInformation.NullType) {
                if (((SelectStatement) clone.getExpression()).getSelectClause().getColumns().size() == 1) {
                    clone.getExpression().setResultType(((SelectStatement) clone.getExpression()).getSelectClause().getColumns().get(0).getPropertyRef().getConceptualPropertyType());
                } else {
                    throw new SWQLSyntaxException("Subselect has more than one column!");
                }
            }
            clone.getPropertyRef().setConceptualPropertyType(clone.getExpression().getResultType());
        }

        // Every column, entity or not, ends with the same result type as its wrapped expression.
        clone.setResultType(clone.getExpression().getResultType());
        return clone;
    }

    @Override
    public SwqlExpression Visit(BinaryExpression binary) {
        BinaryExpression clone = (BinaryExpression) super.Visit(binary);
        TypeInformation resultDataType;

        // Operands are already typed because the base visit ran first. AND/OR, the comparisons and
        // LIKE check their operands; IS A, IN and NOT IN yield Boolean without any operand check.
        switch (clone.getExpressionKind()) {
            case And:
            case Or:
                validateBooleanExpressions(clone.getExpressionKind(), clone.getLeft(), clone.getRight());
                resultDataType = TypeInformation.Boolean;
                break;
            case Equal:
            case GreaterThan:
            case GreaterThanEqual:
            case LessThan:
            case LessThanEqual:
            case NotEqual:
                validateExpressions(clone.getLeft(), clone.getRight());
                resultDataType = TypeInformation.Boolean;
                break;
            case Like:
            case NotLike:
                validateLikeStringExpressions(clone.getLeft(), clone.getRight());
                resultDataType = TypeInformation.Boolean;
                break;
            case IsA:
                resultDataType = TypeInformation.Boolean;
                break;
            case In:
            case NotIn:
                resultDataType = TypeInformation.Boolean;
                break;
            case Minus:
            case Divide:
            case Plus:
            case Multiply:
                // Arithmetic yields the operands' common type rather than Boolean.
                resultDataType = validateNumericExpressions(clone.getExpressionKind(), clone.getLeft(), clone.getRight());
                break;
            default:
                throw new ParserException(String.format("Unsupported binary operator %s", binary.getExpressionKind().toString()));
        }

        // The returned node is a new BinaryExpression built from the same kind, the typed operands
        // and the negate flag, and only this new node receives the computed type.
        clone = new BinaryExpression(clone.getExpressionKind(), clone.getLeft(), clone.getRight(), clone.getNegate());
        clone.setResultType(resultDataType);

        return clone;
    }

    /**
     * Shares the operand check with the comparisons, then restricts strings: when the common type
     * is a string, only Plus is accepted, so a string common type under Minus, Multiply or Divide
     * raises a ParserException.
     */
    private TypeInformation validateNumericExpressions(ExpressionKind expressionKind, SwqlExpression lhsExpression, SwqlExpression rhsExpression) {
        TypeInformation commonType;
        commonType = validateExpressions(lhsExpression, rhsExpression);

        if (commonType.getDataType() == DataType.String && expressionKind != ExpressionKind.Plus) {
            //General-purpose string expressions can only participate in sub-expressions with a '+' operator.
            throw new ParserException(String.format("Operand data type string is invalid for %s operator", expressionKind.toString()));
        }
        return commonType;
    }

    private TypeInformation validateExpressions(SwqlExpression lhsExpression, SwqlExpression rhsExpression) {
        // The common type comes from TypeHelper.getCompatibleType on the two operand types. Each
        // constant operand is then trial-converted to that type, so a literal that cannot take it
        // raises a ParserException here.
        TypeInformation commonType = TypeHelper.getCompatibleType(lhsExpression.getResultType(), rhsExpression.getResultType());
        if (lhsExpression.getExpressionKind() == ExpressionKind.Constant) {
            ConstantExpression constantExpression = (ConstantExpression) lhsExpression;
            validateLiteral(commonType, constantExpression);
        }

        if (rhsExpression.getExpressionKind() == ExpressionKind.Constant) {
            ConstantExpression constantExpression = (ConstantExpression) rhsExpression;
            validateLiteral(commonType, constantExpression);
        }
        return commonType;
    }

    private void validateBooleanExpressions(ExpressionKind op, SwqlExpression lhsExpression, SwqlExpression rhsExpression) {
        // Both sides must have the Boolean data type; the error names the operator, since neither
        // side is singled out.
        if (lhsExpression.getResultType().getDataType() == DataType.Boolean && rhsExpression.getResultType().getDataType() == DataType.Boolean) return;
        else {
            throw new ParserException(String.format("An expression of non-boolean type specified in a context where a condition is expected , near '%s'",
                    op.toString()));
        }
    }

    /**
     * LIKE does not reject non-string operands. Instead, a constant operand of another kind is
     * relabelled in place as a string constant with a string result type, so the 5 in name LIKE 5
     * becomes a string literal. Non-constant operands are left as they are.
     */
    private void validateLikeStringExpressions(SwqlExpression lhsExpression, SwqlExpression rhsExpression) {
        if (lhsExpression.getExpressionKind() == ExpressionKind.Constant) {
            ConstantExpression lhs = (ConstantExpression) lhsExpression;
            if (lhs.getType() != ValueType.String) {
                lhs.setType(ValueType.String);
                lhs.setResultType(new TypeInformation(DataType.String, false));
            }
        }
        if (rhsExpression.getExpressionKind() == ExpressionKind.Constant) {
            ConstantExpression rhs = (ConstantExpression) rhsExpression;
            if (rhs.getType() != ValueType.String) {
                rhs.setType(ValueType.String);
                rhs.setResultType(new TypeInformation(DataType.String, false));
            }
        }
    }

    /**
     * Works in two stages. First the literal text is parsed according to the literal's own kind.
     * Then, unless the common type is the very instance of the literal's type, the value is
     * trial-converted with Convert to the common type's data type. Converted values are discarded;
     * only the exceptions matter.
     */
    private void validateLiteral(TypeInformation commonType, ConstantExpression constantExpression) {
        IValueHolder value;
        switch (constantExpression.getType()) {
            case String:
                value = new ValueHolder<String>(constantExpression.getValue(), TypeInformation.String);
                break;
            case Int:
                // Integer.parseInt rejects both non-digit and out-of-range text, so an Int literal
                // with text 3000000000 fails here as a conversion error.
                try {
                    value = new ValueHolder<>(Integer.parseInt(constantExpression.getValue()), TypeInformation.Int32);
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type int.", constantExpression.getValue()));
                }
                break;
            case Double:
                try {
                    value = new ValueHolder<>(Double.parseDouble(constantExpression.getValue()), TypeInformation.Double);
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type double.", constantExpression.getValue()));
                }
                break;
            case Float:
                try {
                    value = new ValueHolder<>(Float.parseFloat(constantExpression.getValue()), TypeInformation.Single);
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type double.", constantExpression.getValue()));
                }
                break;
            case Long:
                try {
                    value = new ValueHolder<>(Long.parseLong(constantExpression.getValue()), TypeInformation.Int64);
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type long.", constantExpression.getValue()));
                }
                break;
            case Boolean:
                try {
                    value = new ValueHolder<>(Boolean.parseBoolean(constantExpression.getValue()), TypeInformation.Boolean);
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type boolean.", constantExpression.getValue()));
                }
                break;
            case Null:
                // NULL is held as DBNull with the Void type and then goes through the conversion
                // switch like any other value.
                value = new ValueHolder<>(DBNull.Value, TypeInformation.Void);
                break;
            default:
                throw new InvalidOperationException(String.format("Unsupported constant expression type %s", constantExpression.getType().toString()));
        }

        // Reference equality: when getCompatibleType returns the literal's own TypeInformation
        // instance, no conversion is attempted.
        if (commonType == value.getDataType()) {
            return;
        }

        // Only the numeric and Boolean data types listed get a trial conversion; any other common
        // data type, strings included, accepts the literal without a check. A Convert failure is
        // reported as a parse failure or, where Convert signals overflow, as an overflow error.
        switch (commonType.getDataType()) {
            case Byte:
                try {
                    Convert.toByte(value.getValue());
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type byte.", value.getValue()));
                } catch (OverflowException e) {
                    throw new ParserException(String.format("The conversion of the value %s overflowed the data type byte.", value.getValue()));
                }
                break;
            case Boolean:
                try {
                    Convert.toBoolean(value.getValue());
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type boolean.", value.getValue()));
                }
                break;
            case Double:
                try {
                    Convert.toDouble(value.getValue());
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type double.", value.getValue()));
                } catch (OverflowException e) {
                    throw new ParserException(String.format("The conversion of the value %s overflowed the data type double.", value.getValue()));
                }
                break;
            case Int16:
                try {
                    Convert.toInt16(value.getValue());
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type short.", value.getValue()));
                } catch (OverflowException e) {
                    throw new ParserException(String.format("The conversion of the value %s overflowed the data type short.", value.getValue()));
                }
                break;
            case Int32:
                try {
                    Convert.toInt32(value.getValue());
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type int.", value.getValue()));
                } catch (OverflowException e) {
                    throw new ParserException(String.format("The conversion of the value %s overflowed the data type int.", value.getValue()));
                }
                break;
            case Int64:
                try {
                    Convert.toInt64(value.getValue());
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type long.", value.getValue()));
                } catch (OverflowException e) {
                    throw new ParserException(String.format("The conversion of the value %s overflowed the data type long.", value.getValue()));
                }
                break;
            case Single:
                try {
                    Convert.toSingle(value.getValue());
                } catch (NumberFormatException e) {
                    throw new ParserException(String.format("Conversion failed when parsing the value %s to data type double.", value.getValue()));
                } catch (OverflowException e) {
                    throw new ParserException(String.format("The conversion of the value %s overflowed the data type single.", value.getValue()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public SwqlExpression Visit(FunctionCallExpression function) {
        // Typing needs the state's catalog, so this visit works only while state is set, that is,
        // inside Process or in a sub-query validator. The return type is looked up from the
        // function name and the already typed argument types.
        FunctionCallExpression clone = (FunctionCallExpression) super.Visit(function);
        clone.setResultType(FunctionHelper.GetFunctionReturnType(clone.getFunctionName(),
                IterableUtils.select(clone.getParameters(), new Func<SwqlExpression, TypeInformation>() {
                    @Override
                    public TypeInformation process(SwqlExpression item) {
                        return item.getResultType();
                    }
                }), state.getCatalog()));
        return clone;
    }

    @Override
    public SwqlExpression Visit(UnaryExpression unary) {
        UnaryExpression clone = (UnaryExpression) super.Visit(unary);
        TypeInformation resultDataType;
        // Sign and bitwise operators pass the operand's type through unchanged, so -x has the type
        // of x; the null tests produce Boolean.
        switch (clone.getOperator()) {
            case BitwizeNot:
                resultDataType = clone.getExpression().getResultType();
                break;
            case IsNull:
            case IsNotNull:
                resultDataType = TypeInformation.Boolean;
                break;
            case Negative:
            case Positive:
                resultDataType = clone.getExpression().getResultType();
                break;
            default:
                throw new ParserException(String.format("Unsupported unary operator [%s].", unary.getOperator()));
        }
        clone.setResultType(resultDataType);
        return clone;
    }

    @Override
    public SwqlExpression Visit(AggregateExpression aggregateExpression) {
        AggregateExpression clone = (AggregateExpression) super.Visit(aggregateExpression);

        // The aggregate's type depends on its name and its argument's type. For COUNT(*) the
        // argument is the identifier constant, which the constant visit types as String.
        clone.setResultType(FunctionHelper.GetAggregateFunctionReturnType(clone.getFunctionName(),
                clone.getExpression().getResultType()));

        return clone;
    }

    @Override
    public SwqlExpression Visit(SearchedCaseExpression searchedCaseExpression) {
        SearchedCaseExpression clone = (SearchedCaseExpression) super.Visit(searchedCaseExpression);
        // The CASE type is set before the conditions are checked. Each WHEN condition must then be
        // Boolean, and a failure quotes the whole when clause.
        clone.setResultType(getCaseResultType(clone.getWhenClauses(), clone.getElseExpression()));

        for (WhenClause whenClause : clone.getWhenClauses()) {
            if (whenClause.getWhenExpression().getResultType().getDataType() != DataType.Boolean) {
                throw new ParserException(String.format("An expression of non-boolean type specified in a context where a condition is expected, " +
                        "near '%s'", whenClause));
            }
        }
        return clone;
    }

    @Override
    public SwqlExpression Visit(SimpleCaseExpression simpleCaseExpression) {
        SimpleCaseExpression clone = (SimpleCaseExpression) super.Visit(simpleCaseExpression);
        // Unlike the searched form, WHEN expressions here are not checked for Boolean type; only
        // the result type is derived.
        clone.setResultType(getCaseResultType(clone.getWhenClauses(), clone.getElseExpression()));
        return clone;
    }

    private TypeInformation getCaseResultType(List<WhenClause> whenClauses, SwqlExpression elseExpression) {
        // Uses the first non-NULL when-clause result type, then the else expression's type
        for (WhenClause whenClause : whenClauses) {
            // For THEN NULL, THEN 1, ELSE 'x', the second clause wins and the CASE is Int32; the
            // remaining branches are not checked against it. With every result NULL and no ELSE,
            // the type stays NullType.
            if (whenClause.getResultExpression().getResultType() != TypeInformation.NullType) {
                return whenClause.getResultExpression().getResultType();
            }
        }

        if (elseExpression != null) {
            return elseExpression.getResultType();
        }

        return TypeInformation.NullType;
    }

    /**
     * Pairs a parsed literal value with the type its literal kind implies, so validateLiteral can
     * compare that type with the common type and hand the value to Convert.
     */
    interface IValueHolder {
        TypeInformation getDataType();

        Object getValue();
    }

    /**
     * Narrows getValue to the holder's element type.
     */
    interface IValueHolderOfT<T> extends IValueHolder {
        @Override
        T getValue();
    }

    /**
     * Inner class, so each holder belongs to a TypeValidator instance; it only stores the two
     * values given to its constructor.
     */
    class ValueHolder<T> implements IValueHolderOfT<T> {

        private T value;
        private TypeInformation dataType;

        public ValueHolder(T value, TypeInformation dataType) {
            this.value = value;
            this.dataType = dataType;
        }

        @Override
        public TypeInformation getDataType() {
            return this.dataType;
        }

        @Override
        public T getValue() {
            return this.value;
        }
    }
}
