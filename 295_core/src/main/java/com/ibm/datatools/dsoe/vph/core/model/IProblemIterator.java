package com.ibm.datatools.dsoe.vph.core.model;

/**
 * This class is used to iterate the problems.
 * 
 *
 */
public interface IProblemIterator
{
	public boolean hasNext();
	
	/**
	 * Call only after hasNext has returned true.
	 */
	public IProblem next();
}
