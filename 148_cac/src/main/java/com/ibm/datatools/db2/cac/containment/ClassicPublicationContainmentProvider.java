/*
 * Tells the containment framework where CACPublication objects sit in the model: each is filed
 * under the publications group, held by the database's publications feature, and leads back to its
 * owning database. Finding contained elements is left entirely to the base class.
 */
package com.ibm.datatools.db2.cac.containment;

import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACPublication;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;

/**
 * This is the ValidationRegistry ContainmentProvider for publications.
 *
 */
public class ClassicPublicationContainmentProvider extends AbstractContainmentProvider {

	public Collection getContainedElements(EObject target) {
		Collection contained =  super.getContainedElements(target);
		return contained;
	}

	/**
	 * Returns the same group constant for any argument, so every publication is grouped together.
	 */
	public String getGroupId(EObject eObj) {
		return ClassicGroupID.PUBLICATIONS;
	}

	public EStructuralFeature getContainmentFeature(EObject target) {
		return CACModelPackage.eINSTANCE.getCACDatabase_Publications();
	}



	/**
	 * The argument must be a CACPublication; any other object fails the cast with a
	 * ClassCastException.
	 */
	public EObject getContainer(EObject eObj) {
		return ((CACPublication)eObj).getDatabase();
	}
}
