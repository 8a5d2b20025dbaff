/*
 * Mutable holder for one statement's text, ID, costs, frequency, weight and schema. It is filled
 * through setters and read through the WAQTStatement getters, and no field is computed or checked
 * here.
 */
package com.ibm.datatools.dsoe.wsva.luw.impl;

import com.ibm.datatools.dsoe.wsva.luw.WAQTStatement;

public class WAQTStatementImpl implements WAQTStatement {
	/**
	 * Stays null until setStatementText is called, as schema does until setSchema; the numeric
	 * fields start at zero.
	 */
	private String statementText;
	
	private int statementID;
	private double originalCost;
	private double originalCPUCost;
	private double improvedCost;
	private double costBenefit;
	private int frequency;
	private double weight;
	private String schema;
	
	public String getStatementText() {
		return statementText;
	}
	
	public void setStatementText (String statementText) {
		this.statementText = statementText;
	}

	
	public int getStatementID() {
		return statementID;
	}
	
	public void setStatementID(int statementID) {
		this.statementID = statementID;
	}

	
	public double getOriginalCost() {
		return originalCost;
	}
	public void setOriginalCost(double originalCost) {
		this.originalCost=originalCost;
	}
	
	public double getImprovedCost() {
		return improvedCost;
	}
	
	public void setImprovedCost(double improvedCost) {
		this.improvedCost = improvedCost;
	}
	
	/**
	 * Returns whatever was last set; this value is not derived from originalCost and improvedCost.
	 */
	public double getCostBenefit() {
		return costBenefit;
	}
	
	public void setCostBenefit(double costBenefit) {
		this.costBenefit = costBenefit;
	}
	
	public int getFrequency() {
		return frequency;
	}
	
	/**
	 * There is no range check, so a zero or negative frequency is stored as given.
	 */
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	
	public double getWeight() {
		return weight;
	}
	
	public void setWeight(double weight) {
		this.weight = weight;
	}
	
	public String getSchema() {
		return this.schema;
	}
	
	public void setSchema(String schema) {
		this.schema=schema;
	}

	@Override
	public double getOriginalCPUCost() {
		return originalCPUCost;
	}
	
	/**
	 * Stored as given with no check; until this is called the getter returns 0.0.
	 */
	public void setOriginalCPUCost(double cost) {
		originalCPUCost = cost;
	}
}
