// Stand-in for org.eclipse.gmf.runtime.common.core.service.Service of the graphical modelling runtime (not
// served): a service whose providers the plug-ins declare at an extension point (<... class=".."> with
// <Priority name="Lowest|Low|Medium|High|Highest"/>); they are asked in order of priority, highest first,
// and the first that provides an operation carries it out. A service may read a declaration's criteria
// (supports): a provider whose criteria exclude an operation is not asked.
package org.eclipse.gmf.runtime.common.core.service;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public abstract class Service {

	private static final List PRIORITIES = Arrays.asList(new String[] {"Highest", "High", "Medium", "Low", "Lowest"}); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

	private final String extensionPoint;

	private List providers;

	private final Map declarations = new HashMap();

	/** A service of the providers declared at the extension point (its full id). */
	protected Service(String extensionPoint) {
		this.extensionPoint = extensionPoint;
	}

	/** The declared providers, highest priority first (read once). */
	protected synchronized List getProviders() {
		if (providers == null) {
			providers = new ArrayList();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry != null) {
				List declared = new ArrayList(Arrays.asList(registry.getConfigurationElementsFor(extensionPoint)));
				Collections.sort(declared, new Comparator() {
					public int compare(Object a, Object b) {
						return priority((IConfigurationElement) a) - priority((IConfigurationElement) b);
					}
				});
				for (Iterator i = declared.iterator(); i.hasNext();) {
					try {
						IConfigurationElement element = (IConfigurationElement) i.next();
						Object provider = element.createExecutableExtension("class"); //$NON-NLS-1$
						if (provider instanceof IProvider) {
							providers.add(provider);
							declarations.put(provider, element);
						}
					} catch (CoreException e) {
						// a provider that can't be made provides nothing
					}
				}
			}
		}
		return providers;
	}

	private static int priority(IConfigurationElement element) {
		IConfigurationElement[] p = element.getChildren("Priority"); //$NON-NLS-1$
		int index = p.length == 0 ? -1 : PRIORITIES.indexOf(p[0].getAttribute("name")); //$NON-NLS-1$
		return index < 0 ? PRIORITIES.indexOf("Medium") : index; //$NON-NLS-1$
	}

	/** Whether the criteria of a provider's declaration admit the operation (here: always). */
	protected boolean supports(IConfigurationElement declaration, IOperation operation) {
		return true;
	}

	private boolean provides(IProvider provider, IOperation operation) {
		return supports((IConfigurationElement) declarations.get(provider), operation) && provider.provides(operation);
	}

	public boolean provides(IOperation operation) {
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			if (provides((IProvider) i.next(), operation)) {
				return true;
			}
		}
		return false;
	}

	/** The result of the first provider that provides the operation; null if none. */
	protected Object executeUnique(IOperation operation) {
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			IProvider provider = (IProvider) i.next();
			if (provides(provider, operation)) {
				return operation.execute(provider);
			}
		}
		return null;
	}

	/** The results of every provider that provides the operation, highest priority first. */
	protected List executeAll(IOperation operation) {
		List results = new ArrayList();
		for (Iterator i = getProviders().iterator(); i.hasNext();) {
			IProvider provider = (IProvider) i.next();
			if (provides(provider, operation)) {
				results.add(operation.execute(provider));
			}
		}
		return results;
	}
}
