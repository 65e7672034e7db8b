/*
 * Lists the parameters of entity verbs, one tuple per parameter, and skips verbs that take none.
 * Parameter types come from the verb cache of the current query execution context, looked up by
 * the verb's parent identity and name. The anonymous iterator keeps the current verb, its
 * parameter types and the next parameter index across calcNext calls. Each call therefore either
 * emits the next parameter of the current verb or moves on to the next verb that has parameters.
 */
package telletix.informationservice.providers.metadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.schemamodel.EntityVerb;
import telletix.data.query.DBNull;
import telletix.data.query.QueryExecutionContext;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.OpIterator;
import telletix.data.query.processor.IVerbCache;
import telletix.data.query.processor.VerbExecutorContext;

class VerbArgumentScanOp extends MetadataScanOp<EntityVerb>
{
  private PropertyID[] propertyIDs;
  
  enum PropertyID 
  {
	EntityName,
    VerbName, 
    Position,
    Name,
    Type
  }
  
  public VerbArgumentScanOp(List<PropertyRef> referencedProperties, Collection<EntityVerb> verbs) 
  {
    super(referencedProperties, verbs);
    
    // Names match exactly and case-sensitively via StringUtils.equals; a property with no match
    // keeps a null ID and yields DBNull.
    propertyIDs = new PropertyID[referencedProperties.size()];

    int i = 0;
    for (PropertyRef pr : referencedProperties)
    {
      String propName = pr.getProperty().getName();
      
      if (StringUtils.equals(propName, "EntityName"))
      {
    	propertyIDs[i] = PropertyID.EntityName;  
      }
      else if (StringUtils.equals(propName, "VerbName"))
      {
        propertyIDs[i] = PropertyID.VerbName;  
      }
      else if (StringUtils.equals(propName, "Position"))
      {
        propertyIDs[i] = PropertyID.Position;  
      }  
      else if (StringUtils.equals(propName, "Name"))
      {
        propertyIDs[i] = PropertyID.Name;  
      }      
      else if (StringUtils.equals(propName, "Type"))
      {
        propertyIDs[i] = PropertyID.Type;  
      }  
      
      i++;
    }    
  }

  @Override
  public Iterator<Tuple> iterator() 
  {
    return new OpIterator() {
     
      private Iterator<EntityVerb> childIterator;
      
      private IVerbCache verbs;
      
      private Class<?>[] currentParams;
      
      private int paramIndex;
      
      private EntityVerb currentVerb;
      
      @Override
      protected void init() 
      {
        childIterator = coll.iterator(); 
        
        // Fetched once per scan, so a current QueryExecutionContext must exist when the iterator
        // initializes.
        verbs = QueryExecutionContext.getCurrent().getEndpointInfo().getVerbs();
        
        paramIndex = -1;
      }

      @Override
      protected void calcNext() 
      {
        // Starts null so any path below that finds no parameter ends the scan.
        tuple = null;
          
        // The current verb's parameters are used up; clearing them lets the loop fetch the next
        // verb.
        if (currentParams != null && paramIndex >= currentParams.length)
        {
          currentParams = null;  
        }
        
        boolean stop = false; 
        
        // advance to the next verb that has at least one parameter
        while (!stop)
        {
          // Trace with verb A taking no parameters and verb B taking (int, String): the first call
          // skips A, settles on B and emits position 0; the second finds index 1 still in range,
          // leaves the loop at once and emits position 1; the third clears B, finds no verb left
          // and leaves the tuple null.
          if (currentParams == null && childIterator.hasNext())
          {
            currentParams = null;  
            paramIndex = 0;
          
            currentVerb = childIterator.next();  
          
            VerbExecutorContext ctx = verbs.getVerbContext(currentVerb.getParent().getIdentity(), 
                                                           currentVerb.getName());
          
            Class<?>[] params = ctx.getParameterTypes();
          
            if (params.length > 0)
            {
            	currentParams = params;
                stop = true;
            }
          }
          else
          {
        	stop = true;  
          }
        }
        
        if (currentParams != null && paramIndex < currentParams.length)
        {
          tuple = new Tuple(fieldMetadata);

          for (int i=0;i<referencedProperties.size(); i++)
          {
            if (propertyIDs[i] == null)
            {
              tuple.set(i, DBNull.Value);
              continue;
            }
            switch(propertyIDs[i])
            {
              case EntityName:
                tuple.set(i, currentVerb.getParent().getIdentity());
                break;
              case VerbName:
                tuple.set(i, currentVerb.getName());
                break;
              case Position:
                tuple.set(i, paramIndex);
                break;
              case Name:
                // Names are built from the position, e.g. arg0, arg1, since only types are read
                // from the context.
                tuple.set(i, "arg" + paramIndex);
                break;
              case Type:
                // Simple class name, e.g. String for java.lang.String or int[] for an int array.
                tuple.set(i, currentParams[paramIndex].getSimpleName());
                break;
              default:
                tuple.set(i, DBNull.Value);  
                break;
            }
          }   
          
          // Advanced after the row is built, so the next call checks it against the length first.
          paramIndex++;
        }  
      }
    };
  }
}
