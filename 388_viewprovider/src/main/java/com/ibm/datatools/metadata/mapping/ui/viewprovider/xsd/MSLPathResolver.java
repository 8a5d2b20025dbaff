package com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd;

import java.util.Collection;

/**
 * Resolver for computing MSL Paths.
 */
public interface MSLPathResolver {
	/**
	 * Computes the MSL path for the collection 
	 * @param inputs is the collection of objects for which a path needs to be 
	 * computed.
	 * @return a corresponding MSLPath for the collection of objects, null
	 * if none could be computed.
	 */	
	public String computePathForObjects(Collection inputs);
}
