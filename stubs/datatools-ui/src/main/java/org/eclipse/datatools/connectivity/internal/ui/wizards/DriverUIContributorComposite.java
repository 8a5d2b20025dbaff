// Stands in for the data tools DriverUIContributorComposite (connectivity.ui): the area of a page that shows
// the connection UI of the chosen driver (its IDriverUIContributor, registered with
// org.eclipse.datatools.connectivity.sqm.core.ui.driverUIContributor for the driver's template; a driver
// with none gets OtherDriverUIContributor).
package org.eclipse.datatools.connectivity.internal.ui.wizards;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.drivers.DriverInstance;
import org.eclipse.datatools.connectivity.drivers.DriverManager;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;
import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributorInformation;
import org.eclipse.datatools.connectivity.ui.wizards.OtherDriverUIContributor;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DriverUIContributorComposite extends Composite {
	private static final String EXTENSION_POINT = "org.eclipse.datatools.connectivity.sqm.core.ui.driverUIContributor"; //$NON-NLS-1$

	private final DialogPage page;
	private final IDriverUIContributorInformation information;
	private final boolean readOnly;
	private IDriverUIContributor contributor;

	public DriverUIContributorComposite(Composite parent, DialogPage page, IDriverUIContributorInformation information,
			boolean readOnly) {
		super(parent, SWT.NONE);
		this.page = page;
		this.information = information;
		this.readOnly = readOnly;
		setLayout(new FillLayout());
		setLayoutData(new GridData(GridData.FILL_BOTH));
	}

	/** Shows the connection UI for a driver definition ID, or for a driver template ID. */
	public void setDriverTemplateID(String id) {
		DriverInstance driver = id == null ? null : DriverManager.getInstance().getDriverInstanceByID(id);
		String templateId = driver != null && driver.getTemplate() != null ? driver.getTemplate().getId() : id;
		for (Control child : getChildren()) {
			child.dispose();
		}
		contributor = contributorFor(templateId);
		contributor.setDialogPage(page);
		contributor.setDriverUIContributorInformation(information);
		contributor.getContributedDriverUI(this, readOnly);
		contributor.loadProperties();
		layout(true, true);
	}

	/** True when no driver UI is shown yet or the shown one has all it needs. */
	public boolean determineContributorCompletion() {
		return contributor == null || contributor.determineContributorCompletion();
	}

	private static IDriverUIContributor contributorFor(String templateId) {
		if (templateId != null && Platform.getExtensionRegistry() != null) {
			for (IConfigurationElement config : Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT)) {
				if (templateId.equals(config.getAttribute("driverTemplateID"))) { //$NON-NLS-1$
					try {
						return (IDriverUIContributor) config.createExecutableExtension("class"); //$NON-NLS-1$
					} catch (CoreException e) {
						Platform.getLog(DriverUIContributorComposite.class).log(e.getStatus());
					}
				}
			}
		}
		return new OtherDriverUIContributor();
	}
}
