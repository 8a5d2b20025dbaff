/*
 * Holds the array of chosen basic index IDs by reference; after dispose, getBasicIndexIDs returns
 * null.
 */
package com.ibm.datatools.dsoe.wia.rca;

public class RCAResultImpl implements RCAResult
{

	private int[] basicIndexIDs;

	
	public int[] getBasicIndexIDs() 
	{
		return this.basicIndexIDs;
	}

	
	void setBasicIndexIDs(int[] basicIndexIDs)
	{
		this.basicIndexIDs = basicIndexIDs; 
	}

	
	public void dispose() 
	{
		this.basicIndexIDs = null;
	}

}
