package com.ibm.datatools.dsoe.waqt;

/**
 * A statement of the workload as the accelerator analysis sees it: its text and schema, its cost
 * in DB2 and with the accelerator, the benefit, how often it runs and its weight.
 */
public interface WAQTStatement
{
	public int getStatementID();

	public String getStatementText();

	public double getOriginalCost();

	public double getOriginalCPUCost();

	public double getImprovedCost();

	public double getCostBenefit();

	public int getFrequency();

	public double getWeight();

	public String getSchema();
}
