/*
 * Holds the element and attribute names of the entity schema XML in one place. Parsers compare
 * them with a reader's local name, so namespace prefixes play no part in matching, and serializers
 * pass them to the writer. Changing a value therefore alters both what is read and what is
 * written.
 */
package telletix.data.entity.schemamodel;

public final class XmlNames
{
    public static final String Abstract = "abstract";
	public static final String Argument = "argument";
	public static final String ArgumentMapping = "argumentMapping";
	/**
	 * Child element that StorageElement parses into an EntityArguments object, replacing any
	 * earlier one.
	 */
	public static final String Arguments = "arguments";
	public static final String BaseType = "base";
	public static final String Cardinality = "cardinality";
	public static final String Cdm = "cdm";
	public static final String CodeBehind = "codebehind";
	public static final String ColumnName = "columnName";
	public static final String DefaultValue = "defaultValue";
	/**
	 * Element whose first text event StorageElement keeps as the defining query.
	 */
	public static final String DefiningQuery = "definingQuery";
	public static final String Description = "description";
	public static final String Destination = "destination";
	public static final String DisplayName = "displayName";
	public static final String DisplayNamePlural = "displayNamePlural";
	public static final String Dynamic = "dynamic";
	public static final String End = "end";
	public static final String Entities = "entities";
	public static final String Entity = "entity";
	public static final String EntityMapping = "entityMapping";
	public static final String EntityTypeCondition = "entityTypeCondition";
	public static final String FilterBy = "filterBy";
	public static final String ForeignKey = "foreignKey";
	public static final String ForeignKeyName = "foreignKeyName";
	public static final String FromRole = "fromRole";
	public static final String Function = "function";
	public static final String GroupBy = "groupBy";
	public static final String InformationModel = "informationModel";
	/**
	 * Attribute read as a setting's key, whereas Keys below names the key block element inside a
	 * storage entity.
	 */
	public static final String Key = "key";
	public static final String Keys = "keys";
	public static final String Mapping = "mapping";
	public static final String MappingFragment = "mappingFragment";
	public static final String MaxValue = "maxValue";
	public static final String Method = "method";
	public static final String Metric = "metric";
	public static final String MinValue = "minValue";
	public static final String ModelsMapping = "modelsMapping";
	public static final String Name = "name";
	public static final String Namespace = "namespace";
	public static final String NavigationProperty = "navigationProperty";
	public static final String NetObjectType = "netObjectType";
	public static final String PreserveRefs = "preserverefs";
	public static final String PrimaryKeyName = "primaryKeyName";
	public static final String PrimaryKeyMapping = "primaryKeyMapping";
	public static final String Property = "property";
	public static final String PropertyMapping = "propertyMapping";
	public static final String PropertyName = "propertyName";
	public static final String PropertyRef = "propertyRef";
	/**
	 * Attribute holding a storage entity's provider name, which resolution requires to be
	 * non-empty.
	 */
	public static final String Provider = "provider";
	public static final String Providers = "providers";
	public static final String References = "references";
	public static final String Relationship = "relationship";
	public static final String ReturnType = "returnType";
	public static final String Role = "role";
	/**
	 * Root element name, which SchemaFile matches exactly on the opening tag but ignoring case on
	 * the closing tag.
	 */
	public static final String Schema = "schema";
	public static final String Setting = "setting";
	public static final String Source = "source";
	public static final String Sortable = "sortable";
	public static final String SupportsPassthrough = "supportsPassthrough";
	public static final String Space = "space";
	/**
	 * Each storage entity element is nested inside the StorageModel section element named below.
	 */
	public static final String Storage = "storage";
	public static final String StorageModel = "storageModel";
	public static final String Target = "target";
	public static final String ToRole = "toRole";
	/**
	 * Element name returned by TransformElement, whose only attribute is Function.
	 */
	public static final String Transform = "transform";
	/**
	 * Attribute read and written for a storage entity's type, which resolution requires to be
	 * non-empty.
	 */
	public static final String Type = "type";
	public static final String Units = "units";
	public static final String Value = "value";
	public static final String Verb = "verb";
}
