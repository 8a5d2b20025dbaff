/*
 * Shared string constants: message ids for error cases and statistic names used as lookup keys.
 */
package com.ibm.datatools.dsoe.modelhelper.luw.constants;

public class ModelHelperConstant {

	public static final String UNRECOGNIZED_NAME_MSG_ID = "03200001";
	/**
	 * These five constants hold the same id, so comparing ids does not tell these cases apart.
	 */
	public static final String CONNECTION_ERROR = "16010402";
	public static final String PARSE_ERROR = "16010402";
	public static final String PARSE_FAILURE = "16010402";
	public static final String UNKNOWN_OBJECT = "16010402";
	public static final String LOAD_STATS_FAILURE = "16010402";
	
	public static final String COLCARD = "COLCARD";
	public static final String MAXFREQ = "MAXFREQ";
	public static final String LOW2KEY = "LOW2KEY";
	public static final String HIGH2KEY = "HIGH2KEY";

	public static final String CARD = "CARD";
	public static final String NPAGES = "NPAGES";
	
	public static final String COLDIST_PREFIX = "Distribution";

}
