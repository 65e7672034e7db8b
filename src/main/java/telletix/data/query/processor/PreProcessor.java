package telletix.data.query.processor;

import java.security.Principal;
import java.util.List;

import org.apache.log4j.Logger;

import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.entity.schemamodel.Schema;
import telletix.data.query.IDataProviderCatalog;

/**
 * Runs a query through a sequence of pre-processing steps. Each step is
 * instantiated from its class and transforms the statement; when a step
 * requests a restart, processing starts over from the first step with the
 * current statement and a clean state.
 */
public class PreProcessor {

	public class Results {
		SelectStatement statement;
		PreProcessorState state;

		public Results(SelectStatement statement, PreProcessorState state) {
			this.statement = statement;
			this.state = state;
		}

		/**
		 * @return the statement
		 */
		public SelectStatement getStatement() {
			return statement;
		}

		/**
		 * @return the state
		 */
		public PreProcessorState getState() {
			return state;
		}

	}

	
	private static Logger log = Logger.getLogger(PreProcessor.class);

	private SelectStatement statement;
	private Schema schema;
	private IDataProviderCatalog catalog;
	private List<Class<?>> steps;

	PreProcessor(SelectStatement statement, Schema schema,
			IDataProviderCatalog catalog, Principal identity) {
		this.statement = statement;
		this.schema = schema;
		this.catalog = catalog;
	}

	public static Results Process(SelectStatement statement, Schema schema,
			IDataProviderCatalog catalog, Principal identity) {
		if (statement == null)
			throw new IllegalArgumentException("statement");
		if (schema == null)
			throw new IllegalArgumentException("schema");
		if (catalog == null)
			throw new IllegalArgumentException("catalog");
		if (identity == null)
			throw new IllegalArgumentException("identity");

		PreProcessor processor = new PreProcessor(statement, schema, catalog,
				identity);

		return processor.ProcessInternal();
	}

	public List<Class<?>> getSteps() {
		return steps;
	}

	public void setSteps(List<Class<?>> steps) {
		this.steps = steps;
	}

	/**
	 * Steps run in list order on one shared state. A restart re-runs every step from the first on
	 * the latest statement, so a step that always asks for a restart would loop forever.
	 */
	public Results ProcessInternal() {
		SelectStatement processedStatement;
		SelectStatement originalStatement = statement;
		PreProcessorState preProcessorState = new PreProcessorState();
		preProcessorState.setSchema(schema);
		preProcessorState.setCatalog(catalog);
		IPreProcessorStep step;
		boolean goAroundAgain;
		do {
			processedStatement = originalStatement;
			goAroundAgain = false;
			
			for (Class<?> stepClass : steps) {
				try {
					// A fresh step instance is made on every pass, so step classes need a public
					// no-argument constructor and keep no state across passes.
					step = (IPreProcessorStep) stepClass.newInstance();
				} catch (InstantiationException e) {
					throw new QueryExecutionException(e);
				} catch (IllegalAccessException e) {
					throw new QueryExecutionException(e);
				}

				processedStatement = step.Process(processedStatement,
						preProcessorState);

				DumpExpression(String.format("After %s:", step.getClass()
						.getName()), processedStatement);

				if (preProcessorState.getRestart()) {
					log.debug("Restarting query processing.");
					originalStatement = processedStatement;
					// Only the alias counter and the navigation links survive a restart, so new
					// aliases stay unique with earlier ones; everything else in the state starts over.
					preProcessorState = MakeCleanCopy(preProcessorState);
					goAroundAgain = true;
					break;
				}
			}
		} while (goAroundAgain);

		return new Results(processedStatement, preProcessorState);
	}

	/**
	 * The new state starts with its restart flag cleared, which is what ends the loop once no step
	 * asks again.
	 */
	private PreProcessorState MakeCleanCopy(PreProcessorState preProcessorState) {
		PreProcessorState state = new PreProcessorState();
		state.setAliasCounter(preProcessorState.getAliasCounter());
		state.getNavigationLinks().putAll(preProcessorState.getNavigationLinks());
		state.setSchema(schema);
		state.setCatalog(catalog);
		return state;
	}

	private static void DumpExpression(String title, SwqlExpression swql) {
		log.debug(title);
		log.debug(swql);
		log.debug("");
	}

}
