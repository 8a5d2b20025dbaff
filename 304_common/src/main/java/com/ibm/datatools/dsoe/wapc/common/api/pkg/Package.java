package com.ibm.datatools.dsoe.wapc.common.api.pkg;

import java.sql.Timestamp;

/**
 * <p>Package API represents a DB2 package.
 *
 *
 */
public interface Package {

	/**
	 * get the collection ID of the package
	 * @return the collection ID
	 */
	public String getCollectionID();

	/**
	 * get the name of the package
	 * @return the name of the package
	 */
	public String getName();

	/**
	 * get the version ID of the package
	 * @return the version ID of the package
	 */
	public String getVersion();

	/**
	 * get the bind time of the package
	 * @return the bind time of the package 
	 */
	public Timestamp getBindTime();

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

	/**
	 * get the statement count of a package
	 * @return the statement count of the package
	 */
	public int getStatementCount();
}
