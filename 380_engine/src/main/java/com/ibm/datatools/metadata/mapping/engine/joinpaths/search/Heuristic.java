package com.ibm.datatools.metadata.mapping.engine.joinpaths.search;

/**
 * General interface class to specifiy an heuristic value for a given state
 * 
 * 
 *
 */
public interface Heuristic {
	/**
	 * Heuristic value for the implementing state. The interface sets no range and does not say
	 * whether lower or higher is better.
	 */
	public float h();
}
