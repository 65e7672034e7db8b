package telletix.data.query.processor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.ast.SwqlExpression;

/**
 * Class for maintaining state specific to query processing
 * for passthrough queries.
 */
public class PassthroughQueryState
{

    /**
     * The property references of columns that map directly in
     * passthrough queries.
     */
    private List<PropertyRef> directMapping;

	/**
	 * The live list is returned, and callers add to it directly.
	 */
	public List<PropertyRef> getDirectMapping() {
		return directMapping;
	}

    /**
     * The mapping from property references to the function expressions
     * that compute them in passthrough queries.
     */
	private Map<PropertyRef,SwqlExpression> functionMapping;
	 

	/**
	 * The live map is returned; keys are property references, so a column mapped twice keeps the
	 * last function.
	 */
	public Map<PropertyRef,SwqlExpression> getFunctionMapping()
	{
		return functionMapping;
	}

    /**
     * Constructor
     */
    public PassthroughQueryState()
    {
        directMapping = new ArrayList<PropertyRef>();
        functionMapping = new HashMap<PropertyRef,SwqlExpression>();
    }

}
