/*
 * Collects message-code strings, a read-only configuration path and wrappers that send tracing to
 * Tracer under component id ADMIN_ID. Callers pass their own class and method names to each
 * wrapper, which forwards them unchanged. The package-private *LogTrace methods and the public
 * *TraceOnly methods make the same kind of Tracer calls, so the split mainly controls visibility
 * outside the package. Info, warning and error messages all go through Tracer.trace, so the level
 * is not recorded separately.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.File;

public class AdminConst {

	/**
	 * Passed as the first argument of every Tracer call in this class.
	 */
	final static int ADMIN_ID = 17;

	/**
	 * Built by appending "Input" and "Configure" to the read-only config path and ends with
	 * File.separator, so a file name can be appended directly.
	 */
	final static String DDL_PATH = DSOEConstants.CONFIG_PATH_READONLY + "Input" + File.separator + "Configure" + File.separator;
	
	final static String XML_PARSER_FAILED = "01010503";//xml parser error

	/**
	 * Public codes can be used outside this package; the remaining constants are package-private.
	 */
	public final static String OBJECT_NOT_CREATED 					= "17020101"; // Object can't created:

	final static String OBJECT_NOT_DROPPED 					= "17020102";

	final static String OBJECT_NOT_UPDATED 					= "17020103";

	final static String OBJECT_NOT_MIGRATED 				= "17020104";

	final static String AUTHID_NOT_RETURNED 				= "17020105";

	final static String TABLE_STATUS_NOT_CHECHED			= "17020106";

	final static String OBJECT_NOT_REPAIRED 				= "17020107";
	
	final static String BP_IS_NOT_32K 						= "17020108";
	
	final static String CATALOG_BP_NOT_32k 					= "17020109";
	
	final static String BP_AND_CATALOGBP_NOT_MATCH 			= "17020110";
	
	final static String BP_NOT_SPECIFIED 					= "17020111";
	
	final static String DB_NOT_EXIST 						= "17020112";
	
	final static String TS_NOT_EXIST 						= "17020113";
	
	public final static String UNSUPPORTED_DB_VERSION 				= "17020114";
	
	public final static String WRONG_TABLE_FORMAT 					= "17020115";
	
	public final static String WRONG_TABLE_VERSION 					= "17020116";
	
	final static String EXIST_EXPTB_WARNING 				= "17020117";
	
	final static String INPUT_CONNECTION_ERROR 				= "17020118";
	
	final static String INPUT_SQLID_ERROR 					= "17020119";
	
	final static String INPUT_DBNAME_ERROR 					= "17020120";
	
	final static String INPUT_TSNAME_ERROR 					= "17020121";
	
	final static String TB_TOBE_REPAIRED_EXISTING 			= "17020122";
	
	final static String FAILED_TO_CREATE_ALIAS 				= "17020123";
	
	final static String FAILED_TO_GRANT 					= "17020124";
	
	final static String FAILED_TO_REVOKE 					= "17020126";
	
	public final static String SQL_ERROR 					= "04010201";
	
	/**
	 * Codes are not listed in numeric order: this one follows 17020126, and BP_NOT_EXIST jumps to
	 * 17020188, so check the whole list before choosing a new value.
	 */
	final static String OBJECT_NOT_MAINTAINED 				= "17020125"; // Object to be maintained doesn't exist:
	
	final static String FAILED_TO_CREATE_ALIAS_DUETO_TABLE_MISSING 
															= "17020127";
	
	final static String MIGRATION_TABLE_MISSING_WARNING 	= "17020128";
	
	final static String FAILED_TO_ENABLE_DUETO_ALIASES_EXIST 
															= "17020129";
	
	final static String FAILED_TO_MIGRATE_DUETO_ALIASES_EXIST 
															= "17020130";
	
	final static String FAILED_TO_CREATE_ALIASE_DUETO_ALIASES_EXIST
															= "17020131";
	
	final static String BASE_TABLE_OF_ALIAS_MISSING 		= "17020132";
	
	final static String ALIAS_CREATE_FAIL_BECAUSE_THEY_ARE_TABLES
															= "17020133";
	
	public final static String STG_NOT_EXIST 				= "17020134";
	
	public final static String BP_NOT_EXIST 				= "17020188";
	
	final static String FAILD_TO_GRANT_DUETO_TABLE_NOT_EXIST
															= "17020135";
	
	final static String FAILED_CREATE_ALIAS_BECAUSE_EXISTING_ONES_ARE_BASED_ON_OTHER_TABLES 
															= "17020136";
	
	final static String BASE_TABLES_UNDER_DIFFERENT_SCHEMA = "17020137";
	
	final static String CONFIG_DIALOG_LUW_IASP_WRONG_VERSION = "27000002";
	
	final static String CONFIG_DIALOG_LUW_EXSP_WRONG_VERSION = "27000012";
	
	public final static String DB_CONFIGURE_ERROR_IASP = "27000003";
	
	public final static String DB_CONFIGURE_ERROR_EXSP = "27000013";
	
	/**
	 * These prefixes carry no trailing space, so callers must add one before the following word.
	 */
	final static String BEGAN_TO = "Began to";
	
	final static String SUCCEEDED_TO = "Succeeded to";
	
	final static String FAILED_TO = "Failed to";
	/**
	 * Exception Trace + Message Trace
	 */
	static void exceptionLogTrace(Throwable ex, String className, String methodName, String msg) {
		// Records the throwable first and the message second, both under the same class and method
		// names.
		Tracer.exception(ADMIN_ID, className, methodName, ex);
		Tracer.trace(ADMIN_ID, className, methodName, msg);
	}

	static void entryLogTrace(String className, String methodName, String msg) {
		Tracer.entry(ADMIN_ID, className, methodName, msg);
	}

	static void exitLogTrace(String className, String methodName, String msg) {
		Tracer.exit(ADMIN_ID, className, methodName, msg);
	}

	static void infoLogTrace(String className, String methodName, String msg) {
		Tracer.trace(ADMIN_ID, className, methodName, msg);
	}

	/**
	 * Makes the same Tracer.trace call as infoLogTrace and errorLogTrace, so warnings are not
	 * marked as such.
	 */
	static void warningLogTrace(String className, String methodName, String msg) {
		Tracer.trace(ADMIN_ID, className, methodName, msg);
	}

	static void errorLogTrace(String className, String methodName, String msg) {
		Tracer.trace(ADMIN_ID, className, methodName, msg);
	}

	/**
	 * Trace Only
	 * */
	public static void traceOnly(String className, String methodName, String msg) {
		Tracer.trace(ADMIN_ID, className, methodName, msg);
	}

	public static void exceptionTraceOnly(Throwable ex, String className, String methodName, String msg) {
		Tracer.trace(ADMIN_ID, className, methodName, msg);
		Tracer.exception(ADMIN_ID, className, methodName, ex);
		Tracer.trace(ADMIN_ID, className, methodName, msg);
	}

	public static void entryTraceOnly(String className, String methodName, String msg) {
		Tracer.entry(ADMIN_ID, className, methodName, msg);
	}

	public static void exitTraceOnly(String className, String methodName, String msg) {
		Tracer.exit(ADMIN_ID, className, methodName, msg);
	}

	/**
	 * Delegates to the global Tracer switch, which callers such as ColumnVO check before building
	 * trace strings.
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * Always false, so guards of the form isLogEnabled() || isTraceEnabled() depend only on the
	 * tracer switch.
	 */
	public static boolean isLogEnabled() {
		return false;
	}

}
