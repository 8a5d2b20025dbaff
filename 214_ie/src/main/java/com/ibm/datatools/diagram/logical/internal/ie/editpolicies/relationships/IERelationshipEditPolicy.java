package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships;

import com.ibm.datatools.diagram.internal.er.editparts.EditPartAdapter;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERContainerEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editparts.relationships.IERelationshipEditPart;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.requests.IEUpdateEntityShapeOnModificationRequest;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;

/**
 * <p>
 * Edit Policy to Handle changes to the model objects
 * </p>
 */
public class IERelationshipEditPolicy extends ERContainerEditPolicy {

	/**
	 * Registers for notification of changes to the relationship and its ends when activated.
	 */
	public void activate() {
		super.activate();
		// Assumes the host resolves to a Relationship with both ends present; a null end reaches
		// registerAdapter unchecked.
		Relationship relationship = (Relationship) resolveSemanticElement();
		//register for notification of relationship and relationship end changes
		EditPartAdapter.registerAdapter(this, relationship);
		EditPartAdapter.registerAdapter(this, relationship.getChildEnd());
		EditPartAdapter.registerAdapter(this, relationship.getParentEnd());
	}

	/**
	 * Removes the registered adapters when deactivated.
	 */
	public void deactivate() {
		EditPartAdapter.cleanUpEditPartAdapter(this);
	}

	/**
	 * Refreshes the host or updates the entity shape depending on the changed feature.
	 */
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification != null) {
			Object notifier = notification.getFeature();
			if (host().resolveSemanticElement() != null) {
				if (LogicalDataModelPackage.eINSTANCE
						.getRelationship_RelationshipType() == notifier) {
					host().refresh();
				} else if (LogicalDataModelPackage.eINSTANCE
						.getRelationshipEnd_Cardinality() == notifier) {
					host().refresh();
				} else if (LogicalDataModelPackage.eINSTANCE
						.getEntity_Relationships() == notifier) {
					// Only removals matter here; adding a relationship does not trigger a shape
					// update.
					if (notification.getEventType() == Notification.REMOVE) {
						// Update the diagram shape for the entity when its relationships have been deleted
						Entity entity = (Entity)notification.getNotifier();
						// The shape update is requested only when the entity's last relationship
						// has been removed.
						if (entity.getRelationships().size() == 0) {
							Request updateRequest = new IEUpdateEntityShapeOnModificationRequest(null);
							// The request goes to the source edit part of the connection, and its
							// command is executed directly.
							Command updateCommand = ((IERelationshipEditPart) host()).getSource().getCommand(updateRequest);
							updateCommand.execute();
						}
					}
				} else if (LogicalDataModelPackage.eINSTANCE
						.getRelationship_Persistent() == notifier) {
					host().refresh();
				} else if (LogicalDataModelPackage.eINSTANCE
						.getRelationship_Enforced() == notifier) {
					host().refresh();
				}

			}
		}
	}

}
