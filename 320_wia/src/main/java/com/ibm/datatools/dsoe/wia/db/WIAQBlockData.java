package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.explain.zos.constants.QBlockType;

/**
 * Holds one query block of a statement, keyed by session, statement ID and block number.
 */
public class WIAQBlockData {
	private int sessionID;

	private int stmtID;

	private int qBlockNo;
	
	/**
	 * statement data object that the query block belongs to
	 */
	private WIAStatementData stmtData;

	/**
	 * the view eligible info of this query block
	 */
	private String viewEligibleInfo = null;

	/**
	 * the type of this query block
	 */
	private QBlockType type = QBlockType.SELECT;
	
	/**
	 * the qualified rows of this query block
	 */
	private double qualifiedRows;

	public int getQBlockNo() {
		return this.qBlockNo;
	}

	public void setQBlockNo(int blockNo) {
		this.qBlockNo = blockNo;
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
	/**
	 * stmtID is copied from the statement object only when one is attached.
	 */
	public void setForeignKeyValues()
	{
		if (this.stmtData != null)
			this.stmtID = this.stmtData.getID();
	}
	
	public void setViewEligibleInfo(String ve) {
		this.viewEligibleInfo = ve;
	}
	
	public String getViewEligibleInfo() {
		return this.viewEligibleInfo;
	}
	
    /**
	 * clear the object
	 * 
	 */
	public void clear() {
           sessionID = -1;
           stmtID = -1;
           qBlockNo = 0;
           stmtData = null;
           viewEligibleInfo = null;
           // clear restores SELECT, the same default the field starts with.
           type = QBlockType.SELECT;    			
           qualifiedRows = 0;
	}
	
	/**
	 * get the type of this Query Block
	 * 
	 * @return
	 */
	public QBlockType getType() {
		return this.type;
	}
	
    public String getTypeString() {
  
     
		   // Maps the type to the code that is stored: MERGE gives M, INSERT gives I, UPDATE gives
		   // U, and DELETE gives D. Any other type, SELECT included, gives O.
		   if (this.type == QBlockType.MERGE)
		   {
		      return "M";
		   }
		   else if (this.type == QBlockType.INSERT)
		   {
		      return "I";
		   }
	       else if (this.type == QBlockType.UPDATE)
		   {
		      return "U";
		   }	
	       else if (this.type == QBlockType.DELETE)
		   {
		      return "D";
		   }		
	       else 
	       {
		      return "O";
	       }	
	}

	/**
	 * set the type of this Query Block
	 * 
	 * @param type
	 */
	public void setType(QBlockType type) {
		this.type = type;
	}
	
	/**
	 * add to the qualified rows of this query block
	 * 
	 * @param qualifiedRows
	 */
	public void setQualifiedRows(double qualifiedRows) {
		// This adds to the current value instead of replacing it. After clear, calls with 10.0 and
		// then 5.5 leave 15.5.
		this.qualifiedRows += qualifiedRows;
	}
	
	/**
	 * get the qualified rows of this query block
	 * 
	 * @return
	 */
	public double getQualifiedRows() {
		return this.qualifiedRows;
	}
}
