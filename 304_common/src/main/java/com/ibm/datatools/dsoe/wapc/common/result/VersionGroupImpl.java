/*
 * Holds the outcome of comparing two explain versions: counts of added, removed, improved and
 * regressed statements, two plan-change flags, and the list of statement entries. The counts can
 * be set directly or rebuilt from the list with reCalculateNumber. Single entries are looked up
 * through the attached comparison result, not through the list. clone gives a copy with its own
 * list, and release frees the entries and drops the list.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;

import java.util.ArrayList;
import java.util.List;

public class VersionGroupImpl implements VersionGroup, Cloneable {
	private int matchedNo;
	private int addedSQLNo;
	private int removedSQLNo;
	private int improvedSQLNo;
	private int regressedSQLNo;
	private boolean accessPlanChanged;
	private boolean costRegressed;
	/**
	 * Starts as an empty list, but setStmtEntryList can swap in any list, including null, and
	 * release sets it to null.
	 */
	private List<StatementEntry> stmtEntryList = new ArrayList<StatementEntry>();
	private ExplainVersionResult oldVersion;
	private ExplainVersionResult newVersion;
	private WorkloadExplainVersionComparisonResult result;

	public int getAddSQLNo() {
		return addedSQLNo;
	}

	public int getImprovedNo() {
		return improvedSQLNo;
	}

	public int getRegressedNo() {
		return regressedSQLNo;
	}

	public List<StatementEntry> getStatementList() {
		return stmtEntryList;
	}

	public boolean isAccessPlanChanged() {
		return accessPlanChanged;
	}

	public boolean isCostIncreased() {
		return costRegressed;
	}

	public void setAddedSQLNo(int addedSQLNo) {
		this.addedSQLNo = addedSQLNo;
	}

	public void setImprovedSQLNo(int improvedSQLNo) {
		this.improvedSQLNo = improvedSQLNo;
	}

	public void setRegressedSQLNo(int regressedSQLNo) {
		this.regressedSQLNo = regressedSQLNo;
	}

	public void setAccessPlanChanged(boolean accessPlanChanged) {
		this.accessPlanChanged = accessPlanChanged;
	}

	public void setCostRegressed(boolean costRegressed) {
		this.costRegressed = costRegressed;
	}

	public void setStmtEntryList(List<StatementEntry> stmtEntryList) {
		this.stmtEntryList = stmtEntryList;
	}

	/**
	 * The entry goes straight into the current list, so this needs a non-null list; after release
	 * there is none.
	 */
	public void addStatementEntry(StatementEntryImpl entry) {
		this.stmtEntryList.add(entry);
	}

	public ExplainVersionResult getNewExplainVersion() {
		return newVersion;
	}

	public ExplainVersionResult getOldExplainVersion() {
		return oldVersion;
	}

	public void setOldExplainVersion(ExplainVersionResult oldVersion) {
		this.oldVersion = oldVersion;

	}

	public void setNewExplainVersion(ExplainVersionResult newVersion) {
		this.newVersion = newVersion;
	}

	public int getRemovedSQLNo() {
		return removedSQLNo;
	}

	public void setRemovedSQLNo(int removedSQLNo) {
		this.removedSQLNo = removedSQLNo;
	}

	public int getMatchedNo() {
		return matchedNo;
	}
	public void setMatchedNo(int matchedNo) {
		this.matchedNo = matchedNo;
	}
	/**
	 * super.clone copies each field as is, so both copies share oldVersion, newVersion and result.
	 * The statement list is then rebuilt so the copy can grow or shrink without touching this one.
	 * Only StatementEntryImpl entries are carried over, and they are the same objects, not copies.
	 */
	public VersionGroupImpl clone(){  
		try{  
			VersionGroupImpl vgi = (VersionGroupImpl)super.clone();  
			vgi.stmtEntryList = new ArrayList<StatementEntry>();
			for(StatementEntry entry: this.stmtEntryList){
				if(entry instanceof StatementEntryImpl)
					vgi.stmtEntryList.add(entry);
			}
			return vgi;  
		}catch(CloneNotSupportedException e){  
			return null;  
		}     
	}  
	/**
	 * Calls release on every entry before clearing the list, then sets the list to null.
	 * getStatementList returns null from then on.
	 */
	public void release(){
		if(this.stmtEntryList != null) {
			for (StatementEntry entry : this.stmtEntryList) {
				entry.release();
			}
			stmtEntryList.clear();
			stmtEntryList = null;
		}
	}

	/**
	 * Each entry counts as either regressed or improved, never both, while ADD and REMOVE are
	 * counted separately. For example, entries {regressed ADD, not regressed, not regressed
	 * REMOVE} give regressed 1, improved 2, added 1, removed 1. matchedNo is not touched here.
	 */
	public void reCalculateNumber() {
		addedSQLNo = 0;
		removedSQLNo = 0;
		regressedSQLNo = 0;
		improvedSQLNo = 0;
		if (this.stmtEntryList != null) {
			for (StatementEntry entry : this.stmtEntryList) {
				if (entry.isRegressed())
					regressedSQLNo++;
				else
					improvedSQLNo++;
				if (entry.getChangeCategory() == StatementChangeCategory.ADD)
					addedSQLNo++;
				if (entry.getChangeCategory() == StatementChangeCategory.REMOVE)
					removedSQLNo++;
			}
		}
	}
	public void setResult(WorkloadExplainVersionComparisonResult result) {
		this.result = result;
	}

	/**
	 * Looks the ID up in the attached comparison result, not in stmtEntryList, so it finds entries
	 * that paging has taken out of the list. It returns null until setResult is called.
	 */
	public StatementEntry getStatementEntry(int statementID) {
		if(result==null) return null;
		return result.getStatementEntry(statementID);
	}
	
	/**
	 * Needs oldVersion and newVersion to be set. The result is true only when the profile names
	 * and workload names are non-null and equal and the workload IDs match.
	 */
	@Override
	public boolean isFromSameWorkload() {
		if(this.oldVersion.getConnectionProfileName()!=null && this.oldVersion.getConnectionProfileName().equals(this.newVersion.getConnectionProfileName())
				&& this.oldVersion.getWorkloadName()!=null && this.oldVersion.getWorkloadName().equals(this.newVersion.getWorkloadName())
						&& this.oldVersion.getWorkloadID() == this.newVersion.getWorkloadID())
			return true;
		else
			return false;
	}

	/**
	 * Needs both versions to be set. Both the profile name and the connection URL must be non-null
	 * on the old version and equal to the new version's.
	 */
	@Override
	public boolean isFromSameConnection() {
		if(this.oldVersion.getConnectionProfileName()!=null && this.oldVersion.getConnectionProfileName().equals(this.newVersion.getConnectionProfileName())
				&& this.oldVersion.getConnectionURL()!=null && this.oldVersion.getConnectionURL().equals(this.newVersion.getConnectionURL()))
			return true;
		else
			return false;
	}
}
