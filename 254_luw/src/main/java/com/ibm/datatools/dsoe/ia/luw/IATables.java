package com.ibm.datatools.dsoe.ia.luw;

/**
 * The tables an index analysis looked at.
 */
public interface IATables {

	public int size();

	public IATableIterator iterator();
}
