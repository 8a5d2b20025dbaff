/*
 * Shared base for profile-view actions on SQL nodes that are refused for Oracle databases.
 * selectionChanged keeps the first selected SQL node with usable text in selObject. It disables
 * the action when that text is missing or when the node's projects resolve to one Oracle
 * connection. Subclasses supply run, which does nothing here, and the notSupportedMsg text. They
 * can call determineConnection to set the profile view's default connection, which reuses the
 * project's profile when it is unambiguous and otherwise asks the user.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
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
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

public abstract class SQLOutlineAbstractAction implements IViewActionDelegate {

	protected IWorkbenchWindow window;
	protected Object selObject;
	/**
	 * Static, so every instance of every subclass shares the view last passed to init;
	 * determineConnection uses it without a null check.
	 */
	protected static ProfileView profileView;
	/**
	 * Text of the dialog shown when the chosen connection is Oracle; it stays null unless
	 * assigned.
	 */
	protected String notSupportedMsg;

	public void init(IViewPart view) {
		if (view instanceof ProfileView) {
			profileView = (ProfileView) view;
		}

		this.window = ((IViewPart) view).getSite().getWorkbenchWindow();
	}

	/**
	 * Returns a profile only when the selected node's projects share exactly one distinct
	 * connection and the first project is accessible; otherwise null. A selection that is none of
	 * the three checked types adds no name and yields null.
	 */
	protected IConnectionProfile determineSingleConnection() {
		Collection<String> projectNames = new ArrayList<String>();
		if (selObject instanceof SQLNode) {
			SQLNode sqlNode = ((SQLNode)selObject);
			projectNames = sqlNode.getProjectNames();
		} else if (selObject instanceof JSQLNode) {
			JSQLNode sqlNode = ((JSQLNode)selObject);
			projectNames.add(sqlNode.getProjectName());
		} else if (selObject instanceof SQLRow) {
			projectNames.add(((SQLRow) selObject).getProjectName());
		}

		if (projectNames != null && !projectNames.isEmpty()) {
			int diffCons = NodeUtil.getNumberOfDifferentConnections(projectNames);
			if (diffCons == 1) {
				// use the connection profile of the single project
				String projectName = projectNames.iterator().next();
				IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
				if (project.isAccessible()) {
					return ProjectHelper.getConnectionProfile(project);
				}
			}
		}
		
		return null;
	}

	/**
	 * Sets the view's default connection and returns true; returns false when the user declines to
	 * pick one or when the resulting connection is Oracle.
	 */
	protected boolean determineConnection() {
		boolean foundConnection = false;
		IConnectionProfile conProfile = determineSingleConnection();
		if (conProfile != null) {
			// set the default connection profile to be the project's connection
			profileView.setDefaultConnectionProfile(conProfile);
			foundConnection = true;
		} else {
			// The user is asked whenever no single project connection is found, including zero or
			// several distinct connections and an inaccessible project.
			foundConnection = AddConnectionAction.selectConnection("", profileView); //$NON-NLS-1$
		}
		
		if (foundConnection) {
			// The Oracle check reads the view's default after either branch, so a profile the user
			// picked is refused too; Display.getCurrent returns a display only on the UI thread,
			// so this must run there.
			if (DB2Version.isOracle(ConnectionProfileUtility.getDatabaseDefinition(profileView.getDefaultConnectionProfile()))) {
				MessageDialog.openInformation(
						Display.getCurrent().getActiveShell(),
						PlusResourceLoader.SQLOutlineAbstractAction_ActionNotSupportedTitle,
						notSupportedMsg);
				foundConnection = false;
			}
		}
		return foundConnection;
	}

	public void selectionChanged(IAction action, ISelection selection) {
		selObject = null;
		Object selectedObj = getSelection(selection);
		// Processed nodes need non-null processed SQL, the other kinds need non-null query text of
		// type 'S'; a failing node disables the action and clears selObject.
		if (selectedObj instanceof SQLNode || selectedObj instanceof JSQLNode || selectedObj instanceof SQLRow || selectedObj instanceof ProcessedSQLNode) {
			selObject = selectedObj;
			SQLBaseNode node = (SQLBaseNode) selectedObj;
			if (node instanceof ProcessedSQLNode) {
				if (node.getProcessedSql() != null) {
					// leave it enabled
				} else {
					action.setEnabled(false);
					selObject = null;
				}				
			} else {
				if (node.getQueryText() != null && node.getQueryTextType() == 'S') {
					// leave it enabled
				} else {
					action.setEnabled(false);
					selObject = null;
				}
			}

			// The Oracle lookup runs only while still enabled; ambiguous or unresolved connections
			// leave the action enabled, and determineConnection repeats the Oracle check after the
			// user chooses.
			if (action.isEnabled()) {
				IConnectionProfile conProfile = determineSingleConnection();
				if (conProfile != null) {
					if (DB2Version.isOracle(ConnectionProfileUtility.getDatabaseDefinition(conProfile))) {
						action.setEnabled(false);
					}
				}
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

	/**
	 * Empty in this class.
	 */
	public void run(IAction action) {
	}
}
