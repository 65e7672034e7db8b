package telletix.data.query.processor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

import telletix.lang.ArgumentNullException;
import telletix.lang.ArgumentOutOfRangeException;
import telletix.lang.InvalidOperationException;

/**
 *
 * Represents a class responsible for executing a Verb function
 *
 */
public class VerbExecutor
{

  private static Logger _log = Logger.getLogger(VerbExecutor.class);

  private String _codebehind;

  private String _methodname;

  private Boolean _initialized;

  private Class<?> _class;

  private Method _method;

  private Class<?> _returnType;

  private Class<?>[] _parameterTypes;

  // for more informative error messages
  private String _verbName;

  /**
   *
   * VerbExecutor Constructor
   *
   */
  public VerbExecutor(String verbName, String methodName, String codeBehind, Class<?> type)
  {
    if (methodName == null)
      throw new ArgumentNullException("methodName", "methodName must not be null");
    if (codeBehind == null)
      throw new ArgumentNullException("codeBehind", "codeBehind must not be null");
    _class = type;
    _methodname = methodName;
    _verbName = verbName;
    _codebehind = codeBehind;
    _initialized = false;
  }

  /**
   *
   * Caches some reflection data
   *
   */
  public void ensureCached(VerbExecutorContext verbExecContext)
  {
    // Unsynchronized: concurrent first calls may each resolve the method, but they resolve the
    // same method.
    if (_initialized)
      return;

    if (verbExecContext == null)
      throw new ArgumentNullException("verbExecContext", "verbExecContext cannot be null");

    _method = getMethod(_class, _methodname);
    _parameterTypes = _method.getParameterTypes();
    _returnType = _method.getReturnType();
    _initialized = true;
  }

  /**
   *
   * Name of Code Behind class datatype.
   *
   */
  public String getCodebehind()
  {
    return _codebehind;
  }

  /**
   *
   * Argument Types for method of implementation
   *
   */
  public Class<?>[] getArgumentTypes()
  {
    return _parameterTypes;
  }

  /**
   *
   * Gets the Argument Count
   */
  public Integer getArgumentCount()
  {
    // Before ensureCached this reports 0 arguments instead of failing.
    if (!_initialized)
      return 0;
    return _parameterTypes.length;
  }

  /**
   *
   * Return the Type of the Return Value.
   *
   */
  public Class<?> getReturnType()
  {
    if (_initialized)
    {
      return _returnType;
    }
    return null;
  }

  /**
   *
   * Get the Class type
   *
   */
  public Class<?> getClassType()
  {
    if (_initialized)
    {
      return _class;
    }
    return null;
  }

  /**
   *
   * Methodinfo
   *
   */
  public Method getMethodHost()
  {
    if (_initialized)
    {
      return _method;
    }
    return null;
  }

  /**
   *
   * Gets the type of the argument at the specified index
   *
   */
  public Class<?> getArgumentType(int argumentIndex)
  {
    if (!_initialized)
    {
      return null;
    }

    if (argumentIndex < 0 || argumentIndex >= _parameterTypes.length)
    {
      // Used only in the message; with no parameters the bound shown is still 0.
      Integer max = 0;
      if (_parameterTypes.length > 0)
        max = _parameterTypes.length - 1;

      throw new ArgumentOutOfRangeException("argumentIndex", String.format("Argument must be between 0 and %d", max));
    }

    return _parameterTypes[argumentIndex];
  }

  public Object invoke(Object hostInstance, Object[] parameters) throws IllegalAccessException, IllegalArgumentException,
      InvocationTargetException
  {
    if (!_initialized)
      throw new InvalidOperationException("UnpackageParameters must be called before Invoke");

    if (parameters == null)
      throw new ArgumentNullException("parameters", "Invoke parameters must not be null");

    return _method.invoke(hostInstance, parameters);
  }

  /**
   *
   * Checks to see whether the verb implementation matches the method name and code behind.
   *
   */
  public Boolean isEquivelent(String methodName, String codeBehind)
  {
    if (methodName == null)
      throw new ArgumentNullException("methodName", "methodName must not be null");
    if (codeBehind == null)
      throw new ArgumentNullException("codeBehind", "codeBehind must not be null");

    // The method name and the code-behind name are both compared exactly, as getMethod
    // matches the name exactly.
    return (_methodname.equals(methodName)) && (_codebehind.equals(codeBehind));
  }

  /**
   *
   * Get a reference to a method from given class type with the given method name.
   *
   */
  private Method getMethod(Class<?> targetClass, String methodName)
  {

    Method[] methods = targetClass.getMethods();
    for (Method method : methods)
    {
      // The first public method with that name wins, so overloads are not told apart by signature.
      if (methodName.equals(method.getName()))
        return method;
    }
    String msg = String.format("Cannot find method '%s' in class '%s' ", methodName, targetClass.getName());
    // The class and method details go only to the log; the exception names just the verb.
    _log.error(msg);
    throw new VerbExecutorException(String.format("Unable to find implementation for verb %s", _verbName));
  }
}
