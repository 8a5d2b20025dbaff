// Stand-in for org.eclipse.gmf.runtime.emf.type.core.ClientContextManager of the graphical modelling
// runtime (not served): the client context of model elements; every element is in the default context.
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EObject;

public class ClientContextManager {

	private static final ClientContextManager INSTANCE = new ClientContextManager();

	private static final IClientContext DEFAULT = new IClientContext() {
		public String getId() {
			return "org.eclipse.gmf.runtime.emf.type.core.defaultContext"; //$NON-NLS-1$
		}
	};

	public static ClientContextManager getInstance() {
		return INSTANCE;
	}

	public IClientContext getClientContextFor(EObject eObject) {
		return DEFAULT;
	}
}
