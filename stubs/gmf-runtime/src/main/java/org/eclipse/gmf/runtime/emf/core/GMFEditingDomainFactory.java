// Stand-in for org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory of the graphical modelling
// runtime (not served): the workspace editing domain factory (stubs/emf-transaction) under the
// name and singletons that its callers use; as the runtime's, it gives the resource set of each
// editing domain it makes a cross-reference adapter, where its users look up inverse references.
package org.eclipse.gmf.runtime.emf.core;

import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.gmf.runtime.emf.core.util.CrossReferenceAdapter;

public class GMFEditingDomainFactory extends WorkspaceEditingDomainFactory {

	public static final GMFEditingDomainFactory INSTANCE = new GMFEditingDomainFactory();

	public static GMFEditingDomainFactory getInstance() {
		return INSTANCE;
	}

	public TransactionalEditingDomain createEditingDomain(ResourceSet rset, IOperationHistory history) {
		TransactionalEditingDomain result = super.createEditingDomain(rset, history);
		if (CrossReferenceAdapter.getExistingCrossReferenceAdapter(rset) == null) {
			rset.eAdapters().add(new CrossReferenceAdapter());
		}
		return result;
	}
}
