package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents a table. 
 *
 */
public interface IATable {

	/**
	 * Gets the creator qualifier of the table.
	 * 
	 * @return creator qualifier
	 */
	public String getCreator();

	/**
	 * Gets the name of the table.
	 * 
	 * @return table name
	 */
	public String getName();

	/**
	 * Returns a list of index recommendations for the table.
	 * 
	 * @return index recommendations of the table
	 */
	public IAIndexRecommendations getIndexRecommendations();

}
