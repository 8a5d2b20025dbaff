package com.ibm.datatools.dsoe.sa.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.IndexExtensionType;

import java.sql.Timestamp;

/**
 * 
 * This interface represents a statistics object of index according to Service Center rules.
 * 
 *
 */
public interface SAIndex {
	
	/**
	 * This method retrieves the creator of the index object.
	 * 
	 * @return the creator of the index
	 */
	public String getCreator();
	
	/**
	 * This method retrieves the name of the index object.
	 * 
	 * @return the name of the index
	 */
	public String getName();

	/**
	 *  This method retrieves the index extension type.
	 *  
	 *  @return the index extension type
	 */
	public IndexExtensionType getExtensionType();
	
	/**
	 * This method retrieves the list of keys of the index object.
	 * 
	 * @return the list of keys of the index
	 */
	public String getKeys();

	/**
	 * This method retrieves the index key-target groups whose statistics objects are associated with the index object.
	 * 
	 * @return the associated index key-target group
	 */
	public SAKeyTargetGroups getKeyTargetGroups();
	
	/**
	 *  This method retrieves the first key cardinality of the index object.
	 *  
	 * @return the first cardinality of the index
	 */
	public double getFirstKeyCard();
	
	/**
	 *  This method retrieves the full key cardinality of the index object.
	 *  
	 * @return the full key cardinality of the index
	 */
	public double getFullKeyCard();
	
	/**
	 *  This method retrieves the DRF (distribution statistics) of the index on certain partitions.
	 *  
	 * @return the DRF of the index
	 */
	public double getDRF();
	
	/**
	 * This method retrieves the statistics time of the index object.
	 * 
	 * @return the statistics time of the index on a table
	 */
	public Timestamp getStatsTime();

	/**
	 * This method indicates whether there is/are any table on which the statistics of the index is missing according to the catalog statistics.
	 * 
	 * @return true if it/they is/are missing, false otherwise
	 */
	public boolean getMissing();
	
	/**
	 * This method indicates whether there is/are any table on which the statistics of the index has conflict according to the catalog statistics.
	 * 
	 * @return true if it/they  is/are conflicting, false otherwise
	 */	
	public boolean getConflicting();
	
	/**
	 * This method indicates whether there is/are any table on which the statistics of the index is obsolete according to the catalog statistics.
	 * 
	 * @return true if it/they  is/are obsolete, false otherwise
	 */	
	public boolean getObsolete();

	/**
	 * This method retrieves the table which the index object associates with.
	 * 
	 * @return the table which the index object associates with
	 */
	public SATable getTable();
	
	/**
	 * This method retrieves whether the index object has any problem.
	 * 
	 * @return true if it has. false otherwise
	 */
	public boolean isProblematic();
}
