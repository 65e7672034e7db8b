package telletix.data.entity.ast;

public final class TypeHelper {
	
	/**
	 * Splits at the last dot only, so "a.b.c" gives ["a.b", "c"]; a path with no dot gives an
	 * empty prefix. A null path throws NullPointerException.
	 */
	public static String[] SplitPath(String path) {
		int index = path.lastIndexOf('.');
		if (index >= 0) {
			return new String[] { path.substring(0, index), path.substring(index + 1) };
		} else {
			return new String[] { "", path };
		}
	}

	// Maps SWQL lexer token types to expression kinds.
	public static ExpressionKind GetOperator(int oper) {

		switch (oper) {
		case 6:
			return ExpressionKind.And;
		case 33:
			return ExpressionKind.Or;
		case 96:
			return ExpressionKind.Plus;
		case 97:
			return ExpressionKind.Minus;
		case 98:
			return ExpressionKind.Multiply;
		case 99:
			return ExpressionKind.Divide;
		case 93:
			return ExpressionKind.GreaterThan;
		case 95:
			return ExpressionKind.GreaterThanEqual;
		case 92:
			return ExpressionKind.LessThan;
		case 94:
			return ExpressionKind.LessThanEqual;
		case 90:
			return ExpressionKind.Equal;
		case 91:
			return ExpressionKind.NotEqual;
		case 28:
			return ExpressionKind.Like;
		case 71:
			return ExpressionKind.NotLike;
		case 20:
			return ExpressionKind.In;
		case 70:
			return ExpressionKind.NotIn;
		case 62:
			return ExpressionKind.IsNull;
		case 63:
			return ExpressionKind.IsNotNull;
		case 24:
			return ExpressionKind.IsA;
		// 100, 77 and 76 are also mapped by GetUnaryOperator, so unary tokens resolve in both
		// methods.
		case 100:
			return ExpressionKind.BitwizeNot;

        case 77:
            return ExpressionKind.UnaryPlus;
        case 76:
            return ExpressionKind.UnaryMinus;
		default:
			throw new IllegalArgumentException("unknown operator token " + oper);
		}
	}

	// Maps SWQL lexer token types to unary operators.
	public static UnaryOperator GetUnaryOperator(int oper) {
		switch (oper) {
            case 77:
                return UnaryOperator.Positive;
            case 76:
                return UnaryOperator.Negative;
			case 100:
				return UnaryOperator.BitwizeNot;
			case 62:
				return UnaryOperator.IsNull;
			case 63:
				return UnaryOperator.IsNotNull;
			default:
				throw new IllegalArgumentException("unknown unary operator token " + oper);
		}
	}

	// Maps SWQL lexer literal token types to value types.
	public static ValueType GetValueType(int type) {

		switch (type) {
		case 17:
		case 40:
			return ValueType.Boolean;
		case 85:
			return ValueType.Long;
		case 84:
			return ValueType.Float;
		case 83:
			return ValueType.Double;
		case 89:
			return ValueType.Int;
		case 104:
			return ValueType.Identifier;
		case 103:
			return ValueType.String;
		case 32:
			return ValueType.Null;
		default:
			throw new IllegalArgumentException("type");
		}
	}

	/**
	 * Renders only binary and predicate kinds; the unary kinds from GetOperator, such as UnaryPlus
	 * or BitwizeNot, throw here.
	 */
	public static String GetOperatorSymbol(ExpressionKind expressionKind) {

		switch (expressionKind) {
		case And:
			return "AND";
		case Or:
			return "OR";
		case Plus:
			return "+";
		case Minus:
			return "-";
		case Multiply:
			return "*";
		case Divide:
			return "/";
		case GreaterThan:
			return ">";
		case GreaterThanEqual:
			return ">=";
		case LessThan:
			return "<";
		case LessThanEqual:
			return "<=";
		case Equal:
			return "=";
		case NotEqual:
			return "<>";
		case Like:
			return "LIKE";
		case NotLike:
			return "NOT LIKE";
		case In:
			return "IN";
		case NotIn:
			return "NOT IN";
		// IsNull and IsNotNull render only the operator, so the caller has to write the NULL
		// operand.
		case IsNull:
			return "IS";
		case IsNotNull:
			return "IS NOT";
		case IsA:
			return "ISA";

		default:
			throw new IllegalArgumentException("operator");
		}

	}

	public static String getJoinString(JoinType type) {
		switch (type) {
		case Full:
			return "FULL JOIN";
		case Inner:
			return "INNER JOIN";
		case Left:
			return "LEFT JOIN";
		case Right:
			return "RIGHT JOIN";
		default:
			throw new IllegalArgumentException("operator");
		}
    }
}
