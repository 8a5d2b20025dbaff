/*
 * Pulls the numeric SQLCODE and the SQLSTATE out of free-form error message text, and decides
 * whether a statement is identified by its executable ID. The two parsers share the same approach:
 * split the message into clauses, find the first clause holding the marker, then take the first
 * word after it. The executable-ID check needs both the statement attribute and a database level
 * accepted by ExplainUtil.isDB2V97FP1orHigher.
 */
package com.ibm.datatools.dsoe.explain.luw.util;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;

import java.util.StringTokenizer;

/**
 * An utility class for explain on LUW provide some util method. 
 * 
 *
 */
@SuppressWarnings("all")
public class SPUtil{
	/**
	 * Get SQLCODE from the given string
	 * 
	 * @param message
	 * @return
	 */
	public static int getSQLCode(String message) {
		// Stays 0 when the message has no marker, when the message is null (the
		// NullPointerException is caught) or when the value is not a number.
		int sqlcode = 0;
		String SQLCODE1 = "SQLCODE=";
		String SQLCODE2 = "SQLCODE:";
		try {
			if (message.contains(SQLCODE1) || message.contains(SQLCODE2)) {
				// Example: "SQLCODE=-204, SQLSTATE=42704" splits into the clause "SQLCODE=-204".
				// The text after "=" is trimmed and split again with space added, giving "-204".
				StringTokenizer tok = new StringTokenizer(message, ";,.");
				StringTokenizer sqltok = null;
				while (tok.hasMoreTokens()) {
					String token = tok.nextToken();
					// Within each clause, "SQLCODE=" is tested before "SQLCODE:". The first clause
					// that matches either marker ends the loop.
					if (token.contains(SQLCODE1)) {
						sqltok = new StringTokenizer(token.substring(
								token.indexOf(SQLCODE1) + SQLCODE1.length())
								.trim(), ";,. ");
						if (sqltok.hasMoreTokens())
							sqlcode = new Integer(sqltok.nextToken());
						break;
					}
					if (token.contains(SQLCODE2)) {
						sqltok = new StringTokenizer(token.substring(
								token.indexOf(SQLCODE2) + SQLCODE2.length())
								.trim(), ";,. ");
						// With nothing after the colon, nextToken throws NoSuchElementException.
						// The catch below then leaves the result at 0.
						sqlcode = new Integer(sqltok.nextToken());
						break;
					}
				}
			}
		} catch (Exception e) {
			
		}
	    return sqlcode;
	}

	/**
	 * Get SQLSTATE from the given string
	 * 
	 * @param message
	 * @return
	 */
	public static String getSQLState(String message) {
		// "00000" is returned when no marker is found, when the message is null or when parsing
		// throws.
		String sqlstate = "00000";
		String SQLSTATE1 = "SQLSTATE=";
		String SQLSTATE2 = "SQLSTATE:";
		try {
			if (message.contains(SQLSTATE1) || message.contains(SQLSTATE2)) {
				// '<' is also a delimiter, so "SQLSTATE=42704<" yields "42704".
				StringTokenizer tok = new StringTokenizer(message, ";,.<");
				StringTokenizer statetok = null;
				while (tok.hasMoreTokens()) {
					String token = tok.nextToken();
					if (token.contains(SQLSTATE1)) {
						statetok = new StringTokenizer(token.substring(
								token.indexOf(SQLSTATE1) + SQLSTATE1.length())
								.trim(), ";,.< ");
						if (statetok.hasMoreTokens())
							sqlstate = statetok.nextToken().trim();
						break;
					}
					if (token.contains(SQLSTATE2)) {
						statetok = new StringTokenizer(token.substring(
								token.indexOf(SQLSTATE2) + SQLSTATE2.length())
								.trim(), ";,.< ");
						if (statetok.hasMoreTokens())
							sqlstate = statetok.nextToken().trim();
						break;
					}
				}
			}
		} catch (Exception e) {
		
		}
		return sqlstate;
	}
	
	/**
	 * Check whether the SQL use EXECUTABLE_ID as a unique ID or not
	 * @return
	 */
	public static boolean isUsingEXECUTABLE_ID(SQL sql, ExplainInfoImpl epInfo) {
		boolean ret = false;
	
		// The attribute must equal "YES" exactly (case-sensitive). With it set, version 9.7
		// fixpack 0 still gives false.
		if (sql.getAttr("IS_USE_EXECUTABLE_ID") != null
				&& sql.getAttr("IS_USE_EXECUTABLE_ID").equals("YES")) {
	            if (ExplainUtil.isDB2V97FP1orHigher(epInfo.getDBMajorVersion(), epInfo.getDBMinorVersion(), epInfo.getDBFixedPackID())){
	            	ret = true;
	            }
		}
		return ret;
		
	}	
}
