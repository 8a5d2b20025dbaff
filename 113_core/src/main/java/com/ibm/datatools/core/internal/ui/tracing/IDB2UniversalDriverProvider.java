package com.ibm.datatools.core.internal.ui.tracing;

/**
 * Defines the basic functionality for drivers whose driver definitions use the
 * DB2 Universal JDBC Driver, but execute work through a Java class available in
 * a runtime plug-in
 */
public interface IDB2UniversalDriverProvider
{

	/**
	 * Update the driver definition's connection URL based on connection settings
	 */
	public void updateURL();

	/**
	 * Set locale specific informational name/value pairs on the DB2 JDBC driver
	 * implementation
	 */
	public void setConnectionInformation();

}
