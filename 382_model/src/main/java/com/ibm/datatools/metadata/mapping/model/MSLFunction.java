/*
 * Adds no operations; it is an MSLMappingRefinement subtype that MSLFactory can create.
 */
package com.ibm.datatools.metadata.mapping.model;

/**
 * MSLFunction Interface
 */
public interface MSLFunction extends MSLMappingRefinement {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
}
