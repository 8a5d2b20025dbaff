package com.ibm.datatools.dsoe.wsa.luw.constants;

/**
 * This enum defines the statistics type for one column. The possible types of statistics are
 * frequency, quantile, frequency and quantile, uniform, like, frequency and like, quantile and
 * like, frequence and quantile and like, none.
 */
public enum WSAColumnStatsType {
	UNIFORM, // represents uniform statistics for this column

	LIKE, // represents like statistics for this column

	FREQUENCY, // represents frequency statistics for this column

	QUANTILE, // represents quantile statistics for this column

	/**
	 * The combinations are separate constants, not flags, so a switch over this enum must list
	 * every combination on its own.
	 */
	FREQ_AND_QUANTILE, // represents frequency-quantile statistics for this column

	FREQUENCY_AND_LIKE, // represents frequency and like statistics for this column

	QUANTILE_AND_LIKE, // represents quantile and like statistics for this column

	FREQUENCY_AND_QUANTILE_AND_LIKE, // represents frequency and quantile and like statistics for
										// this column

	NONE // represents none statistics for this column
}
