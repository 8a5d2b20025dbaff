/*
 * Extends AliasObject with host name, port and database name, all held as strings. They are given
 * to the constructor together with the alias name and server, and returned unchanged by the
 * accessors.
 */
package com.ibm.datatools.routines.dbservices.util;

/**
 * An Alias object which adds database specific details
 * 
 */
public class DbAliasObject extends AliasObject {
	protected String _hostname;
	protected String _port;
	protected String _dbname;
	
		public DbAliasObject(String aliasname, String server, String hostname, String port, String dbname){
			super(aliasname, server);
			this._hostname = hostname;
			this._port = port;
			this._dbname = dbname;
		}
		
		public String hostName(){
			return this._hostname;
		}
		public String port(){
			return this._port;
		}
		public String dbname(){
			return this._dbname;
		}
}
