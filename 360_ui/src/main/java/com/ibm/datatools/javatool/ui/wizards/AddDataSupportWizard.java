package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.Utility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.actions.RemoveDataSupportAction;
import com.ibm.datatools.javatool.ui.util.JarHelper;
import com.ibm.datatools.javatool.ui.util.PerspectiveUtils;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.apt.core.util.AptConfig;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.IWizardContainer2;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

// start of AddDataSupportWizard
public class AddDataSupportWizard extends Wizard implements IDataWizard {
	// unique page names
	public static final String AddDataWizardPage1 = "AddDataWizardPage1"; //$NON-NLS-1$

	public static final String AddDataExistingConnectionsWizardPage = "AddDataExistingConnectionsWizardPage"; //$NON-NLS-1$

	// pages

	protected DataWizardPage1 myMainPage;

	protected DataExistingConnectionsWizardPage myExistingConnectionsPage;

	protected IConnectionProfile myConProfile;

	protected IProject project = null;

	protected boolean importJars = false;
	
	public AddDataSupportWizard() {
	}

	public AddDataSupportWizard(IProject project) {
		this();
		this.project = project;
		// set image icon
		setDefaultPageImageDescriptor(DataUIPlugin
				.getImageDescriptor("icons/add_dataproj.gif")); //$NON-NLS-1$
		setWindowTitle(ResourceLoader.AddDataSupport_WIZARD_TITLE);
	}

	/**
	 * Adds the wizard pages. The connection page is only shown when the
	 * project has no connection profile yet.
	 */
	public void addPages() {
		// A connection profile is read only from projects that already have the data development
		// nature; otherwise myConProfile stays null and the connection page is added first.
		if (ProjectHelper.projectHasDataDevelopmentNature(project)) {
			myConProfile = com.ibm.datatools.javatool.core.util.ProjectHelper.getConnectionProfile(project);
		}
		if (null == myConProfile) {

			myExistingConnectionsPage = new DataExistingConnectionsWizardPage(
					AddDataExistingConnectionsWizardPage);
			addPage(myExistingConnectionsPage);
		}
		myMainPage = new DataWizardPage1(AddDataWizardPage1);
		addPage(myMainPage);
				
		// resize the wizard to fit the pages
		IWizardContainer container = getContainer();
		if (container instanceof IWizardContainer2) {
			((IWizardContainer2) container).updateSize();
		}
	}	

	public void createPageControls(Composite pageContainer) {
		super.createPageControls(pageContainer);

		// we call this after the GUI is built
		if ((myConProfile != null) && (myExistingConnectionsPage == null)) {
			// has a connection but, we didn't show the connection page
			// set values
			String schema = com.ibm.datatools.javatool.core.util.ProjectHelper.getCurrentSchema(project);
			// The value read by isOmitSchema is passed on as the generate-schema selection.
			boolean generateSchema = com.ibm.datatools.javatool.core.util.ProjectHelper.isOmitSchema(project);
			String path = com.ibm.datatools.javatool.core.util.ProjectHelper.getCurrentPath(project);
			myMainPage.setPageSelections(myConProfile, schema, generateSchema,
					path);
		}
	}

	/**
	 * This is where the main logic for the wizard kicks in. Here we gather up
	 * the data elements and fire off events / messages to kick off work.
	 * 
	 * @return boolean
	 */

	public boolean performFinish() {
		boolean rtnCode = true;
		// The perspective switch and view opening below happen whether or not support was added,
		// and the wizard's finish result follows addDataToolsSupport.
		rtnCode = addDataToolsSupport();
		if (!PerspectiveUtils.isAlreadyInJavaPerspective()) {
			// switch to java perspective
			PerspectiveUtils.switchToJavaPerspective();
		}
		PerspectiveUtils.OpenViewsOnPerspective();
		return rtnCode;
	}

	private boolean addDataToolsSupport() {
		boolean addedSupport = false;
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

			protected void execute(IProgressMonitor monitor)
					throws CoreException {

				ConnectionSettings conSettings = new ConnectionSettings();
				conSettings
						.setSchema(AddDataSupportWizard.this.myMainPage
								.getCurrentSchema());
				conSettings.setPath(AddDataSupportWizard.this.myMainPage
						.getCurrentPath());

				createD0Project(AddDataSupportWizard.this.project,
						getConnectionProfile(),
						conSettings,
						AddDataSupportWizard.this.myMainPage.isGenerateSchema(),
						AddDataSupportWizard.this.myMainPage
								.doModifyProjectWithPdqRuntime(),
						AddDataSupportWizard.this.myMainPage.getAnnSrcDir(),
						AddDataSupportWizard.this.myMainPage
								.isEnableSQLCapturing(),
						monitor,
						AddDataSupportWizard.this.myMainPage
								.isImportJars(),
						AddDataSupportWizard.this.myMainPage
								.getProjectPathForJarFiles(),
						AddDataSupportWizard.this.myMainPage
								.getSpecificRuntimeLocation());

				// create default pdq properties files
				Utils.createDefaultPQPropsFiles(AddDataSupportWizard.this.project,
					AddDataSupportWizard.this.myMainPage
					.isEnableSQLCapturing(), 
					AddDataSupportWizard.this.myMainPage
					.getPdqPropertiesDir(), false);
				
				try {
					// A refresh failure is only logged so that the settings already written are
					// kept and the operation still counts as successful.
					project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
				} catch (CoreException e) {
					DataUIPlugin.writeLog(e);
				}

			}; // end execute
		}; // end WorkspaceModifyOperation

		// This is where the work happens
		try {
			// Runs in the UI thread (fork false) and is cancelable; cancellation surfaces as
			// InterruptedException and a failure inside execute as InvocationTargetException, both
			// handled below.
			getContainer().run(false, true, op);
			addedSupport = true;
		
		}
		catch (InterruptedException e1) {
			// Remove project natures and settings added to the project.
			RemoveDataSupportAction removeSupport = new RemoveDataSupportAction();
			try {
				// Cancelling may leave natures and project settings half applied, so they are
				// removed; a failure while removing is ignored so the wizard can still close.
				removeSupport.removeSupport(project); 
			} catch (CoreException e) {
			}
		}
		catch (InvocationTargetException e1) {
			// log the underlying cause
			Throwable cause = (e1.getTargetException()!=null?e1.getTargetException():e1);
			DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..AddDataSupportWizard:addDataToolsSupport: Cannot add pureQuery support to " 	//$NON-NLS-1$
                    + project + ": " + e1.getMessage(), cause);	 //$NON-NLS-1$

			// Remove project natures and settings added to the project.
			RemoveDataSupportAction removeSupport = new RemoveDataSupportAction();
			try {
				removeSupport.removeSupport(project); 
			} catch (CoreException e) {
			}
			
    		MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(),
    				SWT.PRIMARY_MODAL | SWT.ICON_ERROR | SWT.OK);
    		messageBox.setText(ResourceLoader.AddDataSupportWizard_Error);
    		messageBox.setMessage(ResourceLoader.AddDataSupportWizard_ErrorAddingPureQuerySupport + cause.getMessage());
    		messageBox.open();
		}
		return addedSupport;
	}// end addDataTools Support

	public void createD0Project(IProject project,
			IConnectionProfile conProfile, 
			ConnectionSettings conSettings,
			boolean generateSchema, 
			boolean doModifyProjectWithRuntime,
			String annSrcDir, 
			boolean isEnableSQLCapturing, 
			IProgressMonitor monitor,
			boolean importJars, 
			String projectPathToImportRuntime, 
			String runtimeSpecificLocation)
			throws CoreException, OperationCanceledException {
		
		try {
			monitor.beginTask("", 2000); //$NON-NLS-1$	
			if (monitor.isCanceled()) {
				// Checked before any project change, so a cancel at this point leaves nothing to
				// undo.
				throw new OperationCanceledException();
			}
			setDataNature(project);
			setProjectAttributes(project, conProfile, conSettings, generateSchema, isEnableSQLCapturing);

			IJavaProject javaProject = JavaCore.create(project);
			// Null or empty selects the project root as the import target; otherwise the value is
			// taken relative to the project's full path.
			IPath iPath = ((null == projectPathToImportRuntime || projectPathToImportRuntime.isEmpty()) ? project.getFullPath()
					: project.getFullPath().append(new Path(projectPathToImportRuntime)));
			IPath runtimeJarPath = null;
			IPath licenseJarPath = null;
			// add the pureQuery runtime jars to build path if doModifyProjectWithRuntime
			// selected
			if (doModifyProjectWithRuntime) {
				if (importJars) {
					// import the runtime jars into the project
					runtimeJarPath = JarHelper.getDefault().addPdqJarsFromDSLocation(monitor, javaProject, iPath);					
				} else {
					// When neither import nor a specific location is chosen, no runtime jar is
					// added and runtimeJarPath stays null, yet driver jars are still added below.
					if (null != runtimeSpecificLocation && !runtimeSpecificLocation.isEmpty()) {
						// user specified a pdq.jar and pdqmgmt.jar location
						Path dir = new Path(runtimeSpecificLocation);										
						File pdqJarFile = new File(dir.append("pdq.jar").toOSString()); //$NON-NLS-1$
						File pdqJarMgmt = new File(dir.append("pdqmgmt.jar").toOSString()); //$NON-NLS-1$
						// Both pdq.jar and pdqmgmt.jar must be present; if either is missing
						// neither is added to the build path and the user is asked instead.
						if (pdqJarFile.exists() && pdqJarMgmt.exists()) {
							runtimeJarPath = new Path(pdqJarFile.getAbsolutePath());
							licenseJarPath = new Path(pdqJarMgmt.getAbsolutePath());
							JarHelper.getDefault().addToBuildPath(monitor, javaProject, runtimeJarPath);
							JarHelper.getDefault().addToBuildPath(monitor, javaProject, licenseJarPath);							
						} else { 
							MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(),
									SWT.PRIMARY_MODAL | SWT.ICON_WARNING | SWT.YES | SWT.NO);
							messageBox.setText(ResourceLoader.DataPreferencePage_WARNING);
							messageBox.setMessage(ResourceLoader.AddDataSupportWizard_pdqJarsNotFoundAtSpecifiedLocation);
							// The dialog has YES and NO buttons, so any result other than YES
							// means the user declined; support added so far is removed and the
							// operation is cancelled rather than continuing without runtime jars.
							if (64 != messageBox.open()) { // 64 == SWT.YES
								// cancel the add support operation. 
								monitor.setCanceled(true);
								// Remove project natures and settings added to the project.
								RemoveDataSupportAction removeSupport = new RemoveDataSupportAction();
								try {
									removeSupport.removeSupport(project);
								} catch (CoreException e) {
								} 
								throw new OperationCanceledException("###Error..AddDataSupportWizard:createD0Project:pdq jars not found in path.\n " 	//$NON-NLS-1$
					                    + "Operation is cancelled."); //$NON-NLS-1$
							} else {
								// add all the runtime jars from the data source location as runtime jars.
								runtimeJarPath = JarHelper.getDefault().addPdqJarsFromDSLocation(monitor, javaProject, iPath);
							}
						}
					} 
				}
				// add driver jars for the database to the project classpath
				// Get driver jars
				String driverJars = ConnectionProfileUtility.getDriverPath(conProfile);					
				JarHelper.getDefault().addAllFilesToProjectClassPaths(
						monitor, javaProject, driverJars, true);
				
				if (Utils.isPureQueryRuntimeJavadocInProduct() && runtimeJarPath != null) {
					Utils.associatePDQRuntimeJavadoc(javaProject, runtimeJarPath);
				}
			}
			// set the APT options
			if (!AptConfig.isEnabled(javaProject)) {
				AptConfig.setEnabled(javaProject, true);
				AptConfig.setGenSrcDir(javaProject, annSrcDir);
			}
			// open the Data Source Explorer view
			IWorkbenchWindow window = DataUIPlugin.getActiveWorkbenchWindow();
			// Assumes an active workbench window with an active page; both are dereferenced
			// without null checks.
			IWorkbenchPage page = window.getActivePage();
			page.showView("org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"); //$NON-NLS-1$
			PluginUtil.refreshSqlOutline();
		} finally {
			// Runs on every exit, including cancellation and exceptions, so the monitor is always
			// closed.
			monitor.done();
		}
	}

	// private method to set project Nature Ids
	private void setDataNature(IProject project) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		// Appends the data nature to the existing natures without checking for it; calling this on
		// a project that already has the nature would list it twice.
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length);
		newNatures[natures.length] = "com.ibm.datatools.javatool.core.datanature"; //$NON-NLS-1$
		description.setNatureIds(newNatures);
		project.getProject().setDescription(description, null);
	}// end setNature Ids

	// set the project scoped variables
	// private method to set project scopped variables
	private void setProjectAttributes(IProject proj,
			IConnectionProfile conProfile, ConnectionSettings conSettings,
			boolean generateSchema, boolean isEnableSQLCapturing) {

		com.ibm.datatools.javatool.core.util.ProjectHelper.setConnectionKey(proj, conProfile.getName());

		// Schema and the generate-schema flag are stored only for databases that support a default
		// schema; otherwise earlier values are left unchanged.
		if (Utility.isDatabaseSupportsDefaultSchema(conProfile)) {
			com.ibm.datatools.javatool.core.util.ProjectHelper.setCurrentSchema(proj, conSettings.getSchema());
			com.ibm.datatools.javatool.core.util.ProjectHelper.setGenerateSchema(proj, generateSchema);
		}
		if (Utility.isDatabaseSupportsDefaultPath(conProfile)) {
			com.ibm.datatools.javatool.core.util.ProjectHelper.setCurrentPath(proj, conSettings.getPath());
		}
		com.ibm.datatools.javatool.core.util.ProjectHelper.setEnableSQLCapturing(proj, isEnableSQLCapturing);
		com.ibm.datatools.javatool.core.util.ProjectHelper.setDSProjectLevel(proj,
				"2211" ); //$NON-NLS-1$
	}// end project scoped variables

	
	/**
	 * The selection on the connection page wins only if that page is included, complete and has an
	 * existing connection selected; otherwise the profile read from the project is returned, which
	 * may be null.
	 */
	public IConnectionProfile getConnectionProfile() {
		if ((myExistingConnectionsPage != null && myExistingConnectionsPage
				.isPageIncluded())
				&& (myExistingConnectionsPage.isExistingConnectionSelected() && myExistingConnectionsPage
						.isPageComplete())) {
			return myExistingConnectionsPage.getSelectedConnectionProfile();
		}
		return myConProfile;
	}

	public IProject getProject(){
		return project;
	}

}// end AddDataSupportWizard
