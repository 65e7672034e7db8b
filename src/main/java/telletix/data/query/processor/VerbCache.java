/*
 * Keeps a map from "entity,verb" keys to VerbExecutor objects and hands out VerbExecutorContext
 * objects for calling them. registerVerb validates its arguments and drops an entry whose method
 * name or code-behind name changed. For a new entry it fetches the code-behind bean from the
 * Spring ApplicationContext and caches an executor for that bean's class. getVerbContext finds the
 * executor under the same lock, lets it cache its reflection data, and attaches a bean fetched
 * again from the context.
 */
package telletix.data.query.processor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.springframework.context.ApplicationContext;

import telletix.lang.ArgumentNullException;
import telletix.lang.ArgumentOutOfRangeException;
import telletix.data.entity.utility.StringUtil;

public class VerbCache implements IVerbCache
{

  /**
   * Guards creation, lookup and replacement of entries in _verbs.
   */
  private final Lock _lock = new ReentrantLock();

  /**
   * Stays null until the first registerVerb; getVerbContext treats null as having no verbs.
   */
  private Map<String, VerbExecutor> _verbs = null;

  private ApplicationContext applicationContext;

  /**
   *
   * Registers a Verb Implementation, with Verb Cache
   *
   */
  public void registerVerb(String entity, String verb, String methodName, String codeBehind)
  {
    if (StringUtil.isNullOrEmpty(entity))
      throw new ArgumentNullException("entity", "Entity must not be null or empty");
    if (StringUtil.isNullOrEmpty(verb))
      throw new ArgumentNullException("verb", "Verb must not be null or empty");
    if (StringUtil.isNullOrEmpty(methodName))
      throw new ArgumentNullException("methodName", "methodName must not be null or empty");
    if (StringUtil.isNullOrEmpty(codeBehind))
      throw new ArgumentNullException("codeBehind", "codeBehind must not be null or empty");
    // The key joins entity and verb with a comma, so a comma inside the entity name is rejected.
    if (entity.indexOf(',') >= 0)
      throw new ArgumentOutOfRangeException("entity", "Entity contains invalid characters");

    VerbExecutor foundVerb = null;

    _lock.lock();
    try
    {
      if (_verbs == null)
        _verbs = new HashMap<String, VerbExecutor>();

      // Both parts are trimmed, so " Nodes " and "Poll" map to the same entry as "Nodes,Poll".
      String key = entity.trim() + ',' + verb.trim();

      // Lookup Verb
      if (_verbs.containsKey(key))
      {
        // verb exists
        foundVerb = _verbs.get(key);

        // Is Verb implementation the same?
        if (!foundVerb.isEquivelent(methodName, codeBehind))
        {
          // It has changed, thus, remove from cache and re create.
          _verbs.remove(key);
          // Setting null makes the block below build a fresh executor for the new method and
          // code-behind.
          foundVerb = null;
        }
      }

      // Do we need to create a new entry
      if (foundVerb == null)
      {
        // Verify Code Behind Exists and is Creatable.
        Object bean = applicationContext.getBean(codeBehind);
        if (bean == null)
        {
          throw new VerbExecutorException(String.format("Unable to create instance of %s for verb %s.%s", codeBehind,
              entity, verb));
        }

        // Add Verb to Cache
        foundVerb = new VerbExecutor(verb, methodName, codeBehind, bean.getClass());
        // The executor keeps only the bean's class; the method is resolved later, in ensureCached.
        _verbs.put(key, foundVerb);
      }
    }
    finally
    {
      // Released in finally so a failing getBean or validation exception does not leave the lock
      // held.
      _lock.unlock();
    }
  }

  /**
   *
   * Returns the verb execution context for a given verb
   *
   */
  @Override
  public VerbExecutorContext getVerbContext(String entity, String verb)
  {
    // Only null is checked here; an empty entity can never match, because registerVerb rejects
    // empty names, so it ends in "Not found".
    if (entity == null)
      throw new ArgumentNullException("entity", "Entity must not be null");
    if (verb == null)
      throw new ArgumentNullException("verb", "Verb must not be null");
    if (entity.indexOf(',') >= 0)
      throw new ArgumentOutOfRangeException("entity", "Entity has invalid characters");

    // Built exactly like the key in registerVerb, trimming included.
    String key = entity.trim() + ',' + verb.trim();

    VerbExecutor executor = null;

    // The context takes a ref of the verb, so it's safe after the lock
    _lock.lock();
    if (_verbs != null && _verbs.containsKey(key))
      executor = _verbs.get(key);
    _lock.unlock();

    if (executor != null)
    {
      VerbExecutorContext context = new VerbExecutorContext(executor, entity, verb);
      // The first call resolves the method by name, and throws VerbExecutorException if the bean's
      // class has no public method with that name.
      executor.ensureCached(context);

      // A bean is fetched on every call; whether it is a new or shared instance depends on the
      // bean's scope in the context.
      Object instance = applicationContext.getBean(executor.getCodebehind());

      if (instance != null)
      {
        context.setObjectInstance(instance);
        return context;
      }
      else
      {
        throw new VerbExecutorException("Unable to create instance of Verb " + executor.getCodebehind());
      }
    }

    // No verb with that entity/name...
    throw new VerbExecutorException(String.format("Verb %s.%s: Not found", entity, verb));
  }

  public VerbCache()
  {
  }

  public ApplicationContext getApplicationContext()
  {
    return applicationContext;
  }

  public void setApplicationContext(ApplicationContext applicationContext)
  {
    this.applicationContext = applicationContext;
  }

}
