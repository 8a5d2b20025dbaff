/*
 * Holds one predicate's values in memory between the data managers and the database. The scalar
 * fields carry the row values, while stmtData, qBlockData and colRefDatas link the predicate to
 * related objects. setForeignKeyValues copies the statement object's ID into stmtID, so it should
 * run after the statement has its ID and before the predicate is written. clear resets every
 * field, so a reused instance starts from sentinel values.
 */
package com.ibm.datatools.dsoe.wia.db;

/**
 * 
 * Class for WIA predicate data object
 * 
 */
public class WIAPredicateData {
	private int predicateID;

	private int sessionID;

	private int qBlockNo;

	private WIAQBlockData qBlockData;

	private int stmtID;

	private WIAPredicateType type;

	private double filterFactor;
	
	/**
	 * statement data object that the predicate belongs to
	 */
	private WIAStatementData stmtData;
	
	/**
	 * column refer data objects that the predicate has
	 */
    private WIAColumnRefData[] colRefDatas;

	
	/**
	 * get the column ref datas of this predicate
	 * 
	 * @return
	 */
	public WIAColumnRefData[] getColumnRefDatas()
	{
		return this.colRefDatas;		
	}
	
	/**
	 * add a column ref data for this predicate
	 * 
	 */
	public void addColumnRefData(WIAColumnRefData colRef)
	{
		// The first call creates the array with two slots and fills index 0; every later call
		// writes index 1, so a third column reference replaces the second rather than growing the
		// array.
		if (this.colRefDatas == null)
		{
			this.colRefDatas = new WIAColumnRefData[2];
			this.colRefDatas[0] = colRef;
		}
		else
			this.colRefDatas[1] = colRef;
	}
	
	public double getFilterFactor() {
		return filterFactor;
	}

	public void setFilterFactor(double filterFactor) {
		this.filterFactor = filterFactor;
	}

	public int getID() {
		return predicateID;
	}

	public void setID(int predicateID) {
		this.predicateID = predicateID;
	}

	public int getQBlockNo() {
		return this.qBlockNo;
	}

	public void setQBlockNo(int blockNo) {
		this.qBlockNo = blockNo;
	}

	public WIAQBlockData getQBlockData() {
		return qBlockData;
	}

	public void setQBlockData(WIAQBlockData qb) {
		qBlockData = qb;
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}
	
    public WIAStatementData getStmtData() {
		return stmtData;
	}

	public void setStmtData(WIAStatementData stmtData) {
		this.stmtData = stmtData;
	}

	public int getStmtID() {
		return stmtID;
	}

	public void setStmtID(int stmtID) {
		this.stmtID = stmtID;
	}

	public WIAPredicateType getType() {
		return type;
	}

	public void setType(WIAPredicateType type) {
		this.type = type;
	}
	
	public void setForeignKeyValues()
	{
		// With no statement object linked, stmtID keeps whatever value was set directly.
		if (this.stmtData != null)
			this.stmtID = this.stmtData.getID();
	}
    /**
	 * clear the object
	 * 
	 */
	public void clear() 
	{
		// -1 marks the IDs and the filter factor as unset, while qBlockNo resets to 0.
		this.predicateID = -1;
		this.sessionID = -1;
		this.qBlockNo = 0;
		this.qBlockData = null;
		this.stmtID = -1;
		this.type = null;
		this.filterFactor = -1.0;
		this.stmtData = null;
		this.colRefDatas = null;
	}

}
