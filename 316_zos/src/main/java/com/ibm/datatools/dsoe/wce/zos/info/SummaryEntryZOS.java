package com.ibm.datatools.dsoe.wce.zos.info;

import com.ibm.datatools.dsoe.wce.common.api.SummaryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a z/OS workload summary: how often a kind (a statement type, table access method,
 * sort reason or join method) occurs in the workload and in which statements.
 */
public class SummaryEntryZOS implements SummaryEntry {

	private final String summaryType;

	private final int entryID;

	private int count;

	private double percentage;

	private final List<Integer> instIDList = new ArrayList<Integer>();

	public SummaryEntryZOS(int entryID, String summaryType) {
		this.entryID = entryID;
		this.summaryType = summaryType;
	}

	/**
	 * Counts n occurrences in the statement of this instance ID; the statement is listed once.
	 */
	void add(int instID, int n) {
		count += n;
		if (!instIDList.contains(instID))
			instIDList.add(instID);
	}

	/**
	 * The share of the workload's statements that have this kind, in percent with two decimals.
	 */
	void computePercentage(int totalStatements) {
		percentage = totalStatements == 0 ? 0 : Math.round(instIDList.size() * 10000.0 / totalStatements) / 100.0;
	}

	public String getSummarType() {
		return summaryType;
	}

	public List<Integer> getINSTIDList() {
		return instIDList;
	}

	public int getCount() {
		return count;
	}

	public int getStatementCount() {
		return instIDList.size();
	}

	public double getPercentage() {
		return percentage;
	}

	public int getEntryID() {
		return entryID;
	}
}
