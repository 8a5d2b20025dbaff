/*
 * Supplies the launch dialog tabs for XSLT report configurations: the report main tab, then the
 * standard common tab.
 */
package com.ibm.datatools.publish.ui.launch;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;

public class XSLTReportTabGroup extends AbstractLaunchConfigurationTabGroup {

	public void createTabs(ILaunchConfigurationDialog dialog, String mode) {
		ILaunchConfigurationTab[] tabs = new ILaunchConfigurationTab[] {
				new XSLTReportMainTab(),
				new CommonTab(), };
		setTabs(tabs);
	}
}
