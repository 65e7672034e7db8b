/*
 * Tells a schema warning apart from a schema error.
 */
package telletix.data.entity;

public enum SchemaErrorSeverity
{
	Warning,
		
	Error
}
