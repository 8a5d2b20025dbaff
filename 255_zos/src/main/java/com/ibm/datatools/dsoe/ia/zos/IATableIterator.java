/*
 * Iterator contract over IATable entries, checked with hasNext before next.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IATableIterator {
	public boolean hasNext();
	
	public IATable next();
}
