// Stand-in for org.eclipse.emf.workspace.WorkspaceEditingDomainFactory of the EMF workspace framework:
// makes transactional editing domains whose command stack is the platform's operation history.
package org.eclipse.emf.workspace;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;
import org.eclipse.emf.workspace.impl.WorkspaceCommandStackImpl;

public class WorkspaceEditingDomainFactory extends TransactionalEditingDomainImpl.FactoryImpl {

	public static final WorkspaceEditingDomainFactory INSTANCE = new WorkspaceEditingDomainFactory();

	public TransactionalEditingDomain createEditingDomain() {
		return createEditingDomain(new ResourceSetImpl(), OperationHistoryFactory.getOperationHistory());
	}

	public TransactionalEditingDomain createEditingDomain(ResourceSet rset) {
		return createEditingDomain(rset, OperationHistoryFactory.getOperationHistory());
	}

	public TransactionalEditingDomain createEditingDomain(IOperationHistory history) {
		return createEditingDomain(new ResourceSetImpl(), history);
	}

	public TransactionalEditingDomain createEditingDomain(ResourceSet rset, IOperationHistory history) {
		// EMF's factory also calls mapResourceSet on the new domain so that lookups by its
		// resource set find it; this stub makes no such call.
		return new TransactionalEditingDomainImpl(
				new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE),
				new WorkspaceCommandStackImpl(history), rset);
	}
}
