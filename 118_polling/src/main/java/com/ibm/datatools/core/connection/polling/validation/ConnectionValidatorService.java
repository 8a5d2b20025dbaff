package com.ibm.datatools.core.connection.polling.validation;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

import com.ibm.datatools.core.connection.polling.Activator;

/**
 * The connection validators that plug-ins register by database vendor through the
 * connectionValidator extension point (&lt;validator vendor="..." class="..."/&gt;).
 */
public class ConnectionValidatorService {

	public static final String EXTENSION_POINT = Activator.PLUGIN_ID + ".connectionValidator"; //$NON-NLS-1$

	private static Map<String, IConnectionValidator> validators;

	private ConnectionValidatorService() {
	}

	/** The validator registered for the vendor; null if there is none. */
	public static synchronized IConnectionValidator getConnectionValidator(String vendor) {
		if (vendor == null) {
			return null;
		}
		if (validators == null) {
			validators = load();
		}
		return validators.get(vendor);
	}

	private static Map<String, IConnectionValidator> load() {
		Map<String, IConnectionValidator> map = new HashMap<String, IConnectionValidator>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null) {
			return map;
		}
		IConfigurationElement[] elements = registry.getConfigurationElementsFor(EXTENSION_POINT);
		for (int i = 0; i < elements.length; i++) {
			if (!"validator".equals(elements[i].getName())) { //$NON-NLS-1$
				continue;
			}
			String vendor = elements[i].getAttribute("vendor"); //$NON-NLS-1$
			try {
				Object v = elements[i].createExecutableExtension("class"); //$NON-NLS-1$
				if (vendor != null && v instanceof IConnectionValidator) {
					map.put(vendor, (IConnectionValidator) v);
				}
			} catch (CoreException e) {
				// a validator that cannot be made is left out
			}
		}
		return map;
	}
}
