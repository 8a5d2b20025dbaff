/*
 * Provides one shared constant for each SQL statement kind: SELECT, INSERT, UPDATE, DELETE, MERGE
 * and a catch-all OTHERS, each carrying its label through the TAMType constructor.
 */
package com.ibm.datatools.dsoe.tam.common.constants.wce;

import com.ibm.datatools.dsoe.tam.common.constants.TAMType;

public class WCEStmtType extends TAMType
{
	/**
	 * SELECT statement
	 */
	public static final WCEStmtType SELECT = new WCEStmtType("SELECT");

	/**
	 * INSERT statement
	 */
	public static final WCEStmtType INSERT = new WCEStmtType("INSERT");

	/**
	 * UPDATE statement
	 */
	public static final WCEStmtType UPDATE = new WCEStmtType("UPDATE");

	/**
	 * DELETE statement
	 */
	public static final WCEStmtType DELETE = new WCEStmtType("DELETE");

	/**
	 * MERGE statement
	 */
	public static final WCEStmtType MERGE = new WCEStmtType("MERGE");

	/**
	 * OTHERS statement
	 */	
	public static final WCEStmtType OTHERS = new WCEStmtType("OTHERS");


	/**
	 * Public, so callers can build statement types beyond the six constants, but each such
	 * instance is a separate object from the shared ones.
	 */
	public WCEStmtType(String type)
	{
		super(type);
	}
}
