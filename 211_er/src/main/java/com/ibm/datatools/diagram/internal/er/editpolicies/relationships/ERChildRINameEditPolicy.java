package com.ibm.datatools.diagram.internal.er.editpolicies.relationships;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.emf.common.notify.Notification;

/**
 * Keeps the referential integrity label of a foreign key relationship in step with its foreign
 * key: a change of the delete or update rule refreshes the label.
 */
public class ERChildRINameEditPolicy extends AbstractItemEditPolicy {

	public void notifyChanged(Notification notification) {
		if (notification != null) {
			Object feature = notification.getFeature();
			if (feature == SQLConstraintsPackage.eINSTANCE.getForeignKey_OnDelete()
					|| feature == SQLConstraintsPackage.eINSTANCE.getForeignKey_OnUpdate()) {
				host().refresh();
			}
		}
	}
}
