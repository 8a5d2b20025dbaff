/*
 * One explained statement in the workload, found by its ID, with its type, total cost split into
 * CPU and I/O, execution count and qualified rows. It exposes its table accesses, joins, join
 * relations, sorts and predicates, which are sorted into join, local, compound and other arrays or
 * looked up by ID. Counts of sorts by reason, joins by type and explain operations by type mirror
 * the per-reason and per-type counts of TAMInfoSummary.
 */
package com.ibm.datatools.dsoe.tam.common;

import com.ibm.datatools.dsoe.tam.common.constants.TAMExplainOperationType;
import com.ibm.datatools.dsoe.tam.common.constants.TAMStmtType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCEJoinType;
import com.ibm.datatools.dsoe.tam.common.constants.wce.WCESortReasonType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 
 * @zInternalAPI
 */
public interface TAMStatement extends TAMObject {

    public TAMStmtType getType();
    
    public double getTotalCost();
    
    public double getTotalCPUCost();
    
    public double getTotalIOCost();
    
    public TAMTableAccess[] getTAMTableAccesses();
    
    public TAMTableAccess getTAMTableAccess(String tableRefCorrName);
    
    public int getStmtID();
    
    public long getExecutionCount();
	
	public TAMJoin[] getTAMJoins();
	
	public HashMap<Integer, ArrayList<TAMJoinRelation>> getJoinRelationMap();
	
	public TAMPredicateJoin[] getJoinPredicates();
	
	public TAMPredicateLocal[] getLocalPredicates();
	
	public TAMPredicateCompound[] getCompoundPredicates();
	
	public TAMPredicateOther[] getOtherPredicates();
		
	public TAMSort[] getTAMSorts();
        
    public double getQualifiedRows();
    
    public String getDefaultQualifier();
    
    public TAMStmtType getFinalTableStmtType();    
	
	public boolean isSortBy(WCESortReasonType sortReason);

	public int getSortCount(WCESortReasonType sortReason);
	
	public int getJoinCount(WCEJoinType joinType);
	
	/**
	 * Holds a count for each explain operation kind, while getOperationTypeCount asks for the
	 * count of a single kind.
	 */
	public HashMap<TAMExplainOperationType, Integer>getOperationCounts();
	
	public int getOperationTypeCount(TAMExplainOperationType operationType);
	
	/*
	 * return true if this statement contains host var, return false if not
	 */
	public boolean isContainHostVar();

	/**
	 * @param predID
	 * @return TAMPredicate
	 */
	public TAMPredicate getTAMPredicate(int predID);

}
