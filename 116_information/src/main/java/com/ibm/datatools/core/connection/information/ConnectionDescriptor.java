package com.ibm.datatools.core.connection.information;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Mutable holder for providers to fill in. Every field stays null until its setter runs, and no
 * setter checks or trims its value.
 */
public class ConnectionDescriptor implements IConnectionDescriptor{
	private String databaseName = null;
	private String hostName = null;
	private String instanceName = null;
	/**
	 * Kept as the text given rather than as a number, so no range or format is enforced here.
	 */
	private String portNumber = null;
	private String connectionDisplayText = null;
	private String connectionName = null;
	private IConnectionProfile connectionProfile = null;

	public ConnectionDescriptor(){
		
	}

	public void setConnectionProfile(IConnectionProfile i_connectionProfile){
		connectionProfile = i_connectionProfile;
	}

	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}
	
	public void setConnectionDisplayText(String i_connectionDisplayText){
		connectionDisplayText = i_connectionDisplayText;
	}
	
	public String getConnectionDisplayText() {
		return connectionDisplayText;
	}

	public void setDatabaseName(String i_databaseName){
		databaseName = i_databaseName;
	}
	
	public String getDatabaseName() {
		return databaseName;
	}

	public void setHostName(String i_hostName){
		hostName = i_hostName;
	}
	
	public String getHostName() {
		return hostName;
	}

	public void setInstanceName(String i_instanceName){
		instanceName = i_instanceName;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setPortNumber(String i_portNumber){
		portNumber = i_portNumber;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setConnectionName(String i_connectionName){
		connectionName = i_connectionName;
	}

	public String getConnectionName() {
		return connectionName;
	}
}
