package com.ibm.datatools.dsoe.wia;

/**
 * Interface for an index key.
 */
public interface WIAKey
{
	/**
	 * Get the name of the column included by this key.
	 * 
	 * @return the name of the column included by this key
	 */
	public String getName();

	/**
	 * Get the sequence of the columns in this index
	 * 
	 * @return the sequence of the columns in this index
	 */
	public int getSequence();

	/**
	 * Return the order of the column: ASC or DESC.
	 * 
	 * @return the order of the column
	 */
	public WIAKeyOrder getOrdering();
}
