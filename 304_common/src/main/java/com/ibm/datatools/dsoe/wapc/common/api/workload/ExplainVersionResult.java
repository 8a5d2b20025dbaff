package com.ibm.datatools.dsoe.wapc.common.api.workload;

/**
 * <p>ExplainVersionResult represents the result data of CPU consumption and total process cost in timeron 
 * for all SQL statements of the package. ExplainVersionResult are used to analyze the execution details when 
 * collect SQL explain results for a package. 
 * <p>ExplainVersionResult extends <b>ExplainVersion</b> representing the SQL collection time to collect SQL explain results.
 *
 *
 */

public interface ExplainVersionResult extends ExplainVersion{
  
	/**
	 * get the accumulated CPU consumption in milliseconds for all SQL statements of the package
	 * @return the accumulated CPU consumption in milliseconds for all SQL statements of the package
	 */
	public long getProcms();

	/**
	 * get the accumulated CPU consumption in over the originating subsystem's time unit for all SQL statements of the package
	 * @return the accumulated CPU consumption in over the originating subsystem's time unit for all SQL statements of the package
	 */
	public long getProcsu();

	/**
	 * get the accumulated total process cost in timeron for all SQL statements of the package
	 * @return the accumulated total process cost in timeron for all SQL statements of the package
	 */
	public double getTotalCost();

	/**
	 * tell whether the process of getting total cost is success
	 * @return true if the process of getting total cost is success, or false.
	 */
	public boolean isHasTotalCost();
}
