/*
 * Static lookup tables for the SWQL syntax tree. They convert parser token constants from
 * SWQLTreeWalker into ExpressionKind, UnaryOperator and ValueType values, and convert
 * ExpressionKind and JoinType back into SWQL text. Every switch ends in a default that throws
 * IllegalArgumentException, so an unmapped input fails at once instead of producing null.
 */
package telletix.data.entity.ast;

import telletix.data.entity.swql.grammar.SWQLTreeWalker;

public final class TypeHelper {
	
	/**
	 * Splits at the last dot only: "a.b.c" gives ["a.b", "c"], "c" gives ["", "c"], and "a." gives
	 * ["a", ""]. The result always has two elements, and a null path throws NullPointerException
	 * from lastIndexOf.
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

		// STAR is read here as multiplication. An unknown token's number is placed in the
		// exception message to help diagnosis.
		switch (oper) {
		case SWQLTreeWalker.AND:
			return ExpressionKind.And;
		case SWQLTreeWalker.OR:
			return ExpressionKind.Or;
		case SWQLTreeWalker.PLUS:
			return ExpressionKind.Plus;
		case SWQLTreeWalker.MINUS:
			return ExpressionKind.Minus;
		case SWQLTreeWalker.STAR:
			return ExpressionKind.Multiply;
		case SWQLTreeWalker.DIV:
			return ExpressionKind.Divide;
		case SWQLTreeWalker.GT:
			return ExpressionKind.GreaterThan;
		case SWQLTreeWalker.GE:
			return ExpressionKind.GreaterThanEqual;
		case SWQLTreeWalker.LT:
			return ExpressionKind.LessThan;
		case SWQLTreeWalker.LE:
			return ExpressionKind.LessThanEqual;
		case SWQLTreeWalker.EQ:
			return ExpressionKind.Equal;
		case SWQLTreeWalker.NE:
			return ExpressionKind.NotEqual;
		case SWQLTreeWalker.LIKE:
			return ExpressionKind.Like;
		case SWQLTreeWalker.NOT_LIKE:
			return ExpressionKind.NotLike;
		case SWQLTreeWalker.IN:
			return ExpressionKind.In;
		case SWQLTreeWalker.NOT_IN:
			return ExpressionKind.NotIn;
		case SWQLTreeWalker.IS_NULL:
			return ExpressionKind.IsNull;
		case SWQLTreeWalker.IS_NOT_NULL:
			return ExpressionKind.IsNotNull;
		case SWQLTreeWalker.ISA:
			return ExpressionKind.IsA;
		// BITWISENOT, UNARY_PLUS and UNARY_MINUS are also mapped by GetUnaryOperator, so unary
		// tokens resolve in both methods.
		case SWQLTreeWalker.BITWISENOT:
			return ExpressionKind.BitwizeNot;

        case SWQLTreeWalker.UNARY_PLUS:
            return ExpressionKind.UnaryPlus;
        case SWQLTreeWalker.UNARY_MINUS:
            return ExpressionKind.UnaryMinus;
		default:
			throw new IllegalArgumentException("unknown operator token " + oper);
		}
	}

	// Maps SWQL lexer token types to unary operators.
	public static UnaryOperator GetUnaryOperator(int oper) {
		switch (oper) {
            case SWQLTreeWalker.UNARY_PLUS:
                return UnaryOperator.Positive;
            case SWQLTreeWalker.UNARY_MINUS:
                return UnaryOperator.Negative;
			case SWQLTreeWalker.BITWISENOT:
				return UnaryOperator.BitwizeNot;
			case SWQLTreeWalker.IS_NULL:
				return UnaryOperator.IsNull;
			case SWQLTreeWalker.IS_NOT_NULL:
				return UnaryOperator.IsNotNull;
			default:
				throw new IllegalArgumentException("unknown unary operator token " + oper);
		}
	}

	// Maps SWQL lexer literal token types to value types.
	public static ValueType GetValueType(int type) {

		// TRUE and FALSE both give Boolean, so the token type alone cannot recover which literal
		// it was; that comes from the token text.
		switch (type) {
		case SWQLTreeWalker.FALSE:
		case SWQLTreeWalker.TRUE:
			return ValueType.Boolean;
		case SWQLTreeWalker.NUM_LONG:
			return ValueType.Long;
		case SWQLTreeWalker.NUM_FLOAT:
			return ValueType.Float;
		case SWQLTreeWalker.NUM_DOUBLE:
			return ValueType.Double;
		case SWQLTreeWalker.NUM_INT:
			return ValueType.Int;
		case SWQLTreeWalker.IDENT:
			return ValueType.Identifier;
		case SWQLTreeWalker.QUOTED_STRING:
			return ValueType.String;
		case SWQLTreeWalker.NULL:
			return ValueType.Null;
		default:
			throw new IllegalArgumentException("type");
		}
	}

	/**
	 * This is the reverse of GetOperator, but only for binary kinds. BitwizeNot, UnaryPlus and
	 * UnaryMinus reach the default and throw. IsNull and IsNotNull yield only "IS" and "IS NOT",
	 * without the NULL keyword.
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

	/**
	 * Each of the four JoinType cases returns the full SQL keyword pair, for example Left gives
	 * "LEFT JOIN".
	 */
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
