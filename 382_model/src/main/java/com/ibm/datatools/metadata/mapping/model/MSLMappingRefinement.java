/*
 * Adds no operations; only narrows MSLRefinement as the parent type of MSLFunction.
 */
package com.ibm.datatools.metadata.mapping.model;

/**
 * MSLMappingRefinement Interface
 */
public interface MSLMappingRefinement extends MSLRefinement {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

}
