/*
 * Sized collection of index keys, traversed through an IAKeyIterator.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IAKeys {
	public int size();
	
	public IAKeyIterator iterator();
}
