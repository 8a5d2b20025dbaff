package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.mapping.MappingRoot;

/**
 * MSLMappingRoot Interface (extends EMF MappingRoot): the top of the mapping level, helped by an
 * MSLMappingRootHelper that links it to its MSLMappingRootSpecification.
 */
public interface MSLMappingRoot extends MappingRoot {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
}
