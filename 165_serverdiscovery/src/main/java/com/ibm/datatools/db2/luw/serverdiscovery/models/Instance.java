package com.ibm.datatools.db2.luw.serverdiscovery.models;

/**
 * A discovered instance.
 */
public interface Instance  {
	/**
	 * Return the name of this instance.
	 * 
	 * @return the name
	 */
	String getName();

}
