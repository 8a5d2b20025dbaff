// Stand-in for org.eclipse.emf.transaction.ResourceSetChangeEvent of the EMF transaction framework: the
// notifications of a transaction that a listener's filter lets through.
package org.eclipse.emf.transaction;

import java.util.Collections;
import java.util.EventObject;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;

public class ResourceSetChangeEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private final transient Transaction transaction;

	private final transient List<Notification> notifications;

	public ResourceSetChangeEvent(TransactionalEditingDomain source, Transaction transaction,
			List<Notification> notifications) {
		super(source);
		this.transaction = transaction;
		this.notifications = notifications == null ? Collections.<Notification>emptyList()
				: Collections.unmodifiableList(notifications);
	}

	public TransactionalEditingDomain getEditingDomain() {
		return (TransactionalEditingDomain) getSource();
	}

	public List<Notification> getNotifications() {
		return notifications;
	}

	public Transaction getTransaction() {
		return transaction;
	}
}
