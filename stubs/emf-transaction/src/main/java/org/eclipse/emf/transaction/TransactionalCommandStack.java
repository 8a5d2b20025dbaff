// Stand-in for org.eclipse.emf.transaction.TransactionalCommandStack of the EMF transaction framework: a
// command stack that runs each command in a read/write transaction of its editing domain.
package org.eclipse.emf.transaction;

import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CommandStack;

public interface TransactionalCommandStack extends CommandStack {

	/** Executes the command in a transaction with the options; rolled back when a listener refuses it. */
	void execute(Command command, Map<?, ?> options) throws InterruptedException, RollbackException;
}
