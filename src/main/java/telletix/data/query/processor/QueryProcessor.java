/*
 * Turns an SWQL string into a result reader. It parses the query, runs the first select statement
 * through an ordered list of preprocessing steps, plans and compiles the result into an operator
 * tree, and wraps that tree in a TupleResultReader. If PassThroughEvaluator accepts the
 * preprocessed statement and state, a normalized pass-through plan aimed at the state's first
 * provider is built; otherwise the general logical planner is used. The logical plan and the
 * compiled operators are dumped to the debug log only when debug is enabled. The endpoint info
 * supplies the schema and is passed to planning and compilation.
 */
package telletix.data.query.processor;

import java.io.StringWriter;
import java.security.Principal;
import java.util.Arrays;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Logger;

import telletix.data.entity.ast.QueryExpr;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.swql.SWQLParserWrapper;
import telletix.data.query.IQueryExecutionContext;
import telletix.data.query.IQueryResultReader;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.logicalqueryplan.PassThroughQueryPlanGenerator;
import telletix.data.query.logicalqueryplan.QueryPlan;
import telletix.data.query.logicalqueryplan.QueryPlanGenerator;
import telletix.data.query.logicalqueryplan.XmlDumper;
import telletix.data.query.physicalqueryplan.OpBase;
import telletix.data.query.physicalqueryplan.PhysicalQueryPlanDumper;
import telletix.data.query.physicalqueryplan.QueryCompiler;
import telletix.data.query.physicalqueryplan.ReturnAutoXmlOp;
import telletix.data.query.physicalqueryplan.ReturnJsonOp;
import telletix.data.serialization.SerializationFormat;
import telletix.informationservice.service.PrincipalProvider;

public class QueryProcessor {
	private static Logger log = Logger.getLogger(QueryProcessor.class);

	private final PrincipalProvider principalProvider = new PrincipalProvider();
	private final EndpointInfo endpointInfo;

    public QueryProcessor(EndpointInfo endpointInfo)
	{
		this.endpointInfo = endpointInfo;
	}

    public IQueryResultReader ProcessQuery (String swql)
	{
		// Only the first select statement is preprocessed here, but the whole parsed query is
		// handed to the reader at the end.
		QueryExpr query = SWQLParserWrapper.parse(swql);
		Principal identity = principalProvider.getPrincipal();

		PreProcessor preprocessor = new PreProcessor(query.getSelectStatements().get(0),
			this.endpointInfo.getSchema(), this.endpointInfo, identity);

		// The steps run in list order. Each one works on the statement left by the step before it,
		// so reordering them changes the result. XMLSerializerSupport follows every step that may
		// restart, since a restart keeps no mark of the keys it hides. StorageTranslator is last,
		// after types have been validated.
		List<Class<?>> steps =
				Arrays.<Class<?>> asList(
						SemanticChecker.class,
						NavigationPropertyExpander.class,
						InheritanceExpander.class,
						UriPropertyExpander.class,
						AncestorDisplayNamesPropertyExpander.class,
						AncestorDetailsUrlsPropertyExpander.class,	
						XMLSerializerSupport.class,
						TypeValidator.class,
						StorageTranslator.class);

		// The steps must be set before ProcessInternal runs.
		preprocessor.setSteps(steps);
		PreProcessor.Results result = preprocessor.ProcessInternal();

		QueryPlan plan;

		IQueryExecutionContext context = QueryExecutionContext.getCurrent();

		// The provider catalog for the pass-through check comes from the current execution
		// context, not from the endpoint info.
		if (PassThroughEvaluator.CanExecuteUsingPassThrough(context.getDataProviderCatalog(), result.getState(), result.getStatement()))
		{
			SelectStatement passThroughQuery = PassThroughQueryNormalizer.Normalize(result.getStatement(), result.getState());
			// The pass-through plan relies on the preprocessed state holding at least one provider
			// and uses the first one.
			plan = PassThroughQueryPlanGenerator.GenerateQueryPlan(
				result.getStatement(),
				passThroughQuery,
				result.getState().getProviders().get(0),result.getState());
		}
		else
		{
			plan = QueryPlanGenerator.GenerateLogicalQueryPlan(result.getStatement(), this.endpointInfo , result.getState());
		}

		dumpQueryPlan(plan);

		OpBase op = QueryCompiler.Compile(plan, this.endpointInfo);

		dumpCompiledQuery(op);

		// The root entity comes from the preprocessed state, and the reader's constructor rejects
		// a null root.
		return new TupleResultReader(op, result.state.getRootEntity(), getSerializationFormat(op), query);
	}

    /**
     * The type of the compiled root operator decides the format: ReturnJsonOp gives Json,
     * ReturnAutoXmlOp gives XmlAuto, and any other operator gives XmlRaw.
     */
    private SerializationFormat getSerializationFormat(OpBase op) {
        if (op instanceof ReturnJsonOp)
            return SerializationFormat.Json;
        else if (op instanceof ReturnAutoXmlOp)
            return SerializationFormat.XmlAuto;
        // default
        return SerializationFormat.XmlRaw;
    }

    /**
     * The isDebugEnabled guard skips building the XML when debug is off. An XMLStreamException is
     * only logged and never reaches the caller.
     */
    private static void dumpQueryPlan(QueryPlan queryPlan) {
        if (log.isDebugEnabled()) {
            try {
                StringWriter stringBuffer = new StringWriter();
                XMLStreamWriter writer = XMLOutputFactory.newFactory().createXMLStreamWriter(stringBuffer);
                XmlDumper dumper = new XmlDumper(writer);
                dumper.dump(queryPlan.getRoot());
                writer.close();
                log.debug(stringBuffer.toString());
            } catch (XMLStreamException e) {
                log.debug("Error dumping query plan to XML");
            }
        }
    }

    private static void dumpCompiledQuery(OpBase op) {
        if (log.isDebugEnabled()) {
            try {
                StringWriter stringBuffer = new StringWriter();
                XMLStreamWriter writer = XMLOutputFactory.newFactory().createXMLStreamWriter(stringBuffer);
                PhysicalQueryPlanDumper dumper = new PhysicalQueryPlanDumper(writer);
                dumper.dump(op);
                writer.close();
                log.debug(stringBuffer.toString());
            } catch (XMLStreamException e) {
                log.debug("Error dumping query plan to XML");
            }
        }
    }

    public EndpointInfo getEndpointInfo() {
        return endpointInfo;
    }
}
