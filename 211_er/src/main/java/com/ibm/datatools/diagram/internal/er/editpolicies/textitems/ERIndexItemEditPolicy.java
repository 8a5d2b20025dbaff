/*
 * Refreshes the host whenever an index's unique flag changes, after the inherited notification
 * handling has run.
 */
package com.ibm.datatools.diagram.internal.er.editpolicies.textitems;

import com.ibm.datatools.diagram.internal.er.editpolicies.AbstractItemEditPolicy;

import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.emf.common.notify.Notification;

/**
 * ER index item edit policy
 *
 */
public class ERIndexItemEditPolicy extends AbstractItemEditPolicy {
	
	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		// Features are compared by identity with the package singletons; null notifications are
		// ignored.
		if((notification != null) && (notification.getFeature() == SQLConstraintsPackage.eINSTANCE.getIndex_Unique())) {
			host().refresh();
		}
	}

}
