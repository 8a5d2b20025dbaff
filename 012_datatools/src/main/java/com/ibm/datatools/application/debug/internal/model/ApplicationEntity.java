/*
 * Mutable holder of seven string values about an application connection, filled through setters
 * and read back through the IApplicationEntity getters; nothing is validated or converted, and
 * each value stays null until its setter runs.
 */
package com.ibm.datatools.application.debug.internal.model;

import com.ibm.datatools.application.debug.model.IApplicationEntity;

public class ApplicationEntity implements IApplicationEntity {

	private String authID;
	private String appName;
	private String appHandle;
	private String dbName; 
	private String dbAgentNumber;
	private String appID;
	private String connectStartTime;
		

	public void setAuthID(String authID) {
		this.authID = authID;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppHandle(String appHandle) {
		this.appHandle = appHandle;
	}

	public void setDbName(String dbName) {
		this.dbName = dbName;
	}

	public void setDbAgentNumber(String dbAgentNumber) {
		this.dbAgentNumber = dbAgentNumber;
	}
	
	public void setAppID(String appID) {
		this.appID = appID;
	}

	/**
	 * Pairs with getConnectionStartTime, since both use the connectStartTime field despite the
	 * different parameter name.
	 */
	public void setConnectionStartTime(String connStartTime) {
		this.connectStartTime = connStartTime;
	}
	
	public String getAuthID() {		
		return this.authID;
	}

	public String getAppName() {
		return this.appName;
	}

	public String getAppHandle() {
		return this.appHandle;
	}

	public String getAppID() {
		return this.appID;
	}

	/**
	 * Returns what setDbName stored, although the getter and setter spell the name differently.
	 */
	public String getDBName() {
		return this.dbName;
	}

	public String getDBAgentNumber() {
		return this.dbAgentNumber;
	}

	public String getConnectionStartTime() {
		return this.connectStartTime;
	}

}
