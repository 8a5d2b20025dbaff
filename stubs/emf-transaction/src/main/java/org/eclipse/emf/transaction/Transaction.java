// Stand-in for org.eclipse.emf.transaction.Transaction of the EMF transaction framework: a read-only or
// read/write unit of work on an editing domain, owned by one thread, possibly nested in another.
package org.eclipse.emf.transaction;

import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.change.ChangeDescription;

public interface Transaction {

	/** No listener hears of the changes. */
	String OPTION_NO_NOTIFICATIONS = "no_notifications"; //$NON-NLS-1$

	/** Pre-commit listeners are not asked for triggers. */
	String OPTION_NO_TRIGGERS = "no_triggers"; //$NON-NLS-1$

	/** The changes are not validated at commit (this stand-in validates nothing). */
	String OPTION_NO_VALIDATION = "no_validation"; //$NON-NLS-1$

	/** The changes are not recorded for undo. */
	String OPTION_NO_UNDO = "no_undo"; //$NON-NLS-1$

	/** Changes may be made even in a read-only parent. */
	String OPTION_UNPROTECTED = "unprotected"; //$NON-NLS-1$

	/** The transaction undoes or redoes earlier changes. */
	String OPTION_IS_UNDO_REDO_TRANSACTION = "is_undo_redo_transaction"; //$NON-NLS-1$

	TransactionalEditingDomain getEditingDomain();

	Transaction getParent();

	Thread getOwner();

	boolean isReadOnly();

	Map<?, ?> getOptions();

	boolean isActive();

	void commit() throws RollbackException;

	void rollback();

	/** The changes made in this transaction so far (null when it records none). */
	ChangeDescription getChangeDescription();

	IStatus getStatus();
}
