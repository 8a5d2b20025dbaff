package com.ibm.datatools.dsoe.common.ui.widget;

import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

/**
 * Ties the tuning screens to the workbench's context help.
 */
public class EclipseHelper
{
	/**
	 * F1 on the control (or any control in it) shows the help topic of the given context ID.
	 */
	public static void setHelp(Control control, String helpContextId)
	{
		if (control != null && !control.isDisposed() && PlatformUI.isWorkbenchRunning())
			PlatformUI.getWorkbench().getHelpSystem().setHelp(control, helpContextId);
	}
}
