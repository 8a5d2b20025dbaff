/*
 * Holds report message identifiers as string constants, each an eight-digit code, with no methods
 * or instances involved. Related conditions share leading digits: explain-agent codes begin 0301,
 * stored-procedure codes begin 0320, and file and XML codes begin 0101.
 */
package com.ibm.datatools.dsoe.report.common;

public class ReportMsgs {
	
	
	//explain agent
	public static final String EXPLAIN_TABLE_RONG = "03010101";
	/**
	 * Explain-information codes share the prefix 030102, and the last two digits tell the
	 * conditions apart.
	 */
	public static final String EXPLAIN_INFO_NOT_MATCH = "03010201";
	public static final String EXPLAIN_INFO_WRONG = "03010203";
	
	public static final String CATALOG_INFO_NOT_MATCHE = "03010301";
	public static final String CATALOG_INFO_NOT_EXIST = "03010302";
	public static final String CATALOG_INFO_WRONG = "03010303";
	
	public static final String STORED_PROC_ERROR = "03010401";
	public static final String FAIL_EXPLAIN_CONN = "03010501";
	public static final String FAIL_EXPLAIN_STATMENT = "03010502";
	public static final String FAIL_SET_STATMENT = "03010503";
	public static final String FAIL_SET_STATMENT_CONN = "03010504";
	public static final String NO_EXPLAININFO = "03010505";
	public static final String HINT_NOT_USED = "03010506";
	
	/**
	 * Extraction codes share the prefix 030106 and run 01 to 05 in order.
	 */
	public static final String FAIL_EXTRACT_CONN = "03010601";
	public static final String FAIL_EXTRACT_STATEMENT = "03010602";
	public static final String NO_SQL_ATTRIBUTE = "03010603";
	public static final String CATALOG_NO_CLONE = "03010604";
	public static final String NO_STATIC_CLASS = "03010605";
	
	public static final String PLAN_TABLE_MISSING = "03010701";
	
	public static String TYPE2_SET_CURSORHOLD_1 = "03019601";
	
	/**
	 * Codes 030197 to 030199 cover null parameters and the explain configuration file and
	 * settings.
	 */
	public static final String PARAMETER_NULL = "03019701";
	public static final String EXPLAIN_CONFIG_FILE_NO = "03019801";
	public static final String EXPLAIN_CONFIG_FILE_ERROR = "03019802";
	public static final String EXPLAIN_CONFIG_WRONG = "03019901";

	public static final String LUW_SP_NOT_EXIST = "03200003";
	public static final String LUW_SP_FETCH_RESULTSET_ERROR = "03200004";
	public static final String SP_BUILD_XML_INPUT_ERROR = "03200005";
	
	/**
	 * File-operation codes share 010106, ending 01 to 04 for open, create, write and delete.
	 */
	public static final String FAILED_TO_OPEN = "01010601";
	public static final String FAILED_TO_CREATE = "01010602";
	public static final String FAILED_TO_WRITE = "01010603";
	public static final String FAILED_TO_DELETE = "01010604";

	/**
	 * XML document codes share 010105, ending 01 to 03.
	 */
	public static final String INVALID_XML_DOC = "01010501";
	public static final String INVALID_ROOT_ELEMENT = "01010502";
	public static final String XML_PARSER_FAILED = "01010503";
}
