/*
 * Imports selected project zip files into the workspace when the wizard finishes. performFinish
 * switches to the tuning perspective, and getProjectsInfo then opens each zip the page maps to a
 * selected name. It reads the zip's .config and .project entries and classifies the project by
 * version, database type, project type and workload name. createProjects runs one workspace
 * operation that creates a blank project per name, imports the zip by its classified version,
 * pushes group preferences down to statements and refreshes the workspace. projsInfo must be
 * filled before that operation runs, since the operation reads the field.
 */
package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectType;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.IPreferenceProvider;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatementGroup;
import com.ibm.datatools.dsoe.ui.project.util.ConfigFileUtility;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Wizard that imports projects from zip files into the workspace.
 */
public class ImportProjWizard extends Wizard implements IImportWizard {
	
	/**
	 * Version labels compared with the OE version in a zip's .config. 1.2 is given when there is
	 * no .config, and 2.1 when both entries exist but the version is not 2.2.
	 */
	public static final String PROJECT_VERSION_2_1 = "2.1";
	public static final String PROJECT_VERSION_2_2 = "2.2";
	public static final String PROJECT_VERSION_1_2 = "1.2";
	
	/**
	 * The wizard page represents the import project UI.
	 */
	protected ImportProjWizardPage importWizardPage;
	
	/**
	 * Classification for the current finish, keyed by project name. performFinish writes it and
	 * the import operation reads it.
	 */
	private Map<String, ImportProjectInfo> projsInfo;

	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		try {
			// A missing perspective is only traced, and the import still goes ahead.
			PlatformUI.getWorkbench().showPerspective("com.ibm.datatools.querytuner.perspective.id",
					window);
		} catch (WorkbenchException e) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exceptionTraceOnly(e, ImportProjWizard.class.getName(),
						"performFinish", e.getMessage());
		}
		// Nothing is imported when no project is selected. The method returns true in every case,
		// so the wizard closes even after an import error.
		this.projsInfo = getProjectsInfo();		
		if(this.projsInfo.size() > 0)
			createProjects();
			
		return true;
	}
	
	private void createProjects() {
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor)
					throws InvocationTargetException, InterruptedException {
				try {

					Set importProjectNameArray = importWizardPage.getSelectedProject();
					Object[] importProjectNames = importProjectNameArray.toArray();
					// Total work is one unit per project plus three. Only the per-project units
					// are reported, and done() in the finally block completes the rest.
					monitor.beginTask("", importProjectNames.length + 3);
					
					// Cancellation is checked once, before any project is created. A cancel after
					// that does not stop the loop.
					if(monitor.isCanceled()) { 
						throw new OperationCanceledException(); 
					}
					
					for (int i = 0; i < importProjectNames.length; i++) { //for every project
						monitor.subTask(OSCUIMessages.WIZARD_IMPORTPROJECT_TASK_DESC + importProjectNames[i]);
						String zipName = (String) importWizardPage.getProjZip().get(
								importProjectNames[i]);

						// A null model ends the whole operation: the remaining projects are
						// skipped and refreshWorkspace is not called, though monitor.done still
						// runs.
						IProjectModel projModel = ProjectManager.createBlankProject((String) importProjectNames[i]);
						if(projModel == null) 
							return;
						IProject proj = (IProject) projModel.getResource();
						// Every imported model is stamped 2.2, whatever version the zip was
						// classified as. The classified version only chooses the import route
						// below.
						projModel.setOEVersion("2.2");						
						//get database type and version
						projModel.setDBType(projsInfo.get(importProjectNames[i]).getDbType());
						ImportProjectInfo projInfo = projsInfo.get(importProjectNames[i]);
						String version = projInfo.getProjectVersion();
						// Both older formats go through the compatible importer with the model and
						// its info, while 2.2 zips are unpacked straight into the project
						// resource. Any other version, such as the 0.0 given to unrecognised zips,
						// imports nothing but still gets the preference pushdown.
						if (PROJECT_VERSION_1_2.equals(version)) {
							WizardFileManager.importCompatibleProject(zipName, projModel, projInfo);
						} else if (PROJECT_VERSION_2_2.equals(version)) {
							WizardFileManager.importZipProjectFile(zipName, proj);
						} else if (PROJECT_VERSION_2_1.equals(version)) {
							WizardFileManager.importCompatibleProject(zipName, projModel, projInfo);
						}
						this.pushdownPreference(projModel);
						monitor.worked(1);
					}
					// The refresh makes the files written by the importers visible to the
					// workspace.
					refreshWorkspace();
				} finally {
					monitor.done();
				}
			}
			/**
			 * Saves the properties of every statement group into its preference-providing children.
			 * @param projModel
			 */
			private void pushdownPreference(IProjectModel projModel) {
				// The model is reloaded first so that its groups reflect the files just imported.
				projModel.reload();
				IGroup[] groups = projModel.getGroups();
				for(IGroup group : groups){
					if (group instanceof IStatementGroup){
						// Each statement group's whole property map is passed to every child that
						// can store preferences. Other group kinds and other children are left
						// unchanged.
						Map groupMap = group.getProjectHandler().getProperties();
						Object[] children = group.getChildren();
						
						for(Object child: children){ //pushdown the group preference to the child
							if(child instanceof IPreferenceProvider){
								((IPreferenceProvider)child).saveProperties(groupMap);
							}
						}
					}
				}
				
			}
		};

		try {
			// Runs forked with cancel enabled. Failures inside the operation arrive wrapped as
			// InvocationTargetException and are logged and shown, not rethrown.
			getContainer().run(true, true, operation);
		} catch (InterruptedException e1) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e1, getClass().toString(), "import project",
						"error in import project file");
			}
			OSCMessageDialog.showErrorDialog(e1);
		} catch (InvocationTargetException e1) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e1, getClass().toString(), "import project",
						"error in import project file");
			}
			OSCMessageDialog.showErrorDialog(e1);
		}
	}
	
	private void refreshWorkspace() {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		try {
			// Refreshes to infinite depth with no progress monitor. A failure is logged and shown
			// but does not undo the import.
			root.refreshLocal(IProject.DEPTH_INFINITE, null);
		} catch (CoreException e) {
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, getClass().toString(), "import project",
						"error in import project file(refresh workspace)");
			}
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	private Map<String, ImportProjectInfo> getProjectsInfo() {

		// The selected names and the name-to-path map both come from the page, so each selected
		// name is looked up there for its zip path.
		Object[] selectProjectNameArray = importWizardPage.getSelectedProject().toArray();
		Map<String, String> itemsPath = importWizardPage.getProjZip();		
		Map<String, ImportProjectInfo> projInfo = new HashMap<String, ImportProjectInfo>();
		for (int i = 0; i < selectProjectNameArray.length; i++) { //for every project
            boolean isProjectFileExist = false;
            boolean isConfigFileExist = false;
            String zipName = itemsPath.get(selectProjectNameArray[i]);
            StringBuffer configFile = new StringBuffer();
            StringBuffer projectFile = new StringBuffer();
			ZipInputStream zin = null;
			try {
				zin = new ZipInputStream(new FileInputStream(zipName));

				ZipEntry entry = null;
				String line;
				// Only entries named exactly .config and .project are read, and their lines are
				// joined with no separator. The reader is left open because closing it would close
				// the zip stream and end the scan.
				while ((entry = zin.getNextEntry()) != null) {
					if (".config".equals(entry.getName())) {
						isConfigFileExist = true;						
						BufferedReader in = new BufferedReader(new InputStreamReader(
								zin, "UTF-8"));
						while ((line = in.readLine()) != null) {
							configFile.append(line);
						}
					} else if (".project".equals(entry.getName())) {
						isProjectFileExist = true;
						BufferedReader in = new BufferedReader(new InputStreamReader(
								zin, "UTF-8"));
						while ((line = in.readLine()) != null) {
							projectFile.append(line);
						}
					}
					zin.closeEntry();
				}
				zin.close(); 
			} catch (Exception e1) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e1, getClass().toString(), "import project",
							"error in getProjectsVersion");
				}
				OSCMessageDialog.showErrorDialog(e1);
			} finally {
				if (zin != null) {
					try {
						zin.close();
					} catch (IOException e) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e, ImportProjWizard.class.getName(),
									"getProjectsInfo", e.getMessage());
					}
				}
			}
			
			ImportProjectInfo project = new ImportProjectInfo((String)selectProjectNameArray[i]);
			ProjectType projType = ProjectType.unknown;
			// Classification rules. With no .config, the project is 1.2 on DB2ZOS and its type
			// comes from .project. A .config saying 2.2 gives 2.2 and the database type the
			// .config names. Otherwise, .config plus .project gives 2.1 on DB2ZOS with the type
			// taken from .config. A lone .config with another version gives 0.0, UNKNOWN and an
			// information message.
			if (!isConfigFileExist) {
				project.setDbType(DatabaseType.DB2ZOS);
				project.setProjectVersion(PROJECT_VERSION_1_2);	
				projType = getProjectType(projectFile.toString(), PROJECT_VERSION_1_2);
				project.setProjectType(projType);
				projInfo.put((String)selectProjectNameArray[i], project);
				
			} else {				
				String OEVersion = ConfigFileUtility.getOEVersion(configFile.toString());
				if (PROJECT_VERSION_2_2.equals(OEVersion)) {
					DatabaseType type = ConfigFileUtility.getDBType(configFile
							.toString());
					project.setDbType(type);
					project.setProjectVersion(PROJECT_VERSION_2_2);
					projInfo.put((String)selectProjectNameArray[i], project);
					
				} else if (isConfigFileExist && isProjectFileExist) {
					project.setDbType(DatabaseType.DB2ZOS);
					project.setProjectVersion(PROJECT_VERSION_2_1);
					projType = getProjectType(configFile.toString(), PROJECT_VERSION_2_1);
					project.setProjectType(projType);
					projInfo.put((String)selectProjectNameArray[i], project);	
				} else {
					project.setDbType(DatabaseType.UNKNOWN);
					project.setProjectVersion("0.0");
					project.setProjectType(projType);
					projInfo.put((String)selectProjectNameArray[i], project);
					
					// The entry stays in the map after this message, so it is still passed to the
					// import operation.
					MessageDialog.openInformation(this.getShell(),
							OSCUIMessages.WIZARD_CONNECTION_ERROR, GUIUtil.getOSCMessage("99010519", new String[]{((String)selectProjectNameArray[i])}));
				}		
			}
			// The workload name comes from .project for 1.2 and from .config for 2.1. Versions 2.2
			// and 0.0 never reach here, because their type stays unknown.
			if (projType.equals(ProjectType.workload)) {
				String workloadName = "";
				if (project.getProjectVersion().equals(PROJECT_VERSION_1_2)) {
					//get workload name from the .project file
					workloadName = ConfigFileUtility.getWorkloadName(projectFile.toString());
				} else if (project.getProjectVersion().equals(PROJECT_VERSION_2_1)) {
					//get workload name from the .config file
					workloadName = ConfigFileUtility.getWorkloadName(configFile.toString());
				}
				project.setWorkloadName(workloadName);
			}
		}	
		return projInfo;
	}

	/**
	 * Returns the project type read from the given file content, or unknown for versions other than 1.2 and 2.1.
	 */
	private ProjectType getProjectType(String configFile, String projVersion) {
		if (!projVersion.equals(PROJECT_VERSION_1_2) && !projVersion.equals(PROJECT_VERSION_2_1))
			return ProjectType.unknown;
		return ConfigFileUtility.getProjectType(configFile);
	}
	
	/**
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,
	 *      org.eclipse.jface.viewers.IStructuredSelection)
	 */
	public void init(IWorkbench workbench, IStructuredSelection selection) {
		setWindowTitle(OSCUIMessages.WIZARD_IMPORTPROJECT_TITLE);
		setNeedsProgressMonitor(true);
		// The page is created here, so init must run before addPages adds it.
		importWizardPage = new ImportProjWizardPage();

	}

	/**
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	public void addPages() {
		super.addPages();
		addPage(importWizardPage);
	}
	
	/**
	 * @see org.eclipse.jface.wizard.Wizard#canFinish()
	 */
	public boolean canFinish() {
		// Finish is enabled exactly when the page reports complete, which its checkCouldFinish
		// ties to at least one checked project.
		return importWizardPage.isPageComplete();
	}
}
