/*
 * Adds accessors for statement id, SQL text, costs, frequency, weight and schema on top of the
 * inherited WAQTStatement interface.
 */
package com.ibm.datatools.dsoe.wsva.luw;

public interface WAQTStatement extends com.ibm.datatools.dsoe.waqt.WAQTStatement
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
