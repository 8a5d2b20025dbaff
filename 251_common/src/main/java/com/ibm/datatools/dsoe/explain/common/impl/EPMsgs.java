/*
 * Collects message identifiers as eight-digit string codes, grouped into blocks by the kind of
 * failure they report: explain tables, explain and catalog information, stored procedures, explain
 * and extract steps, configuration, LUW procedures, file operations and XML parsing. No message
 * text is held here; each constant is only an identifier string. Codes in one block share their
 * leading digits and rise by one within the block.
 */
package com.ibm.datatools.dsoe.explain.common.impl;

/**
 * 
 * Message IDs
 * 
 * 
 */
public class EPMsgs {
	/**
	 * Sole code in the explain table block.
	 */
	public static final String EXPLAIN_TABLE_RONG = "03010101";

	/**
	 * Explain information codes for a mismatch, an absent entry and a wrong entry, numbered in
	 * that order.
	 */
	public static final String EXPLAIN_INFO_NOT_MATCH = "03010201";
	public static final String EXPLAIN_INFO_NOT_EXIST = "03010202";
	public static final String EXPLAIN_INFO_WRONG = "03010203";

	/**
	 * Catalog information codes covering the same three cases in the same order as the explain
	 * information block.
	 */
	public static final String CATALOG_INFO_NOT_MATCHE = "03010301";
	public static final String CATALOG_INFO_NOT_EXIST = "03010302";
	public static final String CATALOG_INFO_WRONG = "03010303";

	public static final String STORED_PROC_ERROR = "03010401";
	
	/**
	 * Codes for failures while explaining: connection, statement, setting a statement on its own
	 * or on a connection, no explain info, and an unused hint.
	 */
	public static final String FAIL_EXPLAIN_CONN = "03010501";
	public static final String FAIL_EXPLAIN_STATMENT = "03010502";
	public static final String FAIL_SET_STATMENT = "03010503";
	public static final String FAIL_SET_STATMENT_CONN = "03010504";
	public static final String NO_EXPLAININFO = "03010505";
	public static final String HINT_NOT_USED = "03010506";
	
	/**
	 * Codes for failures while extracting statement data.
	 */
	public static final String FAIL_EXTRACT_CONN = "03010601";
	public static final String FAIL_EXTRACT_STATEMENT = "03010602";
	public static final String NO_SQL_ATTRIBUTE = "03010603";
	public static final String CATALOG_NO_CLONE = "03010604";
	public static final String NO_STATIC_CLASS = "03010605";
	public static final String FAIL_EXTRACT_STATEMENT_DETAIL = "03010606";

	public static final String PLAN_TABLE_MISSING = "03010701";

	public static String TYPE2_SET_CURSORHOLD_1 = "03019601";

	public static final String PARAMETER_NULL = "03019701";

	/**
	 * A missing or unreadable configuration file has its own codes, separate from wrong
	 * configuration content.
	 */
	public static final String EXPLAIN_CONFIG_FILE_NO = "03019801";
	public static final String EXPLAIN_CONFIG_FILE_ERROR = "03019802";
	public static final String EXPLAIN_CONFIG_WRONG = "03019901";

	// LUW Explain procedures messages
	public static final String LUW_SP_NOT_EXIST = "03200003";
	/**
	 * Codes for the LUW explain procedures share one prefix.
	 */
	public static final String LUW_SP_FETCH_RESULTSET_ERROR = "03200004";
	public static final String SP_BUILD_XML_INPUT_ERROR = "03200005";
	public static final String NOT_SUPPORT_XQUERY = "03200006";

	/**
	 * File operation codes for open, create, write and delete, in that order.
	 */
	public static final String FAILED_TO_OPEN = "01010601";
	public static final String FAILED_TO_CREATE = "01010602";
	public static final String FAILED_TO_WRITE = "01010603";
	public static final String FAILED_TO_DELETE = "01010604";

	/**
	 * XML codes, separate from the file operation codes.
	 */
	public static final String INVALID_XML_DOC = "01010501";
	public static final String INVALID_ROOT_ELEMENT = "01010502";
	public static final String XML_PARSER_FAILED = "01010503";

	public static final String EXPLAIN_PROCESS_INTERNAL_ERROR = "27000030";

}
