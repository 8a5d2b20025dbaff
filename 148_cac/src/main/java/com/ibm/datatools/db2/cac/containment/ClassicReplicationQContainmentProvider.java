/*
 * Tells the containment framework where CACSubQueue objects sit in the model: each is filed under
 * the REPLICATIONQ group, held by the database's SubQs feature, and leads back to its owning
 * database. Finding contained elements is left entirely to the base class.
 */
package com.ibm.datatools.db2.cac.containment;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACSubQueue;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;

/**
 * This is the ValidationRegistry ContainmentProvider for replication queues.
 *
 */
public class ClassicReplicationQContainmentProvider extends AbstractContainmentProvider{

    public Collection getContainedElements(EObject target) {
        Collection contained =  super.getContainedElements(target);
        return contained;
    }

	public String getGroupId(EObject eObj) {
		return ClassicGroupID.REPLICATIONQ;
	}

	/**
	 * The argument is ignored; the SubQs feature is returned for every queue.
	 */
	public EStructuralFeature getContainmentFeature(EObject eObj) {
		return CACModelPackage.eINSTANCE.getCACDatabase_SubQs();
	}

	/**
	 * The argument must be a CACSubQueue; any other object fails the cast with a
	 * ClassCastException.
	 */
	public EObject getContainer(EObject eObj) {
		return ((CACSubQueue)eObj).getDatabase();
	}
}
