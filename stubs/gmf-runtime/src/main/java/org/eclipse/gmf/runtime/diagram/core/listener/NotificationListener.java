// Stand-in for org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener of the graphical
// modelling runtime (not served): what hears the changes of a model object it is added to.
package org.eclipse.gmf.runtime.diagram.core.listener;

import org.eclipse.emf.common.notify.Notification;

public interface NotificationListener {

	void notifyChanged(Notification notification);
}
