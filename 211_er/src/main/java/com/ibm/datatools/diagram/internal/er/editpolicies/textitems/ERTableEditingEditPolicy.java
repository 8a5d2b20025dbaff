/*
 * Refreshes the host when a table's label, a DB2 table's or materialized query table's organize-by
 * setting changes, or when a DB2Period is added or removed, after the inherited handling has run.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.textitems;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Period;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;

/**
 * ER table item edit policy
 * 
 */
public class ERTableEditingEditPolicy extends AbstractItemEditPolicy {

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification != null) {
			if (notification.getFeature() == SQLSchemaPackage.eINSTANCE
					.getSQLObject_Label()) {
				host().refresh();
			} else if (notification.getFeature() == DB2ModelPackage.eINSTANCE
					.getDB2Table_OrganizeBy()) {
				host().refresh();
			} else if (notification.getFeature() == DB2ModelPackage.eINSTANCE
					.getDB2MaterializedQueryTable_OrganizeBy()) {
				host().refresh();
			}
			// The event-type checks run apart from the feature chain above, so one notification
			// can refresh the host twice.
			if (notification.getEventType() == Notification.ADD) {
				if (notification.getNewValue() instanceof DB2Period) {
					host().refresh();
				}
			} else if (notification.getEventType() == Notification.REMOVE) {
				// On REMOVE the removed element is carried as the old value, while the new value
				// is null.
				if (notification.getOldValue() instanceof DB2Period) {
					host().refresh();
				}

			}
		}
	}

}
