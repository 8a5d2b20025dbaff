/*
 * Holds one workload statement as used in an index recommendation session: its text and schema,
 * how often it runs, measured and estimated costs under several configurations, a problem type,
 * query weights, and the collection, package, section and statement number that locate it in the
 * workload. Query block records link to it and copy getID into their own statement ID through
 * setForeignKeyValues, so the ID must be set before that call. clear resets the identifiers,
 * frequency, tiered estimated costs, problem type, query weight and location fields.
 */
package com.ibm.datatools.dsoe.wia.db;

public class WIAStatementData 
{
	/**
	 * Exposed as getID and setID rather than by the field name; clear sets it to -1.
	 */
	private int stmtID;

	private int sessionID;
	
	// Property: query frequency of this statement.
	private int queryFrequency;
	
	// Property: accumulated cpu cost
	private double accumulatedCPUCost;
	
	// Property: elapsed time.
	private double elapsedTime;
	
	// Property: the original estimated cost.
	private double originalEstimatedCost;

	// Property: the estimated cost in baseline.
	private double estimatedCostBaseline;
	
	// Property: the estimated cost in normal.
	private double estimatedCostNormal;
	
	// Property: the estimated cost in the configuration of 2nd tier optimization.
	private double estimatedCost2ndTier;
	
	// Property: the estimated cost in the configuration of 3rd tier optimization.
	private double estimatedCost3;
	
	// Property: the estimated cost in the configuration of 4th tier optimization.
	private double estimatedCost4;
	
	/**
	 * clear leaves this, both estimated CPU costs, elapsedTime and originalEstimatedCost
	 * unchanged, so a reused instance keeps them.
	 */
	private double originalCPUCost;
	
	//estimated CPU cost for the first run
	private double estimatedCPUCost1;
	
	//estimated CPU cost in the second run
	private double estimatedCPUCost2;
	
	// Property: the problem type.
	private StatementProblemType problemType;
	
	/**
	 * clear zeroes queryWeight but leaves basicQueryWeight as it is, so the two can disagree after
	 * a reset.
	 */
	private double queryWeight;

	//basic query weight assigned by the query weight policy
	private double basicQueryWeight;
	
	/**
	 * Neither text nor schema is reset by clear.
	 */
	private String text;
	
	private String schema;
	
	/**
	 * Read and written through getInstanceID and setInstanceID, not accessors named after the
	 * field; clear does not touch it.
	 */
	private int wlInstanceID;
	
	/**
	 * An int, unlike the double cost fields, and clear leaves it unchanged.
	 */
	private int costBenefitThreshold;
	
	//the following four properties describe which statement in the workload this stmt comes from
	private Object stmtNo;
	
	/**
	 * Accessed through getCOLLID and setCOLLID further down.
	 */
	private String collid;
	
	private String pkName;
	
	private String secNo;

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

	public int getInstanceID() {
		return wlInstanceID;
	}

	public void setInstanceID(int instanceID) {
		wlInstanceID = instanceID;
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

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public int getID() {
		return stmtID;
	}

	public void setID(int statementID) {
		this.stmtID = statementID;
	}
	
    public double getOriginalEstimatedCost() {
    	return this.originalEstimatedCost;
    }
    
    public void setOriginalEstimatedCost(double estimatedCost) {
    	this.originalEstimatedCost = estimatedCost;
    }
    
    public int getCostBenefitThreshold() {
		return costBenefitThreshold;
	}

	public void setCostBenefitThreshold(int costBenefitThreshold) {
		this.costBenefitThreshold = costBenefitThreshold;
	}
	
	/**
	 * Brings the identifiers back to -1 and zeroes the tiered estimated costs, but only for the
	 * fields listed here; every field not named below keeps its value.
	 */
	public void clear()
	{
		this.stmtID = -1;
		this.sessionID = -1;
		// A new instance starts with queryFrequency at 0, yet clear sets it to 1, so a fresh
		// object and a cleared one differ here.
		this.queryFrequency = 1;
		this.accumulatedCPUCost = 0;
		this.estimatedCostBaseline = 0;
		this.estimatedCostNormal = 0;
		this.estimatedCost2ndTier = 0;
		this.estimatedCost3 = 0;
		this.estimatedCost4 = 0;
		this.problemType = null;
		this.queryWeight = 0;
		this.pkName = null;
		this.collid = null;
		this.secNo = null;
		this.stmtNo = null;
	}
	
	/**
	 * Typed Object, so any value is accepted and callers must cast what getStmtNo returns to the
	 * type they stored.
	 */
	public void setStmtNo(Object stmtNo)
	{
		this.stmtNo = stmtNo;
	}
	public Object getStmtNo()
	{
		return this.stmtNo;
	}
	
	/**
	 * The section number is held as a string, and clear sets it to null along with the other
	 * location fields.
	 */
	public void setSectionNo(String no)
	{
		this.secNo = no;
	}
	
	public String getSectionNo()
	{
		return this.secNo;
	}
	
	public void setPackageName(String name)
	{
		this.pkName = name;
	}
	
	public String getPackageName()
	{
		return this.pkName;
	}
	
	public void setCOLLID(String name)
	{
		this.collid = name;
	}
	
	public String getCOLLID()
	{
		return this.collid;
	}
}
