package com.ibm.datatools.dsoe.wsa.luw.constants;

/**
 * Workload-level verdict, with the same two values that WSATableStatus uses per table.
 */
public enum WLStatisticsStatus {
	PROBLEMATIC, // workload has problematic statistics
	OK // workload has good statistics
}
