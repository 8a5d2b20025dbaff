/*
 * Read-only view of one summary row: counts, percentage, entry ID and related instance IDs.
 */
package com.ibm.datatools.dsoe.wce.common.api;

import java.util.List;

public interface SummaryEntry {
	public String getSummarType();
	public List<Integer> getINSTIDList();
	public int getCount();
	public int getStatementCount();
	public double getPercentage();
	public int getEntryID();
}
