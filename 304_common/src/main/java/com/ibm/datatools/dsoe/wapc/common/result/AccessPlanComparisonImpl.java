/*
 * Abstract base holding the result of comparing two access plans: a join-changed flag, a
 * table-access-changed flag, and lists of table-join, matched-join and table-access comparisons.
 * The lists start empty and are handed out and taken in by reference, so callers fill them through
 * the getters or swap them through the setters. isAccessPlanChanged is true when either flag is
 * set. release clears and nulls all three lists, after which the getters return null and a second
 * release throws NullPointerException.
 */
package com.ibm.datatools.dsoe.wapc.common.result;

import com.ibm.datatools.dsoe.wapc.common.api.AccessPlanComparison;
import com.ibm.datatools.dsoe.wapc.common.api.MatchedJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessPlanComparisonImpl implements AccessPlanComparison {
	protected boolean joinChanged;
	protected boolean tableAccessChanged;
	protected List<TableJoinComparison> tableJoinComparisons;
	protected List<MatchedJoinComparison> matchedJoinComparisons;
	protected List<TableAccessComparison> tableAccessComparisons;
	
	public AccessPlanComparisonImpl() {
		tableJoinComparisons = new ArrayList<TableJoinComparison>();
		matchedJoinComparisons = new ArrayList<MatchedJoinComparison>();
		tableAccessComparisons = new ArrayList<TableAccessComparison>();
	}
	
	/**
	 * Reads only the two flags set through the setters; the comparison lists' contents play no
	 * part.
	 */
	public boolean isAccessPlanChanged() {
		if (joinChanged || tableAccessChanged) return true;
		return false;
	}

	public boolean isJoinChanged() {
		return joinChanged;
	}

	public void setJoinChanged(boolean joinChanged) {
		this.joinChanged = joinChanged;
	}

	public boolean isTableAccessChanged() {
		return tableAccessChanged;
	}

	public void setTableAccessChanged(boolean tableAccessChanged) {
		this.tableAccessChanged = tableAccessChanged;
	}

	public List<TableJoinComparison> getTableJoinComparisons() {
		return tableJoinComparisons;
	}

	public void setTableJoinComparisons(List<TableJoinComparison> tableJoinComparisons) {
		this.tableJoinComparisons = tableJoinComparisons;
	}

	public List<MatchedJoinComparison> getMatchedJoinComparisons() {
		return matchedJoinComparisons;
	}

	public void setMatchedJoinComparisons(List<MatchedJoinComparison> matchedJoinComparisons) {
		this.matchedJoinComparisons = matchedJoinComparisons;
	}

	public List<TableAccessComparison> getTableAccessComparisons() {
		return tableAccessComparisons;
	}

	public void setTableAccessComparisons(List<TableAccessComparison> tableAccessComparisons) {
		this.tableAccessComparisons = tableAccessComparisons;
	}
	
	/**
	 * Each list is cleared before being nulled, so any other holder of the same list reference
	 * also sees it empty. A list set to null through a setter makes this throw
	 * NullPointerException.
	 */
	public void release() {
		matchedJoinComparisons.clear();
		matchedJoinComparisons = null;
		tableAccessComparisons.clear();
		tableAccessComparisons = null;
		tableJoinComparisons.clear();
		tableJoinComparisons = null;
	}
}
