/*
 * Converts arbitrary objects to numeric, boolean, BigDecimal and Date types. changeType picks a
 * converter for the target, and each toX(Object) then dispatches on the runtime type. Numbers go
 * through Number accessors, booleans map to 1 or 0, and everything else is parsed from its
 * toString() text. Numbers are narrowed silently while strings are parsed strictly, so the same
 * value can convert differently depending on its type.
 */
package telletix.lang;

import java.math.BigDecimal;
import java.util.Date;

import telletix.data.query.DBNull;
import telletix.util.DateParser;

/**
 * Conversion routines for widely used types.
 */
public final class Convert {

	/**
	 * Convert the value object to the specified type
	 * 
	 * @param value Value object to convert
	 * @param targetType Target class to convert to 
	 * @return Converted value
	 */
	public static final Object changeType(Object value, Class<?> targetType) {
		if (targetType == null) {
			throw new ArgumentNullException("targetType");
		}
		// null converts to null for any target, and the DBNull marker is passed through unchanged
		// rather than converted.
		if (value == null) {
			return null;
		}
		if (value == DBNull.Value) {
			return value;
		}
		// An exact class match or an Object target returns the input as is; a subclass does not
		// match, so a java.sql.Timestamp with target Date reaches toDate instead.
		if(targetType.equals(value.getClass()) || targetType.equals(Object.class)) {
			return value;
		}
		// Primitive and wrapper targets share a branch; the primitive result is boxed on return,
		// so Integer.TYPE yields an Integer.
		if(targetType.equals(Byte.class) || targetType.equals(Byte.TYPE)) {
			return toByte(value);
		}
		if(targetType.equals(Short.class) || targetType.equals(Short.TYPE)) {
			return toInt16(value);
		}
		if(targetType.equals(Integer.class) || targetType.equals(Integer.TYPE)) {
			return toInt32(value);
		}
		if(targetType.equals(Long.class) || targetType.equals(Long.TYPE)) {
			return toInt64(value);
		}
		if(targetType.equals(Double.class) || targetType.equals(Double.TYPE)) {
			return toDouble(value);
		}
		if(targetType.equals(Float.class) || targetType.equals(Float.TYPE)) {
			return toSingle(value);
		}
		if(targetType.equals(Boolean.class) || targetType.equals(Boolean.TYPE)) {
			return toBoolean(value);
		}
		if(targetType.equals(BigDecimal.class)) {
			return toDecimal(value);
		}
		if(targetType.equals(Date.class)) {
			return toDate(value);
		}
		// Any other target fails, so changeType(5, String.class) throws here because String is
		// neither the value's class nor a handled type.
		throw new InvalidOperationException(String.format("Cannot convert %s to type %s", value.toString(), targetType.getName()));	
	}
	
	public static final short toInt16(boolean value) {
		return (short) (value ? 1 : 0);
	}

	/**
	 * Number input is narrowed without a range check, e.g. Integer 70000 gives 70000 - 65536 =
	 * 4464, whereas the string "70000" makes Short.parseShort throw NumberFormatException.
	 */
	public static final short toInt16(Object value) {
		if (value instanceof Number) {
			return ((Number) value).shortValue();
		} else {
			if (value instanceof String) {
				return toInt16((String) value);
			} else {
				if (value instanceof Boolean) {
					return toInt16(((Boolean) value).booleanValue());
				} else {
					// A null value reaches toString() here and throws NullPointerException;
					// changeType filters null before it gets this far.
					return toInt16(value.toString());
				}
			}
		}
	}

	/**
	 * A null string gives 0; other text must be a plain integer in range, so "1.5" or " 12" throws
	 * NumberFormatException.
	 */
	public static final short toInt16(String value) {
		if (value == null)
			return 0;
		return Short.parseShort(value);
	}

	public static final int toInt32(boolean value) {
		return (value ? 1 : 0);
	}

	public static final int toInt32(Object value) {
		if (value instanceof Number) {
			// Fractions are truncated toward zero: Double 1.9 gives 1 and -1.9 gives -1.
			return ((Number) value).intValue();
		} else {
			if (value instanceof String) {
				return toInt32((String) value);
			} else {
				if (value instanceof Boolean) {
					return toInt32(((Boolean) value).booleanValue());
				} else {
					return toInt32(value.toString());
				}
			}
		}
	}

	public static final int toInt32(String value) {
		if (value == null)
			return 0;
		return Integer.parseInt(value);
	}

	public static final long toInt64(boolean value) {
		return (value ? 1 : 0);
	}

	public static final long toInt64(Object value) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		} else {
			if (value instanceof String) {
				return toInt64((String) value);
			} else {
				if (value instanceof Boolean) {
					return toInt64(((Boolean) value).booleanValue());
				} else {
					return toInt64(value.toString());
				}
			}
		}
	}

	public static final long toInt64(String value) {
		if (value == null)
			return 0;
		return Long.parseLong(value);
	}

	public static final double toDouble(boolean value) {
		return (value ? 1 : 0);
	}

	public static final double toDouble(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		} else {
			if (value instanceof String) {
				return toDouble((String) value);
			} else {
				if (value instanceof Boolean) {
					return toDouble(((Boolean) value).booleanValue());
				} else {
					return toDouble(value.toString());
				}
			}
		}
	}

	public static final double toDouble(String value) {
		if (value == null)
			return 0;
		// Accepts decimal and exponent forms, e.g. "1e3" gives 1000.0.
		return Double.parseDouble(value);
	}

	public static final float toSingle(boolean value) {
		return (value ? 1 : 0);
	}

	public static final float toSingle(Object value) {
		if (value instanceof Number) {
			return ((Number) value).floatValue();
		} else {
			if (value instanceof String) {
				return toSingle((String) value);
			} else {
				if (value instanceof Boolean) {
					return toSingle(((Boolean) value).booleanValue());
				} else {
					return toSingle(value.toString());
				}
			}
		}
	}

	public static final float toSingle(String value) {
		if (value == null)
			return 0;
		return Float.parseFloat(value);
	}

	public static final byte toByte(boolean value) {
		return (byte) (value ? 1 : 0);
	}

	public static final byte toByte(Object value) {
		if (value instanceof Number) {
			// byteValue keeps the low eight bits, so Integer 300 gives 300 - 256 = 44 and 200
			// gives -56.
			return ((Number) value).byteValue();
		} else {
			if (value instanceof String) {
				return toByte((String) value);
			} else {
				if (value instanceof Boolean) {
					return toByte(((Boolean) value).booleanValue());
				} else {
					return toByte(value.toString());
				}
			}
		}
	}

	public static final byte toByte(String value) {
		if (value == null)
			return 0;
		return Byte.parseByte(value);
	}

	public static final boolean toBoolean(boolean value) {
		return value;
	}

	public static final boolean toBoolean(Boolean value) {
		return value;
	}

	public static final boolean toBoolean(Object value) {
		if (value instanceof Number) {
			// Any number whose long value is nonzero is true; fractions are truncated first, so
			// 0.5 gives false while 2 gives true.
			return ((Number) value).longValue() != 0;
		} else {
			if (value instanceof String) {
				return toBoolean((String) value);
			} else {
				if (value instanceof Boolean) {
					return toBoolean((Boolean) value);
				} else {
					return toBoolean(value.toString());
				}
			}
		}
	}

	public static final boolean toBoolean(String value) {
		if (value == null)
			return false;
		// Only a case-insensitive "true" yields true, so "1" and "yes" give false even though
		// Integer 1 converts to true above.
		return Boolean.parseBoolean(value);
	}

	public static final BigDecimal toDecimal(Object value) {
		// Each branch casts to the boxed type so the matching overload below is chosen; anything
		// unlisted, such as a BigInteger, is converted through its toString() text.
		if (value instanceof Byte) {
			return toDecimal(((Byte)value));
		} else {
			if (value instanceof Short) {
				return toDecimal(((Short)value));
			} else {
				if (value instanceof Integer) {
					return toDecimal(((Integer)value));
				} else {
					if (value instanceof Long) {
						return toDecimal(((Long)value));
					} else {
						if (value instanceof Double) {
							return toDecimal(((Double)value));
						} else {
							if (value instanceof Float) {
								return toDecimal(((Float)value));
							} else {
								if (value instanceof String) {
									return toDecimal((String) value);
								} else {
									if (value instanceof BigDecimal) {
										return toDecimal((BigDecimal)value);
									} else {
										if (value instanceof Boolean) {
											return toDecimal((Boolean) value);
										} else {
											return toDecimal(value.toString());
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public static final BigDecimal toDecimal(Byte value) {
		return BigDecimal.valueOf(value.byteValue());
	}
	public static final BigDecimal toDecimal(Short value) {
		return BigDecimal.valueOf(value.shortValue());
	}
	
	public static final BigDecimal toDecimal(Integer value) {
		return BigDecimal.valueOf(value.intValue());
	}

	public static final BigDecimal toDecimal(Long value) {
		return BigDecimal.valueOf(value.longValue());
	}

	public static final BigDecimal toDecimal(Double value) {
		// valueOf uses the double's shortest decimal string, so 0.1 becomes 0.1 rather than its
		// exact binary expansion.
		return BigDecimal.valueOf(value.doubleValue());
	}

	public static final BigDecimal toDecimal(Float value) {
		// The float is widened to double first, so 0.1f becomes 0.10000000149011612 rather than
		// 0.1.
		return BigDecimal.valueOf(value.floatValue());
	}
	
	public static final BigDecimal toDecimal(BigDecimal value) {
		return value;
	}
	
	public static final BigDecimal toDecimal(String value) {
		if (value == null)
			return BigDecimal.ZERO;
		// Unlike the integer parsers, this accepts fractions and exponents, e.g. "1.5E2" gives a
		// value equal to 150; malformed text throws NumberFormatException.
		return new BigDecimal(value);
	}

	public static final BigDecimal toDecimal(Boolean value) {
		return (value) ? BigDecimal.ONE : BigDecimal.ZERO;  
	}

	
	public static final Date toDate(Object value) {
		// Any Date, including subclasses, is returned as is; other values are formatted with
		// toString() and handed to DateParser.
		if (value instanceof Date) {
			return (Date)value;
		}
		return DateParser.parse(value.toString());
	}
}
