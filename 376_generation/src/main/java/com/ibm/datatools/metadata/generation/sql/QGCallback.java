/*
 * Hooks that let callers shape generated table names, column names and header text.
 */
package com.ibm.datatools.metadata.generation.sql;

public interface QGCallback
{
	String generateTableName( String trgCatalogName,  Object trgItem);
	String generateColumnName( String trgColumnName, Object trgItem);
    String generateHeader( String sourceText );
}
