/*
 * Holds one query block of a statement within a session: its block number, statement ID and
 * optional link to the statement object, whose ID setForeignKeyValues copies into stmtID when the
 * link is set. clear sets the IDs to -1 and the block number to 0 for reuse.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

public class WIAQBlockData {

	private int sessionID;
	private int stmtID;
	private int qBlockNo;

	private WIAStatementData stmtData;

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

	public void setForeignKeyValues()
	{
		if (stmtData != null)
			stmtID = stmtData.getID();
	}

	public void clear()
	{
		sessionID = -1;
		stmtID = -1;
		qBlockNo = 0;
		stmtData = null;
	}
}
