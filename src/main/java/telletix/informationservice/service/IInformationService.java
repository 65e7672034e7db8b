/*
 * Contract for running parameterised queries into a JDBC ResultSet, invoking a named verb on a
 * named entity, and shutting down.
 */
package telletix.informationservice.service;

import java.lang.reflect.InvocationTargetException;
import java.sql.ResultSet;
import java.util.Map;

public interface IInformationService {
	
	ResultSet query(String query, Map<String, Object> parameters);
	
	Object invoke(String entity, String verb, Object... parameters) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException;

	void shutdown();

	
}
