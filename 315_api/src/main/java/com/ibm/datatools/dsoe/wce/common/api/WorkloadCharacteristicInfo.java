/*
 * Read interface over workload characteristics, extending WorkloadInfo: single-entry lookups per
 * statement type, table access, sort and join, iterators over each summary, and results narrowed
 * to given instance IDs.
 */
package com.ibm.datatools.dsoe.wce.common.api;

import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCETabAccessMethodType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *Class to store workload characteristics.
 */
public interface WorkloadCharacteristicInfo extends WorkloadInfo {
	/**
	 * Each lookup takes one constant of its category's type and returns the summary entry for it.
	 */
	public SummaryEntry getEntriesByStmtTypeSummary(WCEStmtType type);
	public SummaryEntry getEntriesByTableAccessSummary(WCETabAccessMethodType type);
	public SummaryEntry getEntriesBySortSummary(WCESortReasonType type);
	public SummaryEntry getEntriesByJoinSummary(WCEJoinType type);
	public Iterator<SummaryEntry> getAllEntriesByTableAccess();
	public Iterator<SummaryEntry> getAllEntriesByStmtType();
	public Iterator<SummaryEntry> getAllEntriesBySort();
	public Iterator<SummaryEntry> getAllEntriesByJoin();
	public Iterator<TableReferenceConsolidation> getAllEntriesByTableReferences();
	/**
	 * These queries take statement instance IDs, the same kind of ID that InterestingColumnGroups,
	 * JoinTableGroup and TableReferenceConsolidation keep in their related ID lists.
	 */
	public Map<String,List<InterestingColumnGroups>> getInterestingColGroups(List<Integer> instid);
	public List<JoinTableGroup> getJoinTableGroups(List<Integer> instid);
	public Map<String,TableReferenceConsolidation> getTableReferences(List<Integer> instIDs);
}
