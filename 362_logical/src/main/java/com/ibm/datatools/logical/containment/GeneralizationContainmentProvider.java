/*
 * Places a generalization under its subtype entity in the containment tree, through the Entity
 * generalizations feature, and groups it under GENERALIZATION.
 */
package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implementation for Generalization containment.
 */
public class GeneralizationContainmentProvider extends AbstractContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	public EObject getContainer(EObject obj) {
		Generalization gen = (Generalization) obj;
		// The container is the subtype, not the supertype. This agrees with
		// EntityContainmentProvider, which lists an entity's own generalizations among its
		// children.
		return gen.getSubtype();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
	 */
	public EStructuralFeature getContainmentFeature(EObject obj) {
		// This feature must agree with getContainer: the generalization is held in the
		// generalizations list of the subtype that getContainer returns.
		return LogicalDataModelPackage.eINSTANCE.getEntity_Generalizations();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		return LogicalGroupID.GENERALIZATION;
	}

}
