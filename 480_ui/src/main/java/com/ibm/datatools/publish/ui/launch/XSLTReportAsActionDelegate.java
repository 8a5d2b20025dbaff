package com.ibm.datatools.publish.ui.launch;

import org.eclipse.debug.ui.actions.ContextualLaunchAction;

/**
 * Contextual launch action for the report launch mode.
 */
public class XSLTReportAsActionDelegate extends ContextualLaunchAction {

	/**
	 * Restricts the contextual launch menu to this launch mode ID.
	 */
	public XSLTReportAsActionDelegate() {
		super("com.ibm.ccl.erf.ui.launchMode.report");
	}
	
}
