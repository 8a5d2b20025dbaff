package com.ibm.datatools.adm.explorer.ui.model;

import com.ibm.datatools.cmdexec.RemoteCommand;
import com.ibm.datatools.cmdexec.RemoteCommandOutput;

/**
 * What is known of a database instance that is to be reached (added to the explorer, or used by a task assistant):
 * its host, operating system, port, name, version and login. A database manager extends it with how its commands
 * are run on the instance's host.
 */
public abstract class InstanceInformation {
	protected String name;
	private String hostName;
	private String osName;
	private String portNumber;
	private String version;
	private String userName;
	private String password;

	/**
	 * Runs a command on the instance's host with its login.
	 */
	public abstract RemoteCommandOutput executeCommand(String commandString, RemoteCommand.Type commandType);

	public String getInstanceName() {
		return name;
	}

	public void setInstanceName(String instanceName) {
		name = instanceName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getOSName() {
		return osName;
	}

	public void setOSName(String osName) {
		this.osName = osName;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
