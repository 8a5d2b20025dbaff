package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.mapping.MappingHelper;

/**
 * MSLMappingRootHelper Interface (extends EMF MappingHelper)
 */
public interface MSLMappingRootHelper extends MappingHelper {
	/**
	 * Joins the EMF MappingHelper to the root specification.
	 */
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

	/**
	 * getSpecification
	 * @return MSLMappingRootSpecification
	 */
	public MSLMappingRootSpecification getSpecification();
	
	/**
	 * setSpecification
	 * @param mappingSpecification
	 */
	public void setSpecification(MSLMappingRootSpecification mappingSpecification);
	
}
