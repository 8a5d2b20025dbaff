package com.ibm.datatools.db2.catalog;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The Java procedure providers of the javaProcedure extension point of com.ibm.datatools.db2, by
 * the product and version of a database definition. For a definition no provider is registered
 * for, the provider given knows nothing of the routine (its info is null).
 */
public class JavaProcedureProviderRegistry {

	public static JavaProcedureProviderRegistry INSTANCE = new JavaProcedureProviderRegistry();

	private static final JavaProcedureProvider NONE = (procedure, connection) -> null;

	private final Map<String, JavaProcedureProvider> providers = new HashMap<String, JavaProcedureProvider>();

	private JavaProcedureProviderRegistry() {
	}

	public synchronized JavaProcedureProvider getProvider(DatabaseDefinition definition) {
		if (definition == null)
			return NONE;
		String key = definition.getProduct() + "::" + definition.getVersion(); //$NON-NLS-1$
		if (!providers.containsKey(key))
			providers.put(key, loadProvider(definition));
		return providers.get(key);
	}

	private JavaProcedureProvider loadProvider(DatabaseDefinition definition) {
		if (Platform.getExtensionRegistry() == null)
			return NONE;
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint("com.ibm.datatools.db2", "javaProcedure"); //$NON-NLS-1$ //$NON-NLS-2$
		if (point == null)
			return NONE;
		for (IConfigurationElement element : point.getConfigurationElements()) {
			if (!"provider".equals(element.getName()) //$NON-NLS-1$
					|| !definition.getProduct().equals(element.getAttribute("product")) //$NON-NLS-1$
					|| !definition.getVersion().equals(element.getAttribute("version"))) //$NON-NLS-1$
				continue;
			try {
				return (JavaProcedureProvider) element.createExecutableExtension("class"); //$NON-NLS-1$
			} catch (Exception e) {
				String contributor = element.getContributor().getName();
				Platform.getLog(Platform.getBundle(contributor)).log(new Status(IStatus.ERROR, contributor,
						"Cannot create Java procedure provider " + element.getAttribute("class"), e)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return NONE;
	}
}
