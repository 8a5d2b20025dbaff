// Stands in for the data tools ExtensibleNewConnectionProfileWizard (connectivity.ui): the wizard of a
// new connection profile: its name and description, then its connection details page; on finish the
// profile is made by the served connectivity bundle's profile manager. The profile's kind is the
// "profile" attribute of the wizard's newWizard entry in org.eclipse.datatools.connectivity.connectionProfile.
package org.eclipse.datatools.connectivity.ui.wizards;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExecutableExtension;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

public class ExtensibleNewConnectionProfileWizard extends Wizard implements INewWizard, IExecutableExtension {
	public static final String CONNECTION_PROFILE_EXTENSION_POINT = "org.eclipse.datatools.connectivity.connectionProfile"; //$NON-NLS-1$

	protected ExtensibleProfileDetailsWizardPage mProfilePage;
	private final NamePage namePage = new NamePage();
	private String profileID;
	private boolean skipProfileNamePage;

	/** The profile's name and description. */
	static class NamePage extends WizardPage {
		Text name;
		Text description;

		NamePage() {
			super("profileName"); //$NON-NLS-1$
			setTitle("Connection Profile"); //$NON-NLS-1$
			setPageComplete(false);
		}

		public void createControl(Composite parent) {
			Composite composite = new Composite(parent, SWT.NONE);
			composite.setLayout(new GridLayout(2, false));
			new Label(composite, SWT.NONE).setText("Name:"); //$NON-NLS-1$
			name = new Text(composite, SWT.BORDER);
			name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			name.addModifyListener(e -> setPageComplete(isNameFree(name.getText().trim())));
			new Label(composite, SWT.NONE).setText("Description:"); //$NON-NLS-1$
			description = new Text(composite, SWT.BORDER);
			description.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			setControl(composite);
		}

		boolean isNameFree(String profileName) {
			boolean free = profileName.length() > 0 && ProfileManager.getInstance().getProfileByName(profileName) == null;
			setErrorMessage(free || profileName.length() == 0 ? null : "A profile with this name exists."); //$NON-NLS-1$
			return free;
		}
	}

	public ExtensibleNewConnectionProfileWizard(ExtensibleProfileDetailsWizardPage profilePage) {
		mProfilePage = profilePage;
		setWindowTitle("New Connection Profile"); //$NON-NLS-1$
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	public void setInitializationData(IConfigurationElement config, String propertyName, Object data) {
		profileID = config.getAttribute("profile"); //$NON-NLS-1$
	}

	/** The kind of profile made: set by the newWizard entry, else looked up by this wizard's class. */
	public String getProfileID() {
		if (profileID == null && Platform.isRunning()) {
			for (IConfigurationElement config : Platform.getExtensionRegistry().getConfigurationElementsFor(CONNECTION_PROFILE_EXTENSION_POINT)) {
				if ("newWizard".equals(config.getName()) && getClass().getName().equals(config.getAttribute("class"))) { //$NON-NLS-1$ //$NON-NLS-2$
					profileID = config.getAttribute("profile"); //$NON-NLS-1$
				}
			}
		}
		return profileID;
	}

	/** true: no name page, the profile is named after its kind (made unique) */
	public void setSkipProfileNamePage(boolean skip) {
		skipProfileNamePage = skip;
	}

	public void addPages() {
		if (!skipProfileNamePage) {
			addPage(namePage);
		}
		addPage(mProfilePage);
	}

	private String profileName() {
		if (namePage.name != null) {
			return namePage.name.getText().trim();
		}
		String base = String.valueOf(getProfileID());
		String name = base;
		for (int i = 1; ProfileManager.getInstance().getProfileByName(name) != null; i++) {
			name = base + " " + i; //$NON-NLS-1$
		}
		return name;
	}

	public boolean performFinish() {
		try {
			ProfileManager.getInstance().createProfile(profileName(), namePage.description == null ? "" : namePage.description.getText().trim(), //$NON-NLS-1$
					getProfileID(), mProfilePage.getProperties());
			return true;
		} catch (ConnectionProfileException e) {
			mProfilePage.setErrorMessage(e.getMessage());
			return false;
		}
	}
}
