// Stand-in for the listeners extension point of the EMF transaction framework
// (org.eclipse.emf.transaction.listeners): the resource set listeners that plug-ins declare for an
// editing domain ID are created and added when a domain is registered under that ID.
package org.eclipse.emf.transaction.impl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.transaction.ResourceSetListener;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public final class ListenerExtensions {

	private static final String POINT = "org.eclipse.emf.transaction.listeners"; //$NON-NLS-1$

	private ListenerExtensions() {
	}

	/** Adds to the domain each declared listener whose domain element names the ID (or that names no domain). */
	public static void addListeners(String id, TransactionalEditingDomain domain) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return;
		}
		for (IConfigurationElement listener : registry.getConfigurationElementsFor(POINT)) {
			IConfigurationElement[] domains = listener.getChildren("domain"); //$NON-NLS-1$
			boolean applies = domains.length == 0;
			for (IConfigurationElement named : domains) {
				applies |= id.equals(named.getAttribute("id")); //$NON-NLS-1$
			}
			if (applies) {
				try {
					domain.addResourceSetListener((ResourceSetListener) listener.createExecutableExtension("class")); //$NON-NLS-1$
				} catch (CoreException e) {
					Platform.getLog(ListenerExtensions.class).log(e.getStatus());
				}
			}
		}
	}
}
