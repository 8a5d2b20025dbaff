/*
 * Holds string message IDs for problems the stored procedure reports, covering input XML parsing,
 * missing or unsupported major or minor versions, requested locales, XML filters, and a missing
 * SQL statement.
 */
package com.ibm.datatools.dsoe.apg;

/**
 * Message IDs for problems reported by the stored procedure.
 */
public class StoredProcedureMsgID {
	public static final String FAILED_PARSE_INPUT_XML = "88010101"; 
	public static final String UNSUPPORTED_MAJOR_VERSION = "88010102"; 
	public static final String UNSUPPORTED_MINOR_VERSION = "88010103"; 
	public static final String UNSUPPORTED_REQUESTED_LOCALE = "88010104"; 
	public static final String UNPROVIDED_MAJOR_VERSION = "88010105"; 
	public static final String UNPROVIDED_MINOR_VERSION = "88010106"; 
	public static final String UNPROVIDED_REQUESTED_LOCALE = "88010107"; 
	public static final String UNSUPPORTED_XML_FILTER = "88010108"; 
	public static final String NO_SQL_STATEMENT = "88010109"; 

}
