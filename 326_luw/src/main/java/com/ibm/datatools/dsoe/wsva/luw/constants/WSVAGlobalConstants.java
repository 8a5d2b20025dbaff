package com.ibm.datatools.dsoe.wsva.luw.constants;

/**
 * Shared constants for sampling, view states and generated names.
 */
public class WSVAGlobalConstants {
	/**
	 * Specifies the minimum number of rows that runstats will collect for all columns in any included tables. ("MINSAMPLINGSIZE"), and the
	 * minimum percentage that runstats will collect for all columns in any included tables ("MINSAMPLINGRATE")
	 */
	public static final int  MINSAMPLINGSIZE = 10000;
	/**
	 * A percentage, so 1.0 means one percent of the rows, not all of them.
	 */
	public static final double MINSAMPLINGRATE = 1.0;
	
	// view states
	public static final int STATE_NEW=1;
	public static final int STATE_EXIST=2;
	public static final String CREATE_SCRIPT_TABLE_CORR_NAME_PREFIX = "Q";
	
	public static final String EXPRESS_NAME_PREFIX = "EXP";
	/**
	 * Mutable and static, so one counter is shared by the whole JVM and is not guarded against
	 * concurrent use.
	 */
	public static int EXPRESS_NAME_IDENTIFIER = 0;
}
