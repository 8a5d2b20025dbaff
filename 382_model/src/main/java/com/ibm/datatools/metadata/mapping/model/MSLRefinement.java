package com.ibm.datatools.metadata.mapping.model;

/**
 * MSL Refinement
 * 
 * @description
 * 
 * Defines a simple or basic refinement for use in a mapping specification.
 */
public interface MSLRefinement extends MSLComponent {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved.";

	/**
	 * Value is feature 1, after the inherited ANNOTATIONS. toResolvedString has no feature ID.
	 */
	public String getValue();

	public void setValue(String value);

	public String toResolvedString();

}
