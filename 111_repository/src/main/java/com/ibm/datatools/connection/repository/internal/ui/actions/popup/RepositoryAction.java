/*
 * Base class for popup actions on connection profiles. selectionChanged stores the latest event,
 * and run takes its first tree element and passes it to the subclass run only if it is an
 * IConnectionProfile. The class also picks a vendor-specific setup or drop SQL script name,
 * deletes a file from a project, and reads the profile's DatabaseDefinition, returning null on any
 * failure.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.navigator.CommonViewer;

public abstract class RepositoryAction extends Action
{	
	/**
	 * Picks the script prefix: create gives "setup_" and drop gives "drop_".
	 */
	public static enum ScriptType {create, drop};
	
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;
	public RepositoryAction(String text)
	{
		super.setText(text);
		super.setToolTipText(text);
	}
	

	public void setCommonViewer(CommonViewer viewer)
	{
		this.viewer = viewer;
	}
	
	/**
	 * run reads the stored event, so selectionChanged must have been called first.
	 */
	public void selectionChanged(SelectionChangedEvent event)
	{
		this.event = event;
	}
	public void run()
	{
		ISelection selection = event.getSelection();
		if(selection != null && selection instanceof TreeSelection)
		{
			TreeSelection treeSelection = (TreeSelection)selection;
			if(treeSelection.getFirstElement() instanceof IConnectionProfile)
			{
				IConnectionProfile connectionProfile = (IConnectionProfile)treeSelection.getFirstElement();
				run(connectionProfile);
			}
		}
	}
	protected abstract void run(IConnectionProfile connectionProfile);

	
	/**
	 * Builds the name from the prefix, a vendor suffix and ".sql". For example, create with a
	 * product containing "zSeries" gives "setup_db2_z.sql", and drop with "Informix" gives
	 * "drop_ids.sql". vendor must be non-null.
	 */
	public String getScriptName(String vendor, ScriptType type)
	{
		String prefix = "";
		if (type == ScriptType.create)
			prefix = "setup_";
		else
			prefix = "drop_";
		
		// The checks run in order, so a string containing both "iSeries" and "DB2 UDB" maps to
		// db2_i; an unmatched vendor falls back to db2_luw.
		if (vendor.indexOf("iSeries") != -1)
			prefix += "db2_i";
		else if (vendor.indexOf("zSeries") != -1)
			prefix += "db2_z";
		else if (vendor.indexOf("DB2 UDB") != -1) 
			prefix += "db2_luw";
		else if (vendor.indexOf("Informix") != -1)
			prefix += "ids";
		else
			prefix += "db2_luw";

		prefix += ".sql";
		
		return prefix;
	}
	
	protected void removeFile(IProject tempProj, String tmpScriptName)
	{
		IFile f = tempProj.getFile(tmpScriptName);
		if (f != null)
		{
			try
			{
				// Deletes without forcing and without keeping local history; a CoreException is
				// ignored, so a missing file causes no error.
				f.delete(false, false, null);
			}
			catch (CoreException e)
			{
			}
		}
	}
	
	protected DatabaseDefinition getDatabaseDefinitionForProfile(IConnectionProfile ip)
	{
		// Returns null when the profile has no managed connection of this type, when its raw
		// connection is null, or when any exception occurs.
		IManagedConnection connection = ip.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
		if (connection != null)
			try {
				ConnectionInfo connInfo = (ConnectionInfo)connection.getConnection().getRawConnection();
				if (connInfo == null)
					return null;
				return connInfo.getDatabaseDefinition();
			} catch (Exception e) {
				return null;
			}
		return null;
	}		
}
