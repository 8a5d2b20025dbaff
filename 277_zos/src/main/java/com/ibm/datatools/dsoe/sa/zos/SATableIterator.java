package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * The interface to traverse and retrieve SATable objects.
 * 
 * The application can use the operation like next() and hasNext() to iterate
 * all the SATable objects in the SATables object.
 * 
 *
 */
public interface SATableIterator {
	/**
	 * Checks if the collection has more elements
	 * 
	 * @return true if there are more table objects to be returned, false
	 *         otherwise
	 */
	public boolean hasNext();

	/**
	 * Returns the object represents the next table SATable
	 * <p>
	 * Typically this method should be called after calling <code>hasNext()</code>
	 * successfully
	 * 
	 * @return the next SATable object
	 */
	public SATable next();
}
