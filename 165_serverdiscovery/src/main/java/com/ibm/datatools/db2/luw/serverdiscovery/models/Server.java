package com.ibm.datatools.db2.luw.serverdiscovery.models;

import java.util.Hashtable;

/**
 * A remote server found by a discovery: its name, options, type and version, and the user and password that reach it.
 */
public class Server extends FederatedObject {

	private String type;

	private String version;

	private String userid;

	private String password;

	public Server(String name, Hashtable options, String type, String version) {
		super(name, options);
		this.type = type;
		this.version = version;
	}

	public String getType() {
		return type;
	}

	public String getVersion() {
		return version;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
