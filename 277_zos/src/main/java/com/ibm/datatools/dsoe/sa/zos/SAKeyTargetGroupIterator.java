package com.ibm.datatools.dsoe.sa.zos;

/**
 * 
 * The interface to traverse and retrieve SAKeyTargetGroup objects.
 * 
 * The application can use the operation like next() and hasNext() to iterate
 * all the SAKeyTargetGroup objects in the SAKeyTargetGroups object.
 */
public interface SAKeyTargetGroupIterator {
	/**
	 * Checks if the collection has more elements
	 * 
	 * @return true if there are more key-target group objects to be returned, false
	 *         otherwise
	 */
	public boolean hasNext();

	/**
	 * Returns the object represents the next index key-target group SAKeyTargetGroup
	 * <p>
	 * Typically this method should be called after calling <code>hasNext()</code>
	 * successfully
	 * 
	 * @return the next SAKeyTargetGroup object
	 */
	public SAKeyTargetGroup next();
}
