/*
 * Forward-only walk over IProblem objects; call hasNext() before next().
 */
package com.ibm.datatools.dsoe.apg;

public interface IProblemIterator {
	public boolean hasNext();
	public IProblem next();	
}
