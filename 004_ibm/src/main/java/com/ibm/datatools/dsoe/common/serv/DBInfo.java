package com.ibm.datatools.dsoe.common.serv;

/**
 * the DB information class.
 */

public class DBInfo {

	/**
	 * Values for the type field; type starts as LUW.
	 */
	public final static short ZOS = 0;

	public final static short LUW = 1;

	/**
	 * the ID of this DB
	 */
	public String id;

	/**
	 * The db server name.
	 */
	public String server;

	/**
	 * The db name for LUW;or subsystem name of z/OS
	 */
	public String name;

	/**
	 * The db port.
	 */
	public String port;

	/**
	 * The db alias.
	 */
	public String alias;

	/**
	 * The db version.
	 */
	public String version;

	/**
	 * The db type. ZOS or LUW.
	 */
	public short type = LUW;

	/**
	 * The db user ID.
	 */
	public String userID;

	/**
	 * The password.
	 */
	public String password;

	/**
	 * zOS hostname
	 */
	public String hostname;

	/**
	 * get the String of this object
	 * 
	 */
	public String toString() {
		// The password and hostname are deliberately left out of this text.
		StringBuffer sbuffer = new StringBuffer();
		sbuffer.append("\n id: \t").append(this.id);
		sbuffer.append("\n server: \t").append(this.server);
		sbuffer.append("\n name: \t").append(this.name);
		sbuffer.append("\n port: \t").append(this.port);
		sbuffer.append("\n alias: \t").append(this.alias);
		sbuffer.append("\n version: \t").append(this.version);
		sbuffer.append("\n type: \t").append(this.type);
		sbuffer.append("\n userID: \t").append(this.userID);
		return sbuffer.toString();
	}

	/**
	 * 
	 * if the information is valid
	 * 
	 * @return true if server, name, port, userID and password are all non-empty
	 * 
	 */
	public boolean isValid() {
		// Each checked field must be non-null and non-empty; whitespace-only values still pass.
		// id, alias, version, hostname and type are not checked.
		boolean valid = true;
		valid = valid && this.server != null && !"".equals(this.server);
		valid = valid && this.name != null && !"".equals(this.name);
		valid = valid && this.port != null && !"".equals(this.port);
		valid = valid && this.userID != null && !"".equals(this.userID);
		valid = valid && this.password != null && !"".equals(this.password);
		return valid;
	}

}
