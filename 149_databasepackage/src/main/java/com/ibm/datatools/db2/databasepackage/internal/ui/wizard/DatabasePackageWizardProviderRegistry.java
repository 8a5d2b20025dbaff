package com.ibm.datatools.db2.databasepackage.internal.ui.wizard;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * The database package wizards of each vendor, contributed at the extension point
 * <code>com.ibm.datatools.db2.databasepackage.ui.wizardProvider</code>
 * (<code>&lt;provider product="DB2 UDB" version="optional" class="IDatabasePackageWizardProvider"/&gt;</code>);
 * a provider that names a version is preferred for that version.
 */
public class DatabasePackageWizardProviderRegistry {

	public static final DatabasePackageWizardProviderRegistry INSTANCE = new DatabasePackageWizardProviderRegistry();

	public static final String EXTENSION_POINT = "com.ibm.datatools.db2.databasepackage.ui.wizardProvider"; //$NON-NLS-1$

	private final Map<String, IDatabasePackageWizardProvider> providers = new HashMap<String, IDatabasePackageWizardProvider>();

	private DatabasePackageWizardProviderRegistry() {
	}

	/** The provider of the definition's product (and version), or null. */
	public synchronized IDatabasePackageWizardProvider getProvider(DatabaseDefinition def) {
		String key = def.getProduct() + '/' + def.getVersion();
		if (!providers.containsKey(key)) {
			IConfigurationElement found = null;
			for (IConfigurationElement e : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				String version = e.getAttribute("version"); //$NON-NLS-1$
				if (def.getProduct().equals(e.getAttribute("product")) //$NON-NLS-1$
						&& (version == null || version.equals(def.getVersion()))
						&& (found == null || version != null)) {
					found = e;
				}
			}
			IDatabasePackageWizardProvider provider = null;
			if (found != null) {
				try {
					provider = (IDatabasePackageWizardProvider) found.createExecutableExtension("class"); //$NON-NLS-1$
				} catch (CoreException e) {
					Platform.getLog(DatabasePackageWizardProviderRegistry.class).log(e.getStatus());
				}
			}
			providers.put(key, provider);
		}
		return providers.get(key);
	}
}
