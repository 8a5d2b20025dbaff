/*
 * Carries one predicate of a statement's query block: its type, filter factor, IDs, an optional
 * link to the statement object and up to two column references. setForeignKeyValues copies the
 * statement's ID into stmtID, and clear resets every field so that a pooled instance can be
 * reused.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

public class WIAPredicateData {

	private int predicateID;
	private int sessionID;
	private int qBlockNo;
	private int stmtID;
	private WIAPredicateType type;
	private double filterFactor;

	private WIAStatementData stmtData;

	private WIAColumnRefData[] colRefDatas;

	public WIAColumnRefData[] getColumnRefDatas()
	{
		return colRefDatas;
	}

	/**
	 * The first call allocates the two-slot array, so getColumnRefDatas returns null before any
	 * call and has a null second slot after only one call.
	 */
	public void addColumnRefData(WIAColumnRefData colRef)
	{
		// holds at most two column references; a later one replaces the second
		if (colRefDatas == null)
		{
			colRefDatas = new WIAColumnRefData[2];
			colRefDatas[0] = colRef;
		}
		else
			colRefDatas[1] = colRef;
	}

	public double getFilterFactor()
	{
		return filterFactor;
	}

	public void setFilterFactor(double filterFactor)
	{
		this.filterFactor = filterFactor;
	}

	public int getID()
	{
		return predicateID;
	}

	public void setID(int predicateID)
	{
		this.predicateID = predicateID;
	}

	public int getQBlockNo()
	{
		return qBlockNo;
	}

	public void setQBlockNo(int blockNo)
	{
		qBlockNo = blockNo;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	public WIAStatementData getStmtData()
	{
		return stmtData;
	}

	public void setStmtData(WIAStatementData stmtData)
	{
		this.stmtData = stmtData;
	}

	public int getStmtID()
	{
		return stmtID;
	}

	public void setStmtID(int stmtID)
	{
		this.stmtID = stmtID;
	}

	public WIAPredicateType getType()
	{
		return type;
	}

	public void setType(WIAPredicateType type)
	{
		this.type = type;
	}

	public void setForeignKeyValues()
	{
		if (stmtData != null)
			stmtID = stmtData.getID();
	}

	public void clear()
	{
		predicateID = -1;
		sessionID = -1;
		qBlockNo = 0;
		stmtID = -1;
		type = null;
		// -1 marks the filter factor as unset, as -1 does for the IDs.
		filterFactor = -1d;
		stmtData = null;
		colRefDatas = null;
	}
}
