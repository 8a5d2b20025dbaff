/*
 * Pairs a source and a target statement for one compared statement and records the outcome:
 * regression ratio, time increases, change flags and a change category. The comparison detail sits
 * in one Object field that holds either a list of query blocks or an AccessPlanComparisonImpl, and
 * both release methods pick the cleanup by its runtime type. release() frees everything, while
 * releaseKeepText() frees only the comparison detail and keeps the text and both statements.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;

import java.util.List;

public class StatementEntryImpl implements StatementEntry{
	private StatementImpl sourceStatement;
	private StatementImpl targetStatement;
	private int stmtID;
	private String pkgName;
	private boolean regressed;
	private boolean accessPathChanged;
	private boolean joinChanged;
	private boolean tableAccessChanged;
	private double regressedRatio;
	private double elaptimeIncrease;
	private double cputimeIncrease;
	private StatementChangeCategory changeCategory;
	
	private String sqlText;	
	
	/**
	 * Set by setQueryBlocks with a List of QueryBlock or by setAccessPlanComparison with an
	 * AccessPlanComparisonImpl, and whichever setter runs last wins.
	 */
	private Object accessPlanComparison;
	
	/**
	 * Starts empty rather than null.
	 */
	private String expansionReason = "";
	
	public StatementImpl getSourceStatement() {
		return sourceStatement;
	}
	
	public StatementImpl getTargetStatement() {
		return targetStatement;
	}
	
	public String getPackageName() {
		return pkgName;
	}
	
	public int getStmtID() {
		return stmtID;
	}
	
	public boolean isRegressed() {
		return regressed;
	}
	
	public boolean isAccessPathChanged() {
		return accessPathChanged;
	}	
	
	public double getRegressedRatio() {
		return regressedRatio;
	}
	
	public StatementChangeCategory getChangeCategory()
	{
		return changeCategory;
	}
	
	public void setSourceStatement(StatementImpl sourceStatement) {
		this.sourceStatement = sourceStatement;
	}
	
	public void setTargetStatement(StatementImpl targetStatement) {
		this.targetStatement = targetStatement;
	}
	
	public void setStmtID(int stmtID) {
		this.stmtID = stmtID;
	}
	
	public void setRegressed(boolean regressed) {
		this.regressed = regressed;
	}
	
	public void setAccessPathChanged(boolean accessPathChanged) {
		this.accessPathChanged = accessPathChanged;
	}	
	
	public void setRegressedRatio(double regressedRatio) {
		this.regressedRatio = regressedRatio;
	}
	
	public void setChangeCategory(StatementChangeCategory category)
	{
		this.changeCategory = category;
	}
	
	public void setPackageName(String pkgName)
	{
		this.pkgName = pkgName;
	}

	public double getElaptimeIncrease() {
		return elaptimeIncrease;
	}
	
	public void setElaptimeIncrease(double elaptimeIncrease) {
		this.elaptimeIncrease = elaptimeIncrease;
	}
	
	public double getCputimeIncrease() {
		return cputimeIncrease;
	}
	
	public void setCputimeIncrease(double cputimeIncrease) {
		this.cputimeIncrease = cputimeIncrease;
	}
	
	public String getSqlText() {
		return sqlText;
	}

	public void setSqlText(String sqlText) {
		this.sqlText = sqlText;
	}

	public Object getAccessPlanComparison() {
		return accessPlanComparison;
	}

	/**
	 * The list is stored as the comparison object itself, so getAccessPlanComparison returns this
	 * same list.
	 */
	public void setQueryBlocks(List<QueryBlock> queryBlocks) {
		this.accessPlanComparison = queryBlocks;
	}

	@Override
	public boolean isJoinChanged() {
		return joinChanged;
	}

	public void setJoinChanged(boolean joinChanged) {
		this.joinChanged = joinChanged;
	}

	@Override
	public boolean isTableAccessChanged() {
		return tableAccessChanged;
	}

	public void setTableAccessChanged(boolean tableAccessChanged) {
		this.tableAccessChanged = tableAccessChanged;
	}
	
	/**
	 * Releases both statements before dropping them, so their plan records and metrics are cleared
	 * too.
	 */
	@Override
	public void release() {
		sqlText = null;
		
		if(sourceStatement != null){
			sourceStatement.release();
			sourceStatement = null;
		}
		
		if(targetStatement != null){
			targetStatement.release();
			targetStatement = null;
		}
		
		if(accessPlanComparison != null){
			if(accessPlanComparison instanceof List<?>){
				// The cast is unchecked, so an element that is not a QueryBlock fails here with a
				// ClassCastException.
				for(QueryBlock qb : (List<QueryBlock>)accessPlanComparison){
					qb.release();
				}
				((List<QueryBlock>)accessPlanComparison).clear();
				accessPlanComparison = null;
			}else if(accessPlanComparison instanceof AccessPlanComparisonImpl){
				((AccessPlanComparisonImpl)accessPlanComparison).release();
			}
			accessPlanComparison = null;
		}
	}
	
	/**
	 * Leaves sqlText and both statements in place, so the identifiers and text stay readable
	 * afterwards.
	 */
	public void releaseKeepText(){
		
		if(accessPlanComparison != null){
			if(accessPlanComparison instanceof List){
				for(QueryBlock qb : (List<QueryBlock>)accessPlanComparison){
					qb.release();
				}
				((List<QueryBlock>)accessPlanComparison).clear();
				accessPlanComparison = null;
			}else if(accessPlanComparison instanceof AccessPlanComparisonImpl){
				((AccessPlanComparisonImpl)accessPlanComparison).release();
			}
			accessPlanComparison = null;
		}
	}

	public void setAccessPlanComparison(AccessPlanComparisonImpl apci) {
		accessPlanComparison = apci;
	}

	@Override
	public String getExpansionReason() {
		return expansionReason;
	}
	
	public void setExpansionReason(String expansionReason) {
		this.expansionReason = expansionReason;
	}
	
	/**
	 * Joins whichever collection IDs exist with the package name, e.g. source "C1" and target "C2"
	 * with package "P" give "C1#C2#P", and a source alone gives "C1#P". A null package name is
	 * appended as "null".
	 */
	public String getIdentifier()
	{
		StringBuilder idSB = new StringBuilder();
		if(sourceStatement != null)
			idSB.append(sourceStatement.getCollectionID()).append("#");
		if(targetStatement != null)
			idSB.append(targetStatement.getCollectionID()).append("#");
		idSB.append(pkgName);
		return idSB.toString();
	}
	
	public String getSourceIdentifier()
	{
		// With no source statement this returns null rather than a string made of the package name
		// alone.
		if(sourceStatement == null)
			return null;
		
		StringBuilder idSB = new StringBuilder();
		idSB.append(sourceStatement.getCollectionID()).append("#").append(pkgName);
		return idSB.toString();
	}
	
	public String getTargetIdentifier()
	{
		if(targetStatement == null)
			return null;
		
		StringBuilder idSB = new StringBuilder();
		idSB.append(targetStatement.getCollectionID()).append("#").append(pkgName);
		return idSB.toString();
	}

}
