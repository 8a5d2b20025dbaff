package com.ibm.datatools.application.debug.model;

/**
 * A connected application of a database, as the application handle dialog lists it.
 */
public interface IApplicationEntity {

	String getAuthID();

	String getAppName();

	String getAppHandle();

	String getAppID();

	String getDBName();

	String getDBAgentNumber();

	String getConnectionStartTime();
}
