package com.ibm.datatools.dsoe.serv;

/**
 * Connection information of a database.
 *
 */
public class DBInfoNotUsed 
{
	/**
	 * Database ID
	 */
	public String id;
	
	/**
	 * Tuning Server Name
	 * Required for a valid database info.
	 */
	public String server;
	
	/**
	 * Database Name.
	 * Required for a valid database info.
	 */
	public String name;
	
	/**
	 * Port.
	 */
	public String port;
	
	/**
	 * Alias
	 */
	public String alias;
	/**
	 * Version.
	 */
	public String version;
	/**
	 * Database type. 
	 */
	public int type = 1;
	/**
	 * User ID used to create connection
	 */
	public String userID;
	/**
	 * Password used to create connection
	 */
	public String password;
	
	/**
	 * database host name or IP address
	 */
	public String hostname;
	
	
	/**
	 * check wether this database info is valid
	 */
	public boolean isValid(){
		// Server, name, port, userID and password must each be non-null and non-empty. A blank
		// such as " " still passes. Id, alias, version, hostname and type are never checked.
		boolean valid = true;
		valid = valid && (server != null) && !("".equals(server));
		valid = valid && (name != null) && !("".equals(name));
		valid = valid && (port != null) && !("".equals(port));
		valid = valid && (userID != null) && !("".equals(userID));
		valid = valid && (password != null) && !("".equals(password));
		return valid;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString(){
		// Password and hostname are left out of this text. Null fields print as "null".
		StringBuffer sbuffer = new StringBuffer();
		sbuffer.append("\n id: \t").append(id);
		sbuffer.append("\n server: \t").append(server);
		sbuffer.append("\n name: \t").append(name);
		sbuffer.append("\n port: \t").append(port);
		sbuffer.append("\n alias: \t").append(alias);
		sbuffer.append("\n version: \t").append(version);
		sbuffer.append("\n type: \t").append(type);
		sbuffer.append("\n userID: \t").append(userID);
		return sbuffer.toString();
	}
}
