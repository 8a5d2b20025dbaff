/*
 * Plain value holder for one analyzed SQL statement: each setter stores its argument as given, and
 * each getter returns that stored value through the WAQTStatement interface. Nothing is computed
 * or checked here, so callers that fill the object are responsible for keeping the fields
 * consistent with each other. Until a setter runs, numeric fields read as zero and the text and
 * schema read as null.
 */
package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.waqt.WAQTStatement;

/**
 * This class implements the WAQTStatement interface, which stores information for a statement including statement text, costs, frequency, weight and schema.
 */
public class WAQTStatementImpl implements WAQTStatement
{

	private String statementText;
	private int statementID;
	private double originalCost;
	
	/**
	 * Kept separate from originalCost and exposed only through getOriginalCPUCost and
	 * setOriginalCPUCost; setting one never changes the other.
	 */
	private double originalCPUCost;
	private double improvedCost;
	/**
	 * Stored as given; it is not derived here from originalCost and improvedCost.
	 */
	private double costBenefit;
	private int frequency;
	private double weight;
	private String schema;

	@Override
	public String getStatementText()
	{
		return statementText;
	}

	public void setStatementText(String statementText)
	{
		this.statementText = statementText;
	}

	@Override
	public int getStatementID()
	{
		return statementID;
	}

	public void setStatementID(int statementID)
	{
		this.statementID = statementID;
	}

	@Override
	public double getOriginalCost()
	{
		return originalCost;
	}

	public void setOriginalCost(double originalCost)
	{
		this.originalCost = originalCost;
	}

	@Override
	public double getImprovedCost()
	{
		return improvedCost;
	}

	public void setImprovedCost(double improvedCost)
	{
		this.improvedCost = improvedCost;
	}

	@Override
	public double getCostBenefit()
	{
		return costBenefit;
	}

	public void setCostBenefit(double costBenefit)
	{
		this.costBenefit = costBenefit;
	}

	@Override
	public int getFrequency()
	{
		return frequency;
	}

	public void setFrequency(int frequency)
	{
		this.frequency = frequency;
	}

	@Override
	public double getWeight()
	{
		return weight;
	}

	public void setWeight(double weight)
	{
		this.weight = weight;
	}

	@Override
	public String getSchema()
	{
		return schema;
	}

	public void setSchema(String schema)
	{
		this.schema = schema;
	}

	@Override
	public double getOriginalCPUCost() {
		return this.originalCPUCost;
	}
	
	public void setOriginalCPUCost(double cost) {
		this.originalCPUCost=cost;
	}
}
