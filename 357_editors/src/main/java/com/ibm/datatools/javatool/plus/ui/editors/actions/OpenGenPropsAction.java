/*
 * Opens the project's pureQueryFolder/Default.genProps in its default workbench editor.
 * selectionChanged must run before run: it reads the first element of the selection, records that
 * element's project when it is an IFile, and disables the action for a data-nature project that
 * has no connection profile or whose database does not support static SQL. run then hands the
 * stored project to openFile.
 */
package com.ibm.datatools.javatool.plus.ui.editors.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.ui.util.ModelHelper;

import java.io.File;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * This class opens a generate properties file.
 */
public class OpenGenPropsAction implements IObjectActionDelegate {
	
	private IWorkbenchPart targetPart = null;
	private IFile file = null;
	private IProject project = null;
	
	
	public OpenGenPropsAction() {
		super();
	}

	/**
	 * @see IObjectActionDelegate#setActivePart(IAction, IWorkbenchPart)
	 */
	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		openFile(project);
	}

	/**
	 * @param project
	 */
	public static void openFile(IProject project) {
		
		// No null check is made on project, so callers must pass a non-null one; run has one only
		// after a selection whose first element was an IFile.
		IFile fileToOpen = project.getFile("pureQueryFolder" + File.separator + "Default.genProps"); //$NON-NLS-1$ //$NON-NLS-2$

		// If Default.genProps does not exist, the call does nothing.
		if (fileToOpen.exists()) {
			// The editor comes from the registry's default for the file name, so it follows the
			// .genProps association.
			IWorkbenchPage page = PQEditorPlugin.getActivePage();
			// Get the associated editor
			IEditorDescriptor desc =
					PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(
						fileToOpen.getName());

			try {
				// Open the editor
				page.openEditor(new FileEditorInput(fileToOpen), desc.getId());
			} catch (PartInitException e) {
				// A failure to open the editor is only logged.
				PQEditorPlugin.writeLog(e);
			}	
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object sel = getSelection(selection);
		// A first element that is not an IFile leaves file and project as they were after an
		// earlier selection.
		if (sel instanceof IFile) {
			file = (IFile) sel;
			if(file != null){
				project = file.getProject();
				if (project != null && ProjectHelper.projectHasDataNature(project)) {
					IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project,
							true);
					// disable the action when the database does not support static SQL
					if (conProfile == null
							|| !ModelHelper.isStaticSQLSupportedDB(ConnectionProfileUtility
									.getDatabaseDefinition(conProfile))) {
						action.setEnabled(false);
					}
				}
			}
		}
		return;
	}
	
	/**
	 * This gets the first element of the selection.
	 * 
	 * @param selection
	 * @return the first selected element, or null
	 */
	protected static Object getSelection(ISelection selection) {
		
		if (selection == null) {
			return null;
		}
		
		Object result = null;
		
		// A selection that is not structured, or is empty, returns null.
		if (selection instanceof IStructuredSelection) {
			
			IStructuredSelection strucSelection = (IStructuredSelection)selection;
			Iterator<?> it = strucSelection.iterator();
			if (it.hasNext()) {
				result = it.next();
			}
		}
		return result;
	}
}
