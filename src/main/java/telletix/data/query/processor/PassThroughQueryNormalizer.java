package telletix.data.query.processor;

import java.util.Set;
import java.util.TreeSet;

import telletix.data.entity.ast.ColumnExpression;
import telletix.data.entity.ast.ComputedPropertyRef;
import telletix.data.entity.ast.EntityExpression;
import telletix.data.entity.ast.ExpressionKind;
import telletix.data.entity.ast.FunctionCallExpression;
import telletix.data.entity.ast.SelectStatement;
import telletix.data.entity.ast.SwqlExpression;
import telletix.data.query.IDataProvider;
import telletix.data.query.ParserException;

/**
 * A query pre-processor for passthrough queries.
 * 
 * Extends the <see cref="ParseTreeDuplicator"/> in order to traverse the parse tree
 * and returns a normalized copy of the query.
 * 
 * Current transformations include:
 * 
 * Normalize ColumnExpressions, recording which columns map directly and which
 * columns are produced by a function call.
 * 
 * Normalize FunctionCallExpressions that cannot be passed through by replacing
 * them with their single argument.
 */
public class PassThroughQueryNormalizer  extends ParseTreeDuplicator
{
    /// <summary>
    /// The internal state for the query processior
    /// </summary>
    private PreProcessorState queryProcessingState;

    /// <summary>
    /// Constructor
    /// </summary>
    private PassThroughQueryNormalizer(PreProcessorState queryProcessingState)
    {
        this.queryProcessingState = queryProcessingState;
    }

    /// <summary>
    /// Normalizes a query that will be executed in passthrough mode
    /// </summary>
    /// <param name="selectStatement">The query to normalize</param>
    /// <param name="queryProcessingState">The internal state for the query processor</param>
    /// <returns>The normalized query</returns>
    public static SelectStatement Normalize(SelectStatement selectStatement, PreProcessorState queryProcessingState)
    {
        if (selectStatement == null)
        {
            throw new IllegalArgumentException("selectStatement");
        }

        if (queryProcessingState == null)
        {
            throw new IllegalArgumentException("queryProcessingState");
        }

        PassThroughQueryNormalizer normalizer = new PassThroughQueryNormalizer(queryProcessingState);
        SelectStatement normalizedStatement = (SelectStatement)selectStatement.accept(normalizer);
        return normalizedStatement;
    }

    /// <summary>
    /// Normalizes a column expression. Columns whose expression kind is unchanged
    /// by the duplication are recorded as direct mappings; other columns are rebuilt
    /// with a computed property reference, and columns produced by a function call
    /// are recorded in the function mapping.
    /// </summary>
    public SwqlExpression Visit(ColumnExpression column)
    {
        // Clone the column to normalize, we need to preserve the alias
        ColumnExpression clone = (ColumnExpression) super.Visit(column);
        
        // Is this column mapping directly to a column?
        if (column.getExpression().getExpressionKind() == clone.getExpression().getExpressionKind())
        {
            // direct mapping, don't mess with anything, record alias
            queryProcessingState.getPassThroughQueryState().getDirectMapping().add(column.getPropertyRef());
        }
        else
        {
        	
            // Rebuild the column, keeping the alias if one is defined
        	ColumnExpression clone2 =new ColumnExpression(
        			clone.getExpression(),
        			clone.getAliasDefined() ? column.getAlias() : null);
            
            // Entity expressions keep their property reference; anything else gets a computed
            // reference with the clone's result type and the original parent.
            if (clone.getExpression().getExpressionKind()!=ExpressionKind.Entity)
            {
                clone2.setPropertyRef(new ComputedPropertyRef(clone.getPropertyRef().getFullName()));
                clone2.getPropertyRef().setConceptualPropertyType(clone2.getExpression().getResultType());
                clone2.getPropertyRef().setParent(clone.getPropertyRef().getParent());
            }
            
            
           
            clone2.setResultType(clone2.getExpression().getResultType());
            
            clone=clone2;

            // Are we calling a function here? if so, we need to note the expected 
            // return type for the function
            if (column.getExpression() instanceof FunctionCallExpression)
            {
                // The mapping function is applied to the column's alias, and keeps the original
                // column's result type so the post-processed value has the type the query asked
                // for.
                EntityExpression argumentExpression = new EntityExpression(clone2.getAlias());
                argumentExpression.setPropertyRef(clone.getPropertyRef());
                argumentExpression.setResultType(clone.getResultType());
                
                FunctionCallExpression mappingFunction = new FunctionCallExpression(((FunctionCallExpression)column.getExpression()).getFunctionName(), argumentExpression);
                mappingFunction.setResultType(column.getResultType()); 
                this.queryProcessingState.getPassThroughQueryState().getFunctionMapping().put(column.getPropertyRef(), mappingFunction); 
            }
        }
        return clone;
    }
    
    /// <summary>
    /// Normalizes a function call. Functions supported in passthrough are kept;
    /// functions that cannot be passed through and post-processed pseudo functions
    /// are dropped and replaced by their single argument.
    /// </summary>
    public SwqlExpression Visit(FunctionCallExpression function) 
    {

        //  determine if any of the providers support this function
        IDataProvider provider = TryGetFunctionProvider(function.getFunctionName());
        // A provider that lists the function decides whether it is passed through; a function no
        // provider lists is passed through unless it is post-processed.
        if (provider != null)
        {
            if (provider.doesFunctionSupportPassThrough(function.getFunctionName()))
                return super.Visit(function);
            else
            {
                // only a function with a single parameter can be replaced by that parameter
                if (function.getParameters().size() == 1)
                {
                    // visit the parameter
                    SwqlExpression cloneParameter = function.getParameters().get(0).accept(this);
                    return cloneParameter;
                }
            }
        }
        else
            // Are we dealing with a pseudo function?
            if (!FunctionPostProcessed(function.getFunctionName()))
                return super.Visit(function);
            else
            {
                // Remove pseudo-functions without doing anything
                // Pseudo functions should always have one argument
                if (function.getParameters().size() > 1)
                    throw new ParserException(String.format("Function %s has more than 1 arguments. Passthrough query normalization does not support this construct.", function.getFunctionName()));

                // Zero arguments would fail here, since only more than one is rejected above.
                SwqlExpression cloneParameter  = function.getParameters().get(0).accept(this);
                return cloneParameter;
            }

        throw new ParserException(String.format("Function %s has more than one parameter but does not support passthrough. Passthrough query normalization does not support this construct.", function.getFunctionName()));
    }

 
    /**
     * Compared without regard to case, matching the case-insensitive lookup of provider functions.
     */
    private static final Set<String> postProcessedFunctions = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER) {
	private static final long serialVersionUID = -8859086909097792125L;

	{ 
		 add("ToUtc");
		 add("SplitStringToArray");
    }};
    
    private boolean FunctionPostProcessed(String functionName)
    {
    	return postProcessedFunctions.contains(functionName);
    }
    
    
    
    private IDataProvider TryGetFunctionProvider(String functionName)
    {
        // The first provider listing the function wins; names are compared without regard to case.
        for (IDataProvider dataProvider : queryProcessingState.getProviders())
             for (String supportedFunction : dataProvider.getSupportedFunctions())
                if (functionName.equalsIgnoreCase(supportedFunction))
                    return dataProvider;
        
        return null;
    }
}
