/*
 * Extends the column item policy so the host row refreshes when one of a Column's extensions is
 * added or removed, letting its icon follow the change.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.policies;

import com.ibm.datatools.diagram.internal.er.editpolicies.textitems.ERColumnItemEditPolicy;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.emf.common.notify.Notification;

/**
 * Used to delete and add dimensional icon depends if there
 * is a dimension reference
 */
public class DimensionalERColumnItemEditPolicy extends
		ERColumnItemEditPolicy {
	@Override
	public void notifyChanged(Notification notification) {
		// The inherited handling runs first, so the refresh below comes on top of it.
		super.notifyChanged(notification);
		
		// Only single ADD and REMOVE events are examined; set and other event types fall through
		// with no extra refresh.
		if (notification != null && 
			(notification.getEventType() == Notification.ADD || notification.getEventType() == Notification.REMOVE)) {			
			Object notifier = notification.getNotifier();
			
			if(notifier instanceof Column 
					&& notification.getFeature() == SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions()){
				host().refresh();
			}
		}
	}
	

}
