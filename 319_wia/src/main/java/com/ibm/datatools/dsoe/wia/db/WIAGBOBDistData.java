/*
 * Records a column set of a given ColumnSetType for one query block of one statement in a session.
 * It points at a WIAColSequenceData and a WIAStatementData both by object and by id.
 * setForeignKeyValues syncs the two ids from the linked objects, and clear resets the record for
 * reuse.
 */
package com.ibm.datatools.dsoe.wia.db;

public class WIAGBOBDistData {

	//database column parameters
	private int gbOBDistID;
	private int sessionID;
	private int colSeqID;
	private int qBlockNo;
	private int stmtID;
	private ColumnSetType type;
	
	//java object
	private WIAColSequenceData colSeqData;
	private WIAStatementData stmtData;
	
	public WIAColSequenceData getColSeqData()
	{
		return colSeqData;
	}

	public void setColSeqData(WIAColSequenceData colSeqData)
	{
		this.colSeqData = colSeqData;
	}

	public int getColSeqID()
	{
		return colSeqID;
	}

	public void setColSeqID(int colSeqID)
	{
		this.colSeqID = colSeqID;
	}

	public int getID()
	{
		return gbOBDistID;
	}

	public void setID(int gbOBDistID)
	{
		this.gbOBDistID = gbOBDistID;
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

	public ColumnSetType getType()
	{
		return type;
	}

	public void setType(ColumnSetType type)
	{
		this.type = type;
	}
	
	/**
	 * Only stmtID and colSeqID are derived here; gbOBDistID, sessionID and qBlockNo must be set
	 * directly. A null link keeps the old id.
	 */
	public void setForeignKeyValues(){
		if (stmtData != null)
		{
			stmtID = stmtData.getID();
		}
		if (colSeqData != null)
		{
			colSeqID = colSeqData.getID();
		}
	}
	
	/**
	 * qBlockNo resets to 0, while the ids reset to -1.
	 */
	public void clear()
	{
		this.gbOBDistID = -1;
		this.sessionID = -1;
		this.colSeqID = -1;
		this.qBlockNo = 0;
		this.stmtID = -1;
		this.type = null;
		this.colSeqData = null;
		this.stmtData = null;
	}
}
