// Stand-in for org.eclipse.emf.transaction.ResourceSetListenerImpl of the EMF transaction framework: a
// resource set listener that does nothing by default, knowing the editing domain it listens to.
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.Command;

public class ResourceSetListenerImpl implements ResourceSetListener.Internal {

	private final NotificationFilter filter;

	private TransactionalEditingDomain target;

	public ResourceSetListenerImpl() {
		this(NotificationFilter.NOT_TOUCH);
	}

	public ResourceSetListenerImpl(NotificationFilter filter) {
		this.filter = filter;
	}

	public NotificationFilter getFilter() {
		return filter;
	}

	public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
		return null;
	}

	public void resourceSetChanged(ResourceSetChangeEvent event) {
		// nothing by default
	}

	public boolean isAggregatePrecommitListener() {
		return false;
	}

	public boolean isPrecommitOnly() {
		return false;
	}

	public boolean isPostcommitOnly() {
		return false;
	}

	public TransactionalEditingDomain getTarget() {
		return target;
	}

	public void setTarget(TransactionalEditingDomain domain) {
		this.target = domain;
	}

	public void unsetTarget(TransactionalEditingDomain domain) {
		if (target == domain) {
			target = null;
		}
	}
}
