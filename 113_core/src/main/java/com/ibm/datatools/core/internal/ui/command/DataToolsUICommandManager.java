package com.ibm.datatools.core.internal.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.InternalTransactionalEditingDomain;
import org.eclipse.swt.widgets.Display;

/**
 * Routes model-changing runnables onto the GUI thread, either through the command manager or, when
 * a writable transaction is already open on this domain, as a privileged runnable of that
 * transaction.
 */
public class DataToolsUICommandManager {
	
	public static final DataToolsUICommandManager INSTANCE = new DataToolsUICommandManager();
	
	private final TransactionalEditingDomain editingDomain = DataToolsPlugin.getDefault().getEditingDomain();
	private final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();
	
	public void runCommand(final Runnable runnable) {
		// The cast to the internal domain type is needed to read the active transaction; the plain
		// interface does not expose it.
		final Transaction transaction = ((InternalTransactionalEditingDomain)editingDomain).getActiveTransaction();
		
		// When a transaction is active but read-only or on another editing domain, neither branch
		// matches and the runnable is silently not run.
		if (transaction == null) {
     		// If there is no active transaction then make sure that we run all modifying commands within the GUI thread.
     		
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					manager.runCommand(runnable);
				}
			});
		}
		else if (transaction != null && !transaction.isReadOnly() && transaction.getEditingDomain().equals(editingDomain)) {
			// An active writable transaction exists on this editing domain; the runnable is executed
			// in the GUI thread, as a privileged runnable while a transaction is still active.
			
			if (transaction.getOwner() != Thread.currentThread()) {
				// Current thread is different from active transaction
				
				Display.getDefault().syncExec(new Runnable() {
					public void run() {
						// The transaction is read again inside the GUI thread because it may have
						// closed while this thread waited for syncExec.
						Transaction tx = ((InternalTransactionalEditingDomain)editingDomain).getActiveTransaction();
						if (tx != null) {
							Runnable privileged = null;
							try {
								// Creating the privileged runnable can fail if ownership changed;
								// the failure is only logged and the runnable is then skipped.
								privileged = editingDomain.createPrivilegedRunnable(runnable);
							} catch (Exception e) {
								DMPlugin.getDefault().writeLog(Status.WARNING, 0, ("DataToolsUICommandManager.runCommand; Unable to create privileged runnable; " + //$NON-NLS-1$
										"transaction owner = " + tx.getOwner().getName() + " current caller = " + Thread.currentThread().getName()), null); //$NON-NLS-1$ //$NON-NLS-2$
							}
							if (privileged != null)
								privileged.run();
						}
						else
							manager.runCommand(runnable);
					}
				});
			}
			else {
				// Current thread is same as active transaction
				Runnable privileged = editingDomain.createPrivilegedRunnable(runnable);
				// The owner thread hands its transaction to the GUI thread through the privileged
				// runnable; running the plain runnable there would not be able to write under this
				// transaction.
				Display.getDefault().syncExec(privileged);
			}
		}
	}
	
	/**
	 * The result is read after runCommand returns, so it is null whenever the runnable was
	 * skipped.
	 */
	public Object runCommandWithResult(RunnableWithResult runnable) {
		runCommand(runnable);
		return runnable.getResult();
	}

}
