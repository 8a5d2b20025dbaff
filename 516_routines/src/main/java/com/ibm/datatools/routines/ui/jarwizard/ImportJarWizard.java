package com.ibm.datatools.routines.ui.jarwizard;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployJarStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployJarThread;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.dialogs.ConfirmOverwriteDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.java.util.BuildUtilities;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Schema;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerGenerator;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This simple wizard asks the user for import of jar file, jar name and a
 * schema name. After clicking on Finish the selected jar file is copyied into
 * the project.
 * 
 */
public class ImportJarWizard extends Wizard {
	protected ImportJarWizardNamePage namePage;

	protected ImportJarWizardJavaPathPage javaPathPage;

	/** Package exploer project. */
	protected IProject project;

	/** Connection information. */
	protected IConnectionProfile profile;

	/** DbServer specific informations. */
	protected DatabaseDefinition dbDef;

	protected DB2Jar importedJar;

	/** Progress monitor used within this operation. */
	protected IProgressMonitor progressMonitor;

	/** Whether the last copyJar call copied the jar file into the project. */
	private boolean jarCopied;

	/**
	 * 
	 * @param project
	 *            The project, where the Jar file should be copied.
	 * @param conInfo
	 *            The connection information
	 */
	public ImportJarWizard(IProject project, ConnectionInfo conInfo) {
		this(project, conInfo.getConnectionProfile());
	}
	
	/**
	 * 
	 * @param project
	 *            The project, where the Jar file should be copied.
	 * @param conProfile
	 *            The connection information
	 */
	public ImportJarWizard(IProject project, IConnectionProfile conProfile) {
		super();
		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("import_wiz")); //$NON-NLS-1$
		setWindowTitle(RoutinesMessages.IMPORT_JAR_TITLE);
		this.project = project;
		profile = conProfile;
		dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		// The jar model object is created up front because the Java path page, built in addPages,
		// is handed this same instance.
		importedJar = DB2ModelFactory.eINSTANCE.createDB2Jar();
	}

	/**
	 * This will be called when the user clicks on Finish
	 */
	public boolean performFinish() {
		String jarName = ""; //$NON-NLS-1$
		// Splits a possibly quoted "schema.name" entry; parts[0] is the schema and parts[1] the
		// jar name, and an empty or null name leaves jarName as "".
		String[] parts = SmartUtil.divideIdentifier(namePage.getJarName(),
				'"');
		if (parts[1] != null && parts[1].length() > 0) {
			jarName = parts[1];
		}
		String schemaName = parts[0];

		importedJar.setName(SQLIdentifier.toCatalogFormat(jarName, dbDef));
		// A schema is attached only when one was typed; otherwise the jar has no schema, and
		// copyJar then places the file directly under the Jars folder.
		if (schemaName != null && schemaName.trim().length() > 0) {
			DB2Schema jarSchema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			jarSchema.setName(SQLIdentifier.toCatalogFormat(schemaName, dbDef));
			importedJar.setSchema(jarSchema);
		}

		// The Java path page exists only when the project already holds jars, so its settings are
		// copied only in that case.
		if (javaPathPage != null) {
			javaPathPage.javaPathComposite.copyMultipleJarsToDB2Jar(importedJar);
		}

		// check if we already got that Jar (with same Schema/Name)
		// ------------------------------------------------------

		Object[] obj = RoutineProjectHelper.findJar(project, importedJar);
		// findJar returns a pair: the existing resource and its jar model, and the jar is null
		// when no match was found.
		IResource fileRes = (IResource) obj[0];
		DB2Jar jar = (DB2Jar) obj[1];

		if (jar != null) {
			ConfirmOverwriteDialog confirmOverwrite = new ConfirmOverwriteDialog(
					Display.getCurrent().getActiveShell(), project.getName(),
					jar);
			int rc = confirmOverwrite.open();
			// Only dialog results 0 and 1 go on to overwrite; any other result cancels the finish
			// and keeps the wizard open.
			if (rc != 0 && rc != 1) {
				return false;
			}

			// remove the old Jar
			// --------------------------

			try {
				// A failed delete is ignored; the copy and save below still run and write over the
				// same path.
				fileRes.delete(IResource.FORCE, null);
			} catch (CoreException e) {
				// nothing
			}
		}

		// save it

		copyJar();
		if (!jarCopied) {
			return false;
		}
		// Persist after copyJar, because copyJar sets the jar's file name to the absolute project
		// path.
		RoutinePersistence.save(importedJar, project);

		// deploy after it if it is requested
		if (namePage.isDeployAfterImport()) {
			// The connection is re-established first so the deploy thread, which runs in the
			// background after finish returns, has a live profile.
			ConnectionProfileUIUtility.reestablishConnection(profile, true,
					false);

			DeployJarStates deployJarStates = createDeployJarStates();
			boolean saveInProject = true;
			ArrayList jarList = new ArrayList(1);
			jarList.add(importedJar);

			DeployJarThread deployJarThread = new DeployJarThread(project,
					deployJarStates, jarList, saveInProject, true, true);
			deployJarThread.start();
		} // if

		return true;
	}

	/**
	 * @return Structure for the deploy handling.
	 */
	protected DeployJarStates createDeployJarStates() {
		String driverName = ConnectionProfileUtility.getDriverClass(profile);
		String conURL = ConnectionProfileUtility.getURL(profile);
		String dbName = ConnectionProfileUtility.getDatabaseName(profile);
		String[] uidpwd = ConnectionProfileUtility.getUidPwd(profile);

		DeployJarStates deployStates = new DeployJarStates();
		deployStates.setCurrentSchema(SQLIdentifier.toCatalogFormat(namePage
				.getCurrentSchema(), dbDef));
		// These are fixed handling codes passed to the deploy states; their meaning is defined by
		// DeployJarStates.
		deployStates.setDuplicateHandlingCode(21);
		deployStates.setErrorHandlingCode(11);
		deployStates.setUserID(uidpwd[0]);
		deployStates.setPassWord(uidpwd[1]);
		deployStates
								.setTargetDatabase(ConnectionProfileUtility
												.getDatabase(profile));

		// For this driver the database alias is taken from the connection URL; any other driver
		// uses the profile's database name.
		if (driverName.equalsIgnoreCase("COM.ibm.db2.jdbc.app.DB2Driver")) {
			deployStates.setDatabaseAlias(DeployUtility.getDBNameFromURL(conURL));
		}
		else {
			deployStates.setDatabaseAlias(dbName);
		}
		// Source and target both come from the same profile, so the jar is deployed to the
		// database it was imported against.
		deployStates
								.setConInfoSource(ConnectionProfileUtility
												.getConnectionInfo(profile));
		deployStates
								.setConInfoTarget(ConnectionProfileUtility
												.getConnectionInfo(profile));

		return deployStates;
	}
	
	/**
	 * Opens the editor.
	 */
	public void openEditor(final DB2Jar jar) {
		IWorkbenchPage wbPage = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		Display display = wbPage.getWorkbenchWindow().getShell().getDisplay();
		if (display != null) {
			// The editor is opened asynchronously on the UI thread, so the jar's resource is read
			// only when the runnable runs; a jar with no resource opens nothing.
			display.asyncExec(new Runnable() {
				public void run() {

					try {
						Resource routineRes = jar.eResource();
						if (routineRes != null) {
							IFile iFile = EMFUtilities2.getIFile(routineRes);
							IWorkbenchPage wbPage = PlatformUI.getWorkbench()
									.getActiveWorkbenchWindow().getActivePage();
							wbPage
									.openEditor(
											new FileEditorInput(
													(IFile) iFile),
											"com.ibm.datatools.routines.editors.MultiPageJarEditor"); //$NON-NLS-1$
						}
					} catch (Exception e) {
						RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
								e.getMessage(), e);
					}
				}
			});
		}
	}

	/**
	 * Adds the pages of the wizard.
	 */
	public void addPages() {
		namePage = new ImportJarWizardNamePage("importJarNamePage", //$NON-NLS-1$
				getCurrentSchema());
		addPage(namePage);
		
		// The Java path page is added only when the project already contains jar files to
		// reference.
		IVirtual folder = Utility.getJarFiles(project, null, null, null); 

		if (folder.getChildren().size() > 0) {
			javaPathPage = new ImportJarWizardJavaPathPage(
					"importJarJavaPathPage", project, importedJar); //$NON-NLS-1$
			addPage(javaPathPage);
		}

	}

	/**
	 * Finish is done, if all pages are finished.
	 * 
	 * @see org.eclipse.jface.wizard.IWizard#canFinish()
	 */
	public boolean canFinish() {
		boolean canFinish = false;
		// A missing Java path page counts as complete, so the name page alone decides in that
		// case.
		if (namePage.isPageComplete()
				&& (javaPathPage == null || javaPathPage.isPageComplete()))
			canFinish = true;
		return canFinish;
	}

	/**
	 * @return The current schema, selected in the control panel of the package
	 *         explorer.
	 */
	protected String getCurrentSchema() {
		String currentSchema = null;

		currentSchema = ProjectHelper.getCurrentSchema(project);

		if (currentSchema != null) {
			currentSchema = currentSchema.trim();
		}

		// An empty or blank project schema falls back to the connection user ID converted to an
		// authorization ID.
		if (currentSchema == null || currentSchema.equals("")) { //$NON-NLS-1$
			String uid = ConnectionProfileUtility.getUID(profile);
			currentSchema = SQLIdentifier.convertAuthID(uid, dbDef);
		}

		return currentSchema;
	}

	/**
	 * Expands the project node in PE.
	 * 
	 * @param project
	 *            The project that should be expanded in the project explorer.
	 * @param window
	 *            IWorkbenchWindow instance.
	 */
	public void expandProject(IProject project, IWorkbenchWindow window) {
		if (window == null || project == null)
			return;

		IWorkbenchPage page  = window.getActivePage();
		
		if (page == null) {
			return;
		}
		
		IWorkbenchPartReference[] refs = (IWorkbenchPartReference[]) page.getViewReferences();
		IWorkbenchPart part;
		// Only view parts already created are checked; getPart(false) returns null for views not
		// yet built, which are skipped.
		for (int refIdx = 0; refIdx < refs.length; ++refIdx) {
			part = refs[refIdx].getPart(false);
			if (part == null)
				continue;
			
			Object tmpTV = part;
			if (tmpTV instanceof ProjectExplorer) {
				ProjectExplorer prjExplorer = (ProjectExplorer) tmpTV;
				Tree tree = prjExplorer.getCommonViewer().getTree();
				TreeItem[] treeItems = tree.getItems();
				for (int i = 0; i < treeItems.length; i++) {
					TreeItem item = treeItems[i];
					Object itemData = item.getData();
					
					if (itemData instanceof IDatabaseDevelopmentProject) {
						IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject) itemData;
						IProject itemProject = (IProject) ddProject.getProject();

						if (itemProject.equals(project)) {
							prjExplorer.getCommonViewer().expandToLevel(ddProject,1);
							// Stops after the first top-level item for this project and expands it
							// one level.
							break;
						}
					}	
				}
			}
		}
	}

	/**
	 * Copies the jar file to the project.
	 */
	private void copyJar() {
		jarCopied = false;
		StringBuffer sb = new StringBuffer(64);

		// Builds "/Jars/<schema>/<name>.jar", or "/Jars/<name>.jar" without a schema; for example,
		// project P, schema S and name J give "P/Jars/S/J.jar".
		sb.append(java.io.File.separatorChar).append("Jars").append( //$NON-NLS-1$
				java.io.File.separatorChar);
		Schema jarSchema = importedJar.getSchema();
		if (jarSchema != null) {
			sb.append(jarSchema.getName()).append(java.io.File.separatorChar);
		}
		sb.append(importedJar.getName()).append('.').append(
				"jar"); //$NON-NLS-1$

		String targetPathStr = project.getName() + sb.toString();
		IPath targetPath = new Path(targetPathStr);
		try {
			createContainerIfItDoesNotExist(targetPath.removeLastSegments(1),
					getProgressMonitor());
			getProgressMonitor().subTask(
					"Copy jar file"); //$NON-NLS-1$
			try {
				// The input stream is closed once the file is created; a missing source file is logged
				// and leaves jarCopied false, so the class path entry is not added and finish stops.
				FileInputStream inputStream = new java.io.FileInputStream(
						namePage.getJarLocation());
				try {
					createNewFile(targetPath, inputStream);
				} finally {
					try {
						inputStream.close();
					} catch (java.io.IOException e2) {
						// nothing
					}
				}
				jarCopied = true;
				IClasspathEntry jarClasspathEntry = JavaCore.newLibraryEntry(
						BuildUtilities.getAbsoluteProjectJarPath(project,
								importedJar), null, null);
				try {
					BuildUtilities.addEntryToJavaClassPath(project,
							jarClasspathEntry);
				} catch (JavaModelException e1) {
					RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
							e1.getMessage(), e1);
				}
			} catch (FileNotFoundException e1) {
				DevPlugin.writeLog(IStatus.ERROR, 0, e1.getMessage(), e1);
			}
		} catch (CoreException e) {
			DevPlugin.writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		}
		// The file name is set even when the copy failed, so the model always points at the
		// expected project path.
		importedJar.setFileName(BuildUtilities.getAbsoluteProjectJarPath(
				project, importedJar).toOSString());
		getProgressMonitor().done();
	}
	
	/**
	 * Ensures that the parent folders exist for the specified container path.
	 * If the parents do not exist, they are created. If the immediate parent
	 * already exists, nothing will occur.
	 * 
	 * @param containerPath
	 *            Full path of the container (including project name)
	 * @param monitor
	 *            progress monitor
	 * @return the resultant container
	 * @throws CoreException
	 *  
	 */
	protected IContainer createContainerIfItDoesNotExist(IPath containerPath,
			IProgressMonitor monitor) throws CoreException {
		try {
			// The task is given 2000 units, but only 10 go to the sub monitor, and done() is
			// always called in the finally block.
			monitor.beginTask(
					"create file", //$NON-NLS-1$
					2000);
		
			ContainerGenerator generator = new ContainerGenerator(containerPath);
			return generator
					.generateContainer(new SubProgressMonitor(monitor, 10));
		} finally {
			monitor.done();
		}
	}

	/**
	 * Creates a new file resource given its full workspace path. The content
	 * from the specified input stream is a assigned to the file. The file and
	 * any directories does not exist it will be created.
	 * 
	 * @param fullRelativePath
	 *            the full (absolute) workspace path for the new resource
	 * @param inStream
	 *            an input stream which supplies the file's contents
	 * @return the file handle for the new resource
	 * @exception CoreException
	 *                if the operation fails
	 *                
	 */
	protected IFile createNewFile(IPath fullRelativePath,
			InputStream inStream) throws CoreException {
		// No error if the container already exits
		createContainerIfItDoesNotExist(fullRelativePath.removeLastSegments(1),
				getProgressMonitor());

		IFile newFileHandle = createFileHandle(fullRelativePath);
		InputStream lstream = inStream;
		getProgressMonitor().subTask("Copy jar file");
		createFile(newFileHandle, lstream, getProgressMonitor());
		return newFileHandle;
	}

	/**
	 * Creates the handle for the file.
	 * 
	 * @param filePath
	 * @return IFile
	 */
	protected IFile createFileHandle(IPath filePath) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
	}

	/**
	 * Creates the file for the file handle with the given contents.
	 * 
	 * @param fileHandle
	 * @param inStream
	 * @param monitor
	 * @throws CoreException
	 */
	protected void createFile(IFile fileHandle, InputStream inStream,
			IProgressMonitor monitor) throws CoreException {
		// An existing file is overwritten with forced contents, otherwise it is created;
		// cancellation is checked only after the write.
		if (fileHandle.exists()) {
			fileHandle.setContents(inStream, IFile.FORCE, monitor);
		} else {
			fileHandle.create(inStream, true, monitor);
		}
		if (monitor.isCanceled()) {
			throw new OperationCanceledException();
		}
	}

	/**
	 * Returns the progress monitor used by this operation. If no monitor is set
	 * then this method returns a null progress monitor.
	 * 
	 * @return IProgressMonitor
	 */
	protected IProgressMonitor getProgressMonitor() {
		// Created lazily once and reused, so callers never have to check for null.
		if (progressMonitor == null) {
			// return a null progress monitor to avoid null checks throughout
			// the
			// code
			progressMonitor = new NullProgressMonitor();
		}
		return progressMonitor;
	}
	
	/**
	 * @return Returns the <code>IConnectionProfile</code> assigned to this
	 *         wizard.
	 */
	public IConnectionProfile getConnectionProfile() {
		return profile;
	}
}
