/*
 * Refreshes the selected project from disk and then opens the profile view, but only when the
 * project contains a pureQueryFolder. The refresh and showView run inside a workspace modify
 * operation, executed synchronously with a null progress monitor. selectionChanged supplies the
 * project from the first selected element, converting a Java project to its project.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import java.util.Iterator;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class RefreshAndShowPQOutlineAction extends Action implements
		IObjectActionDelegate {

	protected IProject selectedProject;

	IWorkbenchPart targetPart = null;

	public void setActivePart(IAction action, IWorkbenchPart targetPart) {
		this.targetPart = targetPart;
	}

	public void run(IAction action) {
		// Without a pureQueryFolder the action does nothing at all.
		IFolder pureQueryFolder = selectedProject.getFolder("pureQueryFolder");

		if (pureQueryFolder.exists()) {

			WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

				protected void execute(IProgressMonitor pm) {

					// The refresh goes to infinite depth, so every resource in the project is
					// resynchronised with the file system before the view is shown; a
					// CoreException from either step is logged and skips the rest of the block.
					try {
						// refresh the whole project
						selectedProject.refreshLocal(IResource.DEPTH_INFINITE,
								pm);
						// open PQ Outline
						IWorkbenchWindow window = PlusUIPlugin
								.getActiveWorkbenchWindow();
						IWorkbenchPage page = window.getActivePage();
						page.showView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView");

					} catch (CoreException e) {
						PlusUIPlugin
								.writeLog(
										Status.ERROR,
										0,
										"###Error...RefreshAndShowPQOutlineAction:run()",
										e);
					}
				}
			};

			// Exceptions thrown by the operation itself, rather than by its body, are caught here
			// and logged.
			try {
				op.run(new NullProgressMonitor());
			} catch (Exception ex) {
				PlusUIPlugin
						.writeLog(Status.ERROR, 0,
								"###Error...RefreshAndShowPQOutlineAction:run()",
								ex);
			}

		}
	}

	/**
	 * A Java project is reduced to its project; other values, null included, are cast to IProject.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object sel = getSelection(selection);
		if (sel instanceof IJavaProject) {
			selectedProject = ((IJavaProject) sel).getProject();
		} else {
			selectedProject = (IProject) sel;
		}
	}

	/**
	 * Picks the first element of a structured selection; null, empty or non-structured selections
	 * give null.
	 */
	protected static Object getSelection(ISelection selection) {
		if (selection == null) {
			return null;
		}
		Object result = null;
		// test the selection
		if (selection instanceof IStructuredSelection) {
			// take the first selected element
			IStructuredSelection es = (IStructuredSelection) selection;
			Iterator i = es.iterator();
			while (i.hasNext()) {
				result = i.next();
				break;

			}
		}

		return result;
	}
}
