/*
 * Holds one predicate of a statement's query block: its WIAPredicateType, filter factor and text,
 * and up to two column references. The owning statement and query block are kept both by id and by
 * object. setForeignKeyValues syncs only stmtID from the statement object; qBlockNo and the query
 * block object are set separately.
 */
package com.ibm.datatools.dsoe.wia.db;

public class WIAPredicateData {

	//database column parameters
	private int predicateID;
	private int sessionID;
	private int qBlockNo;
	private WIAQBlockData qBlockData;
	private int stmtID;
	private WIAPredicateType type;
	private double filterFactor;
	
	//java object
	private WIAStatementData stmtData;
	/**
	 * Has two slots at most, filled by addColumnRefData. It stays null until the first reference
	 * is added.
	 */
	private WIAColumnRefData[] colRefDatas;
	
	//predicate text
	private String text;

	public WIAColumnRefData[] getColumnRefDatas()
	{
		return colRefDatas;
	}

	/**
	 * The first call allocates a two-element array and fills slot 0. Every later call writes slot
	 * 1, so a third reference replaces the second, and slot 1 stays null if only one reference is
	 * added.
	 */
	public void addColumnRefData(WIAColumnRefData colRef)
	{
		if (colRefDatas == null){
			colRefDatas = new  WIAColumnRefData[2];
			colRefDatas[0] = colRef;
		}
		else {
			colRefDatas[1] = colRef;
		}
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
	
	public WIAQBlockData getQBlockData(){
		return qBlockData;
	}
	
	public void setQBlockData(WIAQBlockData qb){
		qBlockData = qb;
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
		{
			stmtID = stmtData.getID();
		}
	}
	
	/**
	 * filterFactor resets to -1 and qBlockNo to 0. text is kept.
	 */
	public void clear()
	{
		this.predicateID = -1;
		this.sessionID = -1;
		this.qBlockNo = 0;
		this.qBlockData = null;
		this.stmtID = -1;
		this.type = null;
		this.filterFactor = -1;
		this.stmtData = null;
		this.colRefDatas = null;
	}
	
	/**
	 * Text of 1024 characters or more comes back cut to its first 1023, so a 1500-character text
	 * yields 1023 characters and a 1023-character text is returned whole. Set the text before
	 * calling this, because a null text throws NullPointerException.
	 */
	public String getText() {
	    if (text.length() >= 1024)
	        return text.substring(0, 1023);
	    else
	        return text;
	}
	
	public void setText(String text) {
	    this.text = text;
	}
}
