/*
 * Compares how one table takes part in joins in an old plan and a new plan, once as the inner
 * table and once as the outer table. Each role is a two-slot JoinInPlanImpl array, slot 0 old and
 * slot 1 new, and either slot may be null when the table has no such join in that plan. Show
 * methods report any difference. Highlight methods narrow this to a join appearing, a join
 * disappearing, or only the method changing. The key-difference methods list which join attributes
 * differ, and the descriptions are built by JoinDescHelper.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinInPlan;
import com.ibm.datatools.dsoe.wapc.common.api.JoinKeyDifferences;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
import com.ibm.datatools.dsoe.wapc.common.util.JoinDescHelper;

import java.util.ArrayList;

public class TableJoinInfoImpl implements TableJoinInfo{

	/**
	 * Availability flags for each plan, indexed by the QueryBlock.Type ordinal.
	 */
	private boolean[] isAvailable;
	
	/**
	 * Table name
	 */
	private String tableName;
	
	/**
	 * Table number of the old plan and new plan
	 */
	private int[] tableNos;
	
	/**
	 * Inner join
	 */
	private JoinInPlanImpl[] innerJoins;
	
	/**
	 * Outer join
	 */
	private JoinInPlanImpl[] outerJoins;

	public String getTableName() {
		return tableName;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public void setTableNos(int[] tableNos) {
		this.tableNos = tableNos;
	}

	public int[] getTableNos() {
		return this.tableNos;
	}

	public JoinInPlanImpl[] getInnerJoins() {
		return this.innerJoins;
	}

	public JoinInPlanImpl[] getOuterJoins() {
		return this.outerJoins;
	}

	public void setInnerJoins(JoinInPlanImpl[] innerJoins) {
		this.innerJoins = innerJoins;
	}

	public void setOuterJoins(JoinInPlanImpl[] outerJoins) {
		this.outerJoins = outerJoins;
	}

	public boolean isAvailable(QueryBlock.Type type) {
		return this.isAvailable[type.ordinal()];
	}
	
	public void setIsAvailable(boolean[] isAvailable) {
		this.isAvailable = isAvailable;
	}
    	
	public boolean isAccessPathChange(){
		// Only the show checks count here; the highlight rules and the key differences do not
		// affect the answer.
		if(this.showJoinAsInnerTable() || this.showJoinAsOuterTable()){
			return true;
		}
		return false;
	}

	public String getJoinDescAsInnerTable(QueryBlock.Type type) {
		// Delegates to JoinDescHelper, passing the join for the requested plan, which may be null,
		// and this table's name.
		return JoinDescHelper.getDescription(innerJoins[type.ordinal()], this.tableName);
	}

	public String getJoinDescAsOuterTable(QueryBlock.Type type) {
		return JoinDescHelper.getDescription(outerJoins[type.ordinal()], this.tableName);
	}


	public boolean highlightJoinAsInnerTable() {
		// Slot 0 is treated as the old plan and slot 1 as the new one; the matching array setter
		// must have been called first.
		JoinInPlan oldJoin = innerJoins[0];
		JoinInPlan newJoin= innerJoins[1];
		return highlightJoin(oldJoin, newJoin);
	}

	public boolean highlightJoinAsOutterTable() {
		JoinInPlan oldJoin = outerJoins[0];
		JoinInPlan newJoin= outerJoins[1];
		return highlightJoin(oldJoin, newJoin);
	}
	private boolean highlightJoin(JoinInPlan oldJoin, JoinInPlan newJoin){
		// No join in either plan gives false, and a join that appears or disappears gives true.
		// When both joins exist, the result is true only if the inner and outer table names match
		// and the join method differs. For example, method A changing to method B on the same
		// tables gives true, while a join to a different table gives false even if the method also
		// changed.
		if(oldJoin == null && newJoin == null){
			return false;
		}else if((oldJoin == null && newJoin != null) || (oldJoin != null && newJoin == null)){
			return true;
		}else{
			//with the same join target, only a change of join method is highlighted
			if(oldJoin.getInnerTableName().equals(newJoin.getInnerTableName()) && oldJoin.getOuterTableName().equals(newJoin.getOuterTableName()) 
				&& !oldJoin.getJoinMethod().equals(newJoin.getJoinMethod())){
			    return true;
		    }
			return false;
		}
	}
	
	public JoinInPlan getInnerJoin(QueryBlock.Type type) {
		return innerJoins[type.ordinal()];	
	}
	
	public JoinInPlan getOuterJoin(QueryBlock.Type type) {
		return outerJoins[type.ordinal()];
	}

	public boolean showJoinAsInnerTable() {
		// Both slots null means no change, and exactly one null means the join appeared or
		// vanished; otherwise the result depends on JoinInPlanImpl.equals.
		if(innerJoins[0] == null && innerJoins[1] == null) {
			return false;
		}else if(innerJoins[0] == null || innerJoins[1] == null){
			return true;
		}else{
			return !innerJoins[0].equals(innerJoins[1]);
		}
	}

	public boolean showJoinAsOuterTable() {
		// Applies the same rules as showJoinAsInnerTable to the outer joins.
		if(outerJoins[0] == null && outerJoins[1] == null) {
			return false;
		}else if(outerJoins[0] == null || outerJoins[1] == null){
			return true;
		}else{
			return !outerJoins[0].equals(outerJoins[1]);
		}				
	}
	
	public JoinKeyDifferences[] getInnerJoinKeyDifferences(){
		return getJoinKeyDifferences(innerJoins);
	}
	
	public JoinKeyDifferences[] getOuterJoinKeyDifferences(){
		return getJoinKeyDifferences(outerJoins);
	}
	
	/*
	 * CHECK IF THE JOIN FOR OLD AND NEW HAS CHANGED
	 * 
	 */
	private JoinKeyDifferences[] getJoinKeyDifferences(JoinInPlanImpl[] joins){
		//if joins don't both exist then we directly return only NO_MATCH
		if(joins[0] == null || joins[1] == null){
			return new JoinKeyDifferences[]{JoinKeyDifferences.NO_MATCHING};
		} else { 
			//both joins exist so we compute for diff types 
			 ArrayList<JoinKeyDifferences> difflist = new ArrayList<JoinKeyDifferences>();
			 // The checks run in a fixed order, so the array lists method, target, type, degree
			 // and merge-column differences in that order. When nothing differs, the result is an
			 // empty array, not NO_MATCHING.
			 if(! (joins[0].getJoinMethod().equals(joins[1].getJoinMethod())) ){
				    difflist.add(JoinKeyDifferences.JOIN_METHOD_DIFFS);
			 }
			 // The join target differs if either the inner table name or the outer table name
			 // changed.
			 if(! (joins[0].getInnerTableName().equals(joins[1].getInnerTableName()) &&
			       joins[0].getOuterTableName().equals(joins[1].getOuterTableName())) ){
		             difflist.add(JoinKeyDifferences.JOINED_TARGET_DIFFS);	    
			 }
			 if(! joins[0].getJoinType().equals(joins[1].getJoinType())){
				    difflist.add(JoinKeyDifferences.JOIN_TYPE_DIFFS);
			 }
			 if( joins[0].getJoinDegree() != joins[1].getJoinDegree()){
				    difflist.add(JoinKeyDifferences.JOIN_DEGREE_DIFFS);
			 }			    
			 if( (joins[0].getMergeJoinCols() != joins[1].getMergeJoinCols()) ){
				    difflist.add(JoinKeyDifferences.MATCHING_COLS);
			 }
			 JoinKeyDifferences[] diffs = new JoinKeyDifferences[difflist.size()];
			 difflist.toArray(diffs);
			 return diffs;    
		}
	}

}
