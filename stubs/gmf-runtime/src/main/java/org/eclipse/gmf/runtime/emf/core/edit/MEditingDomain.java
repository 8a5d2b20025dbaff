// Stand-in for org.eclipse.gmf.runtime.emf.core.edit.MEditingDomain of the graphical modelling runtime (not
// served): the older model editing domain, a transactional editing domain (EMF transaction, served) with a
// workspace command stack on the platform's operation history; runnables run "unchecked", in an
// unprotected write transaction.
package org.eclipse.gmf.runtime.emf.core.edit;

import java.util.Collections;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.Transaction;
import org.eclipse.emf.transaction.impl.InternalTransaction;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.emf.workspace.impl.WorkspaceCommandStackImpl;

public class MEditingDomain extends TransactionalEditingDomainImpl {

	public static final MEditingDomain INSTANCE = new MEditingDomain();

	protected MEditingDomain() {
		super(new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE),
				new WorkspaceCommandStackImpl(OperationHistoryFactory.getOperationHistory()));
	}

	public static MEditingDomain createNewDomain() {
		return new MEditingDomain();
	}

	/** Runs the runnable in an unprotected write transaction; its result. */
	public Object runAsUnchecked(MRunnable runnable) {
		InternalTransaction tx;
		try {
			tx = startTransaction(false, Collections.singletonMap(Transaction.OPTION_UNPROTECTED, Boolean.TRUE));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException("Interrupted waiting for a write transaction", e); //$NON-NLS-1$
		}
		try {
			return runnable.run();
		} finally {
			try {
				tx.commit();
			} catch (RollbackException e) {
				throw new IllegalStateException(e.getStatus().getMessage(), e);
			}
		}
	}

	/** The resource of the file path (or URI) given, loaded into this domain's resource set. */
	public Resource loadResource(String path) {
		URI uri = path.indexOf(':') > 1 ? URI.createURI(path) : URI.createFileURI(path);
		return getResourceSet().getResource(uri, true);
	}
}
