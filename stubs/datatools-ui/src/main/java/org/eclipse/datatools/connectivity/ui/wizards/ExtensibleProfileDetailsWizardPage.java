// Stands in for the data tools ExtensibleProfileDetailsWizardPage (connectivity.ui): the connection
// details page of a new connection profile: a driver definition of one driver category, and that
// driver's connection UI, which fills the profile's properties.
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Drivers are picked only from the read-only list built here. The data tools page also has buttons
 * beside the driver list to make and edit driver definitions, and a Test Connection button, which
 * this stub does not have.
 */
public class ExtensibleProfileDetailsWizardPage extends WizardPage implements IDriverUIContributorInformation {
	private final String driverCategory;
	private Properties properties = new Properties();
	private DriverInstance[] drivers;
	private DriverInstance driver;
	private IDriverUIContributor contributor;
	private Composite container;
	private Control contributedUI;

	public ExtensibleProfileDetailsWizardPage(String pageName, String driverCategory) {
		super(pageName);
		this.driverCategory = driverCategory;
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		new Label(container, SWT.NONE).setText("Driver:"); //$NON-NLS-1$
		final Combo combo = new Combo(container, SWT.READ_ONLY);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		drivers = DriverUIContributors.driversOf(driverCategory);
		for (DriverInstance each : drivers) {
			combo.add(each.getName());
		}
		combo.addListener(SWT.Selection, e -> selectDriver(drivers[combo.getSelectionIndex()]));
		setControl(container);
		if (drivers.length > 0) {
			combo.select(0);
			selectDriver(drivers[0]);
		} else {
			selectDriver(null);
		}
	}

	/** Shows the connection UI of the driver, with the driver's properties under those entered. */
	void selectDriver(DriverInstance selected) {
		driver = selected;
		properties = DriverUIContributors.withDriver(properties, driver);
		if (contributedUI != null) {
			contributedUI.dispose();
		}
		contributor = DriverUIContributors.forDriver(driver);
		contributor.setDialogPage(this);
		contributor.setDriverUIContributorInformation(this);
		contributedUI = contributor.getContributedDriverUI(container, false);
		contributedUI.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		contributor.loadProperties();
		container.layout(true, true);
		setPageComplete(contributor.determineContributorCompletion());
	}

	public Properties getProperties() {
		return properties;
	}

	public void setProperties(Properties properties) {
		this.properties = properties;
		if (contributor != null) {
			setPageComplete(contributor.determineContributorCompletion());
		}
	}

	public List getSummaryData() {
		return contributor == null ? new ArrayList() : contributor.getSummaryData();
	}
}
