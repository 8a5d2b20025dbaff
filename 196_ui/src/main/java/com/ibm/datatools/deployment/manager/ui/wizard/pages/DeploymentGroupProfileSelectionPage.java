/*
 * Lists every server profile by name in a two-list chooser and returns the names the user moves to
 * the selected side. The names are read once in createControl, so a profile added later appears
 * only if the page is rebuilt. getSelectedProfileNames needs createControl to have run first.
 * isCompatibleProfile separately checks a server profile's database product and version against a
 * given product and version.
 */
package com.ibm.datatools.deployment.manager.ui.wizard.pages;

import com.ibm.datatools.common.ui.widgets.SloshBucketComposite;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.util.providers.SloshBucketProfileContentProvider;
import com.ibm.datatools.deployment.manager.ui.wizard.pages.util.providers.SloshBucketProfileLabelProvider;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class DeploymentGroupProfileSelectionPage extends WizardPage {
	/**
	 * Built in createControl and null until then.
	 */
	protected SloshBucketComposite bucket;

	public DeploymentGroupProfileSelectionPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.DeploymentGroupProfileSelectionPage_TITLE);
		setDescription(ResourceLoader.DeploymentGroupProfileSelectionPage_DESCRIPTION);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt
	 * .widgets.Composite)
	 */
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());

		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		bucket = new SloshBucketComposite(composite, SWT.NONE, SWT.NONE,
				new SloshBucketProfileContentProvider(), new SloshBucketProfileLabelProvider(),
				ResourceLoader.DeploymentGroupProfileSelectionPage_FILTER_LABEL,
				ResourceLoader.DeploymentGroupProfileSelectionPage_AVAILABLE_LABEL,
				ResourceLoader.DeploymentGroupProfileSelectionPage_SELECTED_LABEL);
		
		// Populate the available list box
		List<String> profileNames = new ArrayList<String>();
		// Only names are kept, so the selection comes back as profile name strings rather than
		// profile objects.
		for (IServerProfile p : ServerProfileManager.getInstance().getProfiles()) {
			profileNames.add(p.getName());
		}
		bucket.setAvailableItems(profileNames);

		setControl(composite);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, 
				"com.ibm.datatools.deployment.manager.ui.grpwiz_serverprof");
	}

	protected boolean isCompatibleProfile(IServerProfile serverProfile, String product, String version) {
		boolean result = false;
		// Compatible when the profile's product matches and its version is at most the given one
				
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(
				ProfileManager.getInstance().getProfileByName(serverProfile.getConnectionProfileName()));
		// The profile's side comes from the database definition of the connection profile that the
		// server profile names, while the other side is built from the plain product and version
		// strings.
		DB2Version profileProdVer = new DB2Version(dbDef);
		DB2Version compProdVer = new DB2Version(product, version);
		// The product must pass equals against the given string before any version comparison, and
		// the result stays false unless both checks pass.
		if (profileProdVer.getProduct().equals(product) &&
				profileProdVer.isAtMost(compProdVer.getVersion(), compProdVer.getRelease(), compProdVer.getMod()))
			result = true;
		return result;
	}
	
	public List<String> getSelectedProfileNames() {
		// Returns the chooser's selection directly, in whatever order and form the chooser reports
		// it.
		return bucket.getSelectedItems();
	}
}
