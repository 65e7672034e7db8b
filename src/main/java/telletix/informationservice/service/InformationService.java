/*
 * Runs queries and entity verbs against the EndpointInfo taken from a QueryProcessor. The
 * constructor fetches and initialises that EndpointInfo, and every later call uses its schema and
 * verb lookup. invoke and getParameters both check the entity and verb against the schema before
 * fetching a VerbExecutorContext. invoke then makes a fresh QueryExecutionContext current and
 * times the verb. query goes through queryReader, which loads the caller's parameters into a new
 * current context before the processor parses the text, and wraps the resulting reader as a
 * ResultSet.
 */
package telletix.informationservice.service;

import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.util.StopWatch;

import telletix.data.entity.schemamodel.EntityType;
import telletix.data.entity.schemamodel.EntityVerb;
import telletix.data.jdbc.QueryReaderResultSet;
import telletix.data.query.IQueryResultReader;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.processor.EndpointInfo;
import telletix.data.query.processor.QueryProcessor;
import telletix.data.query.processor.VerbExecutorContext;
import telletix.lang.ArgumentException;

public class InformationService implements IInformationService {

	private static Logger log = Logger.getLogger(InformationService.class);

	private QueryProcessor processor;
	
	private EndpointInfo info;
	
	/**
	 * Threshold in milliseconds; only a time strictly above it is warned about, so 15000 ms is not
	 * flagged but 15001 ms is.
	 */
	private static final long longRunningQueryTime = 15000; // 15 secs
	
	public InformationService(QueryProcessor processor) {
		try {
		log.debug("Constructing InformationService");
		this.processor = processor;
		info = processor.getEndpointInfo();
		info.initialize();
		}
		catch (RuntimeException ex) {
			// Initialisation failures are logged and then rethrown unchanged, so the caller still
			// receives the original exception.
			log.error("Failed to initialize InformationService", ex);
			throw ex;
		}
	}

    @Override
    public Object invoke(String entity, String verb, Object... parameters) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException
    {
        EntityType entityType = info.getSchema().getEntity(entity);
        if (entityType == null)
            throw new ArgumentException(String.format("Unknown entity '%s'", entity));

        EntityVerb verbElement = entityType.getVerb(verb, false);
        if (verbElement == null)
            throw new ArgumentException(String.format("Entity '%s' does not have a verb '%s'", entity, verb));

        // Made current before the verb executor is looked up and run; the verb's own arguments go
        // to the VerbExecutorContext, not into this context.
        QueryExecutionContext.setCurrent(new QueryExecutionContext(info.getSchema(), info, "none"));

        VerbExecutorContext context = info.getVerbs().getVerbContext(entity, verb);
        context.setParameters(parameters);
        StopWatch stopwatch = new StopWatch();
        // Only context.invoke() is timed; if it throws, the stopwatch is left running and nothing
        // is logged.
        stopwatch.start("invoking");
        Object result = context.invoke();
        stopwatch.stop();
        logLongRunningQuery(stopwatch.getLastTaskTimeMillis(), String.format ("Verb %s.%s", entity,verb));
        return result;
    }
	
	public IQueryResultReader queryReader(String query, Map<String, Object> parameters) {
		QueryExecutionContext context = new QueryExecutionContext(info.getSchema(), info, "none");
		// Parameters are copied in before the context is made current and before the processor
		// sees the query.
		context.getParameters().putAll(parameters);
		QueryExecutionContext.setCurrent(context);
		return processor.ProcessQuery(query);
	}

	@Override
	public ResultSet query(String query, Map<String, Object> parameters) {
		return new QueryReaderResultSet(queryReader(query, parameters));
	}

	@Override
	public void shutdown() {
		info.shutdown();
	}

	/**
	 * Returns the verb's parameter types after the same entity and verb checks as invoke, without
	 * making a context current or running the verb.
	 */
	public Class<?>[] getParameters(String entity, String verb) {
		EntityType entityType = info.getSchema().getEntity(entity);
		if (entityType == null)
			throw new ArgumentException(String.format("Unknown entity '%s'", entity));

		EntityVerb verbElement = entityType.getVerb(verb, false);
		if (verbElement == null)
			throw new ArgumentException(String.format("Entity '%s' does not have a verb '%s'", entity, verb));

		VerbExecutorContext context = info.getVerbs().getVerbContext(entity, verb);
		return context.getParameterTypes();
	}
	
    private static void logLongRunningQuery(long executionTime, String textToLog)
    {
        if (InformationService.log.isDebugEnabled())
        {
            InformationService.log.debug(String.format("Query took %d ms: %s", executionTime, textToLog));
        }
        if(executionTime > longRunningQueryTime) {
        	InformationService.log.warn(String.format("Support! -- LONG RUNNING QUERY: Query took  %d ms: %s", executionTime, textToLog));
        }
    }


}
