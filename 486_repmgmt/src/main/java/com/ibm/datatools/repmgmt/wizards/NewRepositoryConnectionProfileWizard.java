/*
 * Collects a repository name and a connection profile name on a single page that validates on
 * every edit. On finish it builds a RepositoryConnectionProfile from the two values and adds it to
 * the repository manager. The page starts incomplete and becomes complete only when validate finds
 * no problem, so performFinish reads both controls without checking them again. The root node
 * passed in is only handed back by getRootNode.
 */
package com.ibm.datatools.repmgmt.wizards;

import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.ResourceLoader;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.datatools.repmgmt.model.RepositoryRootNode;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Defines a repository: a name and the connection profile of the database that holds it. The new
 * repository is added to the repository manager on finish.
 */
public class NewRepositoryConnectionProfileWizard extends Wizard {

	private final RepositoryRootNode rootNode;

	/**
	 * Stays null until performFinish runs.
	 */
	private RepositoryConnectionProfile repositoryConnectionProfile;

	private Page page;

	public NewRepositoryConnectionProfileWizard(RepositoryRootNode rootNode) {
		this.rootNode = rootNode;
		setWindowTitle(ResourceLoader.NewRepositoryConnectionProfileWizard_Title);
	}

	public RepositoryRootNode getRootNode() {
		return rootNode;
	}

	/**
	 * The repository made on finish, or null.
	 */
	public RepositoryConnectionProfile getRepositoryConnectionProfile() {
		return repositoryConnectionProfile;
	}

	public void addPages() {
		// The page is created here when the wizard adds its pages; performFinish later reads this
		// page's controls.
		page = new Page();
		addPage(page);
	}

	public boolean performFinish() {
		// The name is trimmed exactly as check trims it, so "  REPO1 " is stored as "REPO1" and
		// matches what was validated.
		repositoryConnectionProfile = new RepositoryConnectionProfile(page.name.getText().trim(), page.connection.getText());
		RepositoryManager.getInstance().addRepository(repositoryConnectionProfile);
		return true;
	}

	/**
	 * The problem with the given name and connection profile, or null when they make a new repository.
	 */
	static String validate(String name, String connectionProfileName) {
		// Checks run in order: missing name, taken name, missing connection; the first failure is
		// the only message shown. For example, an empty name with no connection reports only
		// NameMissing.
		if (name.length() == 0)
			return ResourceLoader.NewRepositoryConnectionProfileWizard_NameMissing;
		// A name counts as taken when the repository manager finds a repository under it.
		if (RepositoryManager.getInstance().getRepositoryConnectionProfile(name) != null)
			return NLS.bind(ResourceLoader.NewRepositoryConnectionProfileWizard_NameExists, name);
		if (connectionProfileName.length() == 0)
			return ResourceLoader.NewRepositoryConnectionProfileWizard_ConnectionMissing;
		return null;
	}

	private static class Page extends WizardPage {
		Text name;
		Combo connection;

		Page() {
			super("repository"); //$NON-NLS-1$
			setTitle(ResourceLoader.NewRepositoryConnectionProfileWizard_Title);
			setDescription(ResourceLoader.NewRepositoryConnectionProfileWizard_Description);
			// Starting incomplete keeps Finish disabled until check finds a valid name and
			// connection.
			setPageComplete(false);
		}

		public void createControl(Composite parent) {
			Composite c = new Composite(parent, SWT.NONE);
			c.setLayout(new GridLayout(2, false));
			new Label(c, SWT.NONE).setText(ResourceLoader.NewRepositoryConnectionProfileWizard_Name);
			name = new Text(c, SWT.BORDER);
			name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			new Label(c, SWT.NONE).setText(ResourceLoader.NewRepositoryConnectionProfileWizard_Connection);
			// Being read-only, the combo's text stays empty until a profile is selected, and only
			// the listed profile names can be chosen.
			connection = new Combo(c, SWT.READ_ONLY);
			connection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			// With no connection profiles the combo stays empty and the page can never complete.
			for (IConnectionProfile profile : ProfileManager.getInstance().getProfiles())
				connection.add(profile.getName());
			// The text field reports edits through Modify, while the combo reports choices through
			// Selection.
			name.addListener(SWT.Modify, e -> check());
			connection.addListener(SWT.Selection, e -> check());
			setControl(c);
		}

		private void check() {
			String problem = validate(name.getText().trim(), connection.getText());
			// A null problem clears any earlier error message.
			setErrorMessage(problem);
			setPageComplete(problem == null);
		}
	}
}
