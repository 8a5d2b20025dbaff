package com.ibm.datatools.dsoe.wsa.generate;

/**
 * One RUNSTATS command made for a partition of a table space.
 */
class StatisticsTask {
	/** the RUNSTATS command text */
	String runstats;
}
