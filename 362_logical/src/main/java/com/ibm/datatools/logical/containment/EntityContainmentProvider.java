/*
 * Gives an entity's place in the containment tree: it is contained in its package through the
 * Package contents feature and is grouped under ENTITY. On top of what the base provider returns,
 * it lists its relationships and generalizations as its children.
 */
package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Implementation for Entity containment
 */
public class EntityContainmentProvider extends AbstractContainmentProvider {


	/*
	 * (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainedElements(org.eclipse.emf.ecore.EObject)
	 */
	public Collection getContainedElements(EObject obj) {
		Collection children = super.getContainedElements(obj);
		Entity entity = (Entity) obj;
		// Relationships are appended before generalizations, both after the base children. This
		// matches RelationshipContainmentProvider and GeneralizationContainmentProvider, which
		// report an entity as their container.
		children.addAll(entity.getRelationships());
		children.addAll(entity.getGeneralizations());
		return children;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainer(org.eclipse.emf.ecore.EObject)
	 */
	public EObject getContainer(EObject obj) {
		com.ibm.db.models.logical.Entity entity = (com.ibm.db.models.logical.Entity) obj;
		return entity.getPackage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainmentFeature(org.eclipse.emf.ecore.EObject)
	 */
	public EStructuralFeature getContainmentFeature(EObject obj) {
		// The same feature serves every entity, so the argument is not read.
		return LogicalDataModelPackage.eINSTANCE.getPackage_Contents();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		return LogicalGroupID.ENTITY;
	}


}
