// Stand-in for org.eclipse.emf.transaction.TriggerListener of the EMF transaction framework: a pre-commit
// listener asked for a trigger command for each notification; the triggers run before the commit.
package org.eclipse.emf.transaction;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;

public abstract class TriggerListener extends ResourceSetListenerImpl {

	public TriggerListener() {
		super();
	}

	public TriggerListener(NotificationFilter filter) {
		super(filter);
	}

	/** The command to run for the notification, or null. */
	protected abstract Command trigger(TransactionalEditingDomain domain, Notification notification);

	public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
		CompoundCommand triggers = new CompoundCommand();
		for (Iterator<Notification> i = event.getNotifications().iterator(); i.hasNext();) {
			Command c = trigger(event.getEditingDomain(), i.next());
			if (c != null) {
				triggers.append(c);
			}
		}
		return triggers.isEmpty() ? null : triggers.unwrap();
	}

	public boolean isPrecommitOnly() {
		return true;
	}
}
