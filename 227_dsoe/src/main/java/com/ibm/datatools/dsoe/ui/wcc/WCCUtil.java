/*
 * Finds the workload nodes that point at a given subsystem and server workload name, and opens one
 * of them in the workflow editor. Both open methods branch on how many nodes match: none, one or
 * several. Several always makes the user pick one in a selection dialog, and a cancelled dialog
 * opens nothing. The two methods differ in search scope and in the no-match case. openWorkload
 * searches every workspace project and lets the user choose a group to add the workload to.
 * openWorkloadForTuneAction searches only the given group and creates the node there without
 * asking.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.project.ProjectExplorerContentProvider;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.project.model.impl.WorkloadGroup;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.api.WorkflowEditorEntryPoint;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;

public class WCCUtil
{
	/**
	 * Open WCC Editor for given subsystem and workload. If there're several workloads with the same name in different groups,
	 * it will pop up a dialog for user to select. If not exist, it will pop up a dialog for user to pick up a group to add.
	 * @param subsystemName
	 * @param workloadName name of workload on server
	 * @param tabName
	 */
	public static void openWorkload(String subsystemName, String workloadName, String tabName)
	{

		ProjectModelWCC[] workloads = getExistingWCCProjectModel(subsystemName, workloadName);

		IWorkload workloadToOpen = null;

		if (workloads.length == 0)
		{
			WorkloadAddToGroupDialog dialog = new WorkloadAddToGroupDialog(GUIUtil.getShell(),
					subsystemName, workloadName);
			if (dialog.open() == Dialog.OK)
			{
				workloadToOpen = dialog.getWorkload();
			}

		}
		else if (workloads.length == 1)
		{
			workloadToOpen = workloads[0];
		}
		else if (workloads.length > 1)
		{
			WorkloadSelectDialog dialog = new WorkloadSelectDialog(GUIUtil.getShell(), workloads);
			if (dialog.open() == Dialog.OK)
			{
				workloadToOpen = dialog.getSelectedWorkload();
			}
		}

		if (workloadToOpen != null)
		{
			WorkflowEditorEntryPoint.openEditor(workloadToOpen);
		}
	}

	public static void openWorkloadForTuneAction(String subsystemName, String workloadName,
			IWorkloadGroup workloadGroup)
	{

		ProjectModelWCC[] workloads = getExistingWCCProjectModel(subsystemName, workloadName,
				workloadGroup);

		IWorkload workloadToOpen = null;

		if (workloads.length == 0)
		{
			// The names are set before save so the new node is stored with them. The group is
			// refreshed afterwards so the project explorer shows the node.
			workloadToOpen = workloadGroup.addWorkload(workloadName);
			workloadToOpen.setSubsystemName(subsystemName);
			workloadToOpen.setWorkloadName(workloadName);
			workloadToOpen.save();
			ProjectExplorerContentProvider.refreshElement(workloadGroup);
		}
		else if (workloads.length == 1)
		{
			workloadToOpen = workloads[0];
		}
		else if (workloads.length > 1)
		{
			WorkloadSelectDialog dialog = new WorkloadSelectDialog(GUIUtil.getShell(), workloads);
			if (dialog.open() == Dialog.OK)
			{
				workloadToOpen = dialog.getSelectedWorkload();
			}
		}

		if (workloadToOpen != null)
		{
			WorkflowEditorEntryPoint.openEditor(workloadToOpen);
		}

	}


	/**
	 * Walks every workspace project, then each child that is a WorkloadGroup, then each IWorkload
	 * in that group. It keeps those whose subsystem and workload names both equal the arguments.
	 * Matches are cast to ProjectModelWCC, so a matching workload of another implementation throws
	 * ClassCastException. A null argument throws NullPointerException as soon as a workload is
	 * compared, while null names on a workload simply fail to match. The result is an empty array,
	 * never null, when nothing matches.
	 */
	public static ProjectModelWCC[] getExistingWCCProjectModel(String subsystemName,
			String workloadName)
	{
		List<ProjectModelWCC> workloadList = new ArrayList<ProjectModelWCC>();
		IProjectModel[] projModels = ProjectManager.listWorkspaceProject(false);
		for (IProjectModel proj : projModels)
		{
			Object[] items;
			for (Object s : items = proj.getChildren())
			{
				if (s instanceof WorkloadGroup)
				{
					Object[] items1;
					for (Object w : items1 = ((IWorkloadGroup) s).getChildren())
					{
						if (w instanceof IWorkload)
						{
							if (subsystemName.equals(((IWorkload) w).getSubsystemName())
									&& workloadName.equals(((IWorkload) w).getWorkloadName()))
							{
								workloadList.add((ProjectModelWCC) w);
							}
						}
					}
				}
			}
		}

		ProjectModelWCC[] workloads = new ProjectModelWCC[workloadList.size()];
		workloadList.toArray(workloads);
		return workloads;
	}

	/**
	 * Applies the same test as the public overload, but only to the direct children of one group.
	 */
	private static ProjectModelWCC[] getExistingWCCProjectModel(String subsystemName,
			String workloadName, IWorkloadGroup workloadGroup)
	{		
		List<ProjectModelWCC> workloadList = new ArrayList<ProjectModelWCC>();
		Object[] items;

		for (Object w : items = workloadGroup.getChildren())
		{
			if (w instanceof IWorkload)
			{
				if (subsystemName.equals(((IWorkload) w).getSubsystemName())
						&& workloadName.equals(((IWorkload) w).getWorkloadName()))
				{
					workloadList.add((ProjectModelWCC) w);
				}
			}
		}
	
		ProjectModelWCC[] workloads = new ProjectModelWCC[workloadList.size()];
		workloadList.toArray(workloads);
		return workloads;
	}

}
