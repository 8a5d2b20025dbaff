package com.ibm.datatools.javatool.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.PropertyHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;
import com.ibm.datatools.sqlxeditor.util.ConnectionResult;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.pdq.tools.PureQueryGenerator;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.internal.ui.ConnectivityUIPlugin;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IClasspathAttribute;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IPackageFragmentRoot;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ContainerGenerator;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.wizards.newresource.BasicNewResourceWizard;
import org.osgi.framework.Bundle;

/**
 * A class with useful utility methods.
 */
@SuppressWarnings("nls")
public class Utils {

	/**
	 * Also used as the key suffix of the capture entry in gen props and in the pureQueryXml value
	 * in pdq.properties.
	 */
	public static final String PROFILER_DEFAULT_CAPTURE = "capture.pdqxml"; //$NON-NLS-1$

	/** The prefix of the directory name for the pureQuery javadoc. */
	public static final String JAVADOC_DIR_NAME_PREFIX = "pdqjavadoc"; //$NON-NLS-1$

	// bundle and path of the pureQuery runtime javadoc
	private static final String PQ_RUNTIME_JAVADOC_BUNDLE_NAME = "com.ibm.datatools.javatool.runtime.doc"; //$NON-NLS-1$
	private static final String PQ_RUNTIME_JAVADOC_BUNDLE_PATH = "topics/javadoc"; //$NON-NLS-1$

	/**
	 * Creates a new file with the specified filename at the specified folderPath with the
	 * specified content and returns the file handle
	 * 
	 * @param containerPath Directory folder under which the file is to be created
	 * @param filename      Name of the new file
	 * @param content       Text contents of the file
	 * @param encoding      Encoding of the contents, or null for the default encoding
	 * @param monitor       IProgressMonitor instance
	 * @return IFile file handle of the newly created file
	 * @throws CoreException
	 */
	public static IFile createNewFile(IPath containerPath, String filename, String content, String encoding, IProgressMonitor monitor) throws CoreException {

		// Missing folders are created before the file, so the new file has a parent container.
		createContainerIfItDoesNotExist(containerPath, monitor);

		IPath newFilePath = containerPath.append(filename);

		IFile newFileHandle = createFileHandle(newFilePath);

		String contents = content;
		monitor.subTask(ResourceLoader.Utils_Creating + " " + filename);
		createFile(newFileHandle, contents, encoding, monitor);

		return newFileHandle;
	}

	/**
	 * Creates a new file with the specified filename at the specified folderPath with the
	 * specified content and returns the file handle
	 * 
	 * @param containerPath Directory folder under which the file is to be created
	 * @param filename      Name of the new file
	 * @param contents      Contents of the file
	 * @param encoding      Encoding of the contents
	 * @param monitor       IProgressMonitor instance
	 * @return IFile file handle of the newly created file
	 * @throws CoreException
	 */
	public static IFile createNewFile(IPath containerPath, String filename, InputStream contents,
			String encoding, IProgressMonitor monitor) throws CoreException {

		createContainerIfItDoesNotExist(containerPath, monitor);

		IPath newFilePath = containerPath.append(filename);

		IFile newFileHandle = createFileHandle(newFilePath);

		monitor.subTask(ResourceLoader.Utils_Creating + " " + filename);
		createFile(newFileHandle, contents, encoding, monitor);

		return newFileHandle;
	}
	
  /**
   * Utility method to check if a file exists in the specified folder
   * 
   * @param containerPath
   * @param filename
   * @param monitor
   * @return
   * @throws CoreException
   */
  public static boolean fileExists(IPath containerPath, String filename, IProgressMonitor monitor) throws CoreException {

    // Checking existence has a side effect: the container path is created first if it is missing.
    createContainerIfItDoesNotExist(containerPath, monitor);

    IPath newFilePath = containerPath.append(filename);

    // This tests the workspace resource tree, not the file system directly.
    return DataUIPlugin.getWorkspace().getRoot().exists(newFilePath);
  }

	public static boolean promptForInterfaceMerge(IFile fileHandle, GenCodeData beanData) {
		// If File exists then prompt user for merging or overwriting contents
		String[] btnLabels = { ResourceLoader.GenTableCodeWizard_MergeContents,
				ResourceLoader.GenTableCodeWizard_OverwriteContents, ResourceLoader.GenTableCodeWizard_Cancel };
		final String errorMessage = NLS.bind(ResourceLoader.GenTableCodeWizard_FileExists, fileHandle.getFullPath());

		MessageDialog dialog = new MessageDialog(Display.getCurrent().getActiveShell(),
				ResourceLoader.GenTableCodeWizard_MergeOverwriteTitle, null, errorMessage, MessageDialog.QUESTION,
				btnLabels, 0);
		int returnCode = dialog.open();
		// Button 0 is Merge and 1 is Overwrite. Any other return, including closing the dialog,
		// cancels and leaves beanData unchanged.
		if (returnCode == 0) {
			// Merge
			beanData.setInterfaceMerge(true);
			return true;
		} else if (returnCode == 1) {
			// Overwrite contents
			beanData.setInterfaceMerge(false);
			return true;
		} else {
			// Cancel
			return false;
		}

	}

	/**
	 * Method displayOverwriteMessageBox.
	 * 
	 * @param file
	 * @return int
	 */
	public static int displayOverwriteMessageBox(IFile file) {
		MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.ICON_WARNING | SWT.YES
				| SWT.NO | SWT.CANCEL);
		messageBox.setText(ResourceLoader.Utils_OverwriteTitle);
		messageBox.setMessage(NLS.bind(ResourceLoader.Data_Overwrite, file.getFullPath()));
		// Returns the SWT constant of the pressed button: SWT.YES, SWT.NO or SWT.CANCEL.
		return messageBox.open();
	}

	/**
	 * Method displayOverwriteMessageBoxWithYesToAll.
	 * 
	 * @param file
	 * @return int
	 */
	public static int displayOverwriteMessageBoxWithYesToAll(IFile file) {

		MessageDialog dialog = new MessageDialog(DataUIPlugin.getShell(),
				ResourceLoader.Utils_OverwriteTitle, null, NLS.bind(
						ResourceLoader.Data_Overwrite, file.getFullPath()),
				MessageDialog.WARNING, new String[] { IDialogConstants.YES_LABEL,
						IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL,
						IDialogConstants.CANCEL_LABEL }, 0);

		int result = dialog.open();
		// Maps the button index to a different code: Yes (0) gives 2, Yes to All (1) gives 4, No
		// (2) gives 3, and Cancel or any other result gives 1. Callers compare against these
		// returned codes, not against the button indexes.
		if (result == 0)
			return 2;
		else if (result == 1)
			return 4;
		else if (result == 2)
			return 3;
		else
			return 1;
	}

	/**
	 * Creates a container and all the folders except containers till the final leaf if it does not exist
	 * and returns the IContainer file handle.
	 * 
	 * @param containerPath Container path to be created
	 * @return IContainer Folder file handle of the newly created folder
	 * @throws CoreException
	 */
	public static IContainer createContainerIfItDoesNotExist(IPath containerPath, IProgressMonitor monitor)
			throws CoreException {

		IContainer retContainer = null;

		try {

			monitor.beginTask("create container", 2000);

			ContainerGenerator generator = new ContainerGenerator(containerPath);
			// Existing folders are reused; only missing segments are created.
			retContainer = generator.generateContainer(new SubProgressMonitor(monitor, 10));

		} finally {
			// done runs even if generation throws, so the monitor's task is always closed before
			// the exception propagates.
			monitor.done();
		}

		return retContainer;
	}

	/**
	 * Creates a new file at the specified path with the specified content and returns the file handle
	 * 
	 * @param newFilePath   Full path of the new file
	 * @param content       Text contents of the file
	 * @param encoding      Encoding of the contents, or null for the default encoding
	 * @param monitor       IProgressMonitor instance
	 * @return IFile file handle of the newly created file
	 * @throws CoreException
	 */
	public static IFile createNewFile(IPath newFilePath, String content, String encoding, IProgressMonitor monitor)
			throws CoreException {
		IFile newFileHandle = createFileHandle(newFilePath);

		String contents = content;

		monitor.subTask("Create bean"); //$NON-NLS-1$

		createFile(newFileHandle, contents, encoding, monitor);

		return newFileHandle;
	}

	/**
	 * Creates a file resource given the file contents and the file handle
	 * 
	 * @param fileHandle Handle of the file to be created
	 * @param contents   Text contents of the file
	 * @param encoding   Encoding of the contents, or null for the default encoding
	 * @param monitor    IProgressMonitor instance
	 * @throws CoreException
	 */
	protected static void createFile(IFile fileHandle, String contents, String encoding, IProgressMonitor monitor)
			throws CoreException {

		if (fileHandle.exists()) {
			// prompt the user to ask whether to overwrite the file
			MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.ICON_WARNING
					| SWT.YES | SWT.NO);
			messageBox.setText(ResourceLoader.Utils_OverwriteTitle);
			messageBox.setMessage(NLS.bind(ResourceLoader.Data_Overwrite, fileHandle.getFullPath()));

			int overwrite = messageBox.open();
			// Answering No leaves the file unchanged and returns normally, so callers see no
			// difference from a successful write.
			if (overwrite == SWT.YES) {
				InputStream stream;
				try {
					// A null encoding uses the platform default charset. An unknown encoding name
					// throws UnsupportedEncodingException, which is logged and rethrown as
					// CoreException.
					stream = new ByteArrayInputStream(encoding == null ? contents.getBytes() : contents.getBytes(encoding));
					// force and keepHistory are both true, so out-of-sync content is overwritten
					// and the previous content stays in local history.
					fileHandle.setContents(stream, true, true, monitor);
				} catch (UnsupportedEncodingException e) {
					
					Status status = new Status(Status.ERROR, DataUIPlugin.getDefault().getBundle()
							.getSymbolicName(), 0, "###Error..Utils.createFile", e); //$NON-NLS-1$
					DataUIPlugin.writeLog(status);
					throw new CoreException(status);

				}
			}

		} else {
			try {
				InputStream stream = new ByteArrayInputStream(encoding == null ? contents.getBytes() : contents
						.getBytes(encoding));
				fileHandle.create(stream, true, monitor);
				// Cancellation is checked only after the file is created, so a cancel leaves the
				// new file in place.
				if (monitor.isCanceled())
					throw new OperationCanceledException();
			} catch (IOException e) {
				Status status = new Status(Status.ERROR, DataUIPlugin.getDefault().getBundle()
						.getSymbolicName(), 0, "###Error..Utils.createFile", e); //$NON-NLS-1$
				DataUIPlugin.writeLog(status);
				throw new CoreException(status);

			}
		}
	}

	/**
	 * Creates a file resource given the file contents and the file handle
	 * 
	 * @param fileHandle Handle of the file to be created
	 * @param contents   Contents of the file
	 * @param encoding   Encoding of the contents
	 * @param monitor    IProgressMonitor instance
	 * @throws CoreException
	 */
	protected static void createFile(IFile fileHandle, InputStream contents, String encoding, IProgressMonitor monitor)
			throws CoreException {

		if (fileHandle.exists()) {
			// prompt the user to ask whether to overwrite the file
			MessageBox messageBox = new MessageBox(DataUIPlugin.getShell(), SWT.PRIMARY_MODAL | SWT.ICON_WARNING
					| SWT.YES | SWT.NO);
			messageBox.setText(ResourceLoader.Utils_OverwriteTitle);
			messageBox.setMessage(NLS.bind(ResourceLoader.Data_Overwrite, fileHandle.getFullPath()));

			int overwrite = messageBox.open();
			// Answering No returns normally without reading the stream.
			if (overwrite == SWT.YES) {
				fileHandle.setContents(contents, true, true, monitor);
			}
		} else {
			fileHandle.create(contents, true, monitor);
			if (monitor.isCanceled())
				throw new OperationCanceledException();
		}
	}

	/**
	 * Returns the path of the folder for a java package below a container
	 * 
	 * @param containerName Path of the container holding the package folders
	 * 
	 * @param packageName Fully qualified java package
	 *                    (for example :-
	 *                    com.testA.example)
	 * @return IPath      The full path of the package folder
	 * @throws CoreException
	 */
	public static IPath getJavaSourcePath(String containerName, String packageName) throws CoreException {
		IPath retPath = new Path(containerName);
		// Each dot-separated segment becomes one folder: "/P/src" with "com.testA.example" gives
		// "/P/src/com/testA/example". An empty package name returns the container path unchanged,
		// and empty segments from doubled dots are dropped.
		StringTokenizer tokenizer = new StringTokenizer(packageName, "."); //$NON-NLS-1$
		while (tokenizer.hasMoreTokens()) {
			retPath = retPath.append(tokenizer.nextToken());
		}

		return retPath;
	}

	/**
	 * Returns the file handle for the file corresponding to the specified file path
	 * 
	 * @param filePath Fully qualified path of the file whose file handle is required
	 * @return IFile file handle of the file specified
	 */
	public static IFile createFileHandle(IPath filePath) {
		// Returns a handle only; nothing is created or checked, and the resource may not exist.
		// The path must name a project and at least a file name.
		return DataUIPlugin.getWorkspace().getRoot().getFile(filePath);
	}

	/**
	 * createFolderHandle
	 * 
	 * @param filePath
	 * @return IFolder
	 */
	public static IFolder createFolderHandle(IPath filePath) {
		return DataUIPlugin.getWorkspace().getRoot().getFolder(filePath);
	}

	/**
	 * Method selectAndReveal.
	 * 
	 * @param newResource
	 */
	public static void selectAndReveal(IResource newResource) {
		// get the current workbench
		IWorkbench workBench = PlatformUI.getWorkbench();
		// select and reveal the file...
		BasicNewResourceWizard.selectAndReveal(newResource, workBench
				.getActiveWorkbenchWindow());
	}

	// Opens a file resource given the resource
	/**
	 * Method openResource.
	 * 
	 * @param resource
	 */
	public static void openResource(final IFile resource) {

		// Get the active page in the current Workbench Window
		final IWorkbenchPage activePage = DataUIPlugin.getActivePage();
		if (activePage != null) {
			final Display display = DataUIPlugin.getShell().getDisplay();
			if (display != null) {
				// The editor opens later on the UI thread, so this method returns before it is
				// shown. A failure to open is logged, not thrown.
				display.asyncExec(new Runnable() {
					public void run() {
						try {
							IDE.openEditor(activePage, resource, true);
						} catch (PartInitException e) {
							DataUIPlugin.writeLog(Status.ERROR, 0, "###Error..Utils:openResource", e); //$NON-NLS-1$
						}
					}
				});
			}
		}
	}

	/**
	 * displayErrorMsg
	 * 
	 * @param shell
	 * @param message
	 */
	public static void displayErrorMsg(Shell shell, final String message) {
		MessageDialog dialog = new MessageDialog(shell,
				ResourceLoader.Utils_Error, null, message,
				MessageDialog.ERROR, new String[] { IDialogConstants.OK_LABEL },
				0);
		dialog.open();
	}

	/**
	 * displayInfoMsg to tell the user about some information.
	 * 
	 * @param shell
	 * @param message
	 */
	public static void displayInfoMsg(Shell shell, final String message) {
		MessageDialog dialog = new MessageDialog(shell,
				ResourceLoader.Utils_Information, null, message,
				MessageDialog.INFORMATION, new String[] { IDialogConstants.OK_LABEL },
				0);
		dialog.open();
	}

	/**
	 * Beeps
	 */
	public static void beep() {
		// Without a shell or display the method does nothing and raises no error.
		Shell shell = DataUIPlugin.getShell();
		if (shell != null && shell.getDisplay() != null) {
			shell.getDisplay().beep();
		}
	}

	/**
	 * getJavaProjectSourceDirectories
	 * 
	 * @param project
	 * @return
	 * @throws CoreException
	 * @throws JavaModelException
	 */
	public static String[] getJavaProjectSourceDirectories(IProject project) throws CoreException, JavaModelException {
		ArrayList<String> paths = new ArrayList<String>();
		// A project without the Java nature yields an empty array.
		if (project.hasNature(JavaCore.NATURE_ID)) {
			IJavaProject javaProject = JavaCore.create(project);

			IClasspathEntry[] classpathEntries = null;
			// Resolve classpath entries

			// true to ignore unresolvable variables and containers
			classpathEntries = javaProject.getResolvedClasspath(true);

			// Only store source directories

			for (int i = 0; i < classpathEntries.length; i++) {
				IClasspathEntry entry = classpathEntries[i];
				if (entry.getContentKind() == IPackageFragmentRoot.K_SOURCE) {
					String relativePath = entry.getPath().toString();

					// Source folders not found in the workspace are skipped. The result holds file
					// system locations, not workspace paths.
					IResource javaDirPath = ResourcesPlugin.getWorkspace().getRoot().findMember(relativePath);
					if (javaDirPath != null) {
						paths.add(javaDirPath.getLocation().toString());
					}
				}
			}
		}
		return paths.toArray(new String[] {});
	}

	/**
	 * getBaseName returns the basename of a filename
	 * 
	 * @param name
	 * @return
	 */
	public static String getBaseName(String name) {

		// Only the last extension is removed: "a.b.txt" gives "a.b", "README" stays unchanged and
		// ".project" gives an empty string.
		int lastIndex = name.lastIndexOf(".");
		String tempStr = null;
		if (lastIndex == -1) {
			tempStr = name;
		} else {
			tempStr = name.substring(0, lastIndex);
		}

		return tempStr;
	}

	public static ConnectionInfo reestablishConnection(IConnectionProfile conProfile,
			boolean isLiveConnectionRequired, boolean displayMsg) {

		// Offline profiles are rejected only when a live connection is required; otherwise a
		// connection attempt is still made.
		if (ConnectionProfileUtility.isWorkingOffline(conProfile) && isLiveConnectionRequired) {
			// show an error message
			if (displayMsg) {
				displayErrorMsg(Display.getCurrent().getActiveShell(), ResourceLoader.Utils_WorkingOffline);
			}
			return null;
		}

    // make sure the connectivity UI plugin is loaded before the connection is established
    ConnectivityUIPlugin.getDefault();
    ConnectionResult result = SQLXDBUtils.getConnectionInfoFromConnectionProfile(conProfile, true);
		final IStatus status = result.connStatus;
		if (status.isOK()) {
			return (result.connInfo);
		} else {
			// prompt the user
			if (displayMsg) {
				String msg = status.getMessage();
				// The parent message and each child message are joined with newlines for the
				// dialog.
				if (status.getChildren() != null) {
					for (int i = 0; i < status.getChildren().length; i++) {
						IStatus childStatus = status.getChildren()[i];
						msg = msg + "\n" + childStatus.getMessage();
					}
				}
				if (msg == null) {
					msg = ResourceLoader.Utils_NoConnectionEstablished;
				}
				displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
			}

			// null is returned on every failure, whether or not a message was shown.
			return null;
		}

	}

	/**
	 * Check for a valid Java identifier.
	 * 
	 * @param identifier
	 *          Input word for a Java identifier.
	 * @return true if valid .false if not.
	 */
	public static boolean isValidJavaIdentifier(String identifier) {
		// Validated at the 1.3 level, so words that became keywords later, such as assert or enum,
		// are accepted. Only errors reject; warnings pass.
		IStatus status = JavaConventions.validateIdentifier(identifier, "1.3", "1.3");
		if (status.getSeverity() == IStatus.ERROR) {
			return false;
		}
		return true;
	}

	/**
	 * 
	 * @param path
	 * @param fileName
	 * @return
	 */
	public static IFile getJavaFile(IPath path, String fileName) {
		// If either argument is null, the method returns null instead of a handle.
		if ((path == null) || (fileName == null)) {
			return null;
		} else {
			// "Foo" becomes "Foo.java" under the given path, and the handle may point to a file
			// that does not exist.
			path = path.append(fileName + ".java");
			return Utils.createFileHandle(path);
		}
	}

	/**
	 * openFileIfExists
	 * 
	 * @param file
	 */
	public static void openFileIfExists(IFile file) {
		if (file != null && file.exists()) {
			Utils.openResource(file);
		}
	}

	/**
	 * getBindPropsComments
	 * 
	 * @return
	 */
	public static String getBindPropsComments() {
		StringBuffer str = new StringBuffer();

		str
				.append("# Provide the default bind properties for the SQL statements in your application \n");
		str
				.append("# on a line that begins with defaultOptions, as in this example:\n");
		str
				.append("#    defaultOptions= -bindOptions \"qualifier yourSchema\"\n");
		str.append("\n");
		str
				.append("# If you are developing a pureQuery application, provide bind properties \n");
		str
				.append("# for specific interfaces that declare annotated methods, as in this example:\n");
		str
				.append("#    com.yourClass = -bindOptions \"qualifier yourSchemaForClass\"\n");
		str
				.append("# These bind options override the options that you specify on the defaultOptions line.\n");
		str.append("\n");
		str
				.append("# The content assistance in this editor can show you the options that are available. \n");
		str
				.append("# Press CTRL+Space or your default keystroke for this assistance as you are specifying options.\n");

		return str.toString();
	}

	/**
	 * getGenPropsComments
	 * 
	 * @return
	 */
	public static String getGenPropsComments() {
		StringBuffer str = new StringBuffer();

		str
				.append("# Provide the default properties that the pureQuery generator stores in generated implemenation classes \n");
		str
				.append("# and that the pureQuery StaticBinder uses during a bind operation. Here is an example:\n");
		str
				.append("#    defaultOptions= -collection yourCollection\n");
		str.append("\n");
		str
				.append("# Provide properties for specific interfaces that declare annotated methods, as in this example:\n");
		str
				.append("#    com.yourClass = -collection yourCollectionForClass \n");
		str
				.append("# These options override the options that you specify on the defaultOptions line.\n");
		str.append("\n");
		str
				.append("# If you have enabled SQL capturing and binding for JDBC applications \n");
		str
				.append("# and you are configuring the static execution of SQL statements in a JDBC application,\n");
		str
				.append("# provide bind properties for all of the SQL statements in a capture.pdqxml file, as in this example: \n");
		str
				.append("#    capture.pdqxml= -rootPkgName yourPreferredRootPkgName \n");
		str
				.append("# The option -rootPkgName is mandatory.\n");
		str.append("\n");
		str
				.append("# The content assistance in this editor can show you the options that are available. \n");
		str
				.append("# Press CTRL+Space or your default keystroke for this assistance as you are specifying options.\n");
		str.append("\n");

		return str.toString();
	}

	/**
	 * Write the default genprops and bindprops files under the data access folder for the current project.
	 * 
	 * @param project           The selected java project.
	 * @param isEnableSQLCapturing Whether to enable the capture mode.
	 */
	public static void createDefaultPQPropsFiles(final IProject project, final boolean isEnableSQLCapturing,
			final String pdqPropDir, boolean isEnableSQLCapturingOnly) {

		File dirPath = null;
		try {

			IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
			String projPath = project.getLocation().toOSString();

			// When only capturing is being enabled, the bind and gen props files are left alone
			// and only pdq.properties is handled.
			if (!isEnableSQLCapturingOnly) {
				OutputStream outs = null;
				Writer writer = null;

				dirPath = new File(projPath + File.separator + ProjectHelper.getDataAccessFolderName(project));
				boolean createPath = dirPath.exists() && dirPath.isDirectory();
				if (!createPath) { // if the da path doesn't exist, create it.
					// mkdir creates only the last directory level. If the parent is missing or
					// creation fails, the method returns without writing anything.
					createPath = dirPath.mkdir();
				}
				if (!createPath) {
					return;
				}

				// If this is a project type where we support static SQL we make a bind properties file.
				if (ModelHelper.isStaticSQLSupportedDB(dbDef)) {
					File bindFile = new File(dirPath.getAbsolutePath() + File.separator + "Default.bindProps");
					// An existing file is never overwritten, so the user's edits survive repeated
					// calls.
					if (!bindFile.exists()) {
						bindFile.createNewFile();
						
						outs = new FileOutputStream(bindFile);
						OutputStreamWriter outw = new OutputStreamWriter(outs);
						writer = new BufferedWriter(outw);
						writer.write(Utils.getBindPropsComments());
						writer.flush();
						writer.close();
					}
				}

				// Write a gen props file. 
				File genFile = new File(dirPath.getAbsolutePath() + File.separator
						+ "Default.genProps");
				if (!genFile.exists()) { 
					genFile.createNewFile();
					outs = new FileOutputStream(genFile);

					OutputStreamWriter outw = new OutputStreamWriter(outs);
					writer = new BufferedWriter(outw);
					writer.write(Utils.getGenPropsComments());

					// if needed, add the capture file to the gen props file
					if (isEnableSQLCapturing) {
						String validRootPkgName = project.getName();
						if (validRootPkgName.length() > 7) {
							validRootPkgName = project.getName().substring(0, 6);
						}
						writer.write("\n"); //$NON-NLS-1$
						// The key is the absolute file system path of the capture file under the
						// data access folder, so it changes if the project location changes.
						writer.write(dirPath.getAbsolutePath() + File.separator + Utils.PROFILER_DEFAULT_CAPTURE + "= -rootPkgName "
								+ validRootPkgName + "\n"); //$NON-NLS-1$
					}
					writer.flush();
					writer.close();
				}

			}

			// nothing more to do unless SQL capturing is enabled
			if (!isEnableSQLCapturing) {
				return;
			}

			File pdqPropsFile;

			// check for absolute path first - ( :\ ) or a platform absolute path mean it's absolute.
			if (pdqPropDir.indexOf(':') != -1 || new File(pdqPropDir).isAbsolute()) {
				dirPath = new File(pdqPropDir); // use absolute path.
			} else {
				dirPath = new File(projPath + File.separator + pdqPropDir); // use relative path.
			}

			boolean createPath = dirPath.exists() && dirPath.isDirectory();
			if (!createPath) { 
				createPath = dirPath.mkdir();
			}
			if (!createPath) {
				return;
			}

			// write pdq.properties. 
			pdqPropsFile = new File(dirPath.getAbsolutePath() + File.separator + "pdq.properties");

			if (!pdqPropsFile.exists()) { // Do nothing if the file already exists.
				pdqPropsFile.createNewFile(); 
				OutputStream outs = null;
				Writer writer = null;

				outs = new FileOutputStream(pdqPropsFile);
				OutputStreamWriter outw = new OutputStreamWriter(outs);
				writer = new BufferedWriter(outw);

				//write the comments

				writer
						.write("\n#To enable pureQuery to capture information about SQL statements that are successfully executed,");
				writer.write("\n#provide properties as in this example:");
				writer.write("\n#    pdq.captureMode=ON");
				writer.write("\n#    pdq.executionMode=DYNAMIC");
				writer.write("\n#    pdq.pureQueryXml=\"" + ProjectHelper.getDataAccessFolderName(project) + "/"
						+ PROFILER_DEFAULT_CAPTURE + "\"");
				writer
						.write("\n#To execute your application in STATIC mode, provide properties as in this example:");
				writer.write("\n#    pdq.captureMode=OFF");
				writer.write("\n#    pdq.executionMode=STATIC");
				writer
						.write("\n#To restrict your application to executing known SQL, provide properties as in this example:");
				writer.write("\n#    pdq.capturedOnly=true");
				writer
						.write("\n#After you type \"pdq.\" at the beginning of an entry, this editor shows you a list of properties that you can choose from.");

				//write the props
				writer.write("\npdq.captureMode=ON");
				writer.write("\npdq.executionMode=DYNAMIC");
				writer.write("\npdq.pureQueryXml=" + ProjectHelper.getDataAccessFolderName(project) + "/" + PROFILER_DEFAULT_CAPTURE);

				writer.flush();
				writer.close();
			}

			// This runs on every capture-enabled call, including when the gen props file already
			// holds a capture entry. updateDefaultGenProps appends only when no parsed key
			// contains "capture".
			updateDefaultGenProps(project);

		} catch (Exception e) {
			DataUIPlugin.writeLog(Status.ERROR, 0, "###Error..Utils:writeFiles", e); //$NON-NLS-1$
			return;
		}
	}

	/**
	 * If there is no capture file listed in the default genprops file, add it.
	 * 
	 * @param project
	 * @return true if the file had to be modified.
	 */
	public static boolean updateDefaultGenProps(IProject project) {
		boolean addCaptureInfo = true;
		// Only add a capture file entry if the default genprops file does not list one yet.
		PureQueryGenerator generator = PureQueryGenerator.getGeneratorInstance();
		String genPropsFileName = PropertyHelper.getDefaultGenPropFile(project);
		if (genPropsFileName != null) {
			List<String[]> props = generator.parseOptionsFile(genPropsFileName);
			if (props != null && !props.isEmpty()) {
				Iterator<String[]> itProps = props.iterator();
				while (itProps.hasNext()) {
					String[] key = itProps.next();
					// Any key that contains "capture" anywhere counts as an existing entry, and
					// the match is case-sensitive. The absolute ".../capture.pdqxml" key written
					// by createDefaultPQPropsFiles therefore counts.
					if (key[0].indexOf("capture") >= 0) {
						addCaptureInfo = false;
						break;
					}
				}
			}
			if (addCaptureInfo) {
				String projPath = project.getLocation().toOSString();
				String validRootPkgName = project.getName().length() > 7 ? project.getName().substring(0, 6) : project
						.getName();
				File dirPath = new File(projPath + File.separator + ProjectHelper.getDataAccessFolderName(project));
				File genFile = new File(dirPath.getAbsolutePath() + File.separator
						+ "Default.genProps");
				String line = "\n" + projPath + File.separator + ProjectHelper.getDataAccessFolderName(project)
						+ File.separator + PROFILER_DEFAULT_CAPTURE + "= -rootPkgName " + validRootPkgName + "\n";

				OutputStream outs = null;
				Writer writer = null;
				try {
					outs = new FileOutputStream(genFile, true);

					OutputStreamWriter outw = new OutputStreamWriter(outs);
					writer = new BufferedWriter(outw);
					writer.write(line);
					writer.flush();
					writer.close();
				} catch (FileNotFoundException e) {
					// failures to append are ignored
				} catch (IOException ioe) {
					// failures to append are ignored
				}
			}
			// True means an append was attempted. A failed write is ignored and still reports
			// true.
			return addCaptureInfo;
		} else {
			return false;
		}
	}
	
  /**
   * Method associatePDQRuntimeJavadoc.
   * 
   * <p>
   * 
   * Short description: This method is used to associate the pureQuery javadoc with the java project.
   * 
   * <p>
   * 
   * Detailed description: To make the javadoc association permanent the Javadoc is associated with the java project
   * 
   * @param javaProject
   * IJavaProject
   * 
   * @param pdqJarPath
   * IPath
   */
  public static void associatePDQRuntimeJavadoc(IJavaProject javaProject, IPath pdqJarPath) {

    // default update is only if there is no existing runtime path to update
    associatePDQRuntimeJavadoc(javaProject, pdqJarPath, false);

  }
  
  /**
   * Method associatePDQRuntimeJavadoc.
   * @param javaProject
   * @param pdqJarPath
   * @param forceUpdate
   */
  public static void associatePDQRuntimeJavadoc(IJavaProject javaProject, IPath pdqJarPath, boolean forceUpdate) {

    try {

      // Find the pdq runtime entry in the classpath list for the project
      IClasspathEntry pdqJarCPEntry = javaProject.getPackageFragmentRoot(pdqJarPath.toOSString())
        .getRawClasspathEntry();

      // Set up the javadoc attributes to add/replace in the runtime entry
      IClasspathAttribute javadocAttrib = JavaCore.newClasspathAttribute("javadoc_location",
        getJavadocLocationURIString());

      IClasspathEntry[] cpEntries = javaProject.getRawClasspath();
      for (int i = 0; i < cpEntries.length; i++) {
        // Only the first raw entry equal to the runtime's entry is changed.
        if (pdqJarCPEntry.equals(cpEntries[i])) {

          // get the current attributes for pdq runtime classpath entry
          IClasspathAttribute[] existingExtraAttributes = cpEntries[i].getExtraAttributes();

          IClasspathAttribute[] newExtraAttributes = null;

          boolean shouldUpdateClasspath = true; // assume not installed yet
          if (existingExtraAttributes != null) {
            for (int j = 0; j < existingExtraAttributes.length; j++) {
              IClasspathAttribute attrib = existingExtraAttributes[j];
              // A javadoc location already present blocks the update unless forceUpdate is set, in
              // which case it is replaced in place.
              if (attrib.getName().equals("javadoc_location")) {
                shouldUpdateClasspath = false;
                if (forceUpdate) {
                  // override the location
                  existingExtraAttributes[j] = javadocAttrib;
                  newExtraAttributes = existingExtraAttributes;
                }
                break;

              }
            }

            if (shouldUpdateClasspath) {

              // add the new Javadoc attribute to the array
              newExtraAttributes = new IClasspathAttribute[existingExtraAttributes.length + 1];
              System.arraycopy(existingExtraAttributes, 0, newExtraAttributes, 0, existingExtraAttributes.length);
              newExtraAttributes[newExtraAttributes.length - 1] = javadocAttrib;
            }

          } else {

            // no attributes set one up with just the javadoc attrib
            newExtraAttributes = new IClasspathAttribute[] { javadocAttrib };
          }

          // The flag is false only when a javadoc location already exists. With forceUpdate set,
          // the method goes on so the array holding the replaced attribute is written back.
          if (!shouldUpdateClasspath && !forceUpdate) {
            // CP entry already installed, simply return
            return;
          }

          // re create the classpath entry with the extra attributes
          cpEntries[i] = JavaCore.newLibraryEntry(cpEntries[i].getPath(), cpEntries[i].getSourceAttachmentPath(),
            cpEntries[i].getSourceAttachmentRootPath(), cpEntries[i].getAccessRules(), newExtraAttributes,
            cpEntries[i].isExported());

          // need to set the raw classpath to persist the new attribute for the JDT classpath entry
          javaProject.setRawClasspath(cpEntries, new NullProgressMonitor());

          break;
        }
      }
    }
    catch (JavaModelException e) {
      // Java model failures are logged, not rethrown.
      DataUIPlugin.writeLog(e);
    }
  }
  
  public static boolean isPureQueryRuntimeJavadocInProduct( ) {

    // check for the existence of the javadoc bundle
    Bundle javadocBundle = Platform.getBundle(PQ_RUNTIME_JAVADOC_BUNDLE_NAME);
    // Only the bundle's presence is checked, not its javadoc folder.
    if (javadocBundle != null) {
      return true;
    }

    return false;
  } 
  
  private static String getJavadocLocationURIString() {

    String javadocLocationURIString = null;

    Bundle javadocBundle = Platform.getBundle(PQ_RUNTIME_JAVADOC_BUNDLE_NAME);
    URL urlToJavadoc = FileLocator.find(javadocBundle, new Path(PQ_RUNTIME_JAVADOC_BUNDLE_PATH), null);
    if (urlToJavadoc != null) {
      try {
        // Converts the bundle-internal URL into a file or jar URL usable outside the platform. If
        // that fails, the unresolved URL is kept.
        urlToJavadoc = FileLocator.resolve(urlToJavadoc);
      }
      catch (IOException e) {
        DataUIPlugin.writeLog(e);
      }
    }

    // null when the javadoc folder is not found in the bundle.
    javadocLocationURIString = (urlToJavadoc == null ? null : urlToJavadoc.toString());

    return javadocLocationURIString;
  }

}
