package com.ibm.datatools.dsoe.tuningreport.table;

import java.util.List;

/**
 * 
 * this interface is used to represent an index
 * 
 */
public interface CatalogIndex
{

	/**
	 * 
	 * Get name
	 * 
	 */
	public TwoPartName getIndexName();

	/**
	 * 
	 * Get type
	 * 
	 */
	public String getIndexType();

	/**
	 * 
	 * Get unique Rule
	 * 
	 */
	public String getUniqueRule();

	/**
	 * 
	 * Get clustering
	 * 
	 */
	public String getClustering();

	/**
	 * 
	 * Get clustered
	 * 
	 */
	public String getClustered();

	/**
	 * 
	 * Get clusterRatio
	 * 
	 */
	public String getClusterRatio();

	/**
	 * 
	 * Get columns referenced in SQL
	 * 
	 */
	public boolean isReferenced();

	/**
	 * 
	 * Get Keys
	 * 
	 */
	public List<KeyColumn> getIndexColumns();

	/**
	 * 
	 * Get number of leaf pages
	 * 
	 */
	public String getNumOfLeafPages();

	/**
	 * 
	 * Get number of index levels
	 * 
	 */
	public String getNumOfIndexLevels();

	/**
	 * 
	 * Get first key card
	 * 
	 */
	public String getFirstKeyCard();

	/**
	 * 
	 * Get first 2 key card
	 * 
	 */
	public String getFirst2KeyCard();

	/**
	 * 
	 * Get first 3 key card
	 * 
	 */
	public String getFirst3KeyCard();

	/**
	 * 
	 * Get first 4 key card
	 * 
	 */
	public String getFirst4KeyCard();

	/**
	 * 
	 * Get full key card
	 * 
	 */
	public String getFullKeyCard();

	/**
	 * 
	 * Get stats time
	 * 
	 */
	public String getStatsTime();

}
