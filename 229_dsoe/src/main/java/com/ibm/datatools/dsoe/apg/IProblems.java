package com.ibm.datatools.dsoe.apg;

/**
 * The problems met while an access plan graph was generated, in the order they were found.
 */
public interface IProblems {
	public int size();

	public IProblemIterator iterator();

	public void add(IProblem problem);
}
