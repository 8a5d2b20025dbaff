package com.ibm.datatools.dsoe.explain.luw.list;

/**
 * <code>Frequencies</code> is a collection of <code>Frequency</code>.
 * <P>
 * 
 * 
 *
 */
public interface Frequencies {
	/**
	 * return the number of Frequencies
	 */
	public int size();
	/**
	 * get the iterator of Frequencies
	 */
	public FrequencyIterator iterator();
}
