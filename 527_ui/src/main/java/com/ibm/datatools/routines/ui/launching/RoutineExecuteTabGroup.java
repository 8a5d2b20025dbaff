package com.ibm.datatools.routines.ui.launching;

import org.eclipse.debug.ui.AbstractLaunchConfigurationTabGroup;
import org.eclipse.debug.ui.CommonTab;
import org.eclipse.debug.ui.ILaunchConfigurationDialog;
import org.eclipse.debug.ui.ILaunchConfigurationTab;

@SuppressWarnings("restriction")
public class RoutineExecuteTabGroup extends AbstractLaunchConfigurationTabGroup {

	/**
	 * Creates the tabs to specify the routine, the run options, the scripts to run
	 * before and after the routine, the baseline and the common settings.
	 */
	public void createTabs(ILaunchConfigurationDialog dialog, String mode) {
		// The array order is the order the tabs appear in the dialog.
		ILaunchConfigurationTab[] tabs = new ILaunchConfigurationTab[] { 
				new RoutineTab (), //Routine
				new RunOptionsTab(), // Run Options
				new BeforeRunTab(), //Before Run
				new AfterRunTab(), // After Run Tab
				new BaselineTab(), // Baseline
				new CommonTab() };

		setTabs(tabs);		
	}

}
