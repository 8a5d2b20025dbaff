package com.ibm.datatools.dimensional.diagram.physical.ui.policies;

import com.ibm.datatools.diagram.internal.er.editpolicies.textitems.ERTableEditingEditPolicy;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;

/**
 * DimensionalERTableEditingEditPolicy refreshes a table when an extension,
 * such as a dimension, is added to or removed from it.
 */
public class DimensionalERTableEditingEditPolicy extends ERTableEditingEditPolicy {

	/**
	 * Handles notifications from the EMF model
	 * @param notification EMF Notification to look at
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The base handling always runs first. Only adds and removals on a table's extensions then
		// refresh the host, for example when a dimension is attached to or detached from the
		// table.
		super.notifyChanged(notification);
		// only handles adding/removing table extensions so
		// filter out unwanted notifications
		if(notification != null) {
	        // SET and all other event types never trigger the extra refresh.
	        if (notification.getEventType() == Notification.ADD ||
	            notification.getEventType() == Notification.REMOVE) {
	           	Object obj = notification.getNotifier();
	           	if(obj instanceof Table) {
	           		if(notification.getFeature() ==
	           			SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions()) {
	           			// add or remove a dimension from the extensions
	           			host().refresh();
	           		}
	           	}
	        }
		}
	}
}
