/*
 * Turns a collection of entity verbs into query tuples, one per verb, holding only the properties
 * a query references. The constructor maps each referenced property name to a PropertyID by exact
 * match and leaves null for names it does not know. The iterator switches on those cached IDs for
 * every row, so slot i of each tuple always corresponds to referencedProperties entry i.
 */
package telletix.informationservice.providers.metadata;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.schemamodel.EntityVerb;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.OpIterator;

public class VerbScanOp extends MetadataScanOp<EntityVerb>
{
  enum PropertyID 
  {
    DisplayName, 
    Description, 
    InstanceType, 
    EntityName, 
    Name, 
    MethodName, 
    CodeBehind
  }
  
  private PropertyID[] propertyIDs;
  
  public VerbScanOp(List<PropertyRef> referencedProperties, Collection<EntityVerb> entities) 
  {
    super(referencedProperties, entities);
    
    // Sized to the referenced list so indexes line up with tuple slots; StringUtils.equals is
    // null-safe and case-sensitive.
    propertyIDs = new PropertyID[referencedProperties.size()];

    int i = 0;
    for (PropertyRef pr : referencedProperties)
    {
      if (StringUtils.equals(pr.getProperty().getName(), "DisplayName"))
      {
        propertyIDs[i] = PropertyID.DisplayName;  
      }
      else if (StringUtils.equals(pr.getProperty().getName(), "Description"))
      {
        propertyIDs[i] = PropertyID.Description;  
      } 
      else if (StringUtils.equals(pr.getProperty().getName(), "InstanceType"))
      {
        propertyIDs[i] = PropertyID.InstanceType;          
      }
      else if (StringUtils.equals(pr.getProperty().getName(), "EntityName"))
      {
        propertyIDs[i] = PropertyID.EntityName;  
      }
      else if (StringUtils.equals(pr.getProperty().getName(), "Name"))
      {
        propertyIDs[i] = PropertyID.Name;  
      }
      else if (StringUtils.equals(pr.getProperty().getName(), "MethodName"))
      {
        propertyIDs[i] = PropertyID.MethodName;  
      }  
      else if (StringUtils.equals(pr.getProperty().getName(), "CodeBehind"))
      {
        propertyIDs[i] = PropertyID.CodeBehind;  
      }
      
      // Advanced for every property, matched or not, so later IDs stay aligned with their
      // positions.
      i++;
    }    
  }
  
  @Override
  public Iterator<Tuple> iterator() 
  {
    return new OpIterator() {
      private Iterator<EntityVerb> childIterator;
      
      @Override
      protected void init() 
      {
        // Each returned OpIterator holds its own child iterator, so separate scans of the shared
        // collection keep separate positions.
        childIterator = coll.iterator();
      }
  
      @Override
      protected void calcNext() 
      {
        if (childIterator.hasNext())
        {
          // A fresh tuple per verb, with every slot filled below.
          tuple = new Tuple(fieldMetadata);
          EntityVerb verb = childIterator.next();
          
          for (int i=0; i<referencedProperties.size(); i++)
          {
            if (propertyIDs[i] == null)
            {
              tuple.set(i, DBNull.Value);
              continue;
            }
            switch (propertyIDs[i])
            {
              case Description:
                {
                  // Only Description and DisplayName turn a null into DBNull; the other getters'
                  // values are stored as returned.
                  tuple.set(i, (verb.getDescription() != null) ? verb.getDescription(): DBNull.Value);
                }
                break;
              case DisplayName:
                {
                  tuple.set(i, (verb.getDisplayName() != null) ? verb.getDisplayName() : DBNull.Value);
                }
                break;
              case InstanceType:
                {
                  // Constant tag, identical on every row.
                  tuple.set(i, "Metadata.Verb");
                }
                break;
              case EntityName:
                {
                  // The owning entity's full name, whereas the verb-argument scan reports the
                  // parent's identity.
                  tuple.set(i, verb.getParent().getFullName());
                }
                break;
              case Name:
                {
                  tuple.set(i, verb.getName());
                }
                break;
              case MethodName:
                {
                  tuple.set(i, verb.getMethodName());
                }
                break;
              case CodeBehind:
                {
                  tuple.set(i, verb.getCodeBehind());
                }
                break;
              default:
                tuple.set(i, DBNull.Value);
                break;
            }
          }
        }
        else
        {
          // Null tuple once all verbs have been read.
          tuple = null;
        }
      }
    };
  }
}
