/*
 * Spring MVC view that ignores its model and streams the rows of the reader passed at construction
 * as a UTF-8 JSON response body.
 */
package telletix.informationservice.service;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.View;

import telletix.data.query.IQueryResultReader;
import telletix.data.serialization.JsonSerializer;

/**
 * Writes a query's rows through JsonSerializer as the response body.
 */
public class JSONView implements View {

	private final IQueryResultReader reader;

	public JSONView(IQueryResultReader reader) {
		this.reader = reader;
	}

	@Override
	public String getContentType() {
		return "application/json";
	}

	@Override
	public void render(Map<String, ?> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Type and encoding are set before getWriter because the servlet API applies an encoding
		// only if set before the writer is obtained.
		response.setContentType(getContentType());
		response.setCharacterEncoding("UTF-8");
		new JsonSerializer().serialize(reader, response.getWriter());
	}

}
