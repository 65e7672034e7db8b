/*
 * Immutable record of one schema problem: message, numeric error code, severity, source location
 * with line and column, and an optional underlying exception. Every field is final and set once by
 * the full constructor, and the getters only return the stored values.
 */
package telletix.data.entity;

public final class SchemaError
{
	private final String _message;
	private final int _errorCode;
	private final SchemaErrorSeverity _severity;
	private final String _sourceLocation;
	/**
	 * Line number and position are stored as given, with no range check.
	 */
	private final int _lineNumber;
	private final int _linePosition;
	private final Exception _exception;
	
	/**
	 * Records no underlying exception, so getException returns null for errors built this way.
	 */
	public SchemaError(String message, int errorCode, SchemaErrorSeverity severity, String sourceLocation,
			int lineNumber, int linePosition)
	{
		this(message, errorCode, severity, sourceLocation, lineNumber, linePosition, null);
	}
	
	public SchemaError(String message, int errorCode, SchemaErrorSeverity severity, String sourceLocation,
			int lineNumber, int linePosition, Exception exception)
	{
		_message = message;
		_errorCode = errorCode;
		_severity = severity;
		_sourceLocation = sourceLocation;
		_lineNumber = lineNumber;
		_linePosition = linePosition;
		_exception = exception;
	}
	
	public String getMessage() 
	{
		return _message;
	}
	
	public int getErrorCode() 
	{
		return _errorCode;
	}
	
	public String getSourceLocation() 
	{
		return _sourceLocation;
	}
	
	public int getLineNumber()
	{
		return _lineNumber;
	}
	
	public int getLinePosition()
	{
		return _linePosition;
	}
	
	public SchemaErrorSeverity getSeverity()
	{
		return _severity;
	}
	
	public Exception getException()
	{
		return _exception;
	}
}
