package com.ibm.datatools.dsoe.wda.common;

/**
 * One key column of a recommended index: its name, ordering and position in the key.
 */
public interface WDAKey {

	String getName();

	WDAKeyOrder getOrdering();

	int getSequence();

	String toXML();
}
