package com.ibm.datatools.dsoe.eo.zos.model.customization;

/**
 * Describe interface IProblemIterator.
 *
 */
public interface IProblemIterator {

	/** 
	 * Whether there get next elements
	 * 
	 * @return true if there get next
	 */
	public abstract boolean hasNext();

	/**
	 * @return	Next problem
	 */
	public abstract IProblem next();

}
