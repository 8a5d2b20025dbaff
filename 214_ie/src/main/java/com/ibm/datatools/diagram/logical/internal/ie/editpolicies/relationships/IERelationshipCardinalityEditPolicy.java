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
 * Refreshes the child cardinality label of a relationship when the cardinality of the relationship's
 * child end changes.
 */
public class IERelationshipCardinalityEditPolicy extends AbstractItemEditPolicy {

	public void activate() {
		EObject edge = resolveSemanticElement();
		// Only the child end is observed: its cardinality is what the label shows.
		if ((edge != null) && LogicalDataModelPackage.eINSTANCE.getRelationship().isSuperTypeOf(edge.eClass())
				&& ((Relationship)edge).getChildEnd() != null) {
			EditPartAdapter.registerAdapter(this, ((Relationship)edge).getChildEnd());
		}
	}

	/**
	 * Removes the registered adapters when deactivated.
	 */
	public void deactivate() {
		EditPartAdapter.cleanUpEditPartAdapter(this);
	}

	/**
	 * Refreshes the child parts when the cardinality changes.
	 */
	public void notifyChanged(Notification notification) {
		if (notification != null
				&& notification.getFeature() == LogicalDataModelPackage.eINSTANCE.getRelationshipEnd_Cardinality()) {
			Iterator children = host().getChildren().iterator();
			while (children.hasNext()) {
				((EditPart) children.next()).refresh();
			}
		}
	}
}
