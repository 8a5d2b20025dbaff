/*
 * Adds no operations to MSLCollectionRefinement; MSLJoin extends it to add a join kind.
 */
package com.ibm.datatools.metadata.mapping.model;

/**
 * MSLCondition Interface
*/
public interface MSLCondition extends MSLCollectionRefinement {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
}
