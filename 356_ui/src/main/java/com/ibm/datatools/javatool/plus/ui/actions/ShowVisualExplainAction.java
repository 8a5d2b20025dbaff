/*
 * Launches Visual Explain for the SQL of a node selected in the profile view. selectionChanged
 * keeps only SQL nodes that have explainable text. run picks the processed SQL or the query text
 * and settles on a connection: it takes the single connection of the node's projects or asks the
 * user. launchVE then reconnects, applies the node's connection settings, runs Visual Explain and
 * restores the settings that were in place before.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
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
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.visualexplain.common.viewer.popup.LaunchVisualExplainFromEditorAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * Visual Explain is launched from the editor
 * and actions.
 * 
 *
 */
public class ShowVisualExplainAction implements IViewActionDelegate {
	
	protected IWorkbenchWindow window; 
	/**
	 * Static, so every instance, including the static launch path, uses whichever profile view
	 * init last received.
	 */
	protected static ProfileView profileView;
	protected Object selObject;

	
	@Override
	public void init(IViewPart view) {

		if (view instanceof ProfileView)
			profileView = (ProfileView) view;
		
		window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * Expression nodes are excluded even when selected; a processed node is explained with its
	 * processed SQL rather than its query text.
	 */
	@Override
	/**
	 * When selecting the query from the SQL Outline which in
	 * plain text.
	 * @param action the VE action
	 */
	public void run(IAction action) {
		
		if (selObject != null && selObject instanceof SQLBaseNode && !(selObject instanceof JSQLExpressionNode))
		{
			SQLBaseNode node = (SQLBaseNode) selObject;
			
            String strSQL = null;
            if (node instanceof ProcessedSQLNode)
            {
            	strSQL = ((ProcessedSQLNode)node).getProcessedSql();
            }
            else
            {
            	strSQL = node.getQueryText();
            }
			// Blank SQL is skipped before any connection prompt; determineConnection must succeed,
			// since it stores the profile read on the next line.
			if (strSQL != null && !strSQL.trim().equals("") && determineConnection())
			{
				IConnectionProfile conProfile = profileView.getDefaultConnectionProfile();
				launchVE(conProfile,strSQL,node.getConnectionSettings());
			}
		}
	}

    /**
     * Determine connection. If there is only one then activate it, otherwise ask.
     *
     * @return false if cancelled.
     */
	protected boolean determineConnection() {

		boolean foundConnection = false;
		
		IConnectionProfile conProfile = determineSingleConnection();
		
		if (conProfile != null) {
			profileView.setDefaultConnectionProfile(conProfile);
			foundConnection = true;
		} else {
			// With no single connection, the user chooses one for the profile view through
			// AddConnectionAction.
			foundConnection = AddConnectionAction.selectConnection("", profileView);
		}	
		return foundConnection;
	}
	
	/**
	 * Gathers the project names of the selected node: all of them for an SQLNode, one for a
	 * JSQLNode or SQLRow. A profile is returned only when those projects use exactly one distinct
	 * connection and the first project is accessible; otherwise, including for no projects, the
	 * result is null.
	 */
	protected IConnectionProfile determineSingleConnection() {
		
		Collection<String> projectNames = new ArrayList<String>();
		
		if (selObject instanceof SQLNode)
		{
			SQLNode sqlNode = (SQLNode) selObject;
			projectNames = sqlNode.getProjectNames();
		}
		else if (selObject instanceof JSQLNode)
		{
			JSQLNode sqlNode = (JSQLNode) selObject;
			projectNames.add(sqlNode.getProjectName());
		}
		else if (selObject instanceof SQLRow)
		{
			projectNames.add(((SQLRow)selObject).getProjectName());
		}		
		
		if (!(projectNames == null || projectNames.isEmpty()))
		{
			int diffCons = NodeUtil.getNumberOfDifferentConnections(projectNames);
			if (diffCons == 1)
			{
				String projectName = projectNames.iterator().next();
				IProject project = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
				if (project.isAccessible())
				{
					return ProjectHelper.getConnectionProfile(project);
				}
			}
		}
		
		return null;
	}

	/**
	 * Uses freshly built ConnectionSettings for callers that have no node settings.
	 */
	public static void launchVE(IConnectionProfile conProfile, String strSQL) {
		ConnectionSettings conSettings = new ConnectionSettings();
		launchVE(conProfile, strSQL, conSettings);
	}
	
	public static void launchVE(IConnectionProfile conProfile, String strSQL, ConnectionSettings conSettings) {
		
		ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
		
		if (conInfo == null) {
			return;
		}
		try {
			ConnectionSettings existingConSettings = null;
			
			try
			{
				// Applies the node's settings to the live connection and keeps the previous ones;
				// a failure here is logged and Visual Explain still runs.
				existingConSettings = CoreUtils.updateSettingsOnDBConnection(conSettings,conInfo);
			}
			catch(Exception e)
			{
				PlusUIPlugin.writeLog(e);
			}
			
			LaunchVisualExplainFromEditorAction launchAction = new LaunchVisualExplainFromEditorAction(
					conInfo, strSQL);
			launchAction.run(null);
			
			//Restore the connection settings
			try
			{
				// Puts back the settings captured before the launch, so the explain settings do
				// not stay on the shared connection.
				CoreUtils.restoreSettingsOnDBConnection(existingConSettings, conInfo);
			}
			catch(SQLException e)
			{
				PlusUIPlugin.writeLog(e);
			}
			
		} catch (Exception ex) {
			PlusUIPlugin
					.writeLog(IStatus.ERROR, Status.OK,"###Error..ShowVisualExplainAction:launchExplain()..Exception..", ex);
		}
	}
	
	public void selectionChanged(IAction action, ISelection selection) {
		
		// Cleared first so that a selection that does not qualify never leaves an older node for
		// run to use.
		selObject = null;
		
		Object selectedObj = getSelection(selection);
		if (selectedObj instanceof SQLNode || selectedObj instanceof JSQLNode || selectedObj instanceof SQLRow || selectedObj instanceof ProcessedSQLNode)
		{
			selObject = selectedObj;
			SQLBaseNode node = (SQLBaseNode) selectedObj;
			if (node instanceof ProcessedSQLNode && ((ProcessedSQLNode)node).getProcessedSql() == null)
			{
				action.setEnabled(false);
				selObject = null;
			}
			else if (!(node instanceof ProcessedSQLNode) && !(node.getQueryText() != null && node.getQueryTextType() == 'S'))
			{
				action.setEnabled(false);
				selObject = null;
			}
		}
	}
	
	/**
	 * Returns the first element of a structured selection, or null for a null, non-structured or
	 * empty selection.
	 */
	protected Object getSelection(ISelection selection) {
		if (selection == null) {
			return null;
		}

		Object result = null;

		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;

			Iterator<?> i = es.iterator();

			if (i.hasNext()) {
				result = i.next();
			}
		}
		return result;
	}
	
}
