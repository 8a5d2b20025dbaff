/*
 * Execution counts, error counts, row totals and total time for statements.
 */
package com.ibm.datatools.appmgmt.profiler.opm.api;

public interface OPMPerformanceData 
{
	public long getNumberOfExecutions();
	public long getNumberOfNegativeSQLCodes();
	public long getTotalNumberOfRowsReturned();
	public long getTotalTime();
	
}
