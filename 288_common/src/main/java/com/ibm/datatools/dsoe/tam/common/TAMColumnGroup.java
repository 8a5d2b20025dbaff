package com.ibm.datatools.dsoe.tam.common;

/**
 * 
 * @zInternalAPI
 */
public interface TAMColumnGroup extends TAMObject{

	/**
	 * 
	 * @return the cardinality of the column group
	 */
	public double getCardinality();
	
	/**
	 * 
	 * @return the columns involved in the column group
	 */
	public TAMColumn[] getTAMColumns();
	
	/**
	 * 
	 * @return a String containing the numbers of queries that referred the column group
	 */
	public String getColgroupcolno();
	
	/**
	 * 
	 * @param numOfTopK
	 * @return all the frequent values and cooresponding frequencies of the column group
	 */
	public TAMFrequency[] getTAMFrequencies(int numOfTopK);
	
	/**
	 * 
	 * @param numOfTopK
	 * @return all the value ranges in the histogram of the column group
	 */
	public TAMHistogram[] getTAMHistograms(int numOfTopK);

}
