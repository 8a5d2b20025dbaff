package com.ibm.datatools.dbbeanstools.wizards.beans;

import com.ibm.datatools.dbbeanstools.DBbeanstoolsMessages;
import com.ibm.datatools.dbbeanstools.DBbeanstoolsPlugin;
import com.ibm.datatools.dbjars.DBjarsPlugin;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jst.j2ee.project.JavaEEProjectUtilities;
import org.eclipse.jst.j2ee.web.componentcore.util.WebArtifactEdit;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.dialogs.ContainerGenerator;
import org.eclipse.wst.common.componentcore.ComponentCore;
import org.eclipse.wst.common.componentcore.resources.IVirtualComponent;
import org.eclipse.wst.common.componentcore.resources.IVirtualFolder;

/**
 * This class does the following:
 * Gets the project reference for the IProject
 * Gets the IPath for the project (or its WEB-INF/lib folder for dynamic web projects)
 * Calls the Import JAR method to import the utility JAR to that location
 * Adds the jar to the build path (not for dynamic web projects)
 * Generates the Java bean class text (and optionally the helper class) with SQLToBeanGenerateClasses
 * Creates the generated class files
 */
public class SQLToBeanOperation extends WorkspaceModifyOperation
{
	protected SQLToBeanData beanData;
	protected IProgressMonitor progressMonitor= null;

	public SQLToBeanOperation(SQLToBeanData aBeanData)
	{
		beanData = aBeanData;
	}
	
	/**
	 * Runs four progress steps: import the bean JAR, add it to the build path, write the bean, and
	 * write the optional helper; every exception is logged and passed on to the caller.
	 */
	public void execute(IProgressMonitor monitor) throws InterruptedException, CoreException 
	{
		try 
		{
			// Is null when the container does not resolve to a project or folder, which throws
			// below and is caught by the handler at the end.
			IProject project = getProject();  //get the IProject reference
			IPath iPath = project.getFullPath(); //get the path to the selected project

			// if this is a dynamic web project, use the WEB-INF/lib folder
			if ( JavaEEProjectUtilities.isDynamicWebProject(project) ){
				IVirtualComponent comp = null; 
				comp = ComponentCore.createComponent(project);
				if (comp != null){		
					IVirtualFolder libFolder = 
						comp.getRootFolder().getFolder(WebArtifactEdit.WEBLIB); 
					if ( libFolder != null ){
						// Without a web library folder the project root is used.
						iPath = libFolder.getUnderlyingResource().getFullPath(); 
					}
				}
			}
			
			if (monitor == null){
				monitor = new NullProgressMonitor();				
			}
			// Begun only after the web folder lookup, so a failure before this point never starts
			// the task.
			monitor.beginTask(DBbeanstoolsMessages.progressMethod, 4); // Total = 4
			
			monitor.subTask(DBbeanstoolsMessages.SQLToBean_ImportTask);
			IPath dbPath = DBjarsPlugin.getDefault().importDBBeans(null, iPath);
			monitor.worked(1);
			
			//add to the build path if it's not a dynamic web project
			monitor.subTask(DBbeanstoolsMessages.SQLToBean_AddToBuildPath);			
			IJavaProject javaProject = JavaCore.create(project);			
			if ( !JavaEEProjectUtilities.isDynamicWebProject(project) )
				DBjarsPlugin.getDefault().addToBuildPath(null, javaProject, dbPath);			
			monitor.worked(1);
						
			String encoding = null;
			try {
				// If the charset lookup fails, encoding stays null and the platform default is
				// used.
				encoding = project.getDefaultCharset();
			} catch (CoreException e){
				//do nothing.  
			}
			
			monitor.subTask(DBbeanstoolsMessages.SQLToBean_GenerateClass);
			SQLToBeanGenerateClasses genClass = new SQLToBeanGenerateClasses(beanData);
			String classText = genClass.generateBean(); //generate the bean class
			// Both classes go into the same package folder, named after the class and class plus
			// "Row".
			classText = DBbeanstoolsUtility.formatCode(classText);
			IPath containerPath = getJavaSourcePath(new Path(beanData.getContainerName()));
			createNewFile(containerPath, beanData.getJavaClassName() + ".java", classText, encoding);
			classText = null;
			
			if(beanData.getGenHelperClass())
			{
				classText = genClass.generateHelper();
				classText = DBbeanstoolsUtility.formatCode(classText);
				// Formatting happens before the null check, so a null helper text must be handled
				// by formatCode.
				if(classText != null) {
					containerPath = getJavaSourcePath(new Path(beanData.getContainerName()));					
					createNewFile(containerPath, beanData.getJavaClassName() + "Row.java",
										classText, encoding);
				}
			}
		
		}catch(OperationCanceledException e)
		{
			throw e;
		}catch(Exception e)
		{
			DBbeanstoolsPlugin.getDefault().writeLog(IStatus.ERROR, 0, 
					"###Error..SQLToBeanOperation:execute", e);
			throw e instanceof CoreException ? (CoreException) e : new CoreException(new Status(IStatus.ERROR,
					DBbeanstoolsPlugin.getDefault().getBundle().getSymbolicName(), 0, "###Error..SQLToBeanOperation:execute", e));
		}
	}
		
	// Returns the project within the specified container (selected by the user)
	protected IProject getProject()
	{
		String containerName = beanData.getContainerName();
		IProject proj = null;
		IPath path = new Path(containerName);
		// Only a project or folder is accepted; a file path yields no project.
		IResource res = DBbeanstoolsPlugin.getWorkspace().getRoot().findMember(path);
		if (res != null) 
		{
			int resType = res.getType();
			if (resType == IResource.PROJECT || resType == IResource.FOLDER)
				proj= res.getProject();
		}
		return proj;
	}	

	/**
	 * Creates a new file resource in the given container path and with the given name.
	 * Creates any missing resource containers along the path; does nothing if the
	 * container resources already exist. Failures to create the file are logged and rethrown.
	 *
	 * @param containerPath the path of the container in which the new file should be created
	 * @param filename the file name
	 * @param content the initial contents of the new file
	 * @param encoding the encoding of the contents, or <code>null</code> for the platform default
	 * @return the handle of the new file
	 * @exception CoreException if the container or the file cannot be created
	 */
	protected IFile createNewFile(IPath containerPath, String filename, String content, String encoding) 
		throws CoreException
	{
		// The parent folders are created before the handle so the file can be written into them.
		createContainerIfItDoesNotExist(containerPath,getProgressMonitor());
		IPath newFilePath = containerPath.append(filename);
		final IFile newFileHandle = createFileHandle(newFilePath);
		String contents = content;
		try 
		{
			getProgressMonitor().subTask(DBbeanstoolsMessages.SQLToBean_CreateFile);
			// A creation failure is logged and passed on to the caller.
			createFile(newFileHandle, contents, encoding, getProgressMonitor());
		} catch (CoreException e)
		{
			DBbeanstoolsPlugin.getDefault().writeLog(IStatus.ERROR, 0, 
					"###Error..SQLToBeanOperation:createNewFile", e);
			throw e;
		}
		return newFileHandle;
	}

	protected void createFile(IFile fileHandle, String contents, String encoding, IProgressMonitor monitor) throws CoreException
	{
		try {
			// Unknown encoding names cause UnsupportedEncodingException, an IOException, and
			// become a CoreException.
			InputStream stream = new ByteArrayInputStream(encoding==null?contents.getBytes():contents.getBytes(encoding));
			// Forces the create even when the resource is out of sync with the file system.
			fileHandle.create(stream, true, monitor);
			// Cancellation is checked only after the file is written, so a cancelled run still
			// leaves the file.
			if (monitor.isCanceled())
			{
				throw new OperationCanceledException();
			}
		} catch (IOException e)
		{
			Status status = new Status(IStatus.ERROR, DBbeanstoolsPlugin.getDefault().getBundle().getSymbolicName(), 0,
                    "###Error..com.ibm.datatools.sqlj.wizard.NewSQLJFileOperation.createFile: " + e.getMessage(), e);
            DBbeanstoolsPlugin.getDefault().writeLog(status);
            throw new CoreException(status);
		}
	}

	/**
	 * Makes sure the container exists.  if it doesn't, create all missing 
	 * parent folders.
	 * @param containerPath The path to the folder that needs to be created.
	 * @return IContainer The newly created container.
	 * @throws CoreException
	 */
	protected IContainer createContainerIfItDoesNotExist(final IPath containerPath, IProgressMonitor monitor)
		throws CoreException 
	{
        try
        {
            // Begins and ends its own task on the shared monitor, so it should not share a monitor
            // with another running task.
            monitor.beginTask("create file", 2000); //$NON-NLS-1$
 
            ContainerGenerator generator = new ContainerGenerator(containerPath);
            // Existing folders are kept; only the missing ones are created.
            IContainer result = generator.generateContainer(new SubProgressMonitor(monitor, 10));
            return result;
        }
        finally
        {
            monitor.done();
        }
	}
	
	/**
	 * Always a NullProgressMonitor here, since progressMonitor is never assigned elsewhere in this
	 * class.
	 */
	protected IProgressMonitor getProgressMonitor()
	{
		if(progressMonitor == null)
			progressMonitor = new NullProgressMonitor();
		
		return progressMonitor;
	}

	/**
	 * Returns a new file handle for the file with the given path in the workspace
	 */
	protected IFile createFileHandle(IPath filePath)
	{
		IFile result = DBbeanstoolsPlugin.getWorkspace().getRoot().getFile(filePath);
		return result;
	}

	/**
	 * Gets the Java source path starting with the container path and ending with the 
	 * folders of the bean's package, creating any missing folders
	 * @param sourcePath
	 * @return
	 * @throws CoreException
	 */
	protected IPath getJavaSourcePath(IPath sourcePath) throws CoreException
	{ 
		// Clones so the caller's path is not altered by the appends.
		IPath retPath = (IPath) sourcePath.clone();
		// Append the beans package name to the path
		StringTokenizer tokenizer = new StringTokenizer(beanData.getJavaPackageName(),".");
		while(tokenizer.hasMoreTokens())
		{
			retPath = retPath.append(tokenizer.nextToken());
		}
		// Ensure the path exists
		createContainerIfItDoesNotExist(retPath,getProgressMonitor());
		
		return retPath;
	}
}
