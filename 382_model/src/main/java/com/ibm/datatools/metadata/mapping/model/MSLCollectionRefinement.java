/*
 * Adds no operations; only narrows MSLRefinement as a shared parent of MSLCondition and MSLGroup.
 */
package com.ibm.datatools.metadata.mapping.model;

/**
 * MSLCollectionRefinement Interface
 */
public interface MSLCollectionRefinement extends MSLRefinement {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

}
