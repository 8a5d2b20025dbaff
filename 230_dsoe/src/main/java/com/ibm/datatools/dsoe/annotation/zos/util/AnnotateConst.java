package com.ibm.datatools.dsoe.annotation.zos.util;

import com.ibm.datatools.dsoe.common.trace.Tracer;

public class AnnotateConst {

	/**
	 * Version of Annotate Analyzer
	 */
	public static final String VERSION = "4.1.2";

	//Error Codes include 8 bytes
	/**ADD_ANNOTATE_INFO_FAILURE*/
	public static final String ADD_ANNOTATE_INFO_FAILURE = "17010101";
	/**EXPLAIN_INFO_NOT_COMPLETE*/
	public static final String EXPLAIN_INFO_NOT_COMPLETE = "17010201";
	/**PARSE_INFO_NOT_COMPLETE*/
	public static final String PARSE_INFO_NOT_COMPLETE = "17010401";
	/**EXPLAIN_INFO_NOT_FOUND*/
	public static final String EXPLAIN_INFO_NOT_FOUND = "17010301";
	/**PARSE_INFO_NOT_FOUND*/
	public static final String PARSE_INFO_NOT_FOUND = "17010501";
	/**FILE_GENERATE_FAILURE*/
	public static final String FILE_GENERATE_FAILURE = "17010601";
	/**UNSUPPORT_STATEMENT*/
	public static final String UNSUPPORT_STATEMENT = "17010701";
	/**CONFIG_ERROR*/
	public static final String CONFIG_ERROR = "17010801";
	/**CONFIG_FILE_ERROR*/
	public static final String CONFIG_FILE_ERROR = "17010802";

	/**
	 * Keys for configuration options; the names are matched as exact strings, so renaming one
	 * breaks any configuration that uses it.
	 */
	public static final String SORTFACTORS = "SORTFACTORS";
	public static final String ALWAYS_OUTPUT_H2KEY_L2KEY = "ALWAYS_OUTPUT_H2KEY_L2KEY";
	public static final String DECLENGTH = "DECLENGTH";

	/**returns whether the trace is active or not
	 * @return whether or not trace is active
	 */
	public static boolean isTraceEnabled() {
		return Tracer.isEnabled();
	}
	/**returns whether the log is active or not
	* @return whether or not log is active
	*/
	public static boolean isLogEnabled() {
		// Always false, so log checks that are combined with trace checks depend on tracing alone.
		return false;
	}

	public static final String GENERATE_ANNOTATION = "GENERATE_ANNOTATION";
	
	public static final String PROCESS_TRANSFORMED = "PROCESS_TRANSFORMED";

}
