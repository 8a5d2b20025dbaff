package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;

import org.eclipse.swt.widgets.Composite;

/**
 * Base of the tabs of the workload editor (statements, tasks, history, users, reports and the
 * advisors' results): a tab builds its content for the editor and the workload it shows, is
 * updated when it is shown again, refreshed when its data changes and disposed with the editor.
 */
public abstract class WorkloadViewTabHandler
{
	/**
	 * The workload editor the tab is in.
	 */
	public WCCEditor parentTabView;

	/**
	 * The workload of the editor.
	 */
	protected ProjectModelWCC projectModel;

	/**
	 * Builds the tab's content in parent for the editor and its workload.
	 */
	public abstract Composite createPartControl(Composite parent, WCCEditor parentpart, ProjectModelWCC pModel);

	/**
	 * Shows the tab's data again (when the tab is selected).
	 */
	public void update()
	{
	}

	/**
	 * Reads the tab's data again after it changed.
	 */
	public void refresh()
	{
	}

	/**
	 * Releases the data the tab holds.
	 */
	public void dispose()
	{
	}

	/**
	 * Releases the tab's data; when the editor refreshes (isRefresh), the tab also lets the editor
	 * go.
	 */
	public void dispose(boolean isRefresh)
	{
		if (isRefresh)
			parentTabView = null;
		dispose();
	}
}
