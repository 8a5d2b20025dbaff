package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The connection node of a tuning project in the project explorer, shown last under the project:
 * the name of the connection profile the project is bound to, or that none is bound. It keeps the
 * project model, which the change connection action works on.
 */
public class ConnInfo4Display
{
	private IProjectModel projModel;

	private ConnInfo4Display(IProjectModel projModel)
	{
		this.projModel = projModel;
	}

	/** The connection node of the project. */
	public static ConnInfo4Display generate(IProjectModel projModel)
	{
		return new ConnInfo4Display(projModel);
	}

	public IProjectModel getProjModel()
	{
		return projModel;
	}

	/** The bound profile's name, read each time (the binding changes), or the no-connection text. */
	public String showText()
	{
		IConnectionProfile profile = projModel.getConnectionProfile();
		return profile == null ? OSCUIMessages.CONN_UTIL_NO_CONNECTION_BOUND : profile.getName();
	}
}
