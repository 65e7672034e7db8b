/*
 * Unchecked exception raised when a verb is not registered, its code-behind bean cannot be
 * obtained, or its method cannot be found.
 */
package telletix.data.query.processor;

public class VerbExecutorException extends RuntimeException
{
  private static final long serialVersionUID = 1L;

  public VerbExecutorException(String message)
  {
    super(message);
  }

  public VerbExecutorException(String message, Exception innerException)
  {
    super(message, innerException);
  }

}
