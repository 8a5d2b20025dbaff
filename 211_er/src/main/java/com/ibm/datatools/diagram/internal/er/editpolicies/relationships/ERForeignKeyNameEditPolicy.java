/*
 * Refreshes the labels under a foreign key connection when the key's label or name changes; it
 * reacts only to notifications and registers nothing of its own here.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.relationships;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.gef.EditPart;

public class ERForeignKeyNameEditPolicy extends AbstractItemEditPolicy {

	public ERForeignKeyNameEditPolicy() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.common.notify.Adapter#notifyChanged(org.eclipse.
	 * emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		if (notification != null) {
			// Both branches do the same work: each child edit part of the host is refreshed,
			// whether the label or the Ecore name changed, and every other feature is ignored.
			if (notification.getFeature() == SQLSchemaPackage.eINSTANCE
					.getSQLObject_Label()) {
				for (Iterator iterator = this.host().getChildren().iterator(); iterator
						.hasNext();) {
					EditPart editPart = (EditPart) iterator.next();
					editPart.refresh();
				}
			} else if (notification.getFeature() == EcorePackage.eINSTANCE
					.getENamedElement_Name()) {
				for (Iterator iterator = this.host().getChildren().iterator(); iterator
						.hasNext();) {
					EditPart editPart = (EditPart) iterator.next();
					editPart.refresh();
				}
			}
		}
	}

}
