/*
 * Sized collection of tables, traversed through an IATableIterator.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface IATables {
	int size();
	
	IATableIterator iterator();
}
