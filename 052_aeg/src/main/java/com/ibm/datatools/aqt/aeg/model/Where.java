package com.ibm.datatools.aqt.aeg.model;

/**
 * Enum describing possible locations of a node in Netezza
 * 
 */
public enum Where {
	/**
	 * Nodes run either on the coordinator or on a worker.
	 */
	COORDINATOR,
	WORKER;
}
