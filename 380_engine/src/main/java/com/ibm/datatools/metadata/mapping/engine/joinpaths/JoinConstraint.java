/*
 * Contract for a named constraint joining a left table to a right table through attribute
 * collections.
 */
package com.ibm.datatools.metadata.mapping.engine.joinpaths;

import java.util.Collection;

public interface JoinConstraint
{
	public Collection getLeftAttributes(); 
	public Collection getRightAttributes();	
	public JoinTable getLeftTable();	
	public JoinTable getRightTable();
    public String getName();
}
