package com.ibm.datatools.diagram.internal.er.editparts;

import org.eclipse.emf.common.notify.Notification;

/**
 * A listener that EditPartAdapter hands the changes of the model objects it is registered for.
 */
public interface IEditPartAdapter {

	void notifyChanged(Notification notification);
}
