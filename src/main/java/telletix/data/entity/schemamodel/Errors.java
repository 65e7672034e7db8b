/*
 * Builds the English text of schema error messages from their values with String.format; each
 * method returns the finished string and records nothing.
 */
package telletix.data.entity.schemamodel;

public final class Errors 
{
	/**
	 * Uses String.format with the default locale; argument count and types must match the
	 * pattern's specifiers.
	 */
	private static String formatString(String s, Object... args)
	{
		return String.format(s, args);
	}
	
	public static String UnexpectedXmlElement(String elementName)
	{
		return formatString("Unexepected element '%s'.", elementName);
	}

	public static String NameTooLong(String name, int length, int max) 
	{
		// For example NameTooLong("orders", 6, 4) yields "The provided name 'orders', has a length
		// of 6 which exceeds the maximum length of 4 characters."
		return formatString("The provided name '%s', has a length of %d which exceeds the maximum length of %d characters.", name, length, max);
    }

	public static String MalformedXml(int lineNumber, int linePosition)
	{
		// Line and position are printed as decimals inside brackets, e.g. 12 and 5 give "Malformed
		// XML. [12],[5]".
		return formatString("Malformed XML. [%d],[%d]", lineNumber, linePosition);
	}

	public static String AlreadyDefined(String name)
	{
		return formatString("The atttibute '%s' is already defined.", name);
	}

	public static String EmptyName(String name)
	{
		return formatString("The attribute '%s' has no value.", name);
	}

	public static String InvalidCardinality(String value)
	{
		return formatString("The value '%s' is not valid for Cardinality.", value);
	}

	public static String NamespaceNameTooLong(String name, int maxLength)
	{
		// maxLength is an int printed through %s, which gives the same decimal text as %d.
		return formatString("The namespace '%s' exceeds the max length of %s.", name, maxLength);
	}

	public static String UnknownType(String typename)
	{
		return formatString("Could not resolve specified type '%s'.", typename);
	}

	public static String UnknownRelationShip(String relationship)
	{
		return formatString("Could not resolve specified relationship '%s'.", relationship);
	}

	public static String InvalidEntitySpace()
	{
		// Fixed message with no placeholders, so it skips formatting.
		return "Invalid entity space specified.";
	}
	
	public static String UnknownProperty(String property)
	{
		return formatString("Could not resolve property '%s'.", property);
	}

	public static String InvalidEndCount(String navigation) 
	{
		return formatString("Invalid count of relationship ends for relationship '%s'.", navigation);
	}

	public static String InvalidKeyRelationshipCount(String relationshipName)
	{
		return formatString("The specified list of keys do not match for relationship '%s'.", relationshipName);
	}

	public  static String PropertyAlreadyDefined(String entityName, String propertyName)
	{
		// Both names are inserted in order, entity name first.
		return formatString("More than one Entity '%s' is attempting to define '%s'.", entityName, propertyName);
	}

	public static String MappingAlreadyDefined(String mappingName, String columnName)
	{
		return formatString("More than one Mapping '%s' is attempting to define '%s'.", mappingName, columnName);
	}
}
