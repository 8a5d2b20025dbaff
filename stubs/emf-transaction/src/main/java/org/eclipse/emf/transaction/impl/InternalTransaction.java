// Stand-in for org.eclipse.emf.transaction.impl.InternalTransaction of the EMF transaction framework: a
// transaction as its editing domain sees it.
package org.eclipse.emf.transaction.impl;

import org.eclipse.emf.transaction.Transaction;

public interface InternalTransaction extends Transaction {

	InternalTransactionalEditingDomain getInternalDomain();

	/** Whether the transaction is undoing its changes. */
	boolean isRollingBack();

	/** The trigger commands the pre-commit listeners added at commit. */
	java.util.List<org.eclipse.emf.common.command.Command> getTriggers();
}
