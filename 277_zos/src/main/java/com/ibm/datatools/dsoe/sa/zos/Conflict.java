package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * This interface represents a Conflict with the input table/view.
 * 
 *
 */
public interface Conflict {

	/**
	 * This method retrieves the category of the Conflict.
	 * 
	 * @return the category of the Conflict
	 */
	public ConflictType getType();

	/** 
	 * This method retrieves the reason of the Conflict.
	 * 
	 * @return the reason of the Conflict
	 */
	public ConflictReason getReason();

	/**
	 *  This method indicates whether this Conflict can be tolerated by a specified threshold or not.
	 *  
	 * @return true if it can be tolerated, false otherwise
	 */
	public boolean isPeriodTolerant();

	/**
	 *  This method retrieves the table involved in this Conflict.
	 *  
	 * @return the table involved in this Conflict, or null if it is not related with a table
	 */
	public SATable getTable();

	/**
	 *  This method retrieves the index involved in this Conflict. 
	 * 
	 * @return the index involved in this Conflict, or null if it is not related with an index 
	 */
	public SAIndex getIndex();

	/**
	 *  This method retrieves the colgroup involved in this Conflict.
	 * 
	 * @return the first colgroup involved in this Conflict, or null if it is not related with a colgroup 
	 */
	public SAColgroup getColgroup1();

	/**
	 *  This method retrieves the colgroup involved in this Conflict.
	 * 
	 * @return the second colgroup involved in this Conflict, or null if it is not related with a colgroup 
	 */
	public SAColgroup getColgroup2();

	/**
	 *  This method retrieves the key-target group involved in this Conflict.
	 * 
	 * @return the first key-target group from the index statistics, or null if not an index statistics conflict
	 */
	public SAKeyTargetGroup getKeyTargetGroup1();

	/**
	 * This method retrieves the key-target group involved in this Conflict.
	 * 
	 * @return the second key-target group from the column group statistics, or null if not an index statistics conflict 
	 */
	public SAKeyTargetGroup getKeyTargetGroup2();

	/**
	 * This method retrieves the threshold exceeded in this Conflict. 
	 * 
	 * @return the threshold exceeded in this Conflict, or -1 if it is not threshold related
	 */
	public double getThreshold();

	/**
	 *  This method retrieves the details of this Conflict.
	 * 
	 * @return the details of this Conflict
	 */
	public String[] getDetails();

}
