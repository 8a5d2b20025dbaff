/*
 * Contributes one launch action to a navigator context menu; the launch ID is the extension ID
 * after its first underscore, and the action's label and tooltip come from "<id>.label" and
 * "<id>.tooltip". setContext passes each structured selection to the action, and fillContextMenu
 * adds it without any selection filtering.
 */
package com.ibm.datatools.dsweb.eclipse.core.ui;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * TaskActionProvider has the capability to execute a specific task , based on
 * the configuration specified in the extension of provider.
 */
public class TaskActionProvider extends CommonActionProvider {

	protected String instanceID = null;

	public String getInstanceID() {
		return instanceID;
	}

	public void setInstanceID(String instanceID) {
		this.instanceID = instanceID;
	}

	protected String taskLaunchID = "";

	public String getTaskLaunchID() {
		return taskLaunchID;
	}

	public void setTaskLaunchID(String taskLaunchID) {
		this.taskLaunchID = taskLaunchID;
	}

	protected BaseLaunchTaskAction launchAction = null;

	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);

		// The launch ID follows the first '_' of the extension ID
		String launchID = site.getExtensionId();

		// Example: "ext_backup" gives "backup"; an ID with no underscore is used whole.
		int delimPos = launchID.indexOf('_');
		if (delimPos >= 0)
			launchID = launchID.substring(delimPos + 1);

		setTaskLaunchID(launchID);

		launchAction = new BaseLaunchTaskAction();

		// instanceID is copied into the action at init, so a later setInstanceID does not reach
		// the action.
		launchAction.instanceID = instanceID;
		launchAction.taskLaunchID = taskLaunchID;

		String label = LaunchHelper.doi18n(taskLaunchID + ".label", null);
		String tooltip = LaunchHelper.doi18n(taskLaunchID + ".tooltip", null);

		launchAction.setText(label);
		launchAction.setToolTipText(tooltip);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @seeorg.eclipse.ui.navigator.CommonActionProvider#setContext(org.eclipse.
	 * ui.actions.ActionContext)
	 */
	@Override
	public void setContext(ActionContext context) {
		// The base class receives the context even when it is null, before the early return.
		super.setContext(context);

		if (context == null)
			return;

		ISelection selection = context.getSelection();
		if (selection instanceof IStructuredSelection) {
			launchAction.selectionChanged((IStructuredSelection) selection);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.CommonActionProvider#fillContextMenu(org.eclipse
	 * .jface. action.IMenuManager)
	 */
	@Override
	public void fillContextMenu(IMenuManager menu) {
		super.fillContextMenu(menu);

		// Added on every menu fill, whatever the selection.
		menu.add(launchAction);
	}

}
