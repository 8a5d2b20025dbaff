package com.ibm.datatools.dsoe.wcc;

/**
 * DGTTInfo is the definition of declared global temporary table (DGTT) and seq no.
 * 
 */
public class DGTTInfo {
	/**
	 * Sequence number of this definition; no ordering or uniqueness is enforced here.
	 */
	private int seqNo;
	private String stmtText; //statement text of the DGTT definition
	
	public DGTTInfo(int seqNo, String stmtText) {
		this.seqNo = seqNo;
		this.stmtText = stmtText;
	}
	
	public int getSeqNo() {
		return this.seqNo;
	}
	
	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
	
	public String getStmtText() {
		return this.stmtText;
	}
	
	public void setStmtText(String stmtText) {
		this.stmtText = stmtText;
	}
}
