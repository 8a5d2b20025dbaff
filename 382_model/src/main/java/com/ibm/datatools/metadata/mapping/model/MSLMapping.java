package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.mapping.Mapping;

/**
 * MSLMapping Interface (extends EMF Mapping)
*/
public interface MSLMapping extends Mapping {
	/**
	 * Adds a link from the EMF Mapping to its MSL specification.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

	/**
	 * getSpecification
	 * @return MSLMappingSpecification
	 */
	public MSLMappingSpecification getSpecification();
	
	/**
	 * setSpecification
	 * @param mappingSpecification
	 */
	public void setSpecification(MSLMappingSpecification mappingSpecification);
	
}
