package com.ibm.datatools.diagram.internal.er.editpolicies;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EReference;

/**
 * Keeps the host's shape in step with its semantic element: a rename (as for any item) or a change
 * of what the element contains (columns, keys, members) refreshes the host.
 */
public class ERContainerEditPolicy extends AbstractItemEditPolicy {

	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		if (notification != null && notification.getFeature() instanceof EReference
				&& ((EReference) notification.getFeature()).isContainment() && host().resolveSemanticElement() != null) {
			host().refresh();
		}
	}
}
