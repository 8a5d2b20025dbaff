/*
 * Iterator contract over IAKey entries, checked with hasNext before next.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IAKeyIterator {
	public boolean hasNext();
	
	public IAKey next();
}
