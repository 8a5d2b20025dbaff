/*
 * Adds no operations; it is an MSLCollectionRefinement subtype that MSLFactory can create.
 */
package com.ibm.datatools.metadata.mapping.model;

/**
 * MSLGroup Interface
 */
public interface MSLGroup extends MSLCollectionRefinement {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";
}
