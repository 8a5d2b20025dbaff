/*
 * Refreshes the host when a trigger's action time or its update, delete or insert type changes,
 * after the inherited notification handling runs.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.textitems;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.notify.Notification;

/**
 * ER trigger item edit policy
 *
 */
public class ERTriggerItemEditPolicy extends AbstractItemEditPolicy {

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		// Any of the four trigger features matched by identity causes one refresh; other features,
		// and null notifications, are ignored.
		if((notification != null) && ((notification.getFeature() == SQLTablesPackage.eINSTANCE.getTrigger_ActionTime()) ||
									  (notification.getFeature() == SQLTablesPackage.eINSTANCE.getTrigger_UpdateType()) ||
									  (notification.getFeature() == SQLTablesPackage.eINSTANCE.getTrigger_DeleteType()) ||
									  (notification.getFeature() == SQLTablesPackage.eINSTANCE.getTrigger_InsertType())
		)) {
			host().refresh();
		}
	}

}
