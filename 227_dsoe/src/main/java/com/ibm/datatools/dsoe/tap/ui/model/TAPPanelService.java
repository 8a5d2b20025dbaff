package com.ibm.datatools.dsoe.tap.ui.model;

import com.ibm.datatools.dsoe.tap.core.model.TAPModel;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;

/**
 * What the access plan table panel offers its views, actions and platform handlers.
 */
public interface TAPPanelService
{
	/** Shows the pods of the selected row of the plan table. */
	public void setCurrentPods(TAPRowDataWrapper data, String dbplatform);

	public void setMainTableInFocus();

	/** The tool bar item of the action with the given id, or null. */
	public ToolItem getActionToolItem(String id);

	public TAPModel getModel();

	public PlatformUIConfiguration getCurrentPlatformConfiguration();

	public Shell getShell();
}
