// Stand-in for org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain of the EMF transaction
// framework: the editing domain's transaction machinery, for the code that starts transactions itself.
package org.eclipse.emf.transaction.impl;

import java.util.Map;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

public interface InternalTransactionalEditingDomain extends TransactionalEditingDomain {

	/** Starts a transaction, waiting while another thread owns the domain. */
	InternalTransaction startTransaction(boolean readOnly, Map<?, ?> options) throws InterruptedException;

	/** The innermost open transaction, or null. */
	InternalTransaction getActiveTransaction();
}
