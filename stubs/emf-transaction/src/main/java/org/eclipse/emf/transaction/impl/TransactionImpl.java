// Stand-in for org.eclipse.emf.transaction.impl.TransactionImpl of the EMF transaction framework: a
// transaction of a TransactionalEditingDomainImpl. A read/write one records its changes; rollback reverts
// them; the commit of the outermost one lets the pre-commit listeners add trigger commands (run in it) or
// refuse it, then hands the notifications to the post-commit listeners.
package org.eclipse.emf.transaction.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class TransactionImpl implements InternalTransaction {

	private final TransactionalEditingDomainImpl domain;
	private final boolean readOnly;
	private final Map<?, ?> options;
	private final TransactionImpl parent;
	private Thread owner;
	private boolean active;
	private boolean rollingBack;
	private TransactionChangeRecorder recorder;
	private ChangeDescription change;
	/** Notifications heard while this (outermost) transaction is open. */
	final List<Notification> notifications;
	/** How many of the outermost transaction's notifications came before this one started. */
	private final int firstNotification;
	private final List<Command> triggers = new ArrayList<Command>();
	private IStatus status = Status.OK_STATUS;

	public TransactionImpl(TransactionalEditingDomainImpl domain, boolean readOnly, Map<?, ?> options,
			TransactionImpl parent) {
		this.domain = domain;
		this.readOnly = readOnly;
		this.options = options == null ? Collections.emptyMap() : options;
		this.parent = parent;
		this.owner = Thread.currentThread();
		this.notifications = parent == null ? new ArrayList<Notification>() : parent.notifications;
		this.firstNotification = notifications.size();
	}

	void start() {
		// A read/write transaction starts here even when its parent is read-only and
		// OPTION_UNPROTECTED is not set, unlike EMF, which refuses that with an
		// IllegalStateException.
		active = true;
		if (!readOnly && !Boolean.TRUE.equals(options.get(OPTION_NO_UNDO))) {
			recorder = new TransactionChangeRecorder(domain.getResourceSet());
		}
	}

	public TransactionalEditingDomain getEditingDomain() {
		return domain;
	}

	public InternalTransactionalEditingDomain getInternalDomain() {
		return domain;
	}

	public Transaction getParent() {
		return parent;
	}

	public boolean isRollingBack() {
		return rollingBack;
	}

	public Thread getOwner() {
		return owner;
	}

	void setOwner(Thread owner) {
		this.owner = owner;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public Map<?, ?> getOptions() {
		return options;
	}

	public boolean isActive() {
		return active;
	}

	public IStatus getStatus() {
		return status;
	}

	public List<Command> getTriggers() {
		return triggers;
	}

	public ChangeDescription getChangeDescription() {
		if (recorder != null) {
			return active ? recorder.summarize() : change;
		}
		return change;
	}

	boolean option(String name) {
		for (TransactionImpl t = this; t != null; t = t.parent) {
			if (Boolean.TRUE.equals(t.options.get(name))) {
				return true;
			}
		}
		return false;
	}

	public void commit() throws RollbackException {
		if (!active) {
			throw new IllegalStateException("Transaction is not active"); //$NON-NLS-1$
		}
		if (parent == null && !readOnly && !option(OPTION_NO_TRIGGERS) && !option(OPTION_NO_NOTIFICATIONS)) {
			try {
				domain.precommit(this);
			} catch (RollbackException e) {
				rollback();
				status = e.getStatus();
				throw e;
			} catch (RuntimeException e) {
				rollback();
				status = new Status(IStatus.ERROR, "org.eclipse.emf.transaction", String.valueOf(e.getMessage()), e); //$NON-NLS-1$
				throw new RollbackException(status);
			}
		}
		close();
		List<Notification> heard = parent == null ? new ArrayList<Notification>(notifications)
				: Collections.<Notification>emptyList();
		domain.deactivate(this);
		if (parent == null && !heard.isEmpty() && !option(OPTION_NO_NOTIFICATIONS)) {
			domain.postcommit(this, heard);
		}
	}

	public void rollback() {
		if (!active) {
			throw new IllegalStateException("Transaction is not active"); //$NON-NLS-1$
		}
		rollingBack = true;
		if (recorder != null) {
			ChangeDescription undo = recorder.endRecording();
			recorder.dispose();
			recorder = null;
			undo.apply();
		}
		rollingBack = false;
		// what was heard in this transaction (and its reverting) is forgotten
		notifications.subList(Math.min(firstNotification, notifications.size()), notifications.size()).clear();
		active = false;
		status = new Status(IStatus.CANCEL, "org.eclipse.emf.transaction", "Transaction rolled back"); //$NON-NLS-1$ //$NON-NLS-2$
		domain.deactivate(this);
	}

	private void close() {
		if (recorder != null) {
			change = recorder.endRecording();
			recorder.dispose();
			recorder = null;
		}
		active = false;
	}
}
