package com.ibm.datatools.appmgmt.common.all.metadata.parser;

/**
 * Static class define SQL query language types
 */
public class QueryLanguageTypes {
	
	/**
	 * Constants for SQL query text types
	 * Please note each QUERY_TEXT_TYPE must have an Export XML element mapping
	 * to that element added into <code>QueryTextTypeMapping</code> array
	 */
	public static final char TYPE_SQL = 'S';
	public static final char TYPE_JPQL = 'J';
	public static final char TYPE_HQL = 'H';
	public static final char TYPE_UNKNOWN = 'U';
	
	/**
	 * Invalid Export Tag
	 */
	public static final char InvalidExportTag = ' ';

	// Map of query language SQL type character value to its name used
	// in Export XML file
	private static final String[][] QueryTextTypeMapping = {
	                                       {String.valueOf(TYPE_SQL), "prepareSql"},
	                                       {String.valueOf(TYPE_JPQL), "JPQL"},
	                                       {String.valueOf(TYPE_HQL), "HQL"},
	                                       {String.valueOf(TYPE_UNKNOWN), "UnknownLanguage"} };

	/**
	 * Returns Export XML element name for specified query text type
	 * @param queryTextType character for which provided corresponding export element name
	 * @return element name
	 */
	public static  String toExportElementName(char queryTextType) {
		String elementName = null;

		String strQueryTextType = String.valueOf(queryTextType);

		// Stops at the first match. The codes in the mapping are distinct, so row order does not
		// affect the result.
		for (int i = 0; i < QueryTextTypeMapping.length && elementName == null; ++ i)
		{
			if (QueryTextTypeMapping[i][0].equals(strQueryTextType))
				elementName = QueryTextTypeMapping[i][1];
		}

		// Codes outside the mapping map to "Unknown", not to "UnknownLanguage". So
		// toExportElementName('X') gives "Unknown", and passing that back to fromExportElementName
		// yields InvalidExportTag.
		if (elementName == null)
			elementName = "Unknown";

		return elementName;
	}

	/**
	 * Returns query type for the specified Export XML element
	 * @param exportElementName  the element name for the query type
	 * @return query lang SQL type code representing the specified query type
	 */
	public static char fromExportElementName(String exportElementName) {
		// Stays InvalidExportTag (a space) when no name matches, including for null input.
		char queryTextType = InvalidExportTag;

		for (int i = 0; i < QueryTextTypeMapping.length && queryTextType == InvalidExportTag; ++ i)
		{
			// Case-insensitive, so "jpql" yields TYPE_JPQL. A null name never matches because
			// equalsIgnoreCase(null) is false.
			if (QueryTextTypeMapping[i][1].equalsIgnoreCase(exportElementName))
				queryTextType = QueryTextTypeMapping[i][0].charAt(0);
		}

		return queryTextType;
	}

}
