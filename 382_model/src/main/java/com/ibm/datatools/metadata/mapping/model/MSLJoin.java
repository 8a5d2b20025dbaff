/*
 * A condition that also holds a JoinType kind, read and replaced through the two accessors below.
 */
package com.ibm.datatools.metadata.mapping.model;

/**
 * MSLJoin interface
 */
public interface MSLJoin extends MSLCondition {
	public static final String copyright = "Copyright (c)2004 by Example Corp.  All rights reserved.";

	public JoinType getKind();
	
	public void setKind(JoinType value);
}
