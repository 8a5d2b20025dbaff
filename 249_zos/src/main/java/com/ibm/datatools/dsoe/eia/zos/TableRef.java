package com.ibm.datatools.dsoe.eia.zos;

/**
 * This interface represents a table reference information.
 *
 */
public interface TableRef {

	
	/**
	 * Returns the table creator
	 * @return
	 */
	public String getCreator();
	
	/**
	 * Returns the table name
	 * @return
	 */
	public String getName();
	
	/**
	 * Returns the query block number
	 * @return
	 */
	public int getQBlockNo();
	
	/**
	 * Returns the table number
	 * @return
	 */
	public int getTabNo();
	
	/**
	 * Returns the index assessment information
	 * @return
	 */
	public IndexAssessments getAssessments();

	/**
	 * Returns the correlation name
	 * @return
	 */
	public String getCorrelationName();
	
	/**
	 * Returns the plan number
	 * @return
	 */
	public int getPlanNo();

}
