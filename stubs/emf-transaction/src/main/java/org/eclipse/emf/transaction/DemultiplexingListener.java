// Stand-in for org.eclipse.emf.transaction.DemultiplexingListener of the EMF transaction framework: a
// post-commit listener handed the committed notifications one by one.
package org.eclipse.emf.transaction;

import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;

public abstract class DemultiplexingListener extends ResourceSetListenerImpl {

	public DemultiplexingListener() {
		super();
	}

	public DemultiplexingListener(NotificationFilter filter) {
		super(filter);
	}

	protected abstract void handleNotification(TransactionalEditingDomain domain, Notification notification);

	public void resourceSetChanged(ResourceSetChangeEvent event) {
		for (Iterator<Notification> i = event.getNotifications().iterator(); i.hasNext();) {
			handleNotification(event.getEditingDomain(), i.next());
		}
	}

	public boolean isPostcommitOnly() {
		return true;
	}
}
