/*
 * Pairs one statement record from a source side (s-prefixed fields) with one from a target side
 * (t-prefixed fields). Each side carries an instance ID, explain time, task ID, collection ID,
 * package name, query number and expansion reason. The object also has a sequence number and a
 * compared flag. Equality and hashing use only the two instance IDs, and each side can be rendered
 * as a "#"-joined identifier.
 */
package com.ibm.datatools.dsoe.wapc.common.workload;

import java.sql.Timestamp;

public class MatchedSQLStatement {

	private int no;
	private int sInstid;
	private Timestamp sExplainTime;
	private int sTaskID;
	private int tInstid;
	private Timestamp tExplainTime;
	private int tTaskID;
	private String sPkgName;
	private String sCollid;
	private int sQueryNo;
	private String tPkgName;
	private String tCollid;
	private int tQueryNo;
	
	/**
	 * Defaulting to "" instead of null makes an identifier end in "#" rather than "#null" when no
	 * reason is set.
	 */
	private String sExpansionReason = "";
	private String tExpansionReason = "";


	private boolean compared = false;
	
	public int getNo() {
		return no;
	}

	public void setNo(int no) {
		this.no = no;
	}

	public int getsInstid() {
		return sInstid;
	}

	public void setsInstid(int sInstid) {
		this.sInstid = sInstid;
	}

	public Timestamp getsExplainTime() {
		return sExplainTime;
	}

	public void setsExplainTime(Timestamp sExplainTime) {
		this.sExplainTime = sExplainTime;
	}

	public int gettInstid() {
		return tInstid;
	}

	public void settInstid(int tInstid) {
		this.tInstid = tInstid;
	}

	public Timestamp gettExplainTime() {
		return tExplainTime;
	}

	public void settExplainTime(Timestamp tExplainTime) {
		this.tExplainTime = tExplainTime;
	}

	public int getsTaskID() {
		return this.sTaskID;
	}

	public void setsTaskID(int taskID) {
		this.sTaskID = taskID;

	}

	public int gettTaskID() {
		return this.tTaskID;
	}

	public void settTaskID(int taskID) {
		this.tTaskID = taskID;

	}

	public boolean isCompared() {
		return compared;
	}

	public void setCompared(boolean compared) {
		this.compared = compared;
	}

	public String getsPkgName() {
		return sPkgName;
	}

	public void setsPkgName(String sPkgName) {
		this.sPkgName = sPkgName;
	}

	public String getsCollid() {
		return sCollid;
	}

	public void setsCollid(String sCollid) {
		this.sCollid = sCollid;
	}

	public int getsQueryNo() {
		return sQueryNo;
	}

	public void setsQueryNo(int sQueryNo) {
		this.sQueryNo = sQueryNo;
	}

	public String gettPkgName() {
		return tPkgName;
	}

	public void settPkgName(String tPkgName) {
		this.tPkgName = tPkgName;
	}

	public String gettCollid() {
		return tCollid;
	}

	public void settCollid(String tCollid) {
		this.tCollid = tCollid;
	}

	public int gettQueryNo() {
		return tQueryNo;
	}

	public void settQueryNo(int tQueryNo) {
		this.tQueryNo = tQueryNo;
	}

	public String getsExpansionReason() {
		return sExpansionReason;
	}

	public void setsExpansionReason(String sExpansionReason) {
		this.sExpansionReason = sExpansionReason;
	}

	public String gettExpansionReason() {
		return tExpansionReason;
	}

	public void settExpansionReason(String tExpansionReason) {
		this.tExpansionReason = tExpansionReason;
	}

	public String getsIdentifier(){
		// Joins collid, package, query number and reason with "#". The trim only removes outer
		// whitespace. For example, "C", "P", 5 and "" give "C#P#5#", and an unset collid appears
		// as "null".
		return (this.sCollid + "#" + this.sPkgName+ "#" + this.sQueryNo + "#" + this.sExpansionReason).trim();
	}
	

	public String gettIdentifier(){
		return (this.tCollid + "#" + this.tPkgName+ "#" + this.tQueryNo + "#" + this.tExpansionReason).trim();
	}
	
	/**
	 * Only sInstid and tInstid are compared, so two pairs with the same IDs but different
	 * packages, times or compared flags are equal and collapse into one entry in a set.
	 */
	public boolean equals(Object o){
		if (o instanceof MatchedSQLStatement) {
			MatchedSQLStatement ms = (MatchedSQLStatement) o;
			if (this.sInstid == ms.getsInstid() && this.tInstid == ms.gettInstid()){
				return true;			
			}
			else {
				return false;		
			}				
		}
		else
			return false;	
	}
	
	public int hashCode(){
		// Uses the same two fields as equals, which keeps the two consistent. The "###" separator
		// keeps the pairs (1,23) and (12,3) apart: "1###23" versus "12###3".
		return (String.valueOf(this.sInstid) + "###" + String.valueOf(this.tInstid)).hashCode();		
	}

}
