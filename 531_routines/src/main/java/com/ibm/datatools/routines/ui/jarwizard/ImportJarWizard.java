package com.ibm.datatools.routines.ui.jarwizard;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.DeployJarStates;
import com.ibm.datatools.db2.routines.deploy.ui.wizard.DeployJarThread;
import com.ibm.datatools.db2.routines.deploy.util.DeployUtility;
import com.ibm.datatools.project.dev.DevPlugin;
import com.ibm.datatools.project.dev.dialogs.ConfirmOverwriteDialog;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.util.BuildUtilities;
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

import java.io.File;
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
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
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
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class ImportJarWizard extends Wizard {
	protected ImportJarWizardNamePage namePage;
	protected ImportJarWizardJavaPathPage javaPathPage;
	private org.eclipse.core.resources.IProject project;
	private ConnectionInfo conInfo;
	private DB2Jar importedJar;
	private org.eclipse.core.runtime.IProgressMonitor progressMonitor;
	/** Whether the last copyJar call copied the jar file into the project. */
	private boolean jarCopied;
	

	public ImportJarWizard(org.eclipse.core.resources.IProject project, ConnectionInfo conInfo) {
		setDefaultPageImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("import_wiz")); //$NON-NLS-1$
		setWindowTitle(RoutinesMessages.IMPORT_JAR_TITLE);
		this.project = project;
		this.conInfo = conInfo;
		importedJar = DB2ModelFactory.eINSTANCE.createDB2Jar();
	}

	/**
	 * @see org.eclipse.jface.wizard.IWizard#performFinish()
	 */
	public boolean performFinish() {
		String jarName = ""; //$NON-NLS-1$
		// Splits a possibly qualified, quoted name into schema (index 0) and jar name (index 1); a
		// missing jar part leaves the name empty.
		String[] parts = SmartUtil.divideIdentifier(namePage.getJarName(), '"');
		if (parts[1] != null && parts[1].length()>0)
			jarName = parts[1];
		String schemaName = parts[0];
		importedJar.setName(SQLIdentifier.toCatalogFormat(jarName, conInfo));
		// A schema is attached only when one was typed; without it the jar has no schema and
		// copyJar places it directly under Jars.
		if (schemaName != null && schemaName.trim().length()>0){
			DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
			schema.setName(SQLIdentifier.toCatalogFormat(schemaName, conInfo));
			importedJar.setSchema(schema);
		}
		// if the jar is comprised of multiple jar files, get a multiple jar.
		// If the jar is compised of a normal jar file, a jar will be returned.
		javaPathPage.javaPathComposite.copyMultipleJarsToDB2Jar(importedJar);
		
		// look for existing routine
		Object[] obj = RoutineProjectHelper.findJar(project, importedJar);
		IResource fileRes = (IResource)obj[0];
		DB2Jar jar = (DB2Jar)obj[1];
		if (jar != null) {
			// found jar, prompt user before overwriting
			ConfirmOverwriteDialog confirmOverwrite = new ConfirmOverwriteDialog(getShell(), project.getName(), jar);
			int rc = confirmOverwrite.open();
			// Both dialog return codes 0 and 1 mean go ahead with the overwrite; any other result
			// cancels the finish and keeps the wizard open.
			if (rc == 0 || rc == 1) {
				// nothing to do
			}
			else return false;
			//delete existing jar
			try {
				// A delete failure is ignored and the import goes on; copyJar then overwrites the
				// file contents if the file still exists.
				fileRes.delete(IResource.FORCE, null);
			} catch (CoreException e) {}
		}
		// The jar is copied before it is saved, because copyJar sets the file name that is
		// persisted with the model. A failed copy stops the finish before anything is saved.
		copyJar();
		if (!jarCopied) {
			return false;
		}
		RoutinePersistence.save(importedJar, project);
		if (namePage.isDeployAfterImport()){
			Utility.reestablishConnection(conInfo, false, true);
			DeployJarStates deployJarStates = createDeployJarStates();
			boolean saveInProject = true;
			ArrayList jarList = new ArrayList(1);
			jarList.add(importedJar);
			// Deployment runs on its own thread, so performFinish returns and the wizard closes
			// without waiting for the deploy to finish.
			DeployJarThread deployJarThread = new DeployJarThread(project, deployJarStates, jarList, saveInProject, true, true);
			deployJarThread.start();
		}
		return true;
	}

	protected DeployJarStates createDeployJarStates() {
		DeployJarStates deployStates = new DeployJarStates();
		deployStates.setCurrentSchema(SQLIdentifier.toCatalogFormat(namePage.getCurrentSchema(),conInfo));
		// 21 and 10-style codes here are DeployJarStates handling settings for duplicates and
		// errors, given as literal numbers.
		deployStates.setDuplicateHandlingCode(21);
		deployStates.setErrorHandlingCode(11);
		deployStates.setUserID(conInfo.getUserName());
		deployStates.setPassWord(conInfo.getPassword());
		deployStates.setTargetDatabase(conInfo.getSharedDatabase());
		// for the DB2 app driver, take the database name from the URL
		if (conInfo.getDriverClassName().equalsIgnoreCase("COM.ibm.db2.jdbc.app.DB2Driver")) //$NON-NLS-1$
			deployStates.setDatabaseAlias(DeployUtility.getDBNameFromURL(conInfo.getURL()));
		else
			deployStates.setDatabaseAlias(conInfo.getDatabaseName());
		deployStates.setConInfoSource(conInfo);
		return deployStates;
	}
	
	public void openEditor(final DB2Jar jar) {
		Display display = PlatformUI.getWorkbench().getDisplay();
		if (display != null) {
			// Opening is posted to the UI thread, so this method can be called from a non-UI
			// thread such as the deploy thread.
			display.asyncExec(new Runnable(){
				public void run() {
					try{
						Resource routineRes = jar.eResource();
						// A jar that was never saved has no EMF resource, so there is nothing to
						// open.
						if (routineRes != null){
							IResource r = EMFUtilities2.getIFile(routineRes);
							IWorkbenchPage wbPage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
							wbPage.openEditor(new FileEditorInput((IFile)r), "com.ibm.datatools.routines.editors.MultiPageJarEditor"); //$NON-NLS-1$
						}
					}catch(Exception e) {
						RoutinesPlugin.getDefault().writeLog(Status.ERROR, 0, e.getMessage(), e); 
					}
				}
			});
		}
	}

	public void addPages() {
		namePage = new ImportJarWizardNamePage("importJarNamePage", getCurrentSchema()); //$NON-NLS-1$
		javaPathPage = new ImportJarWizardJavaPathPage("importJarJavaPathPage", project, importedJar); //$NON-NLS-1$
		addPage(namePage);
		addPage(javaPathPage);
	}

	public boolean canFinish() {
		boolean canFinish = false;
		if(namePage.isPageComplete() && javaPathPage.isPageComplete()){
			canFinish = true;
		}
		return canFinish;
	}	

	protected String getCurrentSchema() {
		String currentSchema = null;
		// The project's own schema setting is preferred; a blank value falls back to the
		// upper-cased connection user name in SQL format.
		currentSchema = ProjectHelper.getCurrentSchema(project); // check local
																 // schema first.
		if (currentSchema != null)
			currentSchema = currentSchema.trim();
		if (currentSchema == null || currentSchema.equals("")) //$NON-NLS-1$
			currentSchema = SQLIdentifier.toSQLFormat(conInfo.getUserName().toUpperCase(), conInfo);
		return currentSchema;
	}
	
	public void expandProject(IProject project, IWorkbenchWindow window) {
		if (window == null) return;
		if (project == null) return;
		IWorkbenchPage page = window.getActivePage();
		if (page == null) return;
		IWorkbenchPartReference[] refs = page.getViewReferences();
		for (int refIdx=0; refIdx<refs.length; refIdx++) {
			// getPart(false) does not restore views that are not yet created; such views give null
			// and are skipped.
			IWorkbenchPart part = refs[refIdx].getPart(false);
			// If the part is the ProjectView, expand the tree for the given 
			// project node
			if (part instanceof ProjectExplorer) {
				ProjectExplorer prjExplorer = (ProjectExplorer) part;
				Tree tree = prjExplorer.getCommonViewer().getTree();
				TreeItem[] treeItems = tree.getItems();
				for (int i=0; i<treeItems.length; i++) {
					TreeItem item = treeItems[i];
					Object itemData = item.getData();
					// If the current data is a project storage reference, 
					// check to see if it refers to the given project
					if (itemData instanceof IDatabaseDevelopmentProject) {
						IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject)itemData;
						if (ddProject.getProject().equals(project)) {
							// found the given project, expand the project node
							prjExplorer.getCommonViewer().expandToLevel(ddProject, 1);
						  // Stops after the first matching project, since a project appears at
						  // most once among the top-level items.
						  break;
						}
					}
				}
			}
		}
	}

	private void copyJar() {
		jarCopied = false;
		StringBuffer sb = new StringBuffer(64);
		// Target is <project>/Jars/[<schema>/]<name>.jar, e.g. "P/Jars/S1/MYJAR.jar".
		sb.append(File.separatorChar).append("Jars").append(File.separatorChar); //$NON-NLS-1$
		Schema jarSchema = importedJar.getSchema();
		if (jarSchema != null)
			sb.append(jarSchema.getName()).append(File.separatorChar);
		sb
		.append(importedJar.getName())
			.append('.').append("jar");  //$NON-NLS-1$
		String targetPathStr = project.getName() + sb.toString();
		IPath targetPath = new Path(targetPathStr);
		try {
			createContainerIfItDoesNotExist(targetPath.removeLastSegments(1),getProgressMonitor());
			// copy the jar file to the project
			getProgressMonitor().subTask("Copy jar file"); //$NON-NLS-1$
			FileInputStream inputStream;
			try {
				// The source stream is closed once the file is created or creating it fails.
				inputStream = new FileInputStream(namePage.getJarLocation());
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
				IClasspathEntry jarClasspathEntry = JavaCore.newLibraryEntry(BuildUtilities.getAbsoluteProjectJarPath(project, importedJar), null, null);
				//add jar to java class path
				try{
					BuildUtilities.addEntryToJavaClassPath(project, jarClasspathEntry);
				}catch(JavaModelException jexcp){
					RoutinesPlugin.getDefault().writeLog(Status.ERROR, 0, jexcp.getMessage(),jexcp);
				}
			} catch (FileNotFoundException exception) {
				DevPlugin.writeLog(Status.ERROR, 0, exception.getMessage(), exception);
			}				
		} catch (CoreException cexcp) {
			DevPlugin.writeLog(Status.ERROR, 0, cexcp.getMessage(), cexcp);
		}
		// Runs even if the copy failed and only logged an error; performFinish then saves
		// nothing.
		importedJar.setFileName(BuildUtilities.getAbsoluteProjectJarPath(project, importedJar).toOSString());
		getProgressMonitor().done();		
	}

	/**
	 * Creates any missing resource containers along the given relative path within the project.
	 * 
	 * @param containerPath workspace-relative path to container
	 * @param monitor progress monitor
	 * @return the container resource
	 * @throws CoreException if failed to create the path container
	 */
	protected IContainer createContainerIfItDoesNotExist(IPath containerPath, 
																											 IProgressMonitor monitor)
																											 throws CoreException {
		try{
			// A total of 2000 units are declared, but only 10 are handed to the generator.
			monitor.beginTask("create file",2000);
			ContainerGenerator generator = new ContainerGenerator(containerPath);
			IContainer result = generator.generateContainer(new SubProgressMonitor(monitor, 10));
			return result;
		}finally{
			monitor.done();
		}
	}
	
  /**
   * Creates a new {@link org.eclipse.core.resources.IFile file} resource at the given path,
   * creating any missing containers first.
   *
   * @return the file resource
   * @throws CoreException if the containers or the file cannot be created
   */
  protected IFile createNewFile(IPath fullRelativePath, InputStream inStream) throws CoreException {
    // Containers are checked again here, so createNewFile also works for callers that did not
    // prepare the parent folders.
    createContainerIfItDoesNotExist(fullRelativePath.removeLastSegments(1), getProgressMonitor());
    
    IFile newFileHandle = createFileHandle(fullRelativePath);    
    InputStream stream = inStream;
        
    getProgressMonitor().subTask("Copy jar file");
    createFile(newFileHandle, stream, getProgressMonitor());

    return newFileHandle;
  }

  /**
   * Creates the file handle.  Provided for quick overrides.
   * 
   * @param filePath - target file path
   * @return file handle
   */  
  protected IFile createFileHandle(IPath filePath)
  {
    return ResourcesPlugin.getWorkspace().getRoot().getFile(filePath);
  }
  
  /**
   * Creates the file.
   * 
   * @param fileHandle
   * @param inStream
   * @param monitor
   * @throws CoreException
   */
  protected void createFile(IFile fileHandle, InputStream inStream, IProgressMonitor monitor) throws CoreException
  {  	
    // if the file already exists, then we are overwriting
    if (fileHandle.exists())
    	fileHandle.setContents(inStream, IResource.FORCE, monitor);
    else
    	fileHandle.create(inStream, true, monitor);
    
    if (monitor.isCanceled())
      throw new OperationCanceledException();
  }
  
	protected IProgressMonitor getProgressMonitor(){
		// With no monitor set, a NullProgressMonitor is created once and reused, so progress calls
		// are never made on null.
		if (progressMonitor == null) 
			progressMonitor = new NullProgressMonitor();
		return progressMonitor;
	}
	
	public ConnectionInfo getConnectionInfo(){
		return conInfo;
	}

}
