// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil of the graphical modelling
// runtime (not served): tells the listeners of a pasted, duplicated or moved element's container that the
// element was added to it.
package org.eclipse.gmf.runtime.emf.clipboard.core;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class ClipboardSupportUtil {

	/** Sends an add notification of the element on its containment feature to its container's listeners. */
	public static void sendCreateEvent(EObject eObject) {
		EObject container = eObject.eContainer();
		if (container != null && ((InternalEObject) container).eNotificationRequired()) {
			container.eNotify(new ENotificationImpl((InternalEObject) container, Notification.ADD,
					eObject.eContainmentFeature(), null, eObject));
		}
	}
}
