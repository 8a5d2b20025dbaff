package com.ibm.datatools.aqt.aeg.model;

/**
 * AEG model interface describing a node with cost information
 * 
 */
public interface IAegCostProviderNode extends IAegRowsAndSizeProviderNode {
	/**
	 * @return Minimum estimated cost of execution
	 */
	double getMinCost();
	
	/**
	 * @return Maximum estimated cost of execution
	 */
	double getMaxCost();
	
	/**
	 * @return Confidence ([0;1]) of the estimation being within min and max cost
	 */
	double getConfidence();
	
	/**
	 * @param minCost minimum estimated cost of execution
	 */
	void setMinCost(double minCost);
	
	/**
	 * @param maxCost maximum estimated cost of execution
	 */
	void setMaxCost(double maxCost);
	
	/**
	 * @param confidence of the estimation being within min and max cost
	 */
	void setConfidence(double confidence);
	
	/**
	 * 
	 * @param rowCount
	 */
	void setRowCount(double rowCount);
	
	/**
	 * 
	 * @param size
	 */
	void setSize(double size);
}
