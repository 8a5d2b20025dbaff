package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;

/**
 * Refreshes the role labels of a relationship when the verb phrase of either of the relationship's
 * ends changes.
 */
public class IERelationshipRoleEditPolicy extends AbstractItemEditPolicy {

	public void activate() {
		EObject edge = resolveSemanticElement();
		// Both ends are observed: their verb phrases are the roles the labels show.
		if ((edge != null) && LogicalDataModelPackage.eINSTANCE.getRelationship().isSuperTypeOf(edge.eClass())) {
			if (((Relationship)edge).getParentEnd() != null) {
				EditPartAdapter.registerAdapter(this, ((Relationship)edge).getParentEnd());
			}
			if (((Relationship)edge).getChildEnd() != null) {
				EditPartAdapter.registerAdapter(this, ((Relationship)edge).getChildEnd());
			}
		}
	}

	/**
	 * Removes the registered adapters when deactivated.
	 */
	public void deactivate() {
		EditPartAdapter.cleanUpEditPartAdapter(this);
	}

	/**
	 * Refreshes the child parts when the verb phrase changes.
	 */
	public void notifyChanged(Notification notification) {
		if (notification != null
				&& notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_VerbPhrase()) {
			Iterator children = host().getChildren().iterator();
			while (children.hasNext()) {
				((EditPart) children.next()).refresh();
			}
		}
	}
}
