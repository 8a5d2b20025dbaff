/*
 * Deactivates every version of each selected runtime group in its repository. selectionChanged
 * rebuilds runtimeGroupList from the current selection and sets whether the action is enabled. run
 * later walks that list: for each group it opens a repository connection, deactivates, commits,
 * then refreshes the group's cached versions and its node in the explorer tree. A failure rolls
 * back that group's changes, shows an error and stops processing the remaining groups.
 */
package com.ibm.datatools.javatool.repmgmt.explorer.actions;

import com.ibm.datatools.repmgmt.explorer.actions.AbstractNavigatorViewAction;
import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.repmgmt.explorer.RepositoryExplorerView;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;
import com.ibm.pdq.runtime.internal.repository.api.RuntimeGroupManager;
import com.ibm.pdq.runtime.internal.repository.api.exception.RepositoryConnectionClosedException;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Display;

public class DeactivateRuntimeGroupAction extends AbstractNavigatorViewAction
{
	/**
	 * Filled by selectionChanged and read by run, so run acts on the selection as it was at the
	 * last selection change.
	 */
	protected List<RuntimeGroupNode> runtimeGroupList = new ArrayList<RuntimeGroupNode>();
	
	@Override
	protected void initialize()
	{
		ImageDescriptor descriptor = RepMgmtPlugin.getImageDescriptor("icons/deactivateRuntimeGroup.gif");
		String text = ResourceLoader.DeactivateRuntimeGroupAction_Deactivate;
		String toolTip = ResourceLoader.DeactivateRuntimeGroupAction_DeactivateToolTip;
		initializeAction(descriptor, null, text, toolTip);
	}

	@Override
	public void selectionChanged(ISelection selection)
	{
		runtimeGroupList.clear(); //Clear cached list.
		
		// The cast requires a structured selection; any other ISelection type throws
		// ClassCastException here.
		Iterator<?> iterator = ((IStructuredSelection)selection).iterator();
		while(iterator.hasNext())
		{
			Object selectedObject = iterator.next();
			
			// Items that are not runtime groups are skipped without changing enablement, so a
			// selection with no runtime groups leaves enablement as it was.
			if (!(selectedObject instanceof RuntimeGroupNode))
			{
				continue;
			}

			//Since this action applies to runtime groups across SQL management nodes we must
			//ensure that we are not trying to deactivate a runtime group for the OPM
			//repository.
			if(((RuntimeGroupNode)selectedObject).getSQLManagement().isOPMRepository())
			{
				// Groups added before the OPM one stay in the list, but the action is disabled;
				// for example, a normal group followed by an OPM group ends disabled.
				setEnabled(false);
				break; //Exit.
			}
			else
			{
				setEnabled(true);
				runtimeGroupList.add( (RuntimeGroupNode)selectedObject );
			}
		}
	}
		
	public void run() 
	{
		for (RuntimeGroupNode selectedRuntimeGroup: runtimeGroupList) 
		{
			Connection con = Helper.getConnectionToRepository(selectedRuntimeGroup.getSQLManagement(), true);
			// A missing connection skips only this group; the loop continues with the next one.
			if(con==null)
			{
				continue; //Abort			
			}
			
			try
			{
				RuntimeGroupManager rgm = ManagerFactory.getRuntimeGroupManager(con, "IBMPDQ");
				rgm.deactivateAllVersions(selectedRuntimeGroup.getName());
				Helper.commitChanges(con, selectedRuntimeGroup.getSQLManagement());
				
				// The cache and tree refresh come after the commit, so the view is updated only
				// for groups whose change was committed.
				selectedRuntimeGroup.refreshRuntimeGroupVersionCache();//Ensures all versions are in correct state
				
				RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().refresh(selectedRuntimeGroup);
				// Expands the refreshed group node one level so its direct children are shown.
				RepositoryExplorerView.getRepositoryExplorerView().getCommonViewer().expandToLevel(selectedRuntimeGroup ,1);
				
			}
			catch (Exception e) 
			{
				RepMgmtPlugin.writeLog(e);
				
				// Rolls back on the same connection the deactivation used.
				Helper.rollbackChanges(con,  selectedRuntimeGroup.getSQLManagement());
							
				String  msg = e.getMessage();
				// A closed connection gets the resource message instead of the raw exception text.
				if(e instanceof RepositoryConnectionClosedException)
					msg = ResourceLoader.ConnectionClosed;					
								
				Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), msg);
				
				// Unlike a null connection, an exception stops the loop, so groups after the
				// failing one are not processed.
				break; //Abort
			}
		}		
	}

}
