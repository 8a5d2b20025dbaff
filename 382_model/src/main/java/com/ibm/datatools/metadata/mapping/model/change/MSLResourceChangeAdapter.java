/*
 * Listens for EMF change notifications and reports what they affect in the MSL component it was
 * given. A notification carrying an old value triggers a change-handler visitor over that
 * component, and the affected objects it collects are printed before normal adapter handling
 * continues. setMSLComponent must be called before such a notification arrives.
 */
package com.ibm.datatools.metadata.mapping.model.change;

import com.ibm.datatools.metadata.mapping.model.MSLComponent;

import java.util.Vector;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;

public class MSLResourceChangeAdapter extends AdapterImpl implements
		IResourceChange {

	MSLComponent _mslComponent;

	public MSLComponent getMSLComponent() {
		return _mslComponent;
	}

	public void setMSLComponent(MSLComponent mslComponent) {
		_mslComponent = mslComponent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.common.notify.impl.AdapterImpl#isAdapterForType(java.lang.Object)
	 */
	public boolean isAdapterForType(Object type) {
		// Matches only the IResourceChange class itself, so adapter lookups by that type find this
		// adapter.
		if (type == IResourceChange.class)
			return true;
		else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.common.notify.impl.AdapterImpl#notifyChanged(org.eclipse.emf.common.notify.Notification)
	 */
	public void notifyChanged(Notification notification) {
		// get old value from notification object
		Object oldValue = notification.getOldValue();
		// Notifications with no old value skip analysis and go straight to the default handling.
		if (oldValue != null) {
			MSLChangeHandlerVisitor cv = new MSLChangeHandlerVisitor();
			// visit all objects to analyze whether they are affected
			// by change to oldValue
			_mslComponent.accept(cv, oldValue);
			Vector affected = cv.getAffectedObjects();
			System.out.println("CHANGE MANAGEMENT: change to " + oldValue
					+ " detected.");
			System.out.println("\tAffected: " + affected);
		}
		super.notifyChanged(notification);
	}
}
