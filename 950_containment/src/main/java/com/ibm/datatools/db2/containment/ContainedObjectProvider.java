package com.ibm.datatools.db2.containment;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An object kept in its owner's list (a server in its database's, a user mapping in its
 * server's, a nickname or temporary table in its schema's tables ...): its owner and that list,
 * in the group of its kind.
 */
public abstract class ContainedObjectProvider extends AbstractContainmentProvider {

	public EObject getContainer(EObject obj) {
		return obj.eContainer();
	}

	public EStructuralFeature getContainmentFeature(EObject obj) {
		return obj.eContainmentFeature();
	}
}
