/*
 * Provides a SubsystemView whose getDefault returns a new instance on every call and whose methods
 * do nothing.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;

public class SubsystemView
{
	public static SubsystemView getDefault()
	{
		return new SubsystemView();
	}

	public void addSubsystem()
	{

	}

	public void showSubsystemWizard(Subsystem subsystem, int connectSubsystem)
	{

	}

	public void refresh()
	{

	}
}
