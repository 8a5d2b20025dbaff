/*
 * Describes where a domain sits in the containment tree: its container is its package, reached
 * through the Package contents feature, and it is grouped under DOMAIN.
 */
package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implementation for Domain containment
 */
public class DomainContainmentProvider extends AbstractContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	public EObject getContainer(EObject obj) {
		// Callers must pass a Domain, or the cast throws ClassCastException.
		Domain menu = (Domain) obj;
		return menu.getPackage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
	 */
	public EStructuralFeature getContainmentFeature(EObject obj) {
		// The feature is the same for every domain, so the argument is not read. It must agree
		// with getContainer, since the domain lives in its package's contents list.
		return LogicalDataModelPackage.eINSTANCE.getPackage_Contents();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		return LogicalGroupID.DOMAIN;
	}
}
