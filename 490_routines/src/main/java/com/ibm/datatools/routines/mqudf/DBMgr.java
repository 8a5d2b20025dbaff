/*
 * Static JDBC helpers for transaction control and statement execution. Commit, rollback and
 * auto-commit failures are caught, logged to the plugin log, and reported through a boolean, a
 * StringBuffer or a String. executeDDL and executeSQL rethrow the SQLException instead. executeSQL
 * reuses one static Statement, so each call closes the result set returned by the call before it.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.eclipse.core.runtime.IStatus;

public class DBMgr {
	/**
	 * This statement is kept open so the ResultSet that executeSQL returns stays readable until
	 * the next executeSQL call.
	 */
	private static Statement statement = null;

	public DBMgr() {
		super();
	}
	
	
	/**
	 * Returns true on success. On failure it appends the driver message to error and returns
	 * false, so error must be non-null.
	 */
	public static boolean executeRollback(Connection con,
			StringBuffer error)
	{
		boolean ok=true;
		
		try {
			con.rollback();
		} catch (SQLException e) {
			error.append(e.getMessage());
			RoutinesPlugin.getDefault().writeLog(
					IStatus.ERROR,
					0,
					RoutinesMessages.MQ_MSG_ERROR_FOUND,
					e);			
			ok=false;
		}
		
		return ok;
	}
	

	/**
	 * A failure to read the setting is logged and reported as false, the same as auto-commit being
	 * off.
	 */
	public static boolean executeGetAutoCommit(Connection con) {
		
		boolean value=false;
		try
		{
			value=con.getAutoCommit();
		} catch (SQLException e) {
			RoutinesPlugin.getDefault().writeLog(
					IStatus.ERROR,
					0,
					RoutinesMessages.MQ_MSG_ERROR_FOUND,
					e);							
		}
		
		return value;
	}
	
	/**
	 * Returns null on success or when con is null; otherwise it returns the driver's message.
	 */
	public static String executeSetAutoCommit(Connection con, boolean value)
	{
		String errorMsg = null;
		if (con != null) {
			try {
				con.setAutoCommit(value);
			} catch (SQLException e) {
				RoutinesPlugin.getDefault().writeLog(
						IStatus.ERROR,
						0,
						RoutinesMessages.MQ_MSG_ERROR_FOUND,
						e);							
				errorMsg = e.getMessage();				
			}
		}
		return errorMsg;
	}
	

	/**
	 * A null connection counts as success and leaves error untouched.
	 */
	public static boolean executeCommit(Connection con,
					StringBuffer error)
	{
		boolean ok=true;
		
		if (null!=con) {
			try {
				con.commit();
			} catch (SQLException e) {
				error.append(e.getMessage());
				RoutinesPlugin.getDefault().writeLog(
						IStatus.ERROR,
						0,
						RoutinesMessages.MQ_MSG_ERROR_FOUND,
						e);			
				ok=false;
			}
		}
		
		return ok;
	}
	
	public static boolean executeDDL(
					String ddl,
					Connection con)
					throws SQLException {		

		Statement stmt = null;
		try {			
			stmt = con.createStatement();
			stmt.executeUpdate(ddl);
			stmt.close();
		} catch (SQLException e) {
			// The statement is closed on both the success and the failure path before the
			// exception is rethrown.
			if (stmt!=null)
				stmt.close();
			throw e;
		}
		return true;
	}
	
	
	
	/**
	 * Returns null when con or Query is null.
	 */
	public static ResultSet executeSQL(
					String Query, 
					Connection con) throws SQLException {
		
		ResultSet resultSet = null;
		if (null!=con && null!=Query) {
			try {				
				// Closing the previous statement also closes the ResultSet from the earlier call.
				if (statement != null)
					statement.close();
				statement = con.createStatement();
				resultSet = statement.executeQuery(Query);
			} catch (SQLException e) {
				if (statement!=null)
					statement.close();
				
				throw e;
			}
		}
		
		return resultSet;
	}
	
	
}
