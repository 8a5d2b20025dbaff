package com.ibm.dbtools.pkey;

import com.ibm.dbtools.sql.internal.pkey.PKeyProviderImpl;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

/**
 * The persistent key plug-in: hands out the key provider of each database product and version.
 * Providers are declared on the extension point <code>com.ibm.dbtools.pkey.pkeyProviders</code>
 * (product, version, class); a product without one gets the provider of the plain SQL model.
 */
public class Activator extends Plugin {

	public static final String PLUGIN_ID = "com.ibm.dbtools.pkey"; //$NON-NLS-1$
	public static final String PKEY_PROVIDERS_EXTENSION_POINT = PLUGIN_ID + ".pkeyProviders"; //$NON-NLS-1$

	private static Activator plugin;

	private final PKeyProvider sqlProvider = new PKeyProviderImpl();
	private final Map<String, PKeyProvider> providers = new HashMap<String, PKeyProvider>();

	public Activator() {
		plugin = this;
	}

	public static Activator getDefault() {
		return plugin;
	}

	/** @return the provider declared for the product and version (for the product in any version), else the plain SQL one */
	public synchronized PKeyProvider getPKeyProvider(String product, String version) {
		String key = product + "/" + version; //$NON-NLS-1$
		PKeyProvider provider = providers.get(key);
		if (provider == null) {
			provider = readProvider(product, version);
			providers.put(key, provider);
		}
		return provider;
	}

	/** @return the provider of the plain SQL model */
	public PKeyProvider getPKeyProvider() {
		return sqlProvider;
	}

	private PKeyProvider readProvider(String product, String version) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null && product != null) {
			IConfigurationElement anyVersion = null;
			for (IConfigurationElement element : registry.getConfigurationElementsFor(PKEY_PROVIDERS_EXTENSION_POINT)) {
				if (!product.equals(element.getAttribute("product"))) { //$NON-NLS-1$
					continue;
				}
				String v = element.getAttribute("version"); //$NON-NLS-1$
				if (v != null && v.equals(version)) {
					return create(element);
				} else if (v == null && anyVersion == null) {
					anyVersion = element;
				}
			}
			if (anyVersion != null) {
				return create(anyVersion);
			}
		}
		return sqlProvider;
	}

	private PKeyProvider create(IConfigurationElement element) {
		try {
			return (PKeyProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
		} catch (CoreException e) {
			log(e);
			return sqlProvider;
		}
	}

	public static void log(Throwable e) {
		if (plugin != null && plugin.getBundle() != null) {
			plugin.getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage() != null ? e.getMessage() : e.toString(), e));
		} else {
			e.printStackTrace();
		}
	}
}
