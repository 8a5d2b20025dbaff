/*
 * Gathers constants and helpers for the input code: eight-digit message codes, the log phrases
 * BEGAN_TO, SUCCEEDED_TO and FAILED_TO, and folder paths built from DSOEConstants. Its logging
 * wrappers all pass INPUT_ID to Tracer, so every entry they write carries the same component
 * number.
 */
package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.File;

public class InputConst {
	final static int INPUT_ID = 1;
	public static final int NUMBER_OF_STMT_RETRIEVED_FROM_RESULTSET_PER_TIME = 20;

	final static String CATEGORY_ALREADY_EXISTS = "01010101";

	final static String CATEGORY_NOT_FOUND = "01010201";

	final static String CATEGORY_DIRECTORY_MISSING = "01010301";

	final static String INVALID_XML_DOC = "01010501";

	final static String INVALID_ROOT_ELEMENT = "01010502";

	final static String XML_PARSER_FAILED = "01010503";

	final static String FAILED_TO_OPEN = "01010601";

	final static String FAILED_TO_CREATE = "01010602";

	final static String FAILED_TO_WRITE = "01010603";

	final static String FAILED_TO_DELETE = "01010604";

	final static String FILTER_MANAGER_INIT_FAIL = "01010701";

	final static String FILTER_CONDITION_NOT_MATCH = "01010901";

	final static String INVALID_FILTER_TYPE = "01010902";

	final static String INVALID_FILTER_NAME = "01011001";

	final static String FILTER_DIRECTORY_MISSING = "01011101";

	final static String FILTER_NOT_FOUND = "01011201";

	final static String SQL_ERROR = "04010201";

	final static String BEGAN_TO = "Began to";
	final static String SUCCEEDED_TO = "Succeeded to";
	final static String FAILED_TO = "Failed to";
	/**
	 * The three estimate warning codes are public, while the other codes are visible only within
	 * this package.
	 */
	public final static String ESTIMATE_WARNING_1 = "01019901";
	public final static String ESTIMATE_WARNING_2 = "01019902";
	public final static String ESTIMATE_WARNING_3 = "01019903";

	static String getCategoryPath() {
		// Each path ends with File.separator so that a file name can be appended directly. On a
		// system that uses / this gives INPUT_PATH/Category/.
		return DSOEConstants.INPUT_PATH + File.separator + "Category"
				+ File.separator;
	}

	static String getFilterPath() {
		return DSOEConstants.INPUT_PATH + File.separator + "Filter"
				+ File.separator;
	}

	static String getFilterTemplatePath() {
		// No separator is inserted between CONFIG_PATH_READONLY and Input, so the result is a
		// proper path only if that constant already ends with one.
		return DSOEConstants.CONFIG_PATH_READONLY + "Input" + File.separator + "Filter"
				+ File.separator + "Template" + File.separator;
	}
	
	static String getConfigureTemplatePath() {
		return DSOEConstants.CONFIG_PATH_READONLY + "Input" + File.separator + "Configure"
				+ File.separator;
	}

	/**
	 * Writes the exception first and then the message, both under INPUT_ID.
	 */
	static void exceptionLogTrace(Throwable ex, String className,
			String methodName, String msg) {
		Tracer.exception(INPUT_ID, className, methodName, ex);
		Tracer.trace(INPUT_ID, className, methodName, msg);
	}

	static void entryLogTrace(String className, String methodName, String msg) {
		Tracer.entry(INPUT_ID, className, methodName, msg);
	}

	static void exitLogTrace(String className, String methodName, String msg) {
		Tracer.exit(INPUT_ID, className, methodName, msg);
	}

	/**
	 * The info, warning and error wrappers all call the same Tracer.trace, so no level is recorded
	 * and only the message text tells them apart.
	 */
	static void infoLogTrace(String className, String methodName, String msg) {
		Tracer.trace(INPUT_ID, className, methodName, msg);

	}

	static void warningLogTrace(String className, String methodName, String msg) {
		Tracer.trace(INPUT_ID, className, methodName, msg);

	}

	static void errorLogTrace(String className, String methodName, String msg) {
		Tracer.trace(INPUT_ID, className, methodName, msg);
	}

	static void traceOnly(String className, String methodName, String msg) {
		Tracer.trace(INPUT_ID, className, methodName, msg);
	}

	/**
	 * Traces the message both before and after the exception, so it appears twice around the stack
	 * trace.
	 */
	static void exceptionTraceOnly(Throwable ex, String className,
			String methodName, String msg) {
		Tracer.trace(INPUT_ID, className, methodName, msg);
		Tracer.exception(INPUT_ID, className, methodName, ex);
		Tracer.trace(INPUT_ID, className, methodName, msg);
	}

	static void entryTraceOnly(String className, String methodName, String msg) {
		Tracer.entry(INPUT_ID, className, methodName, msg);
	}

	static void exitTraceOnly(String className, String methodName, String msg) {
		Tracer.exit(INPUT_ID, className, methodName, msg);
	}

	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}

	/**
	 * Always returns false, whatever the state of Tracer; only isTraceEnabled reflects whether
	 * tracing is on.
	 */
	public static boolean isLogEnabled() {
		return false;
	}

}
