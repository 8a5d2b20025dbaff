package com.ibm.datatools.dsoe.wce.common.api;

import java.util.List;
import java.util.Map;

/**
 * Holds one instance's table references, join groups and interesting column groups under its
 * instID. Collections stay null until their setters are called.
 */
public class WCEStatementInstance 
{
	private int instID;
	private List<TableReferenceConsolidation> tableRefs;
	private List<JoinTableGroup> joinTableGroups;
	/**
	 * Same map shape as WorkloadCharacteristicInfo.getInterestingColGroups returns.
	 */
	private Map<String,List<InterestingColumnGroups>> interestingColGroups;
	/**
	 * @return the instID
	 */
	public int getInstID() {
		return instID;
	}
	/**
	 * @param tableRefs the tableRefs to set
	 */
	public void setTableRefs(List<TableReferenceConsolidation> tableRefs) {
		this.tableRefs = tableRefs;
	}
	/**
	 * @param joinTableGroups the joinTableGroups to set
	 */
	public void setJoinTableGroups(List<JoinTableGroup> joinTableGroups) {
		this.joinTableGroups = joinTableGroups;
	}
	/**
	 * @param interestingColGroups the interestingColGroups to set
	 */
	public void setInterestingColGroups(
			Map<String, List<InterestingColumnGroups>> interestingColGroups) {
		this.interestingColGroups = interestingColGroups;
	}
	/**
	 * @return the tableRefs
	 */
	public List<TableReferenceConsolidation> getTableRefs() {
		return tableRefs;
	}
	/**
	 * @return the joinTableGroups
	 */
	public List<JoinTableGroup> getJoinTableGroups() {
		return joinTableGroups;
	}
	/**
	 * @return the interestingColGroups
	 */
	public Map<String, List<InterestingColumnGroups>> getInterestingColGroups() {
		return interestingColGroups;
	}

	public WCEStatementInstance(int instID)
	{
		this.instID=instID;
	}
}
