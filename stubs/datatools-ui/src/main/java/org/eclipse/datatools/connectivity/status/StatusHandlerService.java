// Stands in for the data tools StatusHandlerService (connectivity): whether a connection exception
// handler for the vendor of a profile's database is registered with the extension point
// org.eclipse.datatools.connectivity.ui.connectionExceptionHandler (elements handler: vendor, class).
package org.eclipse.datatools.connectivity.status;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class StatusHandlerService {
	public static final String EXTENSION_POINT = "org.eclipse.datatools.connectivity.ui.connectionExceptionHandler"; //$NON-NLS-1$
	private static final String VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

	public static boolean doesDataToolsHandlerExist(IConnectionProfile profile) {
		String vendor = profile == null ? null : profile.getBaseProperties().getProperty(VENDOR);
		if (vendor == null || !Platform.isRunning()) {
			return false;
		}
		for (IConfigurationElement config : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
			if ("handler".equals(config.getName()) && vendor.equals(config.getAttribute("vendor"))) { //$NON-NLS-1$ //$NON-NLS-2$
				return true;
			}
		}
		return false;
	}
}
