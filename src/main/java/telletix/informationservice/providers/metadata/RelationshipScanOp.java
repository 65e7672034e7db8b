/*
 * Turns a collection of schema relationships into query tuples, one per relationship, holding only
 * the properties a query references. The constructor resolves each referenced property name to a
 * PropertyID once, by exact match against the enum constant names, so the per-row loop only
 * switches on the cached IDs. Tuple slot i always corresponds to referencedProperties entry i.
 * Relationships are read one per calcNext call from the collection held by the base class.
 */
package telletix.informationservice.providers.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import telletix.data.entity.ast.PropertyRef;
import telletix.data.entity.schemamodel.PrimaryKeyMappingElement;
import telletix.data.entity.schemamodel.Relationship;
import telletix.data.query.DBNull;
import telletix.data.query.Tuple;
import telletix.data.query.physicalqueryplan.OpIterator;

public class RelationshipScanOp extends MetadataScanOp<Relationship> 
{
  enum PropertyID
  {
    DisplayName,
    Description,
    InstanceType,
    Name,
    BaseType,
    SourceType,
    TargetType,
    SourcePropertyName,
    TargetPropertyName,
    SourcePrimaryKeyNames,
    SourceForeignKeyNames,
    TargetPrimaryKeyNames,
    TargetForeignKeyNames 
  }

  /**
   * Keyed by each enum constant's name, so lookups are exact and case-sensitive; a name with no
   * matching constant maps to null.
   */
  private static final Map<String, PropertyID> propertyIDNames = new TreeMap<String, PropertyID>(); 
  static
  {
    PropertyID[] values = PropertyID.values();

    for (int i=0; i<values.length; i++)
    {
      propertyIDNames.put(values[i].toString(), values[i]);
    }    
  }
  
  private PropertyID[] propertyIDs;

  public RelationshipScanOp(List<PropertyRef> referencedProperties,
      Collection<Relationship> coll) 
  {
    super(referencedProperties,coll);
    
    // Sized to the referenced list so propertyIDs[i] lines up with tuple slot i; an unknown name
    // stays null here and later yields DBNull for that column.
    this.propertyIDs = new PropertyID[referencedProperties.size()];
    
    int i = 0;
    for (PropertyRef p : super.referencedProperties)
    {
      this.propertyIDs[i++] = propertyIDNames.get(p.getProperty().getName());
    }
  }
  
  @Override
  public Iterator<Tuple> iterator() 
  {
    return new OpIterator() {
      private Iterator<Relationship> childIterator;
      
      @Override
      protected void init() 
      {
        // The child iterator lives in this anonymous OpIterator, so each iterator() result keeps
        // its own position over the shared collection.
        childIterator = coll.iterator();
      }
  
      @Override
      protected void calcNext() 
      {
        if (childIterator.hasNext())
        {
          // A fresh tuple per row, built from the base class's field metadata; every slot is
          // filled below, with DBNull where no value applies.
          tuple = new Tuple(fieldMetadata);
          Relationship relationship = childIterator.next();
          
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
                // results are stored as returned.
                tuple.set(i, (relationship.getDescription() != null) ? relationship.getDescription() : DBNull.Value);
              }
              break;
            case DisplayName:
              {
                tuple.set(i, (relationship.getDisplayName() != null) ? relationship.getDisplayName() : DBNull.Value);
              }
              break;
            case InstanceType:
              {
                // A constant tag, the same on every row.
                tuple.set(i, "Metadata.Relationship");
              }
              break;
            case BaseType:
              {
                tuple.set(i, relationship.getBaseTypeName());
              }
              break;
            case Name:
              {
                tuple.set(i, relationship.getFullName());
              }
              break;
            case SourceType:
              {
                tuple.set(i, relationship.getSource().getEntityTypeName());
              }
              break;
            case TargetType:
              {
                tuple.set(i, relationship.getTarget().getEntityTypeName());
              }
              break;
            case SourcePropertyName:
              {
                tuple.set(i, relationship.getSource().getPropertyName());
              }
              break;
            case TargetPropertyName:
              {
                tuple.set(i, relationship.getTarget().getPropertyName());
              }
              break;   
            case SourcePrimaryKeyNames:
              {
                // One name per primary-key mapping of the source end, in mapping order. A
                // relationship with no mappings gets an empty String array, not DBNull. For
                // example, two mappings with primary keys Id and Code give {"Id", "Code"}.
                List<String> names = new ArrayList<String>();
                for (PrimaryKeyMappingElement e : relationship.getSource().getPrimaryKeyMappings())
                {
                  names.add(e.getPrimaryKeyName());
                }
                tuple.set(i, names.toArray(new String[0]));
              }
              break; 
            case SourceForeignKeyNames:
              {                  
                // Reads the same source mappings as SourcePrimaryKeyNames but takes each
                // foreign-key name, so the two arrays are parallel: element k of each comes from
                // the same mapping.
                List<String> names = new ArrayList<String>();
                for (PrimaryKeyMappingElement e : relationship.getSource().getPrimaryKeyMappings())
                {
                  names.add(e.getForeignKeyName());
                }
                tuple.set(i, names.toArray(new String[0]));
              }
              break; 
            case TargetPrimaryKeyNames:
              {
                // Target-end counterpart of the source key arrays, built the same way from the
                // target's mappings.
                List<String> names = new ArrayList<String>();
                for (PrimaryKeyMappingElement e : relationship.getTarget().getPrimaryKeyMappings())
                {
                  names.add(e.getPrimaryKeyName());
                }
                tuple.set(i, names.toArray(new String[0]));
              }
              break; 
            case TargetForeignKeyNames:
              {
                List<String> names = new ArrayList<String>();
                for (PrimaryKeyMappingElement e : relationship.getTarget().getPrimaryKeyMappings())
                {
                  names.add(e.getForeignKeyName());
                }
                tuple.set(i, names.toArray(new String[0]));
              }
              break; 
            default:
              tuple.set(i, DBNull.Value);
            }
          }
        }
        else
        {
          // Null tuple once the collection is exhausted; no row is produced for this call.
          tuple = null;
        }
      }
    };
  }
}
