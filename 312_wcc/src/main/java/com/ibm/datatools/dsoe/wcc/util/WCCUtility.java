/*
 * Static helpers for WCC data access: a per-connection cache of the local-minus-server clock
 * offset, and a walk down a DSOEException cause chain to the first message that has a resource ID.
 * There are also JDBC close, auto-commit and commit helpers that wrap any SQLException in a
 * DataAccessException with the same message ID, and two null-or-empty checks. The offset cache is
 * shared by all callers and keyed weakly by Connection, so an entry can be dropped once its
 * connection is no longer strongly reachable.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class WCCUtility {

	static String className = "WCCUtility";

	/**
	 * Maps a Connection to its Long offset in milliseconds; the synchronized wrapper serializes
	 * each single get or put, but the lookup and store in getTimeDifference are separate calls, so
	 * two threads may both query the server for one connection.
	 */
	private static Map timeDifference = Collections.synchronizedMap(new WeakHashMap());

	/**
	 * get the time difference between the executor and the server
	 * 
	 * @param con,
	 *            Connection
	 * @return long, time difference in milliseconds
	 */
	public static long getTimeDifference(Connection con) {

		String methodName = "getTimeDifference(Connection con)";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to retrieve the time difference between local and server");

		Long difference = (Long) timeDifference.get(con);

		long dif = 0;
		// Only a cache miss contacts the server; for example, local 10,000 ms and server 9,400 ms
		// gives 600, which is stored and returned.
		if (difference == null) {
			long local = Calendar.getInstance().getTime().getTime();
			Timestamp server = null;
			try {
				server = WCCConst.getCurrentTimestamp(con);
			}  catch (DataAccessException dae) {

				// get server time failed
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(dae, className, methodName,	
							"fail to retrieve current timestamp from server.");
				
			}
			// If the server time could not be read, nothing is cached and 0 is returned, so the
			// next call for this connection tries the server again.
			if (server != null) {
				dif = local - server.getTime();
				timeDifference.put(con, new Long(dif));
			}

		} else {
			dif = difference.longValue();
		}

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName,
					"succeeds to retrieve the time difference between local and server");
		
		return dif;
	}

	/**
	 * Dig the DSOEException and find the first OSCMessage
	 * 
	 * @param e
	 *            a DSOEException
	 * @return OSCMessage, the first OSCMessage found in the cause chain
	 */
	public static OSCMessage getErrorMessage(DSOEException e) {

		if (e == null)
			return null;

		OSCMessage oscMessage = e.getOSCMessage();
		// A message counts only if it carries a resource ID; otherwise the search recurses into
		// the cause while it is a DSOEException, and ends with null at a null or non-DSOEException
		// cause.
		if (oscMessage != null && oscMessage.getResourceID() != null)
			return oscMessage;

		Throwable cause = e.getCause();
		if (cause != null && cause instanceof DSOEException)
			return getErrorMessage((DSOEException) cause);

		return null;
	}

	public static void closeResultSet(ResultSet rs)
	throws DataAccessException {

		String methodName = "closeResultSet";

		try {
			if (rs != null) 
				rs.close();
				
		} catch (SQLException se) {
			if (WCCConst.isTraceEnabled()) 
				WCCConst.exceptionTraceOnly(se, className, methodName,
					"Hit SQLException while trying to closeResultSet.");
				
			throw new DataAccessException(se, new OSCMessage(
				"14010102"));
		}
	
	}

	/* Reset auto commit mode to true */
	public static void resetAutoCommit(Connection con) throws DataAccessException {

		String methodName = "resetAutoCommit()";
		try {
			// Only a connection found in manual-commit mode is changed and logged; one already in
			// auto-commit mode is left untouched.
			if (!con.getAutoCommit()) {
				con.setAutoCommit(true);
				System.out.println("auto commit is set to false!!!");

				if (WCCConst.isTraceEnabled()) {
					WCCConst.errorLogTrace(className, methodName,
							"Auto commit is set to false.");
					
				}
			}

		} catch (SQLException se) {
			if (WCCConst.isTraceEnabled()) 
					WCCConst.exceptionTraceOnly(se, className, methodName,
						"Hit SQLException while trying to resetAutoCommit.");
			throw new DataAccessException(se, new OSCMessage(
				"14010102"));
		}
	}

	/* commit if we're not in auto commit mode */
	public static void commit(Connection con) throws DataAccessException {

		String methodName = "commit()";

		try {
			// Commits only in manual-commit mode, since JDBC commit throws SQLException on an
			// auto-commit connection.
			if (!con.getAutoCommit()) {
				con.commit();
				System.out.println("auto commit is set to false!!!");

				if (WCCConst.isTraceEnabled()) {
					WCCConst.errorLogTrace(className, methodName,
							"Auto commit is set to false. Force to commit transaction.");
				
				}
			}

		} catch (SQLException se) {
		
			if (WCCConst.isTraceEnabled()) 
				WCCConst.exceptionTraceOnly(se, className, methodName,
					"Hit SQLException while trying to commit.");
			
			throw new DataAccessException(se, new OSCMessage(
				"14010102"));
		}
	}
	
	public static boolean validateString(String s){
		boolean isValid = false;
		// Null and whitespace-only strings are both invalid.
		if(s != null && !s.trim().equals(""))
			isValid = true;
		return isValid;
	}
	
	public static boolean validateInteger(Integer i){
		boolean isValid = false;
		// Zero is treated like null, so only a non-null, non-zero Integer is valid; negative
		// values pass.
		if(i != null && i.intValue() != 0)
			isValid = true;
		return isValid;
	}

}
