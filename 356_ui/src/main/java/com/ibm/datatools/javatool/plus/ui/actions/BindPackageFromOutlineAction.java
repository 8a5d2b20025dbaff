/*
 * Binds a database package that is selected in a ProfileView outline. selectionChanged keeps the
 * first selected element only if it is a DBPackage. run takes the project and metadata source from
 * the package's first SQL node, asks for a connection, and then binds in one of two ways in a
 * background user Job. For a "pureQueryAPI" source it binds the Java interface the node points to;
 * otherwise it binds the capture XML file found in pureQueryFolder or the META-INF folder. Results
 * go to the console through the console field, which run sets before either job is scheduled.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.DBPackage;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeUtil;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.util.PureQueryOutlineHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceLocation;

import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class BindPackageFromOutlineAction implements IViewActionDelegate {
	/**
	 * Static, so every instance shares the ProfileView set by the most recent init that received
	 * one.
	 */
	protected static ProfileView profileView;
	protected IWorkbenchWindow window;
	/**
	 * Either a DBPackage or null, as set by selectionChanged; run casts it without checking.
	 */
	protected Object selObject;
    protected MessageConsole console;	

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
		if (view instanceof ProfileView) {
			profileView = (ProfileView) view;
		}
		window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		if (selObject != null) {
			DBPackage  dbPackage = (DBPackage)selObject;
			// An empty package does nothing, which also keeps the itNodes.next() call below from
			// running on an empty collection.
			if (!dbPackage.isEmpty()) {
				String captureFileName = null;
				String projectName = null;
				String packageName = dbPackage.getPackageNameRoot();
				Iterator<SQLNode> itNodes = dbPackage.getSQLNodes().iterator();
				// Only the first SQL node is read; it supplies the capture file, the project and
				// the metadata source for the whole package.
				SQLNode node = itNodes.next();
				captureFileName = node.getMetadataSourceFileName();
				projectName = node.getProjectName();
				IProject project = PlusUIPlugin.getWorkspace().getRoot()
						.getProject(projectName);
				IConnectionProfile conProfile = ProjectHelper
						.getConnectionProfile(project, true);
				SelectConnectionWizard wizard = null;
				
				wizard = new SelectConnectionWizard("", conProfile);
				WizardDialog dialog = new WizardDialog(Display.getCurrent()
						.getActiveShell(), wizard);
				dialog.create();

				int result = dialog.open();
				// A return of 1 (Window.CANCEL) ends the action without binding.
				if (result == 1)
					return;

				conProfile = wizard.getConnectionProfile();

				final ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
				if (conInfo == null)
					return;

				console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
				// "pureQueryAPI" nodes lead to a Java interface through their first source
				// location; any other metadata source is bound from its capture XML file.
				if ("pureQueryAPI".equals(node
						.getMetadataSource())) {
					SourceInfo srcInfo = null;
					SourceLocation location = node.getSourceLocation();
					if (location != null && !location.isEmpty()){
						srcInfo = (SourceInfo) location.get(0);
						String strClassPath = srcInfo.getPath();
						String relativePath = null;
						try {
							// If resolving the path fails, the error is logged and relativePath
							// stays null, so nothing is scheduled and the console shows nothing.
							relativePath = NodeUtil.getFileRelativePath(strClassPath, null,projectName);
						} catch (JavaModelException e) {
							PlusUIPlugin.writeLog(e);
						} catch (CoreException e) {
							PlusUIPlugin.writeLog(e);
						}
						if (relativePath!=null){
							Path classPath = new Path(relativePath);
							IFile interfaceFile = project.getFile(classPath);
							// If the interface file is not accessible, no job is scheduled and no
							// message is printed.
							if (interfaceFile.isAccessible()) {
								String dialogLabel = NLS
										.bind(PlusResourceLoader.Binding_Package_Contents,
												new String[] { packageName });

								Job bindingJob = new Job(dialogLabel) {
									protected IStatus run(IProgressMonitor monitor) {
										try {
											monitor.beginTask(
													PlusResourceLoader.Binding_Progress_Action_Label,
													IProgressMonitor.UNKNOWN);
											String msg = bindInterfaceAction(conInfo,
													interfaceFile, packageName);
											if (msg != null) {
												printMessage(msg);
											}
										} catch (CoreException e1) {
											PlusUIPlugin.writeLog(e1);
											ICompilationUnit cu = JavaCore.createCompilationUnitFrom(interfaceFile);
											IType type = cu.getType(Utils.getBaseName(interfaceFile.getName()));
											String interfaceName = type.getFullyQualifiedName();
											// The failure report has two lines: the package
											// failure, then the interface failure with the
											// connection and project names.
											String msg = NLS.bind(PlusResourceLoader.Bind_Package_Failed, new String[] { packageName,conInfo.getName() });					
											msg += " \n" + NLS.bind(PlusResourceLoader.BindJavaAction_Bind_Interface_Failed, new String[] {interfaceName, conInfo.getName(),interfaceFile.getProject().getName()});										
											printMessage(msg);
										}

										monitor.done();

										// OK is returned even when binding failed; the outcome is
										// reported only through the console.
										return Status.OK_STATUS;
									}
								};
								bindingJob.setUser(true);
								bindingJob.schedule();				
							}
						}
					}
				}
				else if (project.isAccessible()) {
					// the capture file is located in the pureQueryFolder
					// or in the META-INF folder
					IPath path = new Path("pureQueryFolder");
					// First looks for pureQueryFolder/<captureFileName>; if that file does not
					// exist, it tries the same name under the project's META-INF folder path.
					path = path.append(captureFileName);
					IFile fileToOpen = project.getFile(path);
					if (!fileToOpen.exists()) {
						path = PureQueryOutlineHelper.getMetaInfFolderPath(project);
						path = path.append(captureFileName);	
						fileToOpen = project.getFile(path);
					}
				
					if (fileToOpen.isAccessible()) {
						// A file that is out of sync with the file system is refreshed first, so
						// the location passed on matches the workspace. A refresh error is only
						// logged.
						if (!fileToOpen.isSynchronized(IResource.DEPTH_ZERO)) {
							try {
								fileToOpen.refreshLocal(IResource.DEPTH_ZERO,
										null);
							} catch (CoreException e) {
								PlusUIPlugin.writeLog(e);
							}
						}
						try {
							// The absolute OS path is worked out before the job starts; bindPdq
							// receives this path, not the workspace resource.
							final String xmlFileAbsolutePath = fileToOpen
									.getLocation().toOSString();

							String dialogLabel = NLS
									.bind(PlusResourceLoader.Binding_Package_Contents,
											new String[] { packageName });
							Job job = new Job(dialogLabel) {
								protected IStatus run(IProgressMonitor monitor) {
									String msg = null;
									monitor.beginTask(PlusResourceLoader.Binding_Progress_Action_Label, IProgressMonitor.UNKNOWN);
									msg = bindXMLAction(conInfo, packageName,
											xmlFileAbsolutePath, project);
									if (msg != null) {
										printMessage(msg);
									} 
									monitor.done();
									return Status.OK_STATUS;
								}

							};

							job.setUser(true);
							job.schedule();
						} catch (Exception e) {
							String msg = NLS
									.bind(
											PlusResourceLoader.Bind_Package_Failed,
											new String[] {
													packageName,
													conInfo
															.getName() });
							printMessage(msg);
							printMessage(e.getMessage());
							PlusUIPlugin.writeLog(e);
						}
					 }
					}
				} 
			}
		}

	/**
	 * Binds a capture XML file by passing its absolute path, true and the package name to bindPdq.
	 * BIND_OK refreshes the cached model and reports success. BIND_FAILED and the
	 * not-a-base-capture-file code each get their own message. Any other code, or a CoreException,
	 * which is logged, returns null, so the caller prints nothing.
	 */
	private String bindXMLAction(ConnectionInfo conInfo, String packageName,
			String xmlFileAbsolutePath, IProject project) {
		String msg = null;
		int retValue;
		IJavaProject javaProject = null;
		try {
			javaProject = (IJavaProject) project
					.getNature(JavaCore.NATURE_ID);
			PrintWriter writer = getPrintWriter();
			retValue = BindHelper.bindPdq(conInfo, javaProject,
					xmlFileAbsolutePath, true, packageName, writer);
			writer.close();
			if (retValue == BindHelper.BIND_OK) {
				ModelHelper.refresh(conInfo.getCachedDatabase());
				msg = NLS.bind(PlusResourceLoader.Bind_Package_Succeeded,
						new String[] { packageName, conInfo.getName() });
			} else if (retValue == BindHelper.BIND_FAILED) {
				msg = NLS.bind(PlusResourceLoader.Bind_Package_Failed,
						new String[] { packageName, conInfo.getName() });
			}else if (retValue == BindHelper.BIND_ABORTED_NOT_A_BASE_CAPTURE_FILE){
				// This message names only the file, for example "x.xml" for "/a/b/x.xml", not its
				// full path.
				msg = NLS.bind(PlusResourceLoader.BindXMLAction_Not_A_Base_pureQueryXML_Error,
						new File(xmlFileAbsolutePath).getName());
			}
		} catch (CoreException e) {
			PlusUIPlugin.writeLog(e);
		}
		return msg;
	}

	/**
	 * Follows the same steps as the interface bind in BindJavaAction, but phrases its results as a
	 * package outcome. A type that is not an interface returns an empty message. A missing Impl
	 * type, or a type that is not a data interface, adds the specific reason on a second line
	 * after the package failure.
	 */
	private String bindInterfaceAction(ConnectionInfo conInfo,
			IFile interfaceFile, String packageName) throws CoreException {
		String msg = "";
		String interfaceName = "";
		String implFullyQlyName = "";
		int retValue;
		IProject project = null;
		IJavaProject javaProject = null;
		project = interfaceFile.getProject();
		javaProject = (IJavaProject) project
				.getNature(JavaCore.NATURE_ID);
		ICompilationUnit cu = JavaCore
				.createCompilationUnitFrom(interfaceFile);
		IType type = cu.getType(Utils.getBaseName(interfaceFile.getName()));
		if (!type.isInterface())
			return msg;
		interfaceName = type.getFullyQualifiedName();
		if (ASTHelper.isDataZeroInterface(type)) {
			implFullyQlyName = interfaceName + "Impl";
			if (javaProject.findType(implFullyQlyName) != null) {
				PrintWriter writer = getPrintWriter();
				retValue = BindHelper.bindPdq(conInfo, javaProject,
						interfaceName, false, null, writer);
				writer.close();
				// On any code other than BIND_OK the package failure is reported.
				if (retValue == BindHelper.BIND_OK) {
					ModelHelper.refresh(conInfo.getCachedDatabase());
					msg = NLS.bind(PlusResourceLoader.Bind_Package_Succeeded,
							new String[] { packageName, conInfo.getName() });
				} else {
					msg = NLS.bind(PlusResourceLoader.Bind_Package_Failed,
							new String[] { packageName, conInfo.getName() });
				}
			} else {
				msg = NLS.bind(PlusResourceLoader.Bind_Package_Failed,
						new String[] { packageName, conInfo.getName() });
				msg += "\n"
						+ NLS
								.bind(
										ResourceLoader.BindApplicationAction_ImplNotFound,
										new String[] { interfaceName,
												implFullyQlyName });
			}
		} else {
			msg = NLS.bind(PlusResourceLoader.Bind_Package_Failed,
					new String[] { packageName, conInfo.getName() });
			msg += "\n"
					+ NLS
							.bind(
									PlusResourceLoader.BindJavaAction_Not_Bind_File_Error,
									new String[] { interfaceName });
		}
		return msg;
	}

	/**
	 * Uses the console field that run sets before scheduling either job.
	 */
	private void printMessage(String msg) {
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(
				console);
		PluginUtil.writeMessageLn(msg);
	}

	/**
	 * A new autoflushing stream is made for each bind; the caller closes it.
	 */
	private PrintWriter getPrintWriter() {
		MessageConsoleStream msc = new MessageConsoleStream(console);
		PrintWriter writer = new PrintWriter(msc, true);
		return writer;
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Cleared first, so a selection that is not a package leaves nothing for run to bind.
		selObject = null;
		Object selectedObj = getSelection(selection);
		if (selectedObj instanceof DBPackage) {
			selObject = selectedObj;
		} 
	}

	/**
	 * Returns the first element of a structured selection. It returns null for a null, empty or
	 * unstructured selection.
	 */
	protected Object getSelection(ISelection selection) {
		if (selection == null)
			return null;

		Object result = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;
			for (Iterator i = es.iterator(); i.hasNext();) {
				result = i.next();
				break;
			}
		}
		return result;
	}
}
