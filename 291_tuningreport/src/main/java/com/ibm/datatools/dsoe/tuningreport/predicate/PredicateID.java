package com.ibm.datatools.dsoe.tuningreport.predicate;

/**
 * @see ReportPredicate
 */
public class PredicateID {
	private int ID;

	private int queryBlockID;

	private int queryPlanID;

	/**
	 * All three parts start at -5, the same "not set" value used across this report code.
	 */
	public PredicateID() {
		this.queryBlockID = -5;
		this.queryPlanID = -5;
		this.ID = -5;
	}

	/**  
	 * Predicate is uniquely identified by Predicate ID, query block ID and query plan ID. 
	 * 
	 * @param prdID predicate ID.
	 * @param qb correspond query block ID.
	 * @param planID correspond query plan ID.
	 */
	public PredicateID(int prdID, int qb, int planID) {
		this.queryBlockID = qb;
		this.queryPlanID = planID;
		this.ID = prdID;
	}

	/**
	 * Concatenate the predicate ID-composed string.
	 * 
	 * @return PredicateID-composed string.
	 */
	public String concatPredicateID() {
		// The -5 query block marks an ID with no block or plan, as the LUW path sets it, so only
		// the bare ID is printed; a real block of -5 would print the same way.
		if (queryBlockID == -5)
			return Integer.toString(this.ID);
		// Example: block 2, plan 3, predicate 7 gives "2:3:7".
		return Integer.toString(queryBlockID) + ":" + Integer.toString(queryPlanID) + ":" + Integer.toString(ID);
	}

	public int getID() {
		return ID;
	}

	public void setID(int id) {
		this.ID = id;
	}

	public int getQueryBlockID() {
		return queryBlockID;
	}

	public void setQueryBlockID(int queryBlockID) {
		this.queryBlockID = queryBlockID;
	}

	public int getQueryPlanID() {
		return queryPlanID;
	}

	public void setQueryPlanID(int queryPlanID) {
		this.queryPlanID = queryPlanID;
	}

}
