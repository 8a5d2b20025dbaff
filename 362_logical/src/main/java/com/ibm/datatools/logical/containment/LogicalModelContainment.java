/*
 * Declares recursive lookups over a logical package and exposes one shared implementation through
 * eINSTANCE.
 */
package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.Package;

import java.util.List;

/**
 * Root containment element for Logical Data Model Containment
 */

public interface LogicalModelContainment 
{
	/**
	 * Created once when the interface is initialized; the implementation's recursion calls back
	 * through this instance.
	 */
	public static LogicalModelContainment eINSTANCE = new LogicalModelContainmentImpl();
	
	public List getContentsRecursively(Package packge);
		
	public List getEntitiesRecursively(Package packge);
	
	public List getDomainsRecursively(Package packge);
	
	public List getAttributeGroupsRecursively(Package packge);
	
}
