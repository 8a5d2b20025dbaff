/*
 * Deletes selected inactive versions of a single runtime group. selectionChanged collects the
 * selected versions into runtimeGroupVersionList and disables the action as soon as an item is not
 * an inactive RuntimeGroupVersionNode of the same group. run confirms each deletion and calls
 * deleteRuntimeGroupVersion, which deletes one version, commits and drops any working copy,
 * rolling back and rethrowing on failure. Afterwards run refreshes either the group node or the
 * management node, depending on the result of refreshRuntimeGroupVersionCache.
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

public class DeleteRuntimeGroupVersionAction extends AbstractNavigatorViewAction 
{
	/**
	 * Holds the versions accepted so far; when a disabling break happens, the items accepted
	 * before the offending one remain in the list.
	 */
	protected ArrayList<RuntimeGroupVersionNode> runtimeGroupVersionList = new ArrayList<RuntimeGroupVersionNode>();

	@Override
	protected void initialize() 
	{
		// Customize toolbar icon/description
		ImageDescriptor descriptor = RepMgmtPlugin.getImageDescriptor("icons/delete.gif");
		String text = ResourceLoader.DeleteRuntimeGroupVersionAction_Delete;
		String toolTip = ResourceLoader.DeleteRuntimeGroupVersionAction_DeleteToolTip;

		initializeAction(descriptor, null, text, toolTip);
	}

	@Override
	public void selectionChanged(ISelection selection) 
	{
		runtimeGroupVersionList.clear();

		// Starts enabled, so an empty selection leaves the action enabled with an empty list.
		setEnabled(true);
		Iterator<?> iterator = ((IStructuredSelection)selection).iterator();
		while (iterator.hasNext()) 
		{
			Object obj = iterator.next();

			if (!(obj instanceof RuntimeGroupVersionNode)) 
			{
				setEnabled(false);// Action only applies for runtime group versions
				break;
			}
			RuntimeGroupVersionNode rtIDG = (RuntimeGroupVersionNode)obj;
			if (rtIDG.isActive()) 
			{
				setEnabled(false);// Only inactive versions can be deleted
				break;
			}
			// Group nodes are compared by reference with the first accepted version; for example,
			// versions from groups A, A and B disable the action at the third item.
			if (!runtimeGroupVersionList.isEmpty() && 
					runtimeGroupVersionList.get(0).getRuntimeGroupNode() != rtIDG.getRuntimeGroupNode())	
			{
				setEnabled(false);// Action only applies to same runtime group.
				break;
			}
			runtimeGroupVersionList.add(rtIDG);
			setEnabled(true);
		}
	}

	public void run() 
	{

		String msg;
		boolean yesToDeleteAllSelected = false;
		
		RuntimeGroupNode runtimeGroup = null; //Runtime group node can be determined from first selected runtime group version
		
		String title = ResourceLoader.DeleteRuntimeGroupVersionAction_ConfirmDeleteTitle;

		try
		{
			// An empty list also takes this branch; the loop does nothing, runtimeGroup stays null
			// and no refresh happens.
			if (runtimeGroupVersionList.size() != 1) 
			{// Multiple selection
				for (RuntimeGroupVersionNode selectedRTVersion : runtimeGroupVersionList) 
				{
					// Each iteration overwrites runtimeGroup, but selectionChanged only keeps
					// versions of one group node, so the value is the same every time.
					runtimeGroup = selectedRTVersion.getRuntimeGroupNode();

					if (yesToDeleteAllSelected) 
					{
						deleteRuntimeGroupVersion(selectedRTVersion);
					} 
					else 
					{
						msg = NLS.bind(ResourceLoader.DeleteRuntimeGroupVersionAction_ConfirmDelete,new String[] {selectedRTVersion.getQualifiedRuntimeGroupVersionName() });
						int confirm = Helper.displayConfirmMessageWithYesToAll(title, msg);
						if (confirm == IDialogConstants.YES_TO_ALL_ID) 
						{
							deleteRuntimeGroupVersion(selectedRTVersion);
							yesToDeleteAllSelected = true;
						} 
						else 
						if (confirm == IDialogConstants.YES_ID) 
						{
							deleteRuntimeGroupVersion(selectedRTVersion);
						} 
						else 
						if (confirm == IDialogConstants.NO_ID) 
						{
							// ...do nothing
							continue;
						} 
						else 
						if (confirm == IDialogConstants.CANCEL_ID) 
						{
							// Cancel leaves this version and all later ones undeleted; an
							// unmatched return value skips the version, as No does.
							break;
						}
					}
				}
			} 
			else 
			{// Single selection
				runtimeGroup = runtimeGroupVersionList.get(0).getRuntimeGroupNode();
				msg = NLS.bind(ResourceLoader.DeleteRuntimeGroupVersionAction_ConfirmDelete, new String[] {runtimeGroupVersionList.get(0).getQualifiedRuntimeGroupVersionName()});
				// A single version gets a plain yes/no prompt, and only SWT.YES deletes it.
				int remove = Helper.displayConfirmMessage(title, msg);
				if (remove == SWT.YES) {
					deleteRuntimeGroupVersion(runtimeGroupVersionList.get(0));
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
			
		// Runs even after an error, so versions deleted before the failure are reflected in the
		// view.
		if (runtimeGroup != null) 
		{		
			//If runtime group does not exist anymore (i.e. all versions have been deleted) then refresh management node
			if (runtimeGroup.refreshRuntimeGroupVersionCache()) 
			{
				RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(runtimeGroup);
			} 
			else 
			{
				// When refreshRuntimeGroupVersionCache returns false, the group is reloaded by
				// name in the management node's cache and the management node is refreshed instead
				// of the group node.
				SQLManagementNode sqlMgmt = runtimeGroup.getSQLManagement();
				sqlMgmt.refreshRuntimeGroupCache(runtimeGroup.getName());
				RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(sqlMgmt);
			}
		}
	}

	protected void deleteRuntimeGroupVersion(RuntimeGroupVersionNode runtimeGroupVersion) throws Exception 
	{
		// With no connection nothing is deleted and no error is raised.
		Connection con = Helper.getConnectionToRepository(runtimeGroupVersion.getSQLManagement(), true);
		if (con != null) 
		{
			try 
			{
				// Do delete from the repository
				RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
				// Remove version from repository
				rgm.delete(runtimeGroupVersion.getRuntimeGroupNode().getName(), runtimeGroupVersion.getVersion());
	
				// Each version is committed on its own, so a later failure does not undo versions
				// that were already deleted.
				Helper.commitChanges(con, runtimeGroupVersion.getSQLManagement());
	
				RuntimeGroupWorkingCopy runtimeGroupWorkingCopy = RuntimeGroupWCHelper.findRuntimeGroupWorkingCopy(runtimeGroupVersion);
				if (runtimeGroupWorkingCopy != null) 
				{
					// Remove working copy in memory
					RuntimeGroupWCHelper.removeRuntimeGroupWorkingCopy(runtimeGroupWorkingCopy);
				}
			} 
			catch (Exception ex) 
			{
				// The exception is logged here and, after it is rethrown, logged again by run.
				RepMgmtPlugin.writeLog(ex);
				Helper.rollbackChanges(con, runtimeGroupVersion.getSQLManagement());
				throw ex;
			}
		}
	}
}
