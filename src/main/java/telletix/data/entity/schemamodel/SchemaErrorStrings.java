package telletix.data.entity.schemamodel;

/**
 * Defines message strings for schema errors
 */
public final class SchemaErrorStrings
{
    /** Error used when an attribute is already defined. */
        public static final String AttributeAlreadyDefined = "The atttibute \'%s\' is already defined.";
        /** Error used when parsing of entities fails. */
        		public static final String ErrorParsingEntities = "Error parsing entity schema.";
        
        /** Error used when the cardinality of an RelationshipEnd is not valid. */
        		public static final String InvalidCardinality = "The value \'%s\' is not valid for Cardinality.";
        
        /** Error used when the number of ends defined for a relationship is invalid. */
        		public static final String InvalidEndCount = "Invalid count of relationship ends for relationship \'%s\'.";
        
        /** Error used when an invalid entity space is specified. */
        		public static final String InvalidEntitySpace = "Invalid entity space specified.";
        
        /** Error used when the invalid number of keys is specified for a relationship. */
        		public static final String InvalidKeyRelationshipCount = "The specified list of keys do not match for relationship \'%s\'.";
        
        /** Error used when a schema file contains unexpected xml. */
        		public static final String MalformedXml = "Malformed XML. [%d],[%d]";
        
        /** Error used when a duplicate Mapping name is used in the schema file. */
        		public static final String MappingAlreadyDefined = "More than one Mapping \'%s\' is attempting to define \'%s\'.";
        
        /** Error used when a namespace exceeds the maximum length. */
        		public static final String NamespaceTooLong = "The namespace \'%s\' exceeds the max length of %s.";
        
        /** Error used when a name exceeds the maximum length. */
        		public static final String NameTooLong = "The provided name \'%s\', has a length of %d which exceeds the maximum length of %d characters.";
        
        /** Error used when an XML attribute has no value. */
        		public static final String NoValueSpecified = "The attribute \'%s\' has no value.";
        /** Error used when a property is defined more than once. */
        		public static final String PropertyAlreadyDefined = "More than one Entity \'%s\' is attempting to define \'%s\'.";
        
        /** Error used when a property is unresolved. */
        		public static final String UknownProperty = "Could not resolve property \'%s\'.";
        /** Error used when an element is found in a schema file that is not expected. */
        		public static final String UnexpectedElement = "Unexepected element \'%s\'.";
        
        /** Error used when a relationship cannot be resolved. */
        		public static final String UnknownRelation = "Could not resolve specified relationship \'%s\'.";
        /** Error used when a type name cannot be resolved. */
        		public static final String UnknownType = "Could not resolve specified type \'%s\'.";
        
}
