// Stand-in for org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory of the graphical modelling
// runtime (not served): the workspace editing domain factory (stubs/emf-transaction) under the
// name and singletons that its callers use.
package org.eclipse.gmf.runtime.emf.core;

import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;

public class GMFEditingDomainFactory extends WorkspaceEditingDomainFactory {

	public static final GMFEditingDomainFactory INSTANCE = new GMFEditingDomainFactory();

	public static GMFEditingDomainFactory getInstance() {
		return INSTANCE;
	}
}
