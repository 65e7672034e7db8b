/*
 * Exposes two POST endpoints over the information service. One runs a query and renders its result
 * reader through a JSON view. The other calls a named verb on an entity. Before that call, the
 * loose JSON values in the request body are converted in place to the verb's declared parameter
 * types, which are looked up from the service. An exception thrown inside the verb is unwrapped
 * and rethrown as itself.
 */
package telletix.informationservice.service;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

import telletix.data.query.IQueryResultReader;
import telletix.util.TypeUtils;

@Controller
public class SwisServiceController {

  private static Logger log = Logger.getLogger(SwisServiceController.class);

  @Autowired
  private InformationService informationService;

  @RequestMapping(value = "/Query", method = RequestMethod.POST)
  @ResponseBody
  public ModelAndView query(@RequestBody @Valid QueryRequest queryRequest) {
    String query = queryRequest.getQuery();
    // The match ignores case and may fall anywhere in the text, so a query that already asks for a
    // JSON return is left alone; any other query gets the automatic JSON clause appended.
    if (!StringUtils.lowerCase(query).contains("return json"))
    {
      query += " RETURN JSON AUTO";
    }
    IQueryResultReader reader = informationService.queryReader(query, queryRequest.getParameters());
    return new ModelAndView(new JSONView(reader));
  }

  @RequestMapping(value = "/Invoke/{entity}/{verb}", method = RequestMethod.POST)
  @ResponseBody
  public Object invoke (
      @PathVariable("entity") final String entity,
      @PathVariable("verb") final String verb,
      @RequestBody List<Object> parameters
      )  throws Throwable{

    try
    {
        if(log.isDebugEnabled()) log.debug(String.format("Invoke called on entity '%s' verb '%s'", entity, verb));
        // A missing body becomes an empty list, which passes the count check only for a verb with
        // no parameters.
        if (parameters == null) parameters = new ArrayList<Object>();
        FixParameters(entity, verb, parameters);
        return informationService.invoke(entity, verb, parameters.toArray());
    }
    catch(InvocationTargetException ex)
    {
      // rethrow the exception raised by the verb itself
      throw ex.getCause();
    }
  }

  // converts each passed parameter in place to the type the verb declares
  private void FixParameters(String entity, String verb, List<Object> parameters) {
    // The verb's declared parameter types in order; each passed value is converted to the type at
    // the same index.
    Class<?>[] params = informationService.getParameters(entity, verb);

    if (parameters.size() != params.length) {
      throw new IllegalArgumentException( "Incorrect number of parameters passed to verb.");
    }

    ObjectMapper mapper = new ObjectMapper();
    mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    for (int i = 0; i < parameters.size(); i++)
    {
      Object value = parameters.get(i);
      Class<?> targetType = params[i];

      // A null or blank string aimed at a primitive type is rejected here with its index, e.g.
      // null for an int at index 0; for other types it goes on to the mapper.
      if ((value == null  || (value instanceof String && StringUtils.isBlank((String)value))) && TypeUtils.isPrimitiveType(targetType))
      {
        throw new IllegalArgumentException(String.format("Value or type of argument %d is not valid.  Expecting %s", i, targetType.getSimpleName()));
      }

      try
      {
        Object newValue = mapper.convertValue(value, targetType);
        parameters.set(i, newValue);
      }
      catch(IllegalArgumentException ex)
      {
        // Rewraps conversion failures so the message names the zero-based argument index while
        // keeping the mapper's text and cause.
        throw new IllegalArgumentException(String.format("Argument %d is not valid.  %s", i, ex.getMessage()), ex);
      }
    }
  }


}
