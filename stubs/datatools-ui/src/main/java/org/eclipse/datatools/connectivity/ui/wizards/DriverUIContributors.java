// Stands in for the data tools driver UI contributor registry (connectivity.ui): the connection UI for a
// driver template, registered with the extension point
// org.eclipse.datatools.connectivity.sqm.core.ui.driverUIContributor (attributes driverTemplateID, class); a
// driver with none gets OtherDriverUIContributor. Also the driver definitions of a driver category.
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;

class DriverUIContributors {
	static final String EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.ui.driverUIContributor"; //$NON-NLS-1$
	static final String DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$

	static IDriverUIContributor forTemplate(String templateId) {
		if (Platform.isRunning() && templateId != null) {
			for (IConfigurationElement config : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				if (templateId.equals(config.getAttribute("driverTemplateID"))) { //$NON-NLS-1$
					try {
						return (IDriverUIContributor) config.createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(DriverUIContributors.class).log(e.getStatus());
					}
				}
			}
		}
		return new OtherDriverUIContributor();
	}

	static IDriverUIContributor forDriver(DriverInstance driver) {
		return forTemplate(driver == null || driver.getTemplate() == null ? null : driver.getTemplate().getId());
	}

	static DriverInstance[] driversOf(String category) {
		DriverInstance[] drivers = DriverManager.getInstance().getDriverInstancesByCategory(category);
		return drivers == null ? new DriverInstance[0] : drivers;
	}

	/** The profile's properties for a driver: the driver's own (class, URL, user ...) under the given ones. */
	static Properties withDriver(Properties properties, DriverInstance driver) {
		Properties result = new Properties();
		if (driver != null) {
			result.putAll(driver.getPropertySet().getBaseProperties());
			result.setProperty(DRIVER_DEFINITION_ID, driver.getId());
		}
		result.putAll(properties);
		if (driver != null) {
			result.setProperty(DRIVER_DEFINITION_ID, driver.getId());
		}
		return result;
	}
}
