package com.ibm.datatools.core.connection.information;

import org.eclipse.datatools.connectivity.IConnectionProfile;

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

	//The connection profile the descriptor is of; null when it was made without one
	public default IConnectionProfile getConnectionProfile() {
		return null;
	}

	//The operating system of the database server e.g. AIX, as its connection profile records it; null when not known
	public default String getDatabaseServerOperatingSystem() {
		IConnectionProfile profile = getConnectionProfile();
		return profile == null || profile.getBaseProperties() == null ? null
				: profile.getBaseProperties().getProperty("com.ibm.dbtools.cme.db.dataServerOS"); //$NON-NLS-1$
	}
	
}
