package com.ibm.datatools.dsoe.tap.ui.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * Colors shared by the access plan table panel, its pod container and pods.
 */
public class Constants
{
	/** The background of the panel, the pod container and the pods (a system color: never disposed). */
	public static final Color POD_BGCOLOR = Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
}
