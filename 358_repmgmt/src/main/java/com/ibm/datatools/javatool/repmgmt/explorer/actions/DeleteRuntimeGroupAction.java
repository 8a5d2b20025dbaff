/*
 * Deletes the selected runtime groups, with all their versions, from the repository after the user
 * confirms. selectionChanged collects every RuntimeGroupNode in the selection into
 * runtimeGroupList. run asks once for a single group, or asks for each group with a Yes-to-all
 * option, and calls deleteRuntimeGroup for each accepted group. deleteRuntimeGroup deletes the
 * versions, commits, drops in-memory working copies and removes the group from its management
 * node's list; any exception rolls back and propagates to run, which logs and shows it and stops.
 * Finally run updates the management node cache and refreshes that node in the explorer.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.repmgmt.utils.RuntimeGroupWCHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;

public class DeleteRuntimeGroupAction extends AbstractNavigatorViewAction 
{
	/**
	 * Written by selectionChanged and read by run; selectionChanged never changes enablement for
	 * this action.
	 */
	protected ArrayList<RuntimeGroupNode> runtimeGroupList = new ArrayList<RuntimeGroupNode>();

	@Override
	protected void initialize() 
	{
		ImageDescriptor descriptor = RepMgmtPlugin.getImageDescriptor("icons/delete.gif");
		String text = ResourceLoader.DeleteRuntimeGroupAction_Delete; 
		String toolTip = ResourceLoader.DeleteRuntimeGroupAction_DeleteToolTip;
		initializeAction(descriptor, null, text, toolTip);
	}

	@Override
	public void selectionChanged(ISelection selection) 
	{
		runtimeGroupList.clear();
		
		Iterator<?> iterator = ((IStructuredSelection)selection).iterator();
		while(iterator.hasNext())
		{
			Object obj = iterator.next();
			
			// Other kinds of nodes are ignored rather than disabling the action.
			if (obj instanceof RuntimeGroupNode) 
			{
				runtimeGroupList.add( (RuntimeGroupNode)obj);
			}
		}
	}

	public void run() {
		boolean yesToDeleteAllSelected = false;
		String msg;
		// Holds the management node of the last group examined, and only that node is updated at
		// the end; with an empty list it stays null, so nothing is refreshed.
		SQLManagementNode sqlMgmt = null;
		String title = ResourceLoader.DeleteRuntimeGroupAction_ConfirmDeleteTitle;
		
		try
		{
			// Both an empty list and several groups take this branch; with zero groups the loop
			// body never runs.
			if (runtimeGroupList.size() != 1) 
			{
				for (RuntimeGroupNode selectedRuntimeGroup : runtimeGroupList) 
				{
					sqlMgmt = selectedRuntimeGroup.getSQLManagement();

					// Once Yes to all has been chosen, the remaining groups are deleted without
					// further prompts.
					if (yesToDeleteAllSelected) 
					{
						deleteRuntimeGroup(selectedRuntimeGroup);
					} 
					else 
					{
						msg = NLS.bind(ResourceLoader.DeleteRuntimeGroupAction_ConfirmDeleteText, new String[] { selectedRuntimeGroup.getName() });
						int confirm = Helper.displayConfirmMessageWithYesToAll(title, msg);
						if (confirm == IDialogConstants.YES_TO_ALL_ID) 
						{
							deleteRuntimeGroup(selectedRuntimeGroup);
							yesToDeleteAllSelected = true;
						} 
						else if (confirm == IDialogConstants.YES_ID) 
						{
							deleteRuntimeGroup(selectedRuntimeGroup);
						} 
						else if (confirm == IDialogConstants.NO_ID) 
						{
							// ...do nothing
							continue;
						} 
						else if (confirm == IDialogConstants.CANCEL_ID) 
						{
							// Cancel leaves this group and all later ones undeleted; a return
							// value matching none of the four ids also skips the group, as No
							// does.
							break;
						}
					}
				}
			}
			else 
			{
				// A single group gets a plain yes/no prompt, and only SWT.YES deletes it.
				sqlMgmt = runtimeGroupList.get(0).getSQLManagement();
				msg = NLS.bind(ResourceLoader.DeleteRuntimeGroupAction_ConfirmDeleteText, new String[] { runtimeGroupList.get(0).getName() });
				
				int remove = Helper.displayConfirmMessage(title, msg);
				if (remove == SWT.YES) 
				{
					deleteRuntimeGroup(runtimeGroupList.get(0));
				}
			}
		}
		catch (Exception e) 
		{
			RepMgmtPlugin.writeLog(e);	
			
			String  message = e.getMessage();
			if(e instanceof RepositoryConnectionClosedException)
				message = ResourceLoader.ConnectionClosed;
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), message);
		}
		
		/*Update the cached list of runtime groups AND refresh the SQL management node in the
		  RepositoryExplorerView so the deleted runtime groups are hidden.
		*/
		if (sqlMgmt != null) 
		{
			// Runs even after an error, so deletions completed before the failure show up; the
			// whole selected list is passed, not only the groups that were deleted.
			sqlMgmt.removeRuntimeGroupFromCache(runtimeGroupList);
			RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(sqlMgmt);
		}
	}

	protected void deleteRuntimeGroup(RuntimeGroupNode runtimeGroup) throws Exception
	{
		// With no connection the method returns without deleting or raising an error, so run
		// treats the group as handled.
		Connection con = Helper.getConnectionToRepository(runtimeGroup.getSQLManagement(), true);
		if (con != null) {
			try {
				// Do delete from the repository
				RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
				
				// All versions are deleted on one connection before a single commit, so a failure
				// on any version rolls back the earlier deletions of the same group.
				for (RuntimeGroupVersionNode version: runtimeGroup.getRuntimeGroupVersions()) {
					// Remove version from repository
					rgm.delete(version.getRuntimeGroupNode().getName(), version.getVersion());
				}
				Helper.commitChanges(con, runtimeGroup.getSQLManagement());
				// Working copies are removed only after the commit has succeeded.
				for (RuntimeGroupVersionNode version: runtimeGroup.getRuntimeGroupVersions()) {
					RuntimeGroupWorkingCopy runtimeGroupWorkingCopy = RuntimeGroupWCHelper.findRuntimeGroupWorkingCopy(version);
					if (runtimeGroupWorkingCopy!=null) {
						// Remove working copy in memory
						RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy);
					}
				}
				// Also removes the group from the management node's in-memory list of runtime
				// groups.
				runtimeGroup.getSQLManagement().getRuntimeGroups().remove(runtimeGroup);
				
				// Clean up the saved properties of the removed runtime group.
				Helper.cleanUpSavedRuntimeGroupProperties(runtimeGroup);
			} catch (Exception e) {
				Helper.rollbackChanges(con, runtimeGroup.getSQLManagement());
				// Rethrowing lets run show the error and stop processing the remaining groups.
				throw e;
			}
		}
	}
}
