package com.ibm.datatools.dsweb.eclipse.core.ui;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.BaseSelectionListenerAction;

/**
 * BaseLaunchTaskAction class represents a menu item or button whose
 * function is to launch a task through LaunchHelper.
 *
 */
public class BaseLaunchTaskAction extends BaseSelectionListenerAction 
{
	public BaseLaunchTaskAction()
	{
		// No label text is passed to the selection listener action here.
		super( null );
	}

	protected String instanceID = null;
	/** Get the instance ID */
	public String getInstanceID() { 
		return instanceID; 
	}
	/** Set the instance ID */
	public void setInstanceID( String instanceID ) { 
		this.instanceID = instanceID; 
	}
	
	protected String taskLaunchID = "";
	/** Get the Task launch ID.  Where the value is null this defaults
	 *  to the Id of the action */
	public String getTaskLaunchID() {
		// The field starts as "", so the action ID is used only after setTaskLaunchID(null); once
		// copied, it is kept even if the ID later changes.
		if ( taskLaunchID==null )
			taskLaunchID = getId();
		return taskLaunchID; 
	}
	/** Set the ID of the Task */
	public void setTaskLaunchID( String taskLaunchID ) { 
		this.taskLaunchID = taskLaunchID; 
	}

	protected boolean updateSelection( IStructuredSelection selection )
	{
		return super.updateSelection( selection );
	}

	public void run()
	{
		// Pass the first selected element, if any, to the launch...
		Object currObj = null;
		IStructuredSelection sel = getStructuredSelection();
		if ( !sel.isEmpty() )
		{
			// Only the first element is passed, and an empty selection sends null to the task.
			currObj = sel.getFirstElement();
		}

		// Hand off to the common launch code...
		LaunchHelper.launchTask( instanceID, getTaskLaunchID(), currObj );
	}
}
