package com.ibm.datatools.project.internal.dev.project.wizard;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.DatabaseDevelopmentNature;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.project.wizard.extension.IWizardPageDisplay;
import com.ibm.datatools.project.internal.dev.util.ResourceLoader;

/**
 * The New Data Development Project wizard: the project's name, its database connection (an existing one), the
 * pages other plug-ins contribute (extension point wizardPageDisplay, named "WizardDisplay0", "WizardDisplay1"
 * ...) and the project's current schema and path. On finish it makes the project, gives it the development
 * nature and keeps the connection and schema choices in the project's properties.
 */
public class DDPCreationWizard extends Wizard implements INewWizard {

	public static final String ID = "com.ibm.datatools.project.dev.DDPCreationWizard"; //$NON-NLS-1$

	/** Extension point of the pages that other plug-ins add (element "page", attribute "class"). */
	static final String PAGE_EXTENSION_POINT = "wizardPageDisplay"; //$NON-NLS-1$

	static final String CONTRIBUTED_PAGE_NAME = "WizardDisplay"; //$NON-NLS-1$

	/** The kind of object the project is made for, when another wizard opens this one. */
	private final Class objclass;

	private List databaseProductVersions;

	private DDPCreationWizardPage1 namePage;
	private ProjDevExistingConnectionsWizardPage connectionsPage;
	private DDPCreationWizardCurrentSchemaPage schemaPage;
	private final List<IWizardPageDisplay> contributedPages = new ArrayList<IWizardPageDisplay>();

	private IConnectionProfile connectionProfile;
	private ConnectionInfo conInfo;
	private IProject newProject;

	public DDPCreationWizard() {
		this(null);
	}

	public DDPCreationWizard(Class objclass) {
		this.objclass = objclass;
		setWindowTitle(ResourceLoader.DATATOOLS_PROJECT_DEV_WIZARD_TITLE_BAR);
		setNeedsProgressMonitor(true);
	}

	public void init(IWorkbench workbench, IStructuredSelection selection) {
	}

	/**
	 * Limits the connections offered to these database products and versions.
	 */
	public void setDatabaseProductVersions(List databaseProductVersions) {
		this.databaseProductVersions = databaseProductVersions;
	}

	public void addPages() {
		namePage = new DDPCreationWizardPage1("DDPCreationWizardPage1"); //$NON-NLS-1$
		addPage(namePage);
		connectionsPage = new ProjDevExistingConnectionsWizardPage("ProjDevExistingConnectionsWizardPage"); //$NON-NLS-1$
		if (databaseProductVersions != null) {
			connectionsPage.setAllowedProductVersions(databaseProductVersions);
		}
		addPage(connectionsPage);
		addPage(new ProjDevNewCWJDBCPage("ProjDevNewCWJDBCPage")); //$NON-NLS-1$
		addPage(new ProjDevSchemaFilterWizardPage("ProjDevSchemaFilterWizardPage")); //$NON-NLS-1$
		for (IWizardPageDisplay page : createContributedPages()) {
			contributedPages.add(page);
			addPage(page);
		}
		schemaPage = new DDPCreationWizardCurrentSchemaPage("DDPCreationWizardCurrentSchemaPage"); //$NON-NLS-1$
		addPage(schemaPage);
	}

	private List<IWizardPageDisplay> createContributedPages() {
		List<IWizardPageDisplay> pages = new ArrayList<IWizardPageDisplay>();
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(DevPlugin.PLUGIN_ID,
				PAGE_EXTENSION_POINT);
		for (int i = 0; i < elements.length; i++) {
			try {
				Object page = elements[i].createExecutableExtension("class"); //$NON-NLS-1$
				if (page instanceof IWizardPageDisplay) {
					pages.add((IWizardPageDisplay) page);
				}
			} catch (CoreException e) {
				DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
			}
		}
		return pages;
	}

	/**
	 * A contributed page goes by "WizardDisplay" and its index; the others by their own names.
	 */
	public IWizardPage getPage(String name) {
		if (name != null && name.startsWith(CONTRIBUTED_PAGE_NAME)) {
			try {
				int index = Integer.parseInt(name.substring(CONTRIBUTED_PAGE_NAME.length()));
				return index >= 0 && index < contributedPages.size() ? contributedPages.get(index) : null;
			} catch (NumberFormatException e) {
				// not a contributed page's name
			}
		}
		return super.getPage(name);
	}

	public void setConnectionProfile(IConnectionProfile profile) {
		if (profile != connectionProfile) {
			conInfo = null;
		}
		this.connectionProfile = profile;
	}

	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	/**
	 * Connects the chosen profile.
	 * 
	 * @return whether the project's connection is there
	 */
	public boolean createConnection() {
		if (connectionProfile == null) {
			return false;
		}
		if (conInfo == null) {
			conInfo = ConnectionProfileUtility.getConnectionInfo(connectionProfile, true);
		}
		return conInfo != null;
	}

	public ConnectionInfo getConInfo() {
		return conInfo;
	}

	/**
	 * Forgets the connection made on the way through the wizard.
	 */
	public void removeConnection() {
		conInfo = null;
		connectionProfile = null;
	}

	/**
	 * @return the project the wizard made, once it finished
	 */
	public IProject getNewProject() {
		return newProject;
	}

	public boolean canFinish() {
		return namePage.isPageComplete() && connectionProfile != null && schemaPage.isPageComplete();
	}

	public boolean performFinish() {
		final IProject project = namePage.getProjectHandle();
		final IConnectionProfile profile = connectionProfile;
		final boolean schemaPageUsed = schemaPage.getControl() != null;
		final String currentSchema = schemaPageUsed ? schemaPage.getCurrentSchema() : null;
		final String currentPath = schemaPageUsed ? schemaPage.getCurrentPath() : null;
		final boolean generateSchema = schemaPageUsed && schemaPage.isGenerateSchema();
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) throws CoreException {
				createProject(project, monitor);
				if (profile != null) {
					ProjectHelper.setConnectionKey(project, profile.getName());
					ProjectHelper.setProjectAnnotation(project, ProjectHelper.createProjectAnnotation(profile));
				}
				if (currentSchema != null && currentSchema.length() > 0) {
					ProjectHelper.setCurrentSchema(project, currentSchema);
				}
				if (currentPath != null && currentPath.length() > 0) {
					ProjectHelper.setCurrentPath(project, currentPath);
				}
				ProjectHelper.setGenerateSchema(project, generateSchema);
			}
		};
		try {
			getContainer().run(true, false, op);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getTargetException();
			DevPlugin.writeLog(IStatus.ERROR, 0, cause.getMessage(), cause);
			namePage.setErrorMessage(cause.getLocalizedMessage());
			return false;
		} catch (InterruptedException e) {
			return false;
		}
		for (IWizardPageDisplay page : contributedPages) {
			if (page.getControl() != null) {
				page.performFinish(project);
			}
		}
		newProject = project;
		return true;
	}

	/**
	 * Makes and opens the project in the workspace, where it is not there yet, and gives it the development
	 * nature.
	 */
	static void createProject(IProject project, IProgressMonitor monitor) throws CoreException {
		if (!project.exists()) {
			IProjectDescription description = ResourcesPlugin.getWorkspace().newProjectDescription(project.getName());
			project.create(description, monitor);
		}
		if (!project.isOpen()) {
			project.open(monitor);
		}
		addNature(project, DatabaseDevelopmentNature.NATURE_ID, monitor);
	}

	/**
	 * Adds the nature to the project's description, unless it is already there.
	 */
	static void addNature(IProject project, String natureId, IProgressMonitor monitor) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		for (int i = 0; i < natures.length; i++) {
			if (natures[i].equals(natureId)) {
				return;
			}
		}
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length);
		newNatures[natures.length] = natureId;
		description.setNatureIds(newNatures);
		project.setDescription(description, monitor);
	}
}
