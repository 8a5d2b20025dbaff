package com.ibm.datatools.dsoe.sa.zos.impl;

/**
 * What the RUNSTATS generation of a table space builds up: the command, and the table and index
 * clauses of its report while they are put together.
 */
class StatisticsTask {
	/** the RUNSTATS command text; null when none was made */
	String runstats;
	/** the TABLE clauses of the tables */
	String result;
	/** the INDEX clauses, without the INDEX( ) around them */
	String idxResult;
}
