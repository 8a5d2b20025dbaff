/*
 * Static entry points to disable, enable, check, maintain, migrate and repair tables, plus list
 * auth IDs, for a connection. Each method ignores its arguments and returns false, or null from
 * listAvailableAuthIDs, without using the connection.
 */
package com.ibm.datatools.dsoe.common.admin;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

public class OSCConfTableManager {
	public static boolean disable(Connection connection)
			throws TableManagerException 
	{
		return false;
	}
	public static boolean enable(Connection connection, Properties props)
			throws TableManagerException 
	{
		return false;
	}
	public static boolean checkEnabled(Connection connection)
			throws TableManagerException 
	{
		return false;
	}
	public static boolean maintain(Connection connection,
			Timestamp extractionTS) throws TableManagerException 
	{
		return false;
	}
	public static boolean migrate(Connection connection)
			throws TableManagerException 
	{
		return false;
	}
	public static String[] listAvailableAuthIDs(Connection connection)
			throws TableManagerException 
	{
		// Callers get null rather than an empty array, so they must check before iterating.
		return null;
	}
	protected static boolean repair(Connection connection)
			throws TableManagerException
	{
		return false;
	}
}
