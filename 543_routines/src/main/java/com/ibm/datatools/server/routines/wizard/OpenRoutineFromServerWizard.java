/*
 * Runs a JFace wizard that lets the user pick a development project for a server routine, then
 * copies the routine into that project and opens the copy in an editor. The constructor stores the
 * routine and connection, sets the title and opens a WizardDialog, which calls addPages and blocks
 * until the user finishes or cancels. performFinish reads the chosen project name and focuses and
 * expands the project explorer. If the project already holds the routine, it asks
 * confirmOverwrite, gathers related Java files through confirmDeleteNonProjects and
 * getJavaSrcResource, and deletes them before copyRoutineToProject and openEditor run.
 */
package com.ibm.datatools.server.routines.wizard;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.routines.internal.explorer.providers.dnd.transfer.DB2RoutineToProject;
import com.ibm.datatools.project.dev.routines.util.RoutinePersistence;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.routines.util.RoutineResourceLoader;
import com.ibm.datatools.project.dev.util.EMFUtilities2;
import com.ibm.datatools.project.internal.core.ProjectExplorer;
import com.ibm.datatools.project.internal.dev.project.wizard.DDPNewOrExistingProjectsWizardPage;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.wizard.pages.OpenRoutineFromServerProjectPage;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.util.EclipseUtilities;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.part.ISetSelectionTarget;

/**
 * This is the Wizard class for opening a server routine in Development
 * Project.
 */
public class OpenRoutineFromServerWizard extends Wizard {

	/**
	 * Page created in addPages; performFinish reads the project name from it through
	 * getStartingPage.
	 */
	protected DDPNewOrExistingProjectsWizardPage projectPage;

	/**
	 * Site of the active workbench part, set in performFinish and read by focusExplorer through
	 * getSite.
	 */
	protected IWorkbenchPartSite site;

	protected Routine routine;

	protected String projectName;

	protected IProject project;

	protected IDatabaseDevelopmentProject newDDProject;

	protected ConnectionInfo connectionInfo;

	/**
	 * Written by the dialog runnable in confirmOverwrite; it is a field so the anonymous Runnable
	 * can assign it.
	 */
	protected int dialogRC;

	public OpenRoutineFromServerWizard(IStructuredSelection selection) {

	}

	public OpenRoutineFromServerWizard(Routine r, ConnectionInfo conInfo) {

		this.routine = r;

		this.connectionInfo = conInfo;
		// With no routine the dialog is never opened, so nothing else in the wizard runs.
		if (r == null)
			return;

		// Set window title and page image
		setWindowTitleAndPageImage();

		// The wizard runs inside this constructor call: the dialog calls the overridable addPages,
		// so subclass pages are used, and performFinish fires before the constructor returns.
		showView();

	}

	public void init(IWorkbench aWorkbench, IStructuredSelection currentSelection) {
	}

	public void addPages() {

		projectPage = new OpenRoutineFromServerProjectPage(routine);
		addPage(projectPage);
	}

	public boolean performFinish() {
		boolean ret = true;

		// The cast requires the first page, the one added by addPages, to be an
		// OpenRoutineFromServerProjectPage.
		String projectName = ((OpenRoutineFromServerProjectPage) getStartingPage())
				.getProjectName();

		setProjectName(projectName);
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWindow aw = null;
		if (workbench != null) {
			aw = workbench.getActiveWorkbenchWindow();
			if (aw != null) {
				// The site is read before focusExplorer, which looks up the view through it, and
				// read again afterwards because activating the explorer changes the active part.
				site = aw.getPartService().getActivePart().getSite();
				focusExplorer("com.ibm.datatools.project.ui.projectExplorer");
				site = aw.getPartService().getActivePart().getSite();
			}
		}
		aw = workbench.getActiveWorkbenchWindow();
		// The project field is assigned only when the chosen name matches an existing workspace
		// project, and only then are selection and expansion applied to the explorer.
		if (projectExists(this.projectName)) {
			project = ResourcesPlugin.getWorkspace().getRoot().getProject(
					this.projectName);
			selectAndReveal(project, aw);
			expandProject(project, aw);
		}
		// Element 0 of the result is the resource deleted on overwrite, and a non-null element 1
		// means the routine already exists in the project.
		Object obj[] = RoutineProjectHelper.findRoutine(project, routine);
		IResource fileRes = (IResource) obj[0];
		if (obj[1] != null) {

			int rc = 0;
			if (routine != null) {
				// return codes are button indexes: 0 Yes, 1 Yes to all, 2 No, 3 Cancel
				if (rc != 1) {
					rc = confirmOverwrite(project, routine);
				}

				// Cancel (3) and No (2) both return true, which closes the wizard without deleting
				// or copying anything.
				if (rc == 3) {
					return ret;
				}
				if (rc == 2) {
					return ret;
				}
				try {
					IResource[] resources = new IResource[1];
					resources[0] = fileRes;
					ArrayList revisedList = new ArrayList();
					// revisedList receives the routine file plus any Java source and class files
					// of a Java procedure, so these are deleted together.
					boolean confirmed = confirmDeleteNonProjects(resources,
							revisedList);
					if (!confirmed) {
						return ret;
					}

					Object[] objs = revisedList.toArray();
					IResource[] revisedResources = new IResource[objs.length];
					for (int i = 0; i < objs.length; i++) {

						revisedResources[i] = (IResource) objs[i];
						// FORCE deletes the resource even when the workspace is out of sync with
						// the file system.
						revisedResources[i].delete(IResource.FORCE, null);
					}

				} catch (CoreException ce) {
					return ret;
				}

			}
		}

		// Reached both when nothing existed and after the old files were deleted; a CoreException
		// during deletion ends the finish without copying.
		DB2Routine routineInProject = copyRoutineToProject(project, this.routine);
		openEditor(routineInProject);
		return ret;
	}

	/**
	 * Delegates the copy to DB2RoutineToProject and returns the DB2 routine it created in the
	 * project, which performFinish then opens.
	 */
	public DB2Routine copyRoutineToProject(IProject newProject,
			Routine serverRoutine) {
		DB2RoutineToProject transfer = new DB2RoutineToProject(serverRoutine,
				newProject);
		transfer.execute();
		return transfer.getMyNewRoutine();
	}

	/**
	 * Copies the file in 1024-byte chunks. On an IOException the error is logged and the streams
	 * opened so far are closed.
	 */
	protected void copy(File srcFile, File targetFile) {
		InputStream in = null;
		OutputStream out = null;

		try {
			// An existing target file is reused; FileOutputStream truncates it before writing.
			if (!targetFile.exists()) {
				targetFile.createNewFile();
			}
			in = new FileInputStream(srcFile);
			out = new FileOutputStream(targetFile);

			// Transfer bytes from in to out
			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at end of stream, which ends the loop.
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		} catch (IOException ioe) {
			ServerRoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					ioe.getMessage(), ioe);

		} finally {
			try {
				// Closing again here covers the IOException path; closing an already closed file
				// stream has no effect.
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Returns true only when the view with the given id is found on the site's page and is a
	 * ProjectExplorer, after activating it and giving its tree focus; it depends on site having
	 * been set.
	 */
	protected boolean focusExplorer(String theView) {
		boolean ret = false;
		if (EclipseUtilities.getActivePage() != null) {
			IViewPart view_part = null;
			IViewPart activePage = null;
			// find project explorer view
			view_part = getSite().getPage().findView(theView);
			if (view_part != null) {
				if (view_part instanceof ProjectExplorer) {
					activePage = (IViewPart) view_part;
					EclipseUtilities.getActivePage().activate(activePage);
					((ProjectExplorer) view_part).getCommonViewer().getTree()
							.setFocus();
					ret = true;
				}

			}
		}
		return ret;
	}

	public IWorkbenchPartSite getSite() {
		return site;
	}

	protected boolean projectExists(String pName) {
		// Null, empty or whitespace-only names count as absent; getProject only returns a handle,
		// so exists is what checks the workspace.
		if (pName == null || pName.trim().length() <= 0) {
			return false;
		}

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(
					pName);

		if (project == null || !project.exists()) {
			return false;
		}
			
		return true;
	}

	/**
	 * Collects view and editor parts that are already created (getPart(false) does not restore
	 * them), resolves each one's ISetSelectionTarget directly or through getAdapter, and reveals
	 * the resource only in ProjectExplorer targets.
	 */
	protected static void selectAndReveal(final IResource resource,
			IWorkbenchWindow window) {
		if (window == null || resource == null)
			return;

		// validate the input
		IWorkbenchPage page = window.getActivePage();
		if (page == null)
			return;

		// get all the view and editor parts
		List parts = new ArrayList();
		IViewReference viewReferences[] = page.getViewReferences();
		for (int i = 0; i < viewReferences.length; i++) {
			IWorkbenchPart part = viewReferences[i].getPart(false);
			if (part != null)
				parts.add(part);
		}

		IEditorReference[] editorReferences = page.getEditorReferences();
		for (int i = 0; i < editorReferences.length; i++) {
			if (editorReferences[i].getPart(false) != null)
				parts.add(editorReferences[i].getPart(false));
		}

		// do the select and reveal
		final StructuredSelection selection = new StructuredSelection(resource);

		Iterator enumParts = parts.iterator();
		while (enumParts.hasNext()) {
			IWorkbenchPart part = (IWorkbenchPart) enumParts.next();

			// Get the ISetSelectionTarget implementation
			ISetSelectionTarget target = null;
			if (part instanceof ISetSelectionTarget)
				target = (ISetSelectionTarget) part;
			else
				target = (ISetSelectionTarget) part
						.getAdapter(ISetSelectionTarget.class);

			if (target != null) {
				final ISetSelectionTarget finalTarget = target;
				// do not call selectReveal(selection) directly
				if (target instanceof ProjectExplorer)
					window.getShell().getDisplay().asyncExec(new Runnable() {
						public void run() {
							finalTarget.selectReveal(selection);
						}
					});
			}
		}
	}

	/**
	 * Looks only at top-level items of each ProjectExplorer tree and expands by one level the
	 * first development project whose IProject equals the given one; the break ends the search in
	 * that explorer.
	 */
	public void expandProject(IProject project, IWorkbenchWindow window) {
		if (window == null || project == null)
			return;

		// validate the input
		IWorkbenchPage page = window.getActivePage();
		if (page == null)
			return;

		// get all the view parts
		IViewReference viewReferences[] = page.getViewReferences();
		for (int i = 0; i < viewReferences.length; i++) {
			IWorkbenchPart part = viewReferences[i].getPart(false);
			if (part != null && part instanceof ProjectExplorer) {
				final ProjectExplorer prjExplorer = (ProjectExplorer) part;
				Tree t = prjExplorer.getCommonViewer().getTree();
				TreeItem[] items = t.getItems();
				for (int j = 0; j < items.length; j++) {
					TreeItem item = items[j];
					Object itemData = item.getData();
					if (itemData instanceof IDatabaseDevelopmentProject) {
						IDatabaseDevelopmentProject ddProject = (IDatabaseDevelopmentProject) itemData;
						if (ddProject.getProject().equals((IProject) project)) {
							prjExplorer.getCommonViewer().expandToLevel(ddProject, 1);
							break;
						}
					}

				}
			}
		}
	}

	public ConnectionInfo getConnectionInfo() {
		return connectionInfo;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * The dialog is parented on the active window's shell, and open returns only when the wizard
	 * closes.
	 */
	public void showView() {
		final WizardDialog dialog = new WizardDialog(ServerRoutinesPlugin
				.getDefault().getWorkbench()
				.getActiveWorkbenchWindow().getShell(), this);

		dialog.open();

	}

	protected void setWindowTitleAndPageImage() {
		setWindowTitle(ServerRoutinesMessages.OPEN_ROUTINE_WIZARD_TITLE);
		setDefaultPageImageDescriptor(ServerRoutinesPlugin
				.getDefault().getImageDescriptor("storprocedure_wiz")); //$NON-NLS-1$
	}

	/**
	 * Resolves the workspace file behind the routine's EMF resource and opens it in an editor with
	 * activation; a PartInitException is only printed.
	 */
	public void openEditor(DB2Routine routine) {
		IWorkbenchPage wbPage = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage();
		Resource routineRes = routine.eResource();
		IFile r = EMFUtilities2.getIFile(routineRes);
		try {
			IDE.openEditor(wbPage, r, true);
		} catch (PartInitException e) {
			e.printStackTrace();
		}

	}

	protected int confirmOverwrite(final IProject aProj, Routine aRoutine) {
		String message = null;
		// Procedures, functions and any other routine each get their own message pattern,
		// formatted with the project name as the first argument and the full routine name as the
		// second.
		if (aRoutine instanceof Procedure) {
			message = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_SP_MSG;
		} else if (aRoutine instanceof Function) {
			message = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_UDF_MSG;
		} else {
			message = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_QUERY_MSG;
		}

		final String dialogMsg = MessageFormat.format(message, (String) aProj
				.getName(), RoutineProjectHelper.buildFullRoutineName(aRoutine));

		// ask a question
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				MessageDialog dialog = new MessageDialog(
						PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getShell(),
						RoutineResourceLoader.DATATOOLS_PROJECT_DEV_CONFIRM_OVERWRITE_TITLE,
						null, dialogMsg, MessageDialog.QUESTION, new String[] {
								IDialogConstants.YES_LABEL,
								IDialogConstants.YES_TO_ALL_LABEL,
								IDialogConstants.NO_LABEL,
								IDialogConstants.CANCEL_LABEL }, 0);
				dialog.open();

				// A negative code, from closing the dialog without pressing a button, is treated
				// as Cancel (3).
				dialogRC = dialog.getReturnCode() < 0 ? 3 : dialog.getReturnCode();
			}
		});
		return dialogRC;

	}

	/**
	 * For non-project files' deletion, we need confirmation or decide to
	 * propagate (up the file hierarchy) to fill in missed resources.
	 * 
	 * @param resources
	 * @return true if the delete confirmed and we kept the loop going.
	 */
	@SuppressWarnings("unchecked")
	protected boolean confirmDeleteNonProjects(
			IResource[] resources,
			List aRevisedList) {
		boolean confirmed = true;

		int javaSrcCount = 0;
		DB2Source source = null;
		String srcFileName = null;
		DB2Procedure proc = null;
		String msg = null;
		String resFileExt = null;
		ArrayList javaResources = null;
		// List for the Java resources.
		ArrayList javaSrcResources = new ArrayList();
		// List with additional resources in the list for deletion.
		ArrayList revisedResources = new ArrayList();
		// Only existing .spxmi files whose procedure language is Java, compared ignoring case,
		// contribute; for each, files under JavaSource and, for a .java name, the class file under
		// classes are gathered.
		for (int i = 0; i < resources.length; i++) {
			resFileExt = resources[i].getFileExtension();
			if ("spxmi".equalsIgnoreCase(resFileExt)) {

				if (resources[i].exists()) {

					proc = RoutinePersistence
							.loadDB2Procedure((IFile) resources[i]);

					if (proc != null
							&& "Java"
									.equalsIgnoreCase(proc.getLanguage())) {
						if (javaResources == null)
							javaResources = new ArrayList();
						javaResources.add(resources[i]);

						source = (DB2Source) proc.getSource();
						if (source != null) {
							srcFileName = source.getFileName();
							javaSrcResources
									.addAll(getJavaSrcResource(resources[i],
											srcFileName, "JavaSource"));
							// The class file is looked up under classes with the same path and the
							// .java ending changed to .class. Only the final .java ending is
							// replaced.
							if (srcFileName != null
									&& srcFileName.endsWith(".java")) {
								// For a source name JavaSource/pkg/A.java the lookup uses
								// JavaSource/pkg/A.class, which getJavaSrcResource turns into
								// classes/pkg/A.class.
								javaSrcResources.addAll(getJavaSrcResource(
										resources[i], srcFileName.replaceFirst(
												"\\.java$", ".class"), "classes"));
							}
						}

						javaSrcCount++;
					}
				}
			}
		}

		if (javaSrcCount > 0) {

			// The single-file message is built only for exactly one input resource; srcFileName
			// then holds that procedure's source name.
			if (resources.length == 1 && srcFileName != null) {
				StringBuffer sb = new StringBuffer(srcFileName);
				// convert to the OS flavor of the separator char
				int separatorIndex;
				char separator;
				if (File.separatorChar == '/') {
					separatorIndex = srcFileName.indexOf('\\');
					separator = '\\';
				} else {
					separatorIndex = srcFileName.indexOf('/');
					separator = '/';
				}
				// Each separator of the other flavour is replaced in turn, so on a system using
				// '/' the name pkg\sub\A.java becomes pkg/sub/A.java; the one-character
				// replacement keeps indices stable for the next search.
				while (separatorIndex > -1) {
					sb.replace(separatorIndex, separatorIndex + 1, File.separator);

					srcFileName = sb.toString();

					separatorIndex = srcFileName.indexOf(separator, separatorIndex + 1);
				}

				// singular : there is only one spfile and an associated java src
				msg = MessageFormat.format(
						RoutineResourceLoader.DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_1,
						srcFileName);
			} else {
				// plural : there are more than one spfiles and associated java
				// srcs
				msg = RoutineResourceLoader.DATATOOLS_PROJECT_DEV_DELETE_MSG_JAVA_N;
			}

		}
		// add all find items to the revisedResources list.
		for (int j = 0; j < resources.length; j++) {
			// Input resources come first, then the gathered Java files, which are added only when
			// at least one Java procedure was found.
			aRevisedList.add(resources[j]);
		}
		if (javaResources != null) {
			for (int k = 0; k < javaSrcResources.size(); k++) {
				aRevisedList.add(javaSrcResources.get(k));

			}

		}
		return confirmed;
	}

	/**
	 * Replaces the first JavaSource in the name with aDir, makes absolute paths project-relative,
	 * then walks up from the full path until the last segment equals aDir, adding each member that
	 * is a file. For JavaSource/pkg/A.java with aDir JavaSource it adds JavaSource/pkg/A.java if
	 * it is a file, skips the folder JavaSource/pkg and stops. Any null argument gives an empty
	 * list.
	 */
	protected List getJavaSrcResource(IResource aRes, String aFileName,
			String aDir) {
		ArrayList fileResources = new ArrayList();
		if (aRes == null || aFileName == null || aDir == null)
			return fileResources;
		IProject proj = aRes.getProject();
		IPath path = new Path(aFileName.replaceFirst("JavaSource", aDir));

		// Drops the leading segments shared with the workspace location plus project name, so
		// /ws/proj/JavaSource/A.java with the workspace at /ws becomes JavaSource/A.java for
		// findMember.
		if (path.isAbsolute()) { // remove project prefix for IResource lookup
			IPath path2 = new Path(proj.getParent().getLocation().toOSString()
					+ File.separator + proj.getName());
			int count = path.matchingFirstSegments(path2);
			path = path.removeFirstSegments(count);
		}
		// locate from source file to "JavaSource"
		IResource res;
		for (; !path.lastSegment().equals(aDir); path = path
				.removeLastSegments(1)) {
			res = proj.findMember(path);
			if (res != null && res.getType() == IResource.FILE)
				fileResources.add(res);
		}
		return fileResources;
	}
}
