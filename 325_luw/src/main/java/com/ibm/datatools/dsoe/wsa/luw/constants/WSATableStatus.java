package com.ibm.datatools.dsoe.wsa.luw.constants;

/**
 * Table-level verdict, with the same two values that WLStatisticsStatus uses for the whole
 * workload.
 */
public enum WSATableStatus {
	PROBLEMATIC, // table has problematic statistics
	OK // table has good statistics
}
