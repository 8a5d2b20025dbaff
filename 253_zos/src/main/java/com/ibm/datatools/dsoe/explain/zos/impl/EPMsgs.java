package com.ibm.datatools.dsoe.explain.zos.impl;

/**
 * The wrap class of explain related messages.
 */
public class EPMsgs {

	/**
	 * The ids are grouped by their sixth and seventh digits. This group, 0101, covers explain
	 * table problems.
	 */
	public static final String EXPLAIN_TABLE_RONG = "03010101"; /* ExPlanTable doesn't exist or column incorrect. */

	/**
	 * The 0102 group covers explain data that is missing or inconsistent for a statement.
	 */
	public static final String EXPLAIN_INFO_NOT_MATCH = "03010201"; /* Explain information does not match collected catalog information. */
	public static final String EXPLAIN_INFO_NOT_EXIST = "03010202"; /* Explain information does not exist for the specified SQL statement. */
	public static final String EXPLAIN_INFO_WRONG = "03010203"; /* Explain information contains wrong data for the specified SQL statement. */

	/**
	 * The 0103 group mirrors the 0102 group, but from the catalog side.
	 */
	public static final String CATALOG_INFO_NOT_MATCHE = "03010301"; /* Collected catalog information does not match explain information. */
	public static final String CATALOG_INFO_NOT_EXIST = "03010302"; /* Unable to gather catalog statistics for  table. */
	public static final String CATALOG_INFO_WRONG = "03010303"; /* Catalog statistics contain wrong data for  table. */

	public static final String STORED_PROC_ERROR = "03010401"; /* Return code . Stored procedure failed. */

	/**
	 * The 0105 group covers JDBC and SQL failures while running explain. Codes 0508 to 0510
	 * further down also fall in this group.
	 */
	public static final String FAIL_EXPLAIN_CONN = "03010501"; /* Unable to get JDBC connection to perform explain. */
	public static final String FAIL_EXPLAIN_STATMENT = "03010502"; /* Unable to explain SQL statement.  SQLCODE - .  SQL statement contains the following error: . */
	public static final String FAIL_SET_STATMENT = "03010503"; /* Unable to set CURRENT EXPLAIN MODE special register.  SQLCODE - .  SQL statement contains the following error: . */
	public static final String FAIL_SET_STATMENT_CONN = "03010504";/** Unable to set CONNECTION */
	public static final String NO_EXPLAININFO = "03010505";
	public static final String HINT_NOT_USED = "03010506";
	public static final String FAIL_EXPLAIN_DSNAHVPM = "03010510";/*failed to get privilege info from dsnahvpm table.*/

	/**
	 * The 0106 group covers failures while extracting explain data after explain has run.
	 */
	public static final String FAIL_EXTRACT_CONN = "03010601"; /* Error getting JDBC connection to perform extraction. */
	public static final String FAIL_EXTRACT_STATEMENT = "03010602"; /* Error extracting explain information for  statement. */
	public static final String NO_SQL_ATTRIBUTE = "03010603"; /* Missing mandatory QUERY SQL attribute. */
	public static final String CATALOG_NO_CLONE = "03010604"; /* Catalog  name  cannot  be  cloned  from the ExplainInfo object. */
	public static final String NO_STATIC_CLASS = "03010605"; /* Query represented by QUERY_TEXT does not contain a reference to a static  SQL  statement. */
	public static final String FAIL_EXTRACT_STATEMENT_DETAIL = "03010606"; /* Failed to get detailed information about the invoked statement in the trigger. */
	public static final String INCOMPLETE_EXP_DATA = "03010607"; /* Some key explain data does not exist. */

	public static final String PLAN_TABLE_MISSING = "03010701"; /* Skipping Plan Table verification because PLAN_TABLE is missing. QMF tool warning. */

	/**
	 * This field is not final, so unlike the other ids its value can be reassigned at run time.
	 */
	public static String TYPE2_SET_CURSORHOLD_1 = "03019601";/** Set sqlco(jdbc:z/OS) */

	public static final String PARAMETER_NULL = "03019701"; /** If parameter is null ,throw exception */

	public static final String EXPLAIN_CONFIG_FILE_NO = "03019801"; /* Explain custom configuration file  is missing. */
	public static final String EXPLAIN_CONFIG_FILE_ERROR = "03019802"; /* Explain custom configuration file  contains wrong data. */

	public static final String EXPLAIN_CONFIG_WRONG = "03019901"; /* Explain custom configuration file should be xml format. */

	/**
	 * These file ids have package visibility and start with 0101 rather than 0301, so they belong
	 * to a different message range from the explain ids.
	 */
	final static String FAILED_TO_OPEN = "01010601"; /* Unable to open file . */
	final static String FAILED_TO_CREATE = "01010602"; /* Failed to create file . */
	final static String FAILED_TO_WRITE = "01010603"; /* Failed to write to file . */
	final static String FAILED_TO_DELETE = "01010604"; /* Unable to delete temporary file for  sql: . */

	public static final String INVALID_XML_DOC = "01010501"; /* Failed to parse XML document. */
	public static final String INVALID_ROOT_ELEMENT = "01010502"; /* XML specified does not contain .  , but . */
	public static final String XML_PARSER_FAILED = "01010503"; /* Call of the IBM XML parser failed,  rc = . */

	public static final String MISSING_EXPLAIN_TABLE = "03010508"; /* Explain is not requested because any of the below mentioned EXPLAIN tables is missing. */
	public static final String INVALID_EXPLAIN_TABLE = "03010509"; /* Explain is not requested because the EXPLAIN tables  listed below must be migrated to a newer version. */
	/**
	 * This id falls outside both the 0101 and 0301 ranges used above.
	 */
	public static final String EXPLAIN_PROCESS_INTERNAL_ERROR = "27000030"; /* Error occurred in the internal processing. */

}
