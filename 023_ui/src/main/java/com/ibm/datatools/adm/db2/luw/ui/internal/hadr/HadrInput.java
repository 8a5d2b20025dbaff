package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

import com.ibm.datatools.adm.db2.luw.ui.internal.partition.PartitionedTAInput;

/**
 * The input of the HADR task assistants (set up, manage): the task's databases, and the instance
 * of the pair database that the instance details wizard asks for (instance, host, port, user and
 * password of its new connection profile).
 */
public abstract class HadrInput extends PartitionedTAInput {

	private String instanceName = ""; //$NON-NLS-1$
	private String hostName = ""; //$NON-NLS-1$
	private String portNumber = ""; //$NON-NLS-1$
	private String userName = ""; //$NON-NLS-1$
	private String password = ""; //$NON-NLS-1$

	public HadrInput(Object selectedObj, String contrib_id) {
		super(selectedObj, contrib_id);
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(String portNumber) {
		this.portNumber = portNumber;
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
