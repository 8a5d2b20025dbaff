package com.ibm.datatools.dsoe.tuningreport.accessoperation;

/**
 * Identifies an operator either by its operator number or by query block and plan number.
 */
public class OperatorID {
	// -------------------------------------------------------
	// Fields
	// -------------------------------------------------------

	private int operatorID;

	/**
	 * -5 marks an unset field; a plan is identified by block and plan number instead of
	 * operatorID.
	 */
	private int queryBlockID;

	private int queryPlanID;

	/**
	 * Default constructor.
	 * 
	 */
	public OperatorID() {
		// -5 is the "not set" marker that concatOperatorID checks.
		operatorID = -5;
		queryBlockID = -5;
		queryPlanID = -5;
	}

	/**
	 * To concat the operator ID
	 * 
	 * @return
	 */
	public String concatOperatorID() {
		String planID = null;

		// With an operator number set, the block and plan numbers are ignored, e.g. (7,2,3) gives
		// "7" and (-5,2,3) gives "2:3".
		if (operatorID != -5)
			planID = Integer.toString(operatorID);
		else
			planID = Integer.toString(queryBlockID) + ":" + Integer.toString(queryPlanID);
		return planID;

	}

	/**
	 * The constructor with all parameters.
	 * 
	 */
	public OperatorID(final int opID, final int qbNo, final int planNO) {
		this.operatorID = opID;
		this.queryBlockID = qbNo;
		this.queryPlanID = planNO;
	}

	/*
	 * +-----------------------------------------------------------+ | Accessor Methods |
	 * +-----------------------------------------------------------+
	 */

	/**
	 * Return the operatorID.
	 * 
	 * @return int
	 */
	public int getOperatorID() {
		return operatorID;
	}

	/**
	 * @param operatorID
	 *            The operatorID to set.
	 */
	public void setOperatorID(final int operatorID) {
		this.operatorID = operatorID;
	}

	/**
	 * Return the queryBlockID.
	 * 
	 * @return
	 */
	public int getQueryBlockID() {
		return queryBlockID;
	}

	/**
	 * @param queryBlockID
	 *            The queryBlockID to set.
	 */
	public void setQueryBlockID(final int queryBlockID) {
		this.queryBlockID = queryBlockID;
	}

	/**
	 * Return the queryPlanID.
	 * 
	 * @return
	 */
	public int getQueryPlanID() {
		return queryPlanID;
	}

	/**
	 * @param queryPlanID
	 *            The queryPlanID to set.
	 */
	public void setQueryPlanID(final int queryPlanID) {
		this.queryPlanID = queryPlanID;
	}

}
