/*
 * A mutable, setter-filled holder of one connection's details that implements
 * IConnectionDescriptor. Callers fill in only the fields they know, and each getter returns
 * exactly what was last set. The one exception is getDatabaseServerOperatingSystem: it prefers an
 * explicitly set operating system and otherwise falls back to the interface's default, which reads
 * the stored connection profile's properties.
 */
package com.ibm.datatools.core.connection.information;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ConnectionDescriptor implements IConnectionDescriptor{
	private String databaseName = null;
	private String hostName = null;
	private String instanceName = null;
	private String portNumber = null;
	private String connectionDisplayText = null;
	private String connectionName = null;
	/**
	 * Only the interface's default operating-system lookup reads this profile; while it stays
	 * null, that lookup returns null.
	 */
	private IConnectionProfile connectionProfile = null;
	// the login to the database server's host and its operating system, as a task assistant's page gives them
	private String userName = null;
	private String password = null;
	/**
	 * A null here means "not set", which makes getDatabaseServerOperatingSystem consult the
	 * connection profile instead.
	 */
	private String operatingSystem = null;

	/**
	 * Every field starts as null, so each getter returns null until its setter has been called.
	 */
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

	public void setUserName(String i_userName){
		userName = i_userName;
	}

	public String getUserName() {
		return userName;
	}

	public void setPassword(String i_password){
		password = i_password;
	}

	public String getPassword() {
		return password;
	}

	public void setOperatingSystem(String i_operatingSystem){
		operatingSystem = i_operatingSystem;
	}

	/**
	 * The operating system set, else as the connection profile records it.
	 */
	@Override
	public String getDatabaseServerOperatingSystem() {
		// Example: with no operating system set and no profile set, the default finds a null
		// profile and the result is null.
		return operatingSystem != null ? operatingSystem : IConnectionDescriptor.super.getDatabaseServerOperatingSystem();
	}
}
