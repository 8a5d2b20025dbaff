// Stands in for the data tools driver UI contributor registry (connectivity.ui): the connection UI for a
// driver template, registered with the extension point
// org.eclipse.datatools.connectivity.sqm.core.ui.driverUIContributor (attributes driverTemplateID, class); a
// driver with none gets OtherDriverUIContributor. Also the driver definitions of a driver category and its sub-categories.
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.drivers.models.CategoryDescriptor;

class DriverUIContributors {
	static final String EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.ui.driverUIContributor"; //$NON-NLS-1$
	static final String DRIVER_DEFINITION_ID = "org.eclipse.datatools.connectivity.driverDefinitionID"; //$NON-NLS-1$
	static final String DATABASE_DRIVERS = "org.eclipse.datatools.connectivity.db.driverCategory"; //$NON-NLS-1$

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

	/**
	 * The drivers of the category and of its sub-categories (a vendor's drivers sit in its versions' categories); a
	 * category that is no driver category (a profile category, as the configuration repositories') takes the database
	 * drivers.
	 */
	static DriverInstance[] driversOf(String category) {
		CategoryDescriptor descriptor = CategoryDescriptor.getCategoryDescriptor(category);
		if (descriptor == null && category != null) {
			descriptor = CategoryDescriptor.getCategoryDescriptor(DATABASE_DRIVERS);
		}
		List<DriverInstance> drivers = new ArrayList<>();
		addDrivers(descriptor == null ? category : descriptor.getId(), descriptor, drivers);
		return drivers.toArray(new DriverInstance[0]);
	}

	private static void addDrivers(String category, CategoryDescriptor descriptor, List<DriverInstance> drivers) {
		DriverInstance[] ofCategory = DriverManager.getInstance().getDriverInstancesByCategory(category);
		if (ofCategory != null) {
			drivers.addAll(Arrays.asList(ofCategory));
		}
		if (descriptor != null) {
			for (Object child : descriptor.getChildCategories()) {
				addDrivers(((CategoryDescriptor) child).getId(), (CategoryDescriptor) child, drivers);
			}
		}
	}

	/**
	 * The profile's properties for a driver: the driver's own (class, URL, user ...) under the given ones; of the given
	 * ones, those that are still the defaults of the driver chosen before (its vendor, class, URL ...) are dropped.
	 */
	static Properties withDriver(Properties properties, DriverInstance driver) {
		Properties result = new Properties();
		if (driver != null) {
			result.putAll(driver.getPropertySet().getBaseProperties());
			result.setProperty(DRIVER_DEFINITION_ID, driver.getId());
		}
		String before = properties.getProperty(DRIVER_DEFINITION_ID);
		DriverInstance previous = before == null || driver == null || before.equals(driver.getId()) ? null
				: DriverManager.getInstance().getDriverInstanceByID(before);
		for (String key : properties.stringPropertyNames()) {
			String value = properties.getProperty(key);
			if (previous == null || !value.equals(previous.getPropertySet().getBaseProperties().getProperty(key))) {
				result.setProperty(key, value);
			}
		}
		if (driver != null) {
			result.setProperty(DRIVER_DEFINITION_ID, driver.getId());
		}
		return result;
	}
}
