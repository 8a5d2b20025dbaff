// Stands in for the data tools ConnectionProfileManagerUI (connectivity.ui): the new connection profile
// wizards registered with org.eclipse.datatools.connectivity.connectionProfile (its newWizard entries).
package org.eclipse.datatools.connectivity.internal.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.internal.ui.wizards.ProfileWizardProvider;

public class ConnectionProfileManagerUI {
	private static final String CONNECTION_PROFILE_EXTENSION_POINT = "org.eclipse.datatools.connectivity.connectionProfile"; //$NON-NLS-1$

	private static final ConnectionProfileManagerUI INSTANCE = new ConnectionProfileManagerUI();

	public static ConnectionProfileManagerUI getInstance() {
		return INSTANCE;
	}

	/** The registered new profile wizards by wizard ID, read afresh each call. */
	public Map getNewWizards() {
		Map<String, ProfileWizardProvider> wizards = new LinkedHashMap<String, ProfileWizardProvider>();
		if (Platform.getExtensionRegistry() != null) {
			for (IConfigurationElement config : Platform.getExtensionRegistry()
					.getConfigurationElementsFor(CONNECTION_PROFILE_EXTENSION_POINT)) {
				if ("newWizard".equals(config.getName())) { //$NON-NLS-1$
					ProfileWizardProvider wizard = new ProfileWizardProvider(config);
					wizards.put(wizard.getId(), wizard);
				}
			}
		}
		return wizards;
	}
}
