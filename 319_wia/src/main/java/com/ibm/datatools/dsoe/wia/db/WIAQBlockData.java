package com.ibm.datatools.dsoe.wia.db;

/**
 * Holds one query block of a statement in a session; stmtData, when set, supplies stmtID through
 * setForeignKeyValues.
 */
public class WIAQBlockData
{
	private int sessionID;
	
	private int stmtID;
	
	private int qBlockNo;
	
	private WIAStatementData stmtData;
	
	private String viewEligibleInfo = null;

	/**
	 * Defaults to "O" on construction, but clear() sets it to null, so a cleared object no longer
	 * has that default.
	 */
	private String type = "O";
	
	private double qualifiedRows;
	

	public int getQBlockNo() {
		return qBlockNo;
	}

	public void setQBlockNo(int blockNo) {
		qBlockNo = blockNo;
	}
	
	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}
	// Property: the statement that this query block belongs to
	public WIAStatementData getStmtData(){
		return stmtData;
	}

	public void setStmtData(WIAStatementData stmtData){
		this.stmtData = stmtData;
	}
	
	public int getStmtID(){
		return stmtID;
	}

	public void setStmtID(int stmtID){
		this.stmtID = stmtID;
	}
	
	// Descriptions: Set identifier value of foreign key object.
	public void setForeignKeyValues(){
		if (stmtData != null) {
			this.stmtID = stmtData.getID();
		}

	}

	// Method: Set the view eligible information.
	public void setViewEligibleInfo(String ve){
		this.viewEligibleInfo = ve;
	}
	
	// Method: get The view eligible information
	public String getViewEligibleInfo(){
		return viewEligibleInfo;
	}
	
	public void clear()
	{
		this.sessionID = -1;
		this.stmtID = -1;
		this.qBlockNo = 0;
		this.stmtData = null;
		this.viewEligibleInfo = null;
		this.type = null;
		this.qualifiedRows = 0d;
	}
	
    public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	// adds the given rows to the accumulated count
	public void setQualifiedRows(double rows){
		this.qualifiedRows += rows;
	}
	
	public double getQualifiedRows(){
		return this.qualifiedRows;
	}
}
