/*
 * Runs the SQL text of a node selected in the profile view against a database connection, then
 * brings up the SQL results view. selectionChanged keeps the first selected node in selObject only
 * when it has runnable text. run later reads that node, collects the project names behind it and
 * picks a connection through determineConnection. It then hands the text to the inherited runSQL.
 * The ProfileView sits in a static field, so all instances share it, and init sets it when the
 * action is attached to that view.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLExpressionNode;
import com.ibm.datatools.javatool.plus.ui.nodes.JSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.NodeUtil;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLRow;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;

public class RunSQLAction extends com.ibm.datatools.javatool.ui.actions.RunSQLAction implements IViewActionDelegate {

	protected IWorkbenchWindow window;
	/**
	 * Static, so the ProfileView last given to init is used by every instance; run and
	 * determineConnection use it without a null check, so init must have received a ProfileView
	 * first.
	 */
	protected static ProfileView profileView;
	/**
	 * First element of the current selection, or null when that element is not a runnable SQL
	 * node; only selectionChanged assigns it.
	 */
	protected Object selObject;

	public void init(IViewPart view) {
		if (view instanceof ProfileView) {
			profileView = (ProfileView) view;
		}

		// Records the workbench window of whatever view hosts the action, whether or not it is a
		// ProfileView.
		this.window = ((IViewPart) view).getSite().getWorkbenchWindow();
	}

	/**
	 * Stores a connection profile as the profile view's default and returns true when one is set.
	 * If the projects share exactly one distinct connection, that project's own profile is used
	 * without prompting. More than one asks the user to pick. Zero connections, or a null or empty
	 * collection, returns false without prompting.
	 */
	private boolean determineConnection(Collection<String> projectNames) {
		boolean foundConnection = false;
		if (projectNames != null && !projectNames.isEmpty()) {
			int diffCons = NodeUtil.getNumberOfDifferentConnections(projectNames);
			if (diffCons == 1) {
				// set the default connection profile to be the project's connection
				// set the project name
				String projectName = projectNames.iterator().next();
				// The inherited project field is set even if the project then proves inaccessible
				// or has no profile, in which case the method returns false.
				project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
				if (project.isAccessible()) {
					IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(project);
					if (conProfile != null) {
						profileView.setDefaultConnectionProfile(conProfile);
						foundConnection = true;
					}
				}
			}
			// With several distinct connections the first project name is not used; the project is
			// read back from the profile view after the user has chosen.
			if (diffCons > 1) {
				foundConnection = AddConnectionAction.selectConnection("", profileView); //$NON-NLS-1$
				project = profileView.getProject();
			}
		}		
		return foundConnection;
	}

	public void run(IAction action) {
		if (selObject != null) {
			// Expression nodes are excluded even though they are SQLBaseNodes, so run does nothing
			// for them.
			if (selObject instanceof SQLBaseNode && !(selObject instanceof JSQLExpressionNode)) {
				String strSQL = null;
				// Processed nodes run their processed SQL instead of the raw query text.
				if (selObject instanceof ProcessedSQLNode) {
					strSQL = ((ProcessedSQLNode)selObject).getProcessedSql();
				} else {
					strSQL = ((SQLBaseNode)selObject).getQueryText();
				}

				// Null, empty or whitespace-only text is never sent.
				if (strSQL != null && !(strSQL.trim()).equals("")) { //$NON-NLS-1$
					Collection<String> projectNames = new ArrayList<String>();
					// An SQLNode may belong to several projects and supplies the whole list; the
					// other kinds add their single project name. A null list from getProjectNames
					// makes determineConnection return false.
					if (selObject instanceof SQLNode) {
						SQLNode sqlNode = ((SQLNode)selObject);
						projectNames = sqlNode.getProjectNames();
					} else if (selObject instanceof JSQLNode) {
						JSQLNode sqlNode = ((JSQLNode)selObject);
						projectNames.add(sqlNode.getProjectName());
					} else if (selObject instanceof SQLRow) {
						projectNames.add(((SQLRow) selObject).getProjectName());
					} else if (selObject instanceof ProcessedSQLNode) {
						projectNames.add(((ProcessedSQLNode) selObject).getProjectName());
					}

					if (determineConnection(projectNames)) {
						// The default profile is read back from the view because
						// determineConnection has just set it, either from the project or from the
						// user's choice.
						runSQLStatement(strSQL, profileView.getDefaultConnectionProfile(), ((SQLBaseNode)selObject).getConnectionSettings());
					}
				}
			}
		}
	}

	/**
	 * Fills the settings with the project's current schema and path, then delegates to the other
	 * overload; a null project leaves a fresh ConnectionSettings and the inherited project field
	 * unchanged.
	 */
	public void runSQLStatement(String strSQL, IConnectionProfile conProfile, IProject iProject) {			
		ConnectionSettings conSettings = new ConnectionSettings();

		if (iProject != null)
		{
			this.project = iProject;
			conSettings.setSchema(ProjectHelper.getCurrentSchema(iProject));
			conSettings.setPath(ProjectHelper.getCurrentPath(iProject));
		}

		runSQLStatement(strSQL, conProfile, conSettings);
	}
	public void runSQLStatement(String strSQL, IConnectionProfile conProfile, ConnectionSettings conSettings) {			
		// The boolean returned by the inherited runSQL decides whether the results view is brought
		// forward.
		boolean showView = runSQL(strSQL, conProfile, conSettings);
		
		if (showView) {
			IWorkbenchWindow window = PlusUIPlugin.getActiveWorkbenchWindow();
			IWorkbenchPage page = window.getActivePage();
			// The statement has already run by this point, so a failure to open the results view
			// is dropped.
			try {
				page.showView("org.eclipse.datatools.sqltools.result.resultView");
			} catch (PartInitException e) {
				// ignore
			}
		}
	}

	/**
	 * Keeps a selection only if it has text. SQLNode, JSQLNode and SQLRow need non-null query text
	 * of type 'S', and ProcessedSQLNode needs non-null processed SQL. Otherwise the action is
	 * disabled and selObject stays null, so run does nothing.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		selObject = null;
		Object selectedObj = getSelection(selection);
		if (selectedObj instanceof SQLNode || selectedObj instanceof JSQLNode || selectedObj instanceof SQLRow) {
			selObject = selectedObj;
			SQLBaseNode node = (SQLBaseNode) selectedObj;
			if (node.getQueryText() != null && node.getQueryTextType() == 'S') {
				// leave it enabled
			} else {
				action.setEnabled(false);
				selObject = null;
			}
		} else if (selectedObj instanceof ProcessedSQLNode) {
			selObject = selectedObj;
			ProcessedSQLNode node = (ProcessedSQLNode) selectedObj;
			if (node.getProcessedSql() != null) {
				// leave it enabled
			} else {
				action.setEnabled(false);
				selObject = null;
			}
		}
	}

	/**
	 * Returns the first element of a structured selection, or null for a null, empty or
	 * non-structured selection.
	 */
	protected Object getSelection(ISelection selection) {
		if (selection == null) {
			return null;
		}

		Object result = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;
			for (Iterator<?> i = es.iterator(); i.hasNext();) {
				result = i.next();
				break;
			}
		}

		return result;
	}
}
