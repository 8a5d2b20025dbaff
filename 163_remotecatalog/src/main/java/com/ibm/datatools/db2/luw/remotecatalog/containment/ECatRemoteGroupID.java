/*
 * Group ids for remote schema, table and column elements, each built from the shared "remote."
 * prefix.
 */
package com.ibm.datatools.db2.luw.remotecatalog.containment;

public interface ECatRemoteGroupID {
	public static String REMOTE_PREFIX = "remote.";
	
	public static String REMOTE_SCHEMA = REMOTE_PREFIX + "db2.ecat.ECatRemoteSchema";
	public static String REMOTE_TABLE = REMOTE_PREFIX + "db2.ecat.ECatRemoteTable";
	public static String REMOTE_COLUMN= REMOTE_PREFIX + "db2.ecat.ECatRemoteColumn";

}
