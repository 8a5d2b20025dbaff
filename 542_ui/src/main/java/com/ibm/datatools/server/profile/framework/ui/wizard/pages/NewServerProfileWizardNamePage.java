package com.ibm.datatools.server.profile.framework.ui.wizard.pages;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.server.profile.framework.core.ServerProfileManager;
import com.ibm.datatools.server.profile.framework.core.util.ServerProfileUtil;
import com.ibm.datatools.server.profile.framework.ui.Activator;
import com.ibm.datatools.server.profile.framework.ui.FrameworkResourceLoader;
import com.ibm.datatools.server.profile.framework.ui.configrepository.ServerProfileConfiguration;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;
import com.ibm.datatools.server.profile.framework.ui.wizard.NewServerProfileWizard;
import com.ibm.datatools.server.profile.framework.ui.wizard.pages.widgets.RepositoryTree;

import java.io.File;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard page where a user gets to choose a profile name and a configuration source.
 */
public class NewServerProfileWizardNamePage extends WizardPage implements Listener {

	/**
	 * <u>Name of the new profile</u>: It must not match an existing profile and must be a valid file name.
	 */
	protected Text profileName;

	/** Tree of elements that might be used for basic profile creation */
	protected RepositoryTree repositoryTree;

	/** Radio button - use the default configuration */
	protected Button localConfigBtn;
	/** Radio button - use a configuration from the repository */
	protected Button configRepoBtn;

	/**
	 * Connection profile the repository tree was last filled for. It starts as null, so the first
	 * setVisible always fills the tree.
	 */
	private IConnectionProfile selectedProfile = null;

	/**
	 * Listener to modify fields on the profile page base on the user's selections.
	 */
	protected Listener fieldModifyListener = new Listener() {
		/**
		 * @see Listener#handleEvent(Event)
		 */
		public void handleEvent(Event e) {
			// Every edit of the name re-runs validation and updates the Finish/Next state.
			setPageComplete(validatePage());
		}
	};


	/**
	 * @param pageName
	 */
	public NewServerProfileWizardNamePage(String pageName) {
		super(pageName);
		setTitle(FrameworkResourceLoader.NewSCPWizardProfileNamePage_Title);
		setDescription(FrameworkResourceLoader.NewSCPWizardProfileNamePage_Description);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		// create base composite
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setFont(parent.getFont());
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// -- project name field.
		Composite projectGroup = new Composite(composite, SWT.NONE);
		GridLayout projectGroupLayout = new GridLayout();
		projectGroupLayout.numColumns = 2;
		projectGroupLayout.marginWidth = 0;
		projectGroup.setLayout(projectGroupLayout);
		GridData gdProjectGroup = new GridData(GridData.FILL_HORIZONTAL);
		gdProjectGroup.grabExcessHorizontalSpace = true;
		gdProjectGroup.horizontalSpan = 2;
		projectGroup.setLayoutData(gdProjectGroup);
		projectGroup.setFont(parent.getFont());

		// Field to take in profile name.
		addProfileName(projectGroup);

		// -- Radio buttons to choose between the default configuration and a repository configuration.
		Composite btnGroup = new Composite(projectGroup, SWT.NONE);
		GridLayout btnGroupLayout = new GridLayout(2, false);
		btnGroupLayout.marginWidth = 0;
		btnGroup.setLayout(btnGroupLayout);
		GridData gdBtnGroup = new GridData(GridData.FILL_HORIZONTAL);
		gdBtnGroup.grabExcessHorizontalSpace = true;
		gdBtnGroup.horizontalSpan = 2;
		btnGroup.setLayoutData(gdBtnGroup);
		btnGroup.setFont(parent.getFont());

		localConfigBtn = new Button(btnGroup, SWT.RADIO);
		localConfigBtn.setText(FrameworkResourceLoader.NewServerProfileWizardNamePage_USE_DEFAULT_CONFIGURATION);
		localConfigBtn.addListener(SWT.Selection, this);
		configRepoBtn = new Button(btnGroup, SWT.RADIO);
		configRepoBtn.setText(FrameworkResourceLoader.NewServerProfileWizardNamePage_USE_REPOSITORY_CONFIGURATION);
		configRepoBtn.addListener(SWT.Selection, this);
		// The repository option can only be chosen when configuration repositories are available.
		configRepoBtn.setEnabled(ServerProfileUtil.getInstance().configRepositoriesAvailable());

		// Setup the option to choose a configuration from the repository (prepared set of properties).
		Composite parentComposite = new Composite(projectGroup, SWT.NONE);
		parentComposite.setLayout(new GridLayout());
		parentComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		Label connectionProfileTypeLabel = new Label(parentComposite, SWT.NONE);
		connectionProfileTypeLabel.setLayoutData(new GridData());
		connectionProfileTypeLabel.setText(FrameworkResourceLoader.NewServerProfileWizardNamePage_BROWSE_REPOSITORY);

		repositoryTree = new RepositoryTree(parentComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER, true);
		// Handle selection of repository configuration
		repositoryTree.addListener(SWT.Selection, this);

		// Local configuration is selected and the tree disabled, so the first validation skips the
		// tree check.
		setDefaultState();

		setControl(composite);
		// Sets the initial error message only. The result is not passed to setPageComplete here.
		validatePage();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.server.profile.framework.ui.profname");
	}

	/**
	 * Set the default selection state for this page.
	 */
	protected void setDefaultState() {
		localConfigBtn.setSelection(true);
		repositoryTree.setEnabled(false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see org.eclipse.jface.dialogs.IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		// Repopulate the repository tree when the connection profile has changed
		IConnectionProfile selProfile = ((NewServerProfileWizard) this.getWizard()).getConnectionProfile();
		// Compares references, and runs on hide as well as show. The tree is rebuilt, and the page
		// revalidated, only when the wizard returns a different profile object.
		if (selProfile != selectedProfile) {
			selectedProfile = selProfile;
			String product = ConnectionProfileUtility.getDatabaseDefinition(selectedProfile).getProduct();
			String version = ConnectionProfileUtility.getDatabaseDefinition(selectedProfile).getVersion();
			repositoryTree.populateTree(product, version);
			setPageComplete(validatePage());
		}

		// focus on field for profile name
		if (visible) {
			// Focus is only set when the page becomes visible.
			profileName.setFocus();
		}
	}

	private void addProfileName(Composite projectGroup) {
		// label for profile name field
		Label projectLabel = new Label(projectGroup, SWT.NONE);
		projectLabel.setText(FrameworkResourceLoader.NewSCPWizardProfileNamePage_ProfileName);
		projectLabel.setFont(projectGroup.getFont());

		GridData gdLabel = new GridData();
		gdLabel.horizontalAlignment = SWT.LEFT;
		gdLabel.grabExcessHorizontalSpace = false;
		projectLabel.setLayoutData(gdLabel);

		// profile name field
		profileName = new Text(projectGroup, SWT.BORDER);
		GridData gdProjectText = new GridData();
		gdProjectText.grabExcessHorizontalSpace = true;
		gdProjectText.horizontalAlignment = GridData.FILL;
		gdProjectText.widthHint = 100;
		profileName.setLayoutData(gdProjectText);
		profileName.setFont(projectGroup.getFont());
		profileName.addListener(SWT.Modify, fieldModifyListener);

		// Prefilled with a name unique in the workspace, so the duplicate-name check passes at
		// first.
		profileName.setText(ServerProfileManager.getInstance().getWorkspaceUniqueProfileName());
	}

	/**
	 * @return Type of the profile as chosen by the user (LOCAL/REPOSITORY/UNKNOWN if not chosen yet)
	 */
	public int getProfileType() {
		// Both or neither selected yields UNKNOWN. The radio buttons share a parent, which
		// normally keeps exactly one selected.
		if (localConfigBtn.getSelection() & !configRepoBtn.getSelection()) {
			return NewServerProfileWizard.LOCAL;
		}
		else if (!localConfigBtn.getSelection() & configRepoBtn.getSelection()) {
			return NewServerProfileWizard.REPOSITORY;
		}

		return NewServerProfileWizard.UNKNOWN;
	}

	/**
	 * @return Name of the profile as chosen by the user
	 */
	public String getProfileName() {
		return profileName.getText();
	}

	/**
	 * @return The configuration properties selected by the user (null for default configuration)
	 */
	public ServerProfileConfiguration getRepositoryConfiguration() {
		// Assumes a tree item is selected. validatePage guarantees exactly one selected item while
		// the tree is enabled. With no selection, items[0] throws.
		if (this.getProfileType() == NewServerProfileWizard.REPOSITORY) {
			TreeItem[] items = repositoryTree.getTree().getSelection();
			ServerProfileConfiguration config = (ServerProfileConfiguration) items[0].getData();
			return config;
		}
		return null;
	}

	/**
	 * Validates the profile name and the repository selection, and sets the error message accordingly.
	 */
	protected boolean validatePage() {

		// Name checks run only while the name field is enabled.
		if (profileName.isEnabled()) {
			String pName = profileName.getText();
			// Only an empty name is rejected here. A name of blanks passes this check.
			if (pName.isEmpty()) {
				this.setErrorMessage(FrameworkResourceLoader.NewSCPWizardProfileNamePage_Error_PleaseSpecifyProfileName);
				return false;
			}
			if (ServerProfileManager.getInstance().checkProfileExists(pName)) {
				setErrorMessage(FrameworkResourceLoader.NewSCPWizardProfileNamePage_profileNameAlreadyExists);
				return false;
			} else {
				// isFileNameValid returns null for an acceptable name, otherwise a message that is
				// shown as is.
				File baseFolder = Activator.getDefault().getStateLocation().toFile();
				String errorMessage = ServerProfileManagerUIUtil.isFileNameValid(baseFolder, pName);
				if(errorMessage != null){
					setErrorMessage(errorMessage);
					return false;
				}
			}
		}

		//need to select a RepositoryTree element
		if (repositoryTree != null && repositoryTree.isEnabled()) {
			// Exactly one item must be selected and it must carry a configuration. The && stops
			// the [0] lookup when nothing is selected.
			boolean isValid = (repositoryTree.getTree().getSelectionCount() == 1);
			isValid = isValid && this.repositoryTree.getTree().getSelection()[0].getData() instanceof ServerProfileConfiguration;
			if (!isValid) {
				this.setErrorMessage(FrameworkResourceLoader.NewServerProfileWizardNamePage_SELECT_A_SERVER_PROFILE_CONFIGURATION);
				return false;
			}
		}
		// Both the error and the info message are cleared once everything passes.
		this.setErrorMessage(null);
		this.setMessage(null);
		return true;
	}

	/**
	 * Used to control widget visibilites based on user's choices.
	 *
	 * @see Listener#handleEvent(Event)
	 */
	@Override
	public void handleEvent(Event e) {

		// A radio click sends Selection to both the deselected and the selected button. The
		// getSelection() checks make only the newly selected one toggle the tree.
		if (e != null && e.type == SWT.Selection) {
			if (e.widget == localConfigBtn || e.widget == configRepoBtn) {
				if (e.widget == localConfigBtn && localConfigBtn.getSelection()) {
					repositoryTree.setEnabled(false);
				} else if (e.widget == configRepoBtn && configRepoBtn.getSelection()) {
					repositoryTree.setEnabled(true);
				}
			}
		}
		// Every event, including tree selection, revalidates the page.
		setPageComplete(validatePage());
	}
}
