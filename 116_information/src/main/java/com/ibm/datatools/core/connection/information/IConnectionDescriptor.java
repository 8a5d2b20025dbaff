package com.ibm.datatools.core.connection.information;

/**
 * Provides a generic interface for holding connection
 * information that applies to many connection types.
 */
public interface IConnectionDescriptor {
	
	//Descriptive text to describe the connection in a UI.
	public String getConnectionDisplayText();
	
	//Getter for host name e.g. IP address
	public String getHostName();
	
	//Getter for port number e.g. 5000
	public String getPortNumber();
	
	//Getter for database name e.g. MULTI
	public String getDatabaseName();
	
	//Getter for instance name e.g. db2inst1
	public String getInstanceName();
	
	//Getter for connection profile name e.g. MultiConn
	public String getConnectionName();
	
}
