// Stand-in for org.eclipse.emf.transaction.ResourceSetListener of the EMF transaction framework: hears the
// changes of a transaction that match its filter, before the commit (and may return a command that
// makes further changes, or throw to roll the transaction back) and after it.
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.Command;

public interface ResourceSetListener {

	NotificationFilter getFilter();

	Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException;

	void resourceSetChanged(ResourceSetChangeEvent event);

	/** Whether it is asked once for all the changes, after the other pre-commit listeners. */
	boolean isAggregatePrecommitListener();

	boolean isPrecommitOnly();

	boolean isPostcommitOnly();

	/** A listener told of the domain it is added to and removed from. */
	interface Internal extends ResourceSetListener {
		void setTarget(TransactionalEditingDomain domain);

		void unsetTarget(TransactionalEditingDomain domain);
	}
}
