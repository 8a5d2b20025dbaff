/*
 * Removes a selected project's explain data from the repository and then from the profile view, if
 * that view is open. The repository removal happens first. If it throws a MetadataException, the
 * view is left unchanged and an error dialog names the project, using the shell of the part passed
 * to setActivePart. selectionChanged sets the project from the first selected element.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.repository.RepositoryManagerImpl;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;

public class RemoveExplainDataAction extends Action implements IObjectActionDelegate {

	protected IProject selectedProject;

	protected IWorkbenchPart targetPart;

	public void setActivePart(IAction action, IWorkbenchPart part) {
		targetPart = part;
	}

	public void run(IAction action) {

		// With no project selected the action does nothing.
		if (selectedProject != null) {

			try {
				// removing the project's explain data from the repository
				RepositoryManagerImpl.getDefaultInstance().removeProjectExplainData(selectedProject.getName());

				// removing the project's explain data from the PureQuery Outline View
				IWorkbenchWindow window = PlusUIPlugin.getActiveWorkbenchWindow();
				IWorkbenchPage page = window.getActivePage();
				// findView returns only an already open view, so a closed view is not opened just
				// to be cleared.
				IViewPart part = page.findView("com.ibm.datatools.javatool.plus.ui.profile.ProfileView");
				if (part != null) {
					((ProfileView) part).removeExplainData(selectedProject.getName());
				}

			} catch (MetadataException e) {
				// The dialog needs targetPart, so setActivePart must have been called before a
				// failure can be reported.
				Utils.displayErrorMsg(targetPart.getSite().getShell(), NLS.bind(PlusResourceLoader.Cannot_Remove_Explain_data, selectedProject.getName()));
			}
		}
	}

	/**
	 * Java projects map to their project; other values, including null, are cast to IProject.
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
	 * Returns the first element of a structured selection, or null when there is none.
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
