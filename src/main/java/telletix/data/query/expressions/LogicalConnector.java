/*
 * The two connectors LogicalExpression applies, mapped from SWQL And and Or.
 */
package telletix.data.query.expressions;

public enum LogicalConnector {
  And,
  Or
}
