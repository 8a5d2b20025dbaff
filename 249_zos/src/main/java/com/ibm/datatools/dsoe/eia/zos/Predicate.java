package com.ibm.datatools.dsoe.eia.zos;

/**
 * This interface represents the predicate information
 * 
 */
public interface Predicate {

	/**
	 * Returns the text of this predicate
	 * @return
	 */
	public String getText();
	
	/**
	 * Returns the filtering factor of this predicate
	 * @return
	 */
	public double getFilterFactor();
	
	/**
	 * To check if this predicate is a join predicate
	 * @return
	 */
	public boolean isJoin();
	
	/**
	 * To check is this predicate is a matching index predicate
	 * @return
	 */
	public boolean isMatching();
	
	/**
	 * To check is this predicate is a screening index predicate
	 * @return
	 */
	public boolean isScreening();
	
}
