// Stand-in for org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl of the EMF transaction
// framework: an adapter-factory editing domain on a resource set that one thread at a time changes, in
// transactions; it hears the resource set's notifications and hands them to its listeners at commit.
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalCommandStack;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class TransactionalEditingDomainImpl extends AdapterFactoryEditingDomain implements
		InternalTransactionalEditingDomain {

	private String id;

	private final List<ResourceSetListener> listeners = new CopyOnWriteArrayList<ResourceSetListener>();

	private final Object lock = new Object();

	private Thread lockOwner;

	private TransactionImpl active;

	public TransactionalEditingDomainImpl(AdapterFactory adapterFactory) {
		this(adapterFactory, new TransactionalCommandStackImpl(), new ResourceSetImpl());
	}

	public TransactionalEditingDomainImpl(AdapterFactory adapterFactory, TransactionalCommandStack stack) {
		this(adapterFactory, stack, new ResourceSetImpl());
	}

	public TransactionalEditingDomainImpl(AdapterFactory adapterFactory, ResourceSet resourceSet) {
		this(adapterFactory, new TransactionalCommandStackImpl(), resourceSet);
	}

	public TransactionalEditingDomainImpl(AdapterFactory adapterFactory, TransactionalCommandStack stack,
			ResourceSet resourceSet) {
		super(adapterFactory, stack, resourceSet);
		resourceSet.eAdapters().add(new DomainLink());
		resourceSet.eAdapters().add(new NotificationListener());
		if (stack instanceof InternalTransactionalCommandStack) {
			((InternalTransactionalCommandStack) stack).setEditingDomain(this);
		}
	}

	public String getID() {
		return id;
	}

	public void setID(String id) {
		this.id = id;
	}

	public void addResourceSetListener(ResourceSetListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
			if (listener instanceof ResourceSetListener.Internal) {
				((ResourceSetListener.Internal) listener).setTarget(this);
			}
		}
	}

	public void removeResourceSetListener(ResourceSetListener listener) {
		if (listeners.remove(listener) && listener instanceof ResourceSetListener.Internal) {
			((ResourceSetListener.Internal) listener).unsetTarget(this);
		}
	}

	public InternalTransaction startTransaction(boolean readOnly, Map<?, ?> options) throws InterruptedException {
		synchronized (lock) {
			Thread current = Thread.currentThread();
			while (lockOwner != null && lockOwner != current) {
				lock.wait();
			}
			lockOwner = current;
		}
		TransactionImpl tx = new TransactionImpl(this, readOnly, options, active);
		active = tx;
		tx.start();
		return tx;
	}

	public InternalTransaction getActiveTransaction() {
		return active;
	}

	/** Closes the transaction: its parent is active again; the outermost one frees the domain. */
	void deactivate(TransactionImpl tx) {
		if (active != tx) {
			return;
		}
		active = (TransactionImpl) tx.getParent();
		if (active == null) {
			synchronized (lock) {
				lockOwner = null;
				lock.notifyAll();
			}
		}
	}

	public Object runExclusive(Runnable read) throws InterruptedException {
		InternalTransaction tx = startTransaction(true, null);
		try {
			read.run();
		} finally {
			if (tx.isActive()) {
				try {
					tx.commit();
				} catch (RollbackException e) {
					// a read-only transaction has nothing to roll back
				}
			}
		}
		return read instanceof RunnableWithResult ? ((RunnableWithResult<?>) read).getResult() : null;
	}

	public <T> RunnableWithResult<T> createPrivilegedRunnable(final Runnable read) {
		final TransactionImpl tx = active;
		if (tx == null || lockOwner != Thread.currentThread()) {
			throw new IllegalStateException("The calling thread owns no active transaction"); //$NON-NLS-1$
		}
		return new RunnableWithResult.Impl<T>() {
			@SuppressWarnings("unchecked")
			public void run() {
				Thread previous;
				Thread current = Thread.currentThread();
				synchronized (lock) {
					previous = lockOwner;
					lockOwner = current;
				}
				tx.setOwner(current);
				try {
					read.run();
					if (read instanceof RunnableWithResult) {
						setResult((T) ((RunnableWithResult<?>) read).getResult());
					}
				} finally {
					tx.setOwner(previous);
					synchronized (lock) {
						lockOwner = previous;
					}
				}
			}
		};
	}

	public void yield() {
		// readers are not shared out here: the owner keeps the domain until it commits
	}

	public void dispose() {
		for (Iterator<ResourceSetListener> i = listeners.iterator(); i.hasNext();) {
			removeResourceSetListener(i.next());
		}
		for (Iterator<Adapter> i = getResourceSet().eAdapters().iterator(); i.hasNext();) {
			Object a = i.next();
			if (a instanceof DomainLink || a instanceof NotificationListener) {
				i.remove();
			}
		}
		if (commandStack instanceof org.eclipse.emf.workspace.impl.WorkspaceCommandStackImpl) {
			((org.eclipse.emf.workspace.impl.WorkspaceCommandStackImpl) commandStack).dispose();
		}
	}

	/** Pre-commit: listeners see the changes and may add trigger commands (run in the transaction) or refuse. */
	void precommit(TransactionImpl tx) throws RollbackException {
		int heard = 0;
		while (heard < tx.notifications.size()) {
			List<Notification> batch = new ArrayList<Notification>(tx.notifications.subList(heard, tx.notifications.size()));
			heard = tx.notifications.size();
			for (Iterator<ResourceSetListener> i = listeners.iterator(); i.hasNext();) {
				ResourceSetListener l = i.next();
				if (!l.isPostcommitOnly() && !l.isAggregatePrecommitListener()) {
					askForTrigger(tx, l, batch);
				}
			}
		}
		List<Notification> all = new ArrayList<Notification>(tx.notifications);
		for (Iterator<ResourceSetListener> i = listeners.iterator(); i.hasNext();) {
			ResourceSetListener l = i.next();
			if (!l.isPostcommitOnly() && l.isAggregatePrecommitListener()) {
				askForTrigger(tx, l, all);
			}
		}
	}

	private void askForTrigger(TransactionImpl tx, ResourceSetListener l, List<Notification> notifications)
			throws RollbackException {
		List<Notification> matching = filter(l.getFilter(), notifications);
		if (matching.isEmpty()) {
			return;
		}
		Command trigger = l.transactionAboutToCommit(new ResourceSetChangeEvent(this, tx, matching));
		if (trigger != null && trigger.canExecute()) {
			trigger.execute();
			tx.getTriggers().add(trigger);
		}
	}

	/** Post-commit: listeners see the committed changes, in a read-only transaction. */
	void postcommit(TransactionImpl tx, List<Notification> notifications) {
		InternalTransaction read;
		try {
			read = startTransaction(true, java.util.Collections.singletonMap(Transaction.OPTION_NO_NOTIFICATIONS, Boolean.TRUE));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return;
		}
		try {
			for (Iterator<ResourceSetListener> i = listeners.iterator(); i.hasNext();) {
				ResourceSetListener l = i.next();
				List<Notification> matching = l.isPrecommitOnly() ? null : filter(l.getFilter(), notifications);
				if (matching != null && !matching.isEmpty()) {
					try {
						l.resourceSetChanged(new ResourceSetChangeEvent(this, tx, matching));
					} catch (RuntimeException e) {
						// one listener's failure does not keep the others from hearing of the changes
						e.printStackTrace();
					}
				}
			}
		} finally {
			try {
				read.commit();
			} catch (RollbackException e) {
				// a read-only transaction has nothing to roll back
			}
		}
	}

	private static List<Notification> filter(NotificationFilter filter, List<Notification> notifications) {
		List<Notification> result = new ArrayList<Notification>();
		for (Iterator<Notification> i = notifications.iterator(); i.hasNext();) {
			Notification n = i.next();
			if (filter == null || filter.matches(n)) {
				result.add(n);
			}
		}
		return result;
	}

	/** Links the resource set to this domain. */
	private class DomainLink implements Adapter, IEditingDomainProvider {
		public EditingDomain getEditingDomain() {
			return TransactionalEditingDomainImpl.this;
		}

		public void notifyChanged(Notification notification) {
			// only a link
		}

		public org.eclipse.emf.common.notify.Notifier getTarget() {
			return null;
		}

		public void setTarget(org.eclipse.emf.common.notify.Notifier newTarget) {
			// only a link
		}

		public boolean isAdapterForType(Object type) {
			return type == DomainLink.class;
		}
	}

	/** Hears every notification in the resource set, for the transaction that is open. */
	private class NotificationListener extends EContentAdapter {
		public void notifyChanged(Notification notification) {
			super.notifyChanged(notification);
			TransactionImpl tx = active;
			// In this stub, a change made while no transaction is open goes through unheard, and a
			// change made in a read-only transaction is heard like any other. EMF instead throws
			// an IllegalStateException for any change made without a read/write transaction.
			if (tx != null) {
				tx.notifications.add(notification);
			}
		}
	}

	/** Makes transactional editing domains, with a transactional command stack. */
	public static class FactoryImpl implements TransactionalEditingDomain.Factory {

		public TransactionalEditingDomain createEditingDomain() {
			return createEditingDomain(new ResourceSetImpl());
		}

		public TransactionalEditingDomain createEditingDomain(ResourceSet rset) {
			return new TransactionalEditingDomainImpl(
					new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE),
					new TransactionalCommandStackImpl(), rset);
		}

		public TransactionalEditingDomain getEditingDomain(ResourceSet rset) {
			for (Iterator<Adapter> i = rset.eAdapters().iterator(); i.hasNext();) {
				Object a = i.next();
				if (a instanceof DomainLink) {
					return (TransactionalEditingDomain) ((DomainLink) a).getEditingDomain();
				}
			}
			return null;
		}
	}
}
