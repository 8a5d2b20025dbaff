/*
 * Binds the Java interfaces selected in a view against a database connection the user picks in a
 * wizard. Each time the selection changes, the action rebuilds interfaceList from selected
 * compilation units in data-nature projects whose generated Impl file exists, and it enables
 * itself only when that check passed. run then opens SelectConnectionWizard, reconnects, and
 * schedules a user Job that calls bindInterfaceAction for each listed file and writes the results
 * to the console. run relies on the fields selectionChanged leaves behind (interfaceList,
 * selectedFile, conProfile), so a selection must have been processed first.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.ProjectPropertiesHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.util.BindHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.SelectConnectionWizard;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.apt.core.util.AptConfig;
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

public class BindJavaAction implements IViewActionDelegate {
	protected IWorkbenchWindow window;
	protected IProject selectedProject;
	protected IFile selectedFile;
	protected IConnectionProfile conProfile;
	/**
	 * Reset to false on every selection change, and it alone decides whether the action is
	 * enabled.
	 */
	protected boolean implFound = false;
	protected IConnectionProfile bindConProfile;
	protected MessageConsole console;
	/**
	 * Replaced with a new list on every selection change; the binding job walks it in order.
	 */
	protected ArrayList<IFile> interfaceList;

	/**
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart view) {
		window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		SelectConnectionWizard wizard = null;
		// conProfile is the profile of the last selected element's project, so the wizard opens
		// with that connection chosen.
		wizard = new SelectConnectionWizard("", conProfile);
		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), wizard);
		dialog.create();

		int result = dialog.open();
		// WizardDialog returns 1 (Window.CANCEL) when the user cancels, and then nothing is bound.
		if (result == 1)
			return;
		
		bindConProfile = wizard.getConnectionProfile();
		// A null ConnectionInfo means no connection could be made, so no job is scheduled.
		final ConnectionInfo conInfo = Utils.reestablishConnection(bindConProfile, true, true);
		if (conInfo == null)
			return;
		// A final local copy lets the job keep the profile chosen now, even if a later run
		// replaces bindConProfile before the job reaches its failure message.
		final IConnectionProfile jobConProfile = bindConProfile;

		console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		
		// The job label names only the project of selectedFile, which is the last element handled
		// by selectionChanged.
		String dialogLabel = NLS
				.bind(PlusResourceLoader.Binding_Project_Contents,
						new String[] { selectedFile.getProject().getName() });

		Job bindingJob = new Job(dialogLabel) {
			protected IStatus run(IProgressMonitor monitor) {
				// For several files, progress is counted per file: for example, 3 files give 3
				// units with worked(1) after each one. A single file gives an indeterminate bar.
				int totalWork = interfaceList.size() > 1 ? interfaceList.size()
						: IProgressMonitor.UNKNOWN;
				monitor.beginTask(
						PlusResourceLoader.Binding_Progress_Action_Label,
						totalWork);
				for (IFile interfaceFile : interfaceList) {
					try {
						monitor.subTask(NLS.bind(PlusResourceLoader.Binding_File, 
								new String[] {interfaceFile.getName()}));
						String msg = bindInterfaceAction(conInfo, interfaceFile);
						if (totalWork != IProgressMonitor.UNKNOWN) {
							monitor.worked(1);
						}
						if (msg != null) {
							printMessage(msg, console);
						} 
					} catch (CoreException e1) {
						// On a bind error the interface name is worked out again from the file, so
						// the failure message can name it together with the chosen profile and the
						// project.
						DataUIPlugin.writeLog(e1);
						ICompilationUnit cu = JavaCore.createCompilationUnitFrom(interfaceFile);
						IType type = cu.getType(Utils.getBaseName(interfaceFile.getName()));
						String interfaceName = type.getFullyQualifiedName();
						String msg = NLS.bind(PlusResourceLoader.BindJavaAction_Bind_Interface_Failed, new String[] {interfaceName, jobConProfile.getName(), interfaceFile.getProject().getName()});
						printMessage(msg, console);
					}
					// Cancellation is checked only between files, so a bind already under way runs
					// to the end.
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
				}
				monitor.done();
				return Status.OK_STATUS;
			}
		};
		bindingJob.setUser(true);
		bindingJob.schedule();
	}

	/**
	 * Resolves the type named after the file's base name. A type that is not an interface gives an
	 * empty message. Binding needs a data interface whose InterfaceNameImpl type the Java project
	 * can find. On BIND_OK the cached database model is refreshed and a success message is built;
	 * for any other return code the message stays empty.
	 */
	private String bindInterfaceAction(ConnectionInfo conInfo,
			IFile interfaceFile) throws CoreException {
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
				// The writer sends the bind output to the console and is closed as soon as bindPdq
				// returns.
				PrintWriter writer = getPrintWriter(console);
				retValue = BindHelper.bindPdq(conInfo, javaProject,
						interfaceName, false, null, writer);
				writer.close();
				if (retValue == BindHelper.BIND_OK) {
					ModelHelper.refresh(conInfo.getCachedDatabase());
					msg = NLS
							.bind(
									PlusResourceLoader.BindJavaAction_Bind_Interface_succeeded,
									new String[] { interfaceName,
											conInfo.getConnectionProfile().getName() , javaProject.getElementName()});
					// A command script is written only after a successful bind, and only when the
					// project property allows it.
					if (ProjectPropertiesHelper
							.isSaveCmdScriptPathEnabled(project)) {
						BindHelper.writeBatchFile(interfaceFile, interfaceName,
								conInfo);
					}
				}
			} else {
				msg = NLS.bind(ResourceLoader.BindApplicationAction_ImplNotFound,
						new String[] { interfaceName, implFullyQlyName });
			}
		} else {
			msg = NLS
					.bind(
							PlusResourceLoader.BindJavaAction_Not_Bind_File_Error,
							new String[] { interfaceName });
		}
		return msg;
	}

	/**
	 * Brings the console into view before the message is written through PluginUtil.
	 */
	private void printMessage(String msg, MessageConsole console) {
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		PluginUtil.writeMessageLn(msg);
	}

	/**
	 * Autoflush on the PrintWriter makes each println reach the console stream right away.
	 */
	private PrintWriter getPrintWriter(MessageConsole console) {
		MessageConsoleStream msc = new MessageConsoleStream(console);
		PrintWriter writer = new PrintWriter(msc, true);
		return writer;
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object[] sel = getSelections(selection);
		// List and flag start fresh, so nothing from an earlier selection survives.
		interfaceList = new ArrayList<IFile>();
		implFound = false;
		for (int i = 0; i < sel.length; i++) {
			if (sel[i] instanceof ICompilationUnit) {
				ICompilationUnit cu = (ICompilationUnit) sel[i];
				try {
					// Units that no longer exist are skipped without changing implFound.
					if (!cu.exists())
						// don't display binding action menu under deleted
						// interface
						continue;
					// These fields are overwritten for each element, so after the loop they hold
					// the last element that got this far.
					selectedFile = (IFile) cu.getCorrespondingResource();
					selectedProject = selectedFile.getProject();
					if (selectedProject == null) {
						continue;
					} else if (!ProjectHelper.projectHasDataNature(selectedProject)) {
						// ignore project with no data nature
						continue;
					}
					conProfile = ProjectHelper.getConnectionProfile(
							selectedProject, true);
					if (conProfile != null) {
						// If any element's database does not support static SQL, the action is
						// disabled at once, even when earlier elements qualified.
						if (!ModelHelper
								.isStaticSQLSupportedDB(ConnectionProfileUtility
										.getDatabaseDefinition(conProfile))) {
							action.setEnabled(false);
							return;
						}
						String fileName = selectedFile.getName();
						String ext = selectedFile.getFileExtension();
						// Strips ".ext" using the last occurrence of the extension text, e.g.
						// "Emp.java" gives "Emp" and implName "EmpImpl.java".
						String nameWithoutExt = fileName.substring(0, fileName
										.lastIndexOf(ext) - 1);
						String implName = nameWithoutExt + "Impl"
								+ "." + ext;
						
						// The Impl file is looked for in the APT generated-source folder, in the
						// subfolder for the interface's package.
						String annSrcDir = AptConfig.getGenSrcDir(JavaCore
								.create(selectedProject));
						String packageName = ProjectHelper.packageOfFile(selectedFile,selectedProject).toString();
											
							IFolder implFolder = selectedProject
									.getFolder(annSrcDir + File.separator
											+ packageName);
							// One element without an Impl file clears implFound and stops the
							// loop, so the whole action is disabled.
							if (implFolder.findMember(implName) != null) {
								// Validate that interface has existing
								// Impl file before enabling menu option
								interfaceList.add(selectedFile);
								implFound = true;
							} else {
								implFound = false;
								break;
							}
						} else {
							// A data project with no connection profile disables the action for
							// the whole selection.
							action.setEnabled(false);
							return;
						}
				} catch (JavaModelException e) {
					// A Java model error is logged and the element is skipped; the loop goes on.
					DataCorePlugin.writeLog(e);
				} 
			}
		}

		// implFound is reset for each selection, so if no element reaches the Impl check the
		// action is disabled.
		if (implFound == false) {
			action.setEnabled(false);
		} else {
			action.setEnabled(true);
		}

	}

	/*
	 * Returns an array of the objects in the passed in selection. A null
	 * selection or a selection that is not structured gives null.
	 */
	protected static Object[] getSelections(ISelection selection) {
		if (selection == null)
			return null;

		Object[] results = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;
			// The array allocated here is replaced at once by the one toArray returns.
			results = new Object[es.size()];
			results = es.toArray();
		}
		return results;
	}
}
