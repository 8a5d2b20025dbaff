package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * The interface to traverse and retrieve SAColgroup objects.
 * 
 * The application can use the operation like next() and hasNext() to iterate
 * all the SAColgroup objects in the SAColgroups object.
 */
public interface SAColgroupIterator {
	/**
	 * Checks if the collection has more elements
	 * 
	 * @return true if there are more column group objects to be returned, false
	 *         otherwise
	 */
	public boolean hasNext();

	/**
	 * Returns the object represents the next column group SAColgroup
	 * <p>
	 * Typically this method should be called after calling <code>hasNext()</code>
	 * successfully
	 * 
	 * @return the next SAColgroup object
	 */
	public SAColgroup next();
}
