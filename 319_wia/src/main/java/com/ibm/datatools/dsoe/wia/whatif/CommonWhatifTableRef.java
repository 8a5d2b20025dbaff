/*
 * Holds one table reference of a what-if plan: access type, matching column count, index-only
 * flag, object names, and plan, query block and table numbers.
 */
package com.ibm.datatools.dsoe.wia.whatif;

import com.ibm.datatools.dsoe.wia.db.TabRefAccessType;

import java.util.LinkedList;

public class CommonWhatifTableRef {

	private TabRefAccessType accessType = null;

	/**
	 * Starts at -1, so an unset count differs from a real zero.
	 */
	private int matchCols = -1;

	private LinkedList<String[]> objectNameList = new LinkedList<String[]>();

	private boolean indexOnly;

	/**
	 * Like qbNo and tabNo, stays -1 until its setter runs.
	 */
	private int planNo = -1;

	private int qbNo = -1;

	private int tabNo = -1;

	public CommonWhatifTableRef() {
	}

	public TabRefAccessType getAccessType() {
		return accessType;
	}

	public void setAccessType(TabRefAccessType accessType) {
		this.accessType = accessType;
	}

	public int getMatchCols() {
		return matchCols;
	}

	public void setMatchCols(int matchCols) {
		this.matchCols = matchCols;
	}

	public boolean isIndexOnly() {
		return indexOnly;
	}

	/**
	 * Returns the live list, so callers add String arrays to it in place.
	 */
	public LinkedList<String[]> getObjectNameList() {
		return objectNameList;
	}

	public int getPlanNo() {
		return planNo;
	}

	public void setPlanNo(int qbNo) {
		this.planNo = qbNo;
	}

	public int getTabNo() {
		return tabNo;
	}

	public void setTabNo(int tabNo) {
		this.tabNo = tabNo;
	}

	public int getQbNo() {
		return qbNo;
	}

	public void setQbNo(int qbNo) {
		this.qbNo = qbNo;
	}

}
