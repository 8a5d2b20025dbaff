/*
 * Reacts to a "TUNE_SELECTED_WORKLOAD" event by attaching the chosen Workload to a workload node
 * in the project model and moving the workflow UI to the tuning tabs. The node is picked in order
 * of preference. First comes the context's current node, if it is on the context's subsystem and
 * still unnamed. Next comes a blank-named node, or a new node, in the current node's group. Last
 * comes a new node in the first workload group of the project, with a group created if none
 * exists. That node is then stored in the context and session, and the tabs and menu items are
 * enabled and selected.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IGroup;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;

public class TuneWorkloadEventHandler implements IEventHandler
{

	public void handleEvent(IContextExt context, Event event)
	{
		
		if(event==null||context==null)
		{
			return;
		}
		
		String type = event.getType();
		if("TUNE_SELECTED_WORKLOAD".equalsIgnoreCase(type))
		{
			// The event data must map "WORKLOAD_TO_TUNE" to a Workload, whose name is used for
			// every new or renamed node below.
			Workload workload = (Workload) event.getData().get("WORKLOAD_TO_TUNE");
			
			IWorkload workloadNode = context.getWorkload();

			// An unnamed node on the same subsystem is reused in place by naming it, and its
			// parent is refreshed so the project explorer shows the new name.
			if(workloadNode!=null&&workloadNode.getSubsystemName().equalsIgnoreCase(context.getSubsystemName())&&(workloadNode.getWorkloadName().length()<1))
			{
				workloadNode.setWorkloadName(workload.getName());
				ProjectExplorerContentProvider.refreshElement(workloadNode.getParent());	
			}
			else{
			IWorkloadGroup queryGroup = null;
			
			if(workloadNode!=null)
			{
				queryGroup = workloadNode.getParent();
			}
			
			if(queryGroup!=null)
			{				
				// A name that is only spaces counts as blank here too, so that node is renamed
				// instead of adding a sibling.
				if(workloadNode.getWorkloadName()!=null&&workloadNode.getWorkloadName().trim().equals("")){
					workloadNode.setWorkloadName(workload.getName());
				}else{
				workloadNode = queryGroup.addWorkload(workload.getName());
				}
				
			}
			else
			{
				IGroup[] groups = context.getProjectModel().getGroups();
				if (groups != null && groups.length != 0)
				{
					// Takes the first group that is an IWorkloadGroup; any other groups are
					// skipped.
					for (int i = 0; i < groups.length; i++)
					{
						if (groups[i] instanceof IWorkloadGroup)
						{
							queryGroup = (IWorkloadGroup) groups[i];
							break;
						}
					}
				}
				
				if(queryGroup==null)
				{
					// With no workload group in the project, one is created from the workload
					// group prefix plus "1".
					queryGroup = (IWorkloadGroup)context.getProjectModel().addGroup(ProjectMessages.WORKLOAD_GROUP_PREFIX+"1",1);
				}
				
				workloadNode = queryGroup.addWorkload(workload.getName());
				
			}
			}

			// Every branch above ends with workloadNode set, and that node becomes the current one
			// for both the context and the session.
			context.setWorkload(workloadNode);
			context.getSession().setAttribute("CURRENT_WORKIING_NODE",workloadNode);
			
			context.getService().setFolderTabEnabled("TAB01", true);
			context.getService().setFolderTabEnabled("TAB02", true);
			context.getService().setFolderTabEnabled("manageTab", true);
			context.getService().setFolderTabEnabled("TAB04", true);
			context.getService().setFolderTabEnabled("TAB05", true);

			context.getService().selectFolderTab("TAB04");
			this.setInvokeWorkloadMenuItemsStatus(context, true);
			this.setReviewWorkloadMenuItemsStatus(context, true);
			context.getService().setTabDefaultSelectedMenuItem("TAB05", "TAB05.CATEGORY02.MENUITEM02");
			context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM02");
			
		}

	
	}
	

	/**
	 * The two DB2ZOS-only items are changed only for DB2ZOS; for other database types they keep
	 * whatever state they had.
	 */
	private void setInvokeWorkloadMenuItemsStatus(IContextExt context, boolean enable)
	{
		context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM01", enable);
		context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM02", enable);
		if (context.getDatabaseType().equals(DatabaseType.DB2ZOS))
		{
			context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM04", enable);
			context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM07", enable);
		}	
		context.getService().setMenuItemEnabled("TAB04.CATEGORY02.MENUITEM05", enable);
	}

	/**
	 * As with the invoke items, the DB2ZOS-only entries are left alone for other database types.
	 */
	private void setReviewWorkloadMenuItemsStatus(IContextExt context, boolean enable)
	{
		context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM01", enable);
		context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM02", enable);
		context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM06", enable);
		if (context.getDatabaseType().equals(DatabaseType.DB2ZOS))
		{
			context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM03", enable);
			context.getService().setMenuItemEnabled("TAB05.CATEGORY02.MENUITEM04", enable);
		}
	}

}
