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
 * Refreshes the relationship referential integrity display when the delete
 * action of the relationship's child end changes.
*/
public class IERelationshipRIEditPolicy extends AbstractItemEditPolicy {

	public void activate() {
		// Find the Relationship associated with this Edit Part
		EObject edge = resolveSemanticElement(); 
		// The adapter is registered only when the element is a Relationship or a subtype of it;
		// other edges are left unobserved.
		if ((edge != null) && LogicalDataModelPackage.eINSTANCE.getRelationship().isSuperTypeOf(edge.eClass())) {
			Relationship selectedRelationship = (Relationship)edge;
			if (selectedRelationship != null) {
				// Only the child end is observed, because its delete action drives the RI display.
				EditPartAdapter.registerAdapter(this, selectedRelationship.getChildEnd());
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
	 * Refreshes the child parts when the delete action changes.
	 */
	public void notifyChanged(Notification notification) {
		if (notification != null) {
			Object notifier = notification.getFeature();
			
			if (notifier == LogicalDataModelPackage.eINSTANCE
					.getRelationshipEnd_DeleteAction()) {
				Iterator children = host().getChildren().iterator();
				while (children.hasNext()) {
					EditPart editPart = (EditPart) children.next();
					// Children are refreshed directly so that the referential integrity decoration
					// is redrawn.
					editPart.refresh();
				}
			}
		}
	}
}
