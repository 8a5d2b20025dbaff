/*
 * Rebuilds the SQL outline from the whole workspace: the outline's cache is cleared, project names
 * are loaded, the database and SQL tab is filled with a null argument and the viewers are
 * refreshed, in that order. runAction is static and fetches the outline itself, so it works
 * without init having run, and it does nothing when no outline is open.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * This handles queries in a workspace.
 * 
 *
 */
public class ShowWorkspaceInOutline implements IViewActionDelegate {

	protected IWorkbenchWindow window;

	protected static ProfileView profileView;

	public ShowWorkspaceInOutline() {

	}

	@Override
	public void init(IViewPart view) {

		if (view instanceof ProfileView)
			profileView = (ProfileView) view;

		window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * Called from actions
	 * 
	 * @param action
	 *            the action
	 */

	@Override
	public void run(IAction action) {
		runAction();
	}

	/**
	 * Repopulates the SQL outline with the workspace contents.
	 */
	public static void runAction() {

		// Overwrites the static field that init set with the current outline instance.
		profileView = ProfileView.getSQLOutline();

		if (profileView != null) {
			// empty the cache
			profileView.clearCache();

			profileView.populateWithProjectNames();

			profileView.populateDatabaseAndSQLTab(null);

			profileView.refreshViewers();
		}
	}

	@Override
	public void selectionChanged(IAction action, ISelection selection) {

	}
}
