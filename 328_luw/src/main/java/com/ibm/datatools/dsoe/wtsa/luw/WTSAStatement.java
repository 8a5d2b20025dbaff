/*
 * Read-only view of one workload statement: its text, run frequency, identifiers and qualifier,
 * whether it is IUD, the table names it uses, and its timing and cost figures.
 */
package com.ibm.datatools.dsoe.wtsa.luw;

import java.util.Collection;

public interface WTSAStatement
{

	public String getText();

	public int getFrequency();

	public int getInstanceID();
	
	public String getStatementNo();

	public String getQualifier();

	public int getPerformanceImprovement();
	
	public Collection<String> getTableNames();
	
	public boolean isIUD();

	public Long getStmtExecTime();
	
	public Long getTotalCpuTime();
	
	public Long getQueryCostEstimate();

	public Long getCoordStmtExecTime();

}
