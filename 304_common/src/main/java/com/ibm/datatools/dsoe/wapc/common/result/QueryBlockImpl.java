/*
 * Holds the analysis data for one query block: a number, per-feature availability flags and
 * block-type strings indexed by a Type's ordinal, sort records per Type, join and table-access
 * results, and plan steps. A builder fills it through the setters and readers query it through the
 * QueryBlock getters. release() drops all of it and cascades to each plan step, so no getter
 * should be used after it.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.JoinAnalysisResult;
import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.SortRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessAnalysisResult;

import java.util.ArrayList;
import java.util.List;

public class QueryBlockImpl implements QueryBlock

{
	private int no;
	/**
	 * One flag per Type, looked up by ordinal; it is null until setIsAvailable is called.
	 */
	private boolean[] isAvailable;
    private String[] queryBlockType;
    /**
     * A two-slot array whose slots start out null; setSortRecords replaces the whole array.
     */
    private List<SortRecord>[] sortRecords = new ArrayList[2];
    private JoinAnalysisResult joinAnalysisResult;
    private TableAccessAnalysisResult tableAnalysisResult;
    private List<PlanStep> planSteps;
	
    public JoinAnalysisResult getJoinAnalysisResult()
    {
    	return joinAnalysisResult;
    } 
    
    public int getNo()
    {
    	return no;
    }

	public List<PlanStep> getPlanTableSteps() {
		return planSteps;
	}
	
	public String getQueryBlockType(Type qbt)
	{
		// The array must have been set and be long enough for qbt's ordinal, or this throws.
		return queryBlockType[qbt.ordinal()];
	}
	
	public TableAccessAnalysisResult getTableAccessAnalysisResult()
	{
		return tableAnalysisResult;
	}
	
	public boolean isAvailable(Type feature)
	{
		return isAvailable[feature.ordinal()];
	}
	
	public void setNo(int no) {
		this.no = no;
	}

	public void setQueryBlockType(String[] queryBlockType) {
		this.queryBlockType = queryBlockType;
	}

	public void setJoinAnalysisResult(JoinAnalysisResult joinAnalysisResult) {
		this.joinAnalysisResult = joinAnalysisResult;
	}

	public void setTableAnalysisResult(TableAccessAnalysisResult tableAnalysisResult) {
		this.tableAnalysisResult = tableAnalysisResult;
	}

	public void setPlanSteps(List<PlanStep> planSteps) {
		this.planSteps = planSteps;
	}

	public void setIsAvailable(boolean[] isAvailable) {
		this.isAvailable = isAvailable;
	}

	@Override
	public List<SortRecord> getSortRecord(Type type) {
		// Returns null for a Type whose slot was never filled.
		return this.sortRecords[type.ordinal()];
	}

	public void setSortRecords(List<SortRecord>[] sortRecords) {
		this.sortRecords = sortRecords;
	}
   
	public void release(){
		joinAnalysisResult = null;
		queryBlockType = null;
		isAvailable = null;
		tableAnalysisResult = null;
		sortRecords = null;
		// Each plan step is released before the list is cleared, so the steps free their own data
		// and not just this block's reference to them.
		if(planSteps != null){
			for(PlanStep ps : planSteps)
				ps.release();
			
			planSteps.clear();
			planSteps = null;
		}
	}
}
