package telletix.data.entity.schemamodel;

/**
 * Helpers for schema type names.
 */
public final class Utils
{
	/**
	 * Splits a full type name at its last dot into namespace and short name, so "Net.Node" gives
	 * "Net" and "Node"; a name without a dot has an empty namespace.
	 */
	public static String[] splitType(String fullName)
	{
		if (fullName == null)
		{
			throw new IllegalArgumentException("fullName is null");
		}

		// The last dot splits, so "A.B.Node" gives "A.B" and "Node". A trailing dot gives an empty
		// short name.
		int index = fullName.lastIndexOf('.');
		if (index < 0)
		{
			return new String[] { "", fullName };
		}

		return new String[] { fullName.substring(0, index), fullName.substring(index + 1) };
	}
}
