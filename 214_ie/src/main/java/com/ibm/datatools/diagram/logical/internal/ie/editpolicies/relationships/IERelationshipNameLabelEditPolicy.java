package com.ibm.datatools.diagram.logical.internal.ie.editpolicies.relationships;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gef.EditPart;

/**
 * EditPolicy used to listen & process notification events dispatched by the
 * features of a structural feature label. Several of these structural features
 * require that the associated edit part be refreshed.
 */
public class IERelationshipNameLabelEditPolicy extends AbstractItemEditPolicy {


	/**
	 * Refreshes the child parts when the name or label changes.
	 */
	public void notifyChanged(Notification notification) {
		// Unlike the sibling policies, this one does not call super.notifyChanged first.
		if (notification != null) {
			Object notifier = notification.getFeature();
			if (notifier == EcorePackage.eINSTANCE.getENamedElement_Name()) {
				// When the name changes refresh all child parts
				Iterator children = host().getChildren().iterator();
				while (children.hasNext()) {
					EditPart editPart = (EditPart) children.next();
					editPart.refresh();
				}
			}
			
			// Both checks run independently, though a notification has one feature, so at most one
			// loop runs.
			if (notifier == SQLSchemaPackage.eINSTANCE.getSQLObject_Label()) {
				// When the label changes refresh all child parts
				Iterator children = host().getChildren().iterator();
				while (children.hasNext()) {
					EditPart editPart = (EditPart) children.next();
					editPart.refresh();
				}
			}
		}
	}

}
