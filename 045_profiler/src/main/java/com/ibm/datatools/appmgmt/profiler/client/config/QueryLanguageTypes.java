/*
 * Converts one-character query text type codes to export element names and back through one lookup
 * table.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

public class QueryLanguageTypes
{
    // Query text types
    public static final char TYPE_SQL = 'S';
    public static final char TYPE_JPQL = 'J';
    public static final char TYPE_HQL = 'H';
    public static final char TYPE_UNKNOWN = 'U';
    
    public static final char InvalidExportTag = ' ';
    
    /**
     * Each row pairs a code, as a one-character string, with its element name; both lookups scan
     * rows in order and stop at the first match.
     */
    private static final String[][] QueryTextTypeMapping =
    	new String[][] { { String.valueOf(TYPE_SQL), "prepareSql" }, 
    			         { String.valueOf(TYPE_JPQL), "JPQL" }, 
    			         { String.valueOf(TYPE_HQL), "HQL" }, 
    			         { String.valueOf(TYPE_UNKNOWN), "UnknownLanguage" } };

    /**
     * Unmatched codes give "Unknown", which is not a table name, so passing it back to
     * fromExportElementName yields InvalidExportTag, not TYPE_UNKNOWN; e.g. 'J' gives "JPQL".
     */
    public static String toExportElementName(char queryTextType)
    {
    	String elementName = null;
    	String strQueryTextType = String.valueOf(queryTextType);
    	
    	for (int i =0; (i < QueryTextTypeMapping.length) && (elementName == null); i++)
    	{
    		if (QueryTextTypeMapping[i][0].equals(strQueryTextType))
    		{
    			elementName = QueryTextTypeMapping[i][1];
    		}
    	}
    	
    	if (elementName == null)
    	{
    		elementName = "Unknown";
    	}
    	
    	return elementName;
    }
    
    /**
     * Names match ignoring case, e.g. "hql" gives 'H'; null or unmatched names give
     * InvalidExportTag, a space.
     */
    public static char fromExportElementName(String exportElementName)
    {
    	char queryTextType = InvalidExportTag;
    	
    	for (int i =0; (i < QueryTextTypeMapping.length) && (queryTextType == InvalidExportTag); i++)
    	{
    		if (QueryTextTypeMapping[i][1].equalsIgnoreCase(exportElementName))
    		{
    			queryTextType = QueryTextTypeMapping[i][0].charAt(0);
    		}
    	}
    	
    	return queryTextType;
    			
    }
}
