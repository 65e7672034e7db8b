/*
 * Holds an entity name, a verb and a parameter list; the non-empty constraints sit on the getters,
 * so a validator checks entity and verb through them.
 */
package telletix.informationservice.service;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.validator.constraints.NotEmpty;

public class InvokeRequest {
	@NotEmpty
	public String getEntity() {
		return entity;
	}
	
	public void setEntity(String entity) {
		this.entity = entity;
	}
	
	@NotEmpty
	public String getVerb() {
		return verb;
	}

	public void setVerb(String verb) {
		this.verb = verb;
	}
	
	List<Object> getParameters() {
		return parameters;
	}
	
	void setParameters(List<Object> parameters) {
		this.parameters = parameters;
	}

	private String entity;
	private String verb;
	/**
	 * Starts as an empty list, so a get before any set never returns null.
	 */
	private List<Object> parameters = new ArrayList<Object>();
}
