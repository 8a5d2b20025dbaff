/*
 * Holds one statement's text, identifier, schema, execution frequency, weight and cost figures as
 * a plain mutable bean behind the WAQTStatement interface. Each getter returns what its matching
 * setter last stored, and nothing is derived or checked here.
 */
package com.ibm.datatools.dsoe.waqt.impl;

import com.ibm.datatools.dsoe.waqt.WAQTStatement;

/**
 * WAQT Statement implementation
 */
public class WAQTStatementImpl implements WAQTStatement
{
	private String statementText;

	/**
	 * Reads as 0 until setStatementID is called, since no constructor assigns it.
	 */
	private int statementID;

	private double originalCost;

	/**
	 * Kept apart from originalCost and written only through setOriginalCPUCost.
	 */
	private double originalCPUCost;

	private double improvedCost;

	/**
	 * Stored as given, not recomputed from originalCost and improvedCost, so callers must keep the
	 * three consistent.
	 */
	private double costBenefit;

	private int frequency;

	private double weight;

	private String schema;

	public String getStatementText()
	{
		return statementText;
	}

	public void setStatementText(String statementText)
	{
		this.statementText = statementText;
	}

	public int getStatementID()
	{
		return statementID;
	}

	public void setStatementID(int statementID)
	{
		this.statementID = statementID;
	}

	public double getOriginalCost()
	{
		return originalCost;
	}

	public void setOriginalCost(double originalCost)
	{
		this.originalCost = originalCost;
	}

	public double getImprovedCost()
	{
		return improvedCost;
	}

	public void setImprovedCost(double improvedCost)
	{
		this.improvedCost = improvedCost;
	}

	public double getCostBenefit()
	{
		return costBenefit;
	}

	public void setCostBenefit(double costBenefit)
	{
		this.costBenefit = costBenefit;
	}

	public int getFrequency()
	{
		return frequency;
	}

	public void setFrequency(int frequency)
	{
		this.frequency = frequency;
	}

	public double getWeight()
	{
		return weight;
	}

	public void setWeight(double weight)
	{
		this.weight = weight;
	}

	public String getSchema()
	{
		return schema;
	}

	public void setSchema(String schema)
	{
		this.schema = schema;
	}

	public double getOriginalCPUCost()
	{
		return originalCPUCost;
	}

	public void setOriginalCPUCost(double cost)
	{
		this.originalCPUCost = cost;
	}
}
