package com.ibm.datatools.metadata.mapping.model;

/**
 * MSL Sort
 * 
 * @description
 * 
 * Represents a sorted refinement for elements.
 */
public interface MSLSort extends MSLCollectionRefinement {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved.";

	/**
	 * Kind is feature 2, after annotations and value, and is typed by the SortType enum.
	 */
	public SortType getKind();

	public void setKind(SortType value);

}
