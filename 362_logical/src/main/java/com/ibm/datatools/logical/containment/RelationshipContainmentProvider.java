/*
 * Places a relationship under its owning entity through the Entity relationships feature and
 * groups it under RELATIONSHIP.
 */
package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implementation for Relationship containment
 */
public class RelationshipContainmentProvider extends AbstractContainmentProvider {

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	public EObject getContainer(EObject obj) {
		Relationship rel = (Relationship) obj;
		// The owning entity is the container. This matches EntityContainmentProvider, which lists
		// an entity's relationships among its children.
		return rel.getOwningEntity();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
	 */
	public EStructuralFeature getContainmentFeature(EObject obj) {
		// Must name the list that holds the relationship in the entity returned by getContainer;
		// the argument is not read.
		return LogicalDataModelPackage.eINSTANCE.getEntity_Relationships();
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		return LogicalGroupID.RELATIONSHIP;
	}

}
