package telletix.data.query.processor;

import java.lang.reflect.InvocationTargetException;

import telletix.lang.ArgumentNullException;
import telletix.lang.InvalidOperationException;

/**
 *
 * Represents a Verb Execution Context
 *
 */
public class VerbExecutorContext
{

  private Object[] _unpackagedParameters;

  private Object _returnValue;

  private VerbExecutor _executor;

  private Object _instance;

  private String _name;

  private String _entityName;

  /**
   *
   * The entity that owns this verb if any.
   *
   */

  public String getEntityName()
  {
    return _entityName;
  }

  /**
   *
   * The name of the verb to call.
   *
   */

  public String getName()
  {
    return _name;
  }

  /**
   *
   * A reference to the current instance...
   *
   */

  public Object getObjectInstance()
  {
    return _instance;
  }

  public void setObjectInstance(Object objInstance)
  {
    _instance = objInstance;
  }

  /**
   *
   * Constructor for No Host Object Oriented Verb Calls (Static Verbs)
   *
   * @param executor
   *          Executor.
   */
  public VerbExecutorContext(VerbExecutor executor, String entityName, String verbName)
  {
    this(executor, entityName, verbName, null);
  }

  /**
   *
   * Constructor for Regular Object Oriented Verbs.
   *
   * @param executor
   *          Executor.
   */
  public VerbExecutorContext(VerbExecutor executor, String entityName, String verbName, Object instance)
  {
    if (verbName == null)
      throw new ArgumentNullException("verbName", "verbName must not be null");
    if (entityName == null)
      throw new ArgumentNullException("entityName", "entityName must not be null");
    if (executor == null)
      throw new ArgumentNullException("executor", "executor must not be null");

    _name = verbName;
    _entityName = entityName;
    _executor = executor;
    _instance = instance;
  }

  public Object invoke() throws IllegalAccessException, IllegalArgumentException, InvocationTargetException
  {
    // setParameters must be called first; an empty array is allowed.
    if (_unpackagedParameters == null)
      throw new InvalidOperationException("UnpackageParameters must be called before Invoke");

    // The result is also stored for this context.
    _returnValue = _executor.invoke(_instance, _unpackagedParameters);

    return _returnValue;
  }

  public Class<?>[] getParameterTypes()
  {
    return _executor.getArgumentTypes();
  }

  public void setParameters(Object[] parameters)
  {
    if (parameters == null)
      throw new ArgumentNullException("parameters", "Verb Execution requires an array of parameters");
    _unpackagedParameters = parameters;
  }

}
