/*
 * Extends the IE entity editing policy so that adding or removing an extension on an Entity
 * refreshes the host edit part after the inherited handling has run.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.policies;

import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.textitems.IEEntityEditingEditPolicy;
import com.ibm.db.models.logical.Entity;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.common.notify.Notification;

public class DimensionalIEEntityEditingEditPolicy extends IEEntityEditingEditPolicy
{

	/*
	 * Refreshes the host when extensions are added to or removed from the entity.
	 */
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);

		if (notification == null)
			return;

		int et = notification.getEventType();
		// Only ADD and REMOVE are checked; other event types on extensions are handled only by the
		// superclass.
		if (et == Notification.ADD || et == Notification.REMOVE)
		{
			Object obj = notification.getNotifier();
			if (obj instanceof Entity)
			{
				if (notification.getFeature() == SQLSchemaPackage.eINSTANCE.getSQLObject_Extensions())
					host().refresh();
			}
		}
	}

}
