// Stands in for the data tools ExtensibleProfileDetailsPropertyPage (connectivity.ui): the property page
// of a connection profile's connection details: its driver's connection UI, filled from the profile's
// properties (its driver's UI, else that of the first driver of the page's category) and written back
// to the profile on OK.
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.dialogs.PropertyPage;

public class ExtensibleProfileDetailsPropertyPage extends PropertyPage implements IDriverUIContributorInformation {
	private final String driverCategory;
	private Properties properties = new Properties();
	private IDriverUIContributor contributor;

	public ExtensibleProfileDetailsPropertyPage(String driverCategory) {
		this.driverCategory = driverCategory;
	}

	protected IConnectionProfile getConnectionProfile() {
		return getElement() == null ? null : getElement().getAdapter(IConnectionProfile.class);
	}

	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		IConnectionProfile profile = getConnectionProfile();
		if (profile != null) {
			properties.putAll(profile.getBaseProperties());
		}
		DriverInstance driver = DriverManager.getInstance()
				.getDriverInstanceByID(properties.getProperty(DriverUIContributors.DRIVER_DEFINITION_ID));
		DriverInstance[] ofCategory = DriverUIContributors.driversOf(driverCategory);
		if (driver == null && ofCategory.length > 0) {
			driver = ofCategory[0];
		}
		contributor = DriverUIContributors.forDriver(driver);
		contributor.setDialogPage(this);
		contributor.setDriverUIContributorInformation(this);
		contributor.getContributedDriverUI(composite, false);
		contributor.loadProperties();
		return composite;
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
		if (contributor != null) {
			setValid(contributor.determineContributorCompletion());
		}
	}

	public boolean performOk() {
		IConnectionProfile profile = getConnectionProfile();
		if (profile != null) {
			profile.setBaseProperties(properties);
		}
		return true;
	}
}
