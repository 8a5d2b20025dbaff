package com.ibm.datatools.dsoe.ui.util;

import org.eclipse.swt.widgets.Shell;

/**
 * The hover tip of an annotation tab, made on the tab's shell when the tab is built (the tabs
 * show their annotation tips through their own tables' tooltips).
 */
public class ToolTipHandler {

	private final Shell parentShell;

	public ToolTipHandler(Shell parentShell) {
		this.parentShell = parentShell;
	}
}
