/*
 * Groups logical values under VALUE and takes every other containment answer, such as container
 * and children, from the base provider.
 */
package com.ibm.datatools.logical.containment;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation for Value containment.
 */
public class ValueContainmentProvider extends AbstractContainmentProvider {


	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		return LogicalGroupID.VALUE;
	}
	
}
