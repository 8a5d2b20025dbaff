package com.ibm.datatools.metadata.mapping.model;

import org.eclipse.emf.common.util.EList;

/**
 * MSL Structure
 * 
 * @description
 * 
 * Represents an internal model structure.
 */
public interface MSLStructure extends MSLComponent {
	public static final String copyright = "Copyright (c)2004 by Example Software Company.  All rights reserved.";

	/**
	 * Return the children of this structure.
	 * 
	 * @return The children of this structure.
	 */
	public EList getChildren();

	/**
	 * Parent is feature 3 and children feature 2, and every subclass keeps these IDs.
	 */
	public MSLStructure getParent();

	public void setParent(MSLStructure value);

	/**
	 * Id is feature 1, right after the inherited ANNOTATIONS.
	 */
	public String getId();

	public void setId(String value);

}
