package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.util.EditorHelper;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IEditorActionDelegate;
import org.eclipse.ui.IEditorPart;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Base for editor actions that apply only to projects with the data nature. The enabled state is
 * decided whenever the active editor changes.
 */
public abstract class AbstractD0AssistAction implements
		IEditorActionDelegate {

	protected IEditorPart fTargetPart = null;

	protected ConnectionInfo conInfo;

	/** The project of the active editor's file (set with the editor). */
	protected IProject project;

	/** The connection profile of the project, as the action finds it. */
	protected IConnectionProfile conProfile;

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

	}

	@Override
	public void setActiveEditor(IAction action, IEditorPart targetEditor) {
		fTargetPart = targetEditor;
		// A null editor leaves the action's enabled state as it was.
		if (fTargetPart == null)
			return;
		try {
			project = EditorHelper.determineProject(fTargetPart);
			if (project == null || (!ProjectHelper.projectHasDataNature(project))) {
				// if current project is null or does not have the data nature
				action.setEnabled(false);
			}
			else {
				action.setEnabled(true);
			}
		} catch (JavaModelException jme) {
			// If the project cannot be determined, the action is disabled instead of failing.
			action.setEnabled(false);
		}

	}
}
