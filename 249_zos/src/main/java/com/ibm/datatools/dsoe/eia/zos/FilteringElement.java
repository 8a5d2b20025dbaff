package com.ibm.datatools.dsoe.eia.zos;

/**
 * 
 *          The index filtering element. 
 *
 */
public interface FilteringElement {
	
	/**
	 * Returns the column name
	 * @return
	 */
	public String getColumName();
	
	/**
	 * Returns the associated predicates for a column
	 * @return
	 */
	public Predicates getPredicates();
	
	/**
	 * Returns the cardinality estimation of a column
	 * @return
	 */
	public double getColumnCard();
	
	/**
	 * Returns the multiple column cardinality estimation
	 * @return
	 */
	public double getMultiColumnCard();
	
	/**
	 * Returns the column ordering type of a column
	 * @return
	 */
	public OrderType getOrderType();

}
