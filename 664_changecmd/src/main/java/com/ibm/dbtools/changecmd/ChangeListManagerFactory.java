package com.ibm.dbtools.changecmd;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Hands out the change list manager of a database product and version. Managers are declared
 * on the extension point <code>com.ibm.dbtools.cme.changecmd.changeListManagers</code> (product,
 * version, class); one of the product's version is taken before one of the product in any
 * version, and among several the one of the plug-in preferred for the product
 * ({@link Activator#setPreferredChangeListManagerProvider(String, String)}).
 */
public class ChangeListManagerFactory {

	public static final String EXTENSION_POINT = Activator.PLUGIN_ID + ".changeListManagers"; //$NON-NLS-1$

	private static final ChangeListManagerFactory INSTANCE = new ChangeListManagerFactory();

	private final Map<String, ChangeListManager> managers = new HashMap<String, ChangeListManager>();

	public static ChangeListManagerFactory getInstance() {
		return INSTANCE;
	}

	/** @return the manager of the product and version, null if none is declared */
	public synchronized ChangeListManager getChangeListManager(String product, String version) {
		String key = product + "/" + version; //$NON-NLS-1$
		ChangeListManager manager = managers.get(key);
		if (manager == null) {
			IConfigurationElement element = select(product, version);
			if (element != null) {
				try {
					manager = (ChangeListManager) element.createExecutableExtension("class"); //$NON-NLS-1$
					managers.put(key, manager);
				} catch (CoreException e) {
					Activator.log(e);
				}
			}
		}
		return manager;
	}

	private IConfigurationElement select(String product, String version) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null || product == null) {
			return null;
		}
		String preferred = Activator.getDefault() != null ? Activator.getDefault().getPreferredChangeListManagerProvider(product) : null;
		IConfigurationElement best = null;
		int bestScore = -1;
		for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT)) {
			if (!product.equalsIgnoreCase(element.getAttribute("product"))) { //$NON-NLS-1$
				continue;
			}
			String v = element.getAttribute("version"); //$NON-NLS-1$
			if (v != null && !v.equalsIgnoreCase(version)) {
				continue;
			}
			int score = (v != null ? 2 : 0) + (element.getContributor().getName().equals(preferred) ? 1 : 0);
			if (score > bestScore) {
				best = element;
				bestScore = score;
			}
		}
		return best;
	}
}
