package com.ibm.datatools.javatool.ui.generate;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.formatter.CUsToFormat;
import com.ibm.datatools.javatool.ui.formatter.DataCodeFormatter;
import com.ibm.datatools.javatool.ui.util.JarHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.AddDataSupportWizard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jet.JET2Platform;
import org.eclipse.jet.transform.IJETBundleDescriptor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class GenCodeOperation extends WorkspaceModifyOperation implements IRunnableWithProgress {
	
	protected GenCodeData beanData; 
	protected List<GenCodeData> beanDataList;
	
	// constructor - with a single data object
	public GenCodeOperation(GenCodeData aBeanData) {
		beanDataList = new ArrayList<GenCodeData>();
		beanDataList.add(aBeanData);
	}
	
	// constructor - with a list of objects
	public GenCodeOperation(List<GenCodeData> aBeanDataList) {
		beanDataList = aBeanDataList;
	}
	

	public void execute(IProgressMonitor monitor) throws InterruptedException, CoreException {
		monitor.setTaskName(ResourceLoader.GenCodeOperation_GenCodeProgressTitle);
		// Total work is 50 units per data object plus 50 spare, so three objects give 200 units.
		// Only 2 units per object are handed to the transform's sub monitor, and nothing else in
		// this loop calls worked().
		monitor.beginTask("", beanDataList.size()*50+50); //$NON-NLS-1$
		Iterator<GenCodeData> iter = beanDataList.iterator();					
		while (iter.hasNext()) {
			 // pump the event loop so the user can interact with the UI
			 if (Display.getCurrent() != null) {
			 	while (Display.getCurrent().readAndDispatch());
			 }
			 // beanData is a field, not a local, because formatGeneratedCode reads it. It must be
			 // set before that call and it always holds the object being processed.
			 beanData = iter.next();
			 IProject project = beanData.getProject();
			 IConnectionProfile conProfile = beanData.getConnectionProfile();
			 
			 boolean importJars = beanData.isImportJars();
			 String annSrcDir = beanData.getAnnSrcDir();
			 boolean isEnableSQLCapturing = beanData.isEnableSQLCapturing();			
			 boolean modifyProjectWithRuntime = beanData.doModifyPathWithRuntimeJars();
			 String specificRuntimeLocation = beanData.getSpecificRuntimeLocation();
			 String projectPathForJarFiles = beanData.getProjectPathForJarFiles();
			 
			 // Data support is added only to projects that lack the data nature. A project that
			 // already has it keeps its own schema, path and properties files, and the settings
			 // below are not applied to it.
			 if (ProjectHelper.projectHasDataNature(project) == false) {
				 AddDataSupportWizard addDataSupportWiz =
					 		new AddDataSupportWizard();
				 String currentSchema = beanData.getCurrentSchema();
				
			  	 //if the beandata has no schema set, get it from the connection
				 if(currentSchema ==null || currentSchema.length()==0){
					// Without a schema on the data object, the connection's user ID is used as the
					// schema.
					String UID = ConnectionProfileUtility.getUID(conProfile);
					currentSchema = UID;
				 }
				 String currentPath = beanData.getCurrentPath();
				
			  	 //if the beandata has no path set, get it from the connection
				 if(currentPath ==null || currentPath.length()==0){
					currentPath = ConnectionProfileUtility.getDefaultPath(conProfile);
				 }
				 
				 //then create a connection setting object to carry it
				 ConnectionSettings conSettings = new ConnectionSettings();
				 conSettings.setSchema(currentSchema);
				 conSettings.setPath(currentPath);

				 // This call receives the whole monitor, not a sub monitor, so whatever it reports
				 // is outside the 50-per-object budget set at the start.
				 addDataSupportWiz.createD0Project(project, conProfile, conSettings, false, modifyProjectWithRuntime, annSrcDir, isEnableSQLCapturing, monitor,importJars,
						 projectPathForJarFiles, specificRuntimeLocation);
				 
				 //create the Data Management props files only when a Data project is created
				 Utils.createDefaultPQPropsFiles(project,isEnableSQLCapturing, beanData.getPdqPropsDir(), false);
				 
				 //refresh the new PQ props
				 try {
					 // A failed refresh is logged and does not stop generation for this or later
					 // data objects.
					 project.refreshLocal(IResource.DEPTH_INFINITE, monitor);
				} catch (CoreException e) {		
					DataUIPlugin.writeLog(e);
				}
			} 
			 				 
			//add JUnit to build path
			if (beanData.isGenAlwaysJUnit()) {
				// addJUnitSupport calls beginTask and done on the monitor it is given. Here that
				// is a sub monitor of the outer monitor, which is already running a task.
				addJUnitSupport(project, new SubProgressMonitor(monitor, 0));
			}
			
			
			Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
			// The transform ID comes from the core plugin preferences and is shared by every data
			// object in the list. Whitespace is trimmed so that padding in the stored value does
			// not break the descriptor lookup.
			String transformId = preferences.getString("transformCodeGen"); //$NON-NLS-1$
			transformId = transformId.trim();
			String xml = beanData.genXMLtoString();
			
			// Get this transform's bundle descriptor
			IJETBundleDescriptor descriptor = JET2Platform.getJETBundleManager().getDescriptor(transformId);

			// An unknown transform skips only this data object. The loop goes on, so the same
			// error dialog can appear once per remaining object.
			if (descriptor == null) {	
				String errMsg = NLS.bind(ResourceLoader.GenCodeOperation_TransformNotExist, new String[]{transformId});
				Utils.displayErrorMsg(DataUIPlugin.getShell(), errMsg);
				continue;
			}
			
			// Generated files are formatted only when the transform succeeds. On failure the
			// status is logged and shown, and nothing already written is formatted.
			IStatus status = JET2Platform.runTransformOnString (transformId, xml, new SubProgressMonitor(monitor,2));
			if (status.isOK())
				//format code
				formatGeneratedCode(monitor);
			else {
				DataUIPlugin.writeLog(status);
				String errMsg = NLS.bind(ResourceLoader.GenCodeOperation_TransformError, new String[]{transformId, status.getMessage()});
				Utils.displayErrorMsg(DataUIPlugin.getShell(), errMsg);
			}

		}	 
	}
	

	
	// Make sure JUnit 4.1 is on the build path.
	public void addJUnitSupport(IProject project, IProgressMonitor monitor) throws CoreException, OperationCanceledException {
		try {
			// Whatever monitor is passed in is started and then always finished in the finally
			// block, even when the operation is cancelled.
			monitor.beginTask("",2000); //$NON-NLS-1$
			if (monitor.isCanceled()) {
				throw new OperationCanceledException();
			}
		
			IJavaProject javaProject = JavaCore.create(project);
		    IPath iPath = project.getFullPath();
			// The JUnit jar is imported relative to the project's workspace path, and that
			// returned location is what gets added to the classpath.
			IPath jarPath = JarHelper.getDefault().importJUnit41(monitor, iPath);	
			// add the junit jar to the project's .classpath
			JarHelper.getDefault().addToBuildPath(monitor, javaProject, jarPath);
			
		} finally {
			monitor.done();
		}
		
	}
	
	//format generate Java code
	protected void formatGeneratedCode(IProgressMonitor monitor){
		IFile element;
		ICompilationUnit cu;
		IPath srcPath;
		// Every path below is built from the current beanData, so the files looked up are the ones
		// the transform just generated for that object.
		String srcContainer = beanData.getContainerName();
		try{
			
			//package name
			String beanPkg="";
			
			ArrayList<CUsToFormat> cuList = new ArrayList<CUsToFormat>();
			//format the bean class
			Iterator<BeanInfo> beanInfos = beanData.getResultSets().iterator();
			BeanInfo beanInfo;
		
			DataCodeFormatter codeFormatter = new DataCodeFormatter(beanData.getConnectionProfile());
			
			//get the bean file
			while (beanInfos.hasNext()) {
				beanInfo = (BeanInfo)beanInfos.next();
				// Only result sets marked for bean generation have a file to format. The others
				// are skipped.
				if (beanInfo.isGenBean()) {
				    beanPkg = beanInfo.getPackageName();
				    srcPath = Utils.getJavaSourcePath(srcContainer, beanPkg);
				    element = Utils.getJavaFile(srcPath, beanInfo.getBeanName());				
				    cu = JavaCore.createCompilationUnitFrom(element);
				    
				    //add to the array list
				    cuList.add(new CUsToFormat(cu,false));
				}    
			}
			
			//format the interface
			if (beanData.isGenMethodInterface()) {
				srcPath = Utils.getJavaSourcePath(srcContainer, beanData.getInterfacePackageName());
				element = Utils.getJavaFile(srcPath, beanData.getInterfaceName());				
				cu = JavaCore.createCompilationUnitFrom(element);				
			    //add to the array list
			    cuList.add(new CUsToFormat(cu,true));
			}

			//stored proc bean and handler
			if (beanData.getProcParmBean() != null) {
				//bean class
				srcPath = Utils.getJavaSourcePath(srcContainer, beanData.getProcParmBean().getPackageName());
				element = Utils.getJavaFile(srcPath, beanData.getProcParmBean().getBeanName());				
				cu = JavaCore.createCompilationUnitFrom(element);
				//add to the array list
				cuList.add(new CUsToFormat(cu,false));
				//bean handler class
				element = Utils.getJavaFile(srcPath, beanData.getProcParmBean().getBeanName()+"Handler"); //$NON-NLS-1$
				// The handler file is formatted only when it exists. The parameter bean file above
				// is added without that check.
				if(element.exists()) {
					cu = JavaCore.createCompilationUnitFrom(element);
					//add to the array list
					cuList.add(new CUsToFormat(cu,false));
				}
			}

			String testSrcContainer = beanData.getTestContainerName();
			// Test files use their own container and package, not the bean source container.
			srcPath = Utils.getJavaSourcePath(testSrcContainer, beanData.getTestPackageName());
			if (beanData.isGenInterfaceTest()) {
				//get the interface test file
				element = Utils.getJavaFile(srcPath, beanData.getInterfaceTestName());
							 
				cu = JavaCore.createCompilationUnitFrom(element);
				//add to the array list
				cuList.add(new CUsToFormat(cu,false));
			}
			
			if (beanData.isGenInlineSample()) {
				//get the inline sample file
				element = Utils.getJavaFile(srcPath, beanData.getInlineSampleName());
				
				cu = JavaCore.createCompilationUnitFrom(element);
				//add to the array list
				cuList.add(new CUsToFormat(cu,true));
			}			

			// All the collected units are formatted in a single call. A CoreException anywhere in
			// this method is only logged, so generated code can be left unformatted without any
			// error being shown.
			codeFormatter.doRunOnMultiple(cuList, monitor);
			
		}
		catch (CoreException e) {
			DataUIPlugin.writeLog(e);
		}
	}  
    
}
