package telletix.informationservice.service;

import java.util.HashMap;
import java.util.Map;

import javax.validation.constraints.NotEmpty;

/**
 * The JSON body of POST /Query: the SWQL text and its named parameters.
 */
public class QueryRequest {

	/**
	 * Rejects null and the empty string, but not text made only of whitespace.
	 */
	@NotEmpty
	private String query;

	/**
	 * Starts empty, so a body without parameters gives an empty map. A call to setParameters(null)
	 * still leaves it null.
	 */
	private Map<String, Object> parameters = new HashMap<String, Object>();

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, Object> parameters) {
		this.parameters = parameters;
	}

}
