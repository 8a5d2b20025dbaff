/*
 * Places attribute references in the ATTRIBUTE_REFERENCE group; since it overrides nothing else,
 * every other containment answer comes from the base provider.
 */
package com.ibm.datatools.logical.containment;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation for AttributeReference containment.
 */
public class AttributeReferenceContainmentProvider extends AbstractContainmentProvider {


	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		return LogicalGroupID.ATTRIBUTE_REFERENCE;
	}
}
