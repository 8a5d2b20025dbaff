package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * The interface to traverse and retrieve SAIndex objects.
 * 
 * The application can use the operation like next() and hasNext() to iterate
 * all the SAIndex objects in the SAIndexes object.
 */
public interface SAIndexIterator {
	/**
	 * Checks if the collection has more elements
	 * 
	 * @return true if there are more index objects to be returned, false
	 *         otherwise
	 */
	public boolean hasNext();

	/**
	 * Returns the object represents the next SAIndex
	 * <p>
	 * Typically this method should be called after calling <code>hasNext()</code>
	 * successfully
	 * 
	 * @return the next SAIndex object
	 */
	public SAIndex next();
}
