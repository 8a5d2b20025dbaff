package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * The interface to traverse and retrieve Conflict objects.
 * 
 * The application can use the operation like next() and hasNext() to iterate
 * all the Conflict objects in the Conflicts object.
 */
public interface ConflictIterator {
	/**
	 * Checks if the collection has more elements
	 * 
	 * @return true if there are more Conflict objects to be returned, false
	 *         otherwise
	 */
	public boolean hasNext();

	/**
	 * Returns the object represents the next Conflict
	 * <p>
	 * Typically this method should be called after calling <code>hasNext()</code>
	 * successfully
	 * 
	 * @return the next Conflict object
	 */
	public Conflict next();
}
