/*
 * Holds one workload statement's costs, weights, text and identifiers as plain fields with paired
 * getters and setters. WIAStatementDataManager.insert writes them as parameters and stores the
 * generated ID back through setID. clear() resets part of the state so the object can be reused.
 */
package com.ibm.datatools.dsoe.ia.zos.db;

/**
 * The statement data object.
 */
public class WIAStatementData {
	/**
	 * Set to -1 by clear(). WIAStatementDataManager.insert overwrites it with the returned ID, or
	 * with -1 if no row comes back.
	 */
	private int stmtID;

	/**
	 * Parent session. insert binds its executor to this ID and sends it as the first parameter, so
	 * the session must already exist.
	 */
	private int sessionID;

	/**
	 * clear() sets this to 1, not 0.
	 */
	private int queryFrequency;

	private double accumulatedCPUCost;
	
	private double elapsedTime;

	private double originalEstimatedCost;

	private double estimatedCostBaseline;
	
	private double estimatedCostNormal;
	
	private double estimatedCost2ndTier;

	private double estimatedCost3;
	
	private double estimatedCost4;
	
	private double originalCPUCost;
	
	private double estimatedCPUCost1;
	
	private double estimatedCPUCost2;

	/**
	 * insert calls toString() on it unconditionally, so it must be set before insert; clear()
	 * leaves it null.
	 */
	private StatementProblemType problemType;

	private double queryWeight;
	
	private double basicQueryWeight;
	
	/**
	 * Sent by insert as a CLOB parameter and included in its trace text.
	 */
	private String text;
	
	private String schema;
	
	/**
	 * Read and written through getInstanceID and setInstanceID; insert sends it as an INTEGER.
	 */
	private int wlInstanceID;

	public String getSchema() {
		return schema;
	}

	public void setSchema(String schema) {
		this.schema = schema;
	}
	
	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Get the instance ID of the statement in workload.
	 * 
	 * @return
	 */
	public int getInstanceID() {
		return wlInstanceID;
	}

	public void setInstanceID(int instanceID) {
		this.wlInstanceID = instanceID;
	}
	
	public double getBasicQueryWeight() {
		return basicQueryWeight;
	}

	public void setBasicQueryWeight(double basicQueryWeight) {
		this.basicQueryWeight = basicQueryWeight;
	}

	public double getAccumulatedCPUCost() {
		return accumulatedCPUCost;
	}

	public void setAccumulatedCPUCost(double accumulatedCPUCost) {
		this.accumulatedCPUCost = accumulatedCPUCost;
	}
	
	public double getElapsedTime() {
		return elapsedTime;
	}

	public void setElapsedTime(double elapsedTime) {
		this.elapsedTime = elapsedTime;
	}

	public double getEstimatedCPUCost1() {
		return estimatedCPUCost1;
	}

	public void setEstimatedCPUCost1(double estimatedCPUCost1) {
		this.estimatedCPUCost1 = estimatedCPUCost1;
	}	
	
	public double getEstimatedCPUCost2() {
		return estimatedCPUCost2;
	}

	public void setEstimatedCPUCost2(double estimatedCPUCost2) {
		this.estimatedCPUCost2 = estimatedCPUCost2;
	}

	public double getOriginalCPUCost() {
		return originalCPUCost;
	}

	public void setOriginalCPUCost(double originalCPUCost) {
		this.originalCPUCost = originalCPUCost;
	}

	public double getEstimatedCost2ndTier() {
		return estimatedCost2ndTier;
	}

	public void setEstimatedCost2ndTier(double estimatedCost2ndTier) {
		this.estimatedCost2ndTier = estimatedCost2ndTier;
	}

	public double getEstimatedCost3() {
		return estimatedCost3;
	}

	public void setEstimatedCost3(double estimatedCost3) {
		this.estimatedCost3 = estimatedCost3;
	}
	
	public double getEstimatedCost4() {
		return estimatedCost4;
	}

	public void setEstimatedCost4(double estimatedCost4) {
		this.estimatedCost4 = estimatedCost4;
	}
	
	public double getEstimatedCostBaseline() {
		return estimatedCostBaseline;
	}

	public void setEstimatedCostBaseline(double estimatedCostBaseline) {
		this.estimatedCostBaseline = estimatedCostBaseline;
	}
	
	public double getEstimatedCostNormal() {
		return estimatedCostNormal;
	}

	public void setEstimatedCostNormal(double estimatedCostNormal) {
		this.estimatedCostNormal = estimatedCostNormal;
	}
	
	public StatementProblemType getProblemType() {
		return problemType;
	}

	public void setProblemType(StatementProblemType problemType) {
		this.problemType = problemType;
	}

	public int getQueryFrequency() {
		return queryFrequency;
	}

	public void setQueryFrequency(int queryFrequency) {
		this.queryFrequency = queryFrequency;
	}

	public double getQueryWeight() {
		return queryWeight;
	}


	public void setQueryWeight(double queryWeight) {
		this.queryWeight = queryWeight;
	}


	/**
	 * The session ID of statement.
	 * 
	 * @return
	 */
	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	/**
	 * The statement ID.
	 * 
	 * @return
	 */
	public int getID() {
		return stmtID;
	}

	public void setID(int stmtID) {
		this.stmtID = stmtID;
	}


	/**
	 * The original estimated cost of the statement.
	 * 
	 * @return
	 */
	public double getOriginalEstimatedCost() {
		return originalEstimatedCost;
	}

	public void setOriginalEstimatedCost(double originalEstimatedCost) {
		this.originalEstimatedCost = originalEstimatedCost;
	}

	/**
	 * Clear the members.
	 */
	public void clear() {
		// Resets only the IDs, frequency, accumulated CPU cost, the five estimated-cost fields,
		// problem type and query weight. Elapsed time, original estimated cost, the CPU cost
		// fields, basic query weight, text, schema and instance ID keep their values. The -1 IDs
		// match the -1 that insert leaves when no ID comes back.
		this.stmtID = -1;
		this.sessionID = -1;
		this.queryFrequency = 1;
		this.accumulatedCPUCost = 0;
		
		this.estimatedCostBaseline = 0;
		this.estimatedCostNormal = 0;
		this.estimatedCost2ndTier = 0;
		this.estimatedCost3 = 0;
		this.estimatedCost4 = 0;

		this.problemType = null;
		this.queryWeight = 0;
	}
}
