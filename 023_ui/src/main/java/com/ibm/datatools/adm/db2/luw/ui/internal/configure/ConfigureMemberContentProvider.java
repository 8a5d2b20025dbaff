/*
 * Supplies the member configuration parameters to a tree viewer from a ConfigureMemberInstance. It
 * always reads the list from that instance, so the viewer shows whatever the instance currently
 * holds.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.configure;

import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureMemberInstance;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameter;
import com.ibm.datatools.adm.db2.luw.ui.internal.configure.model.ConfigureParameterList;

import java.util.Iterator;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Content provider for the member configuration parameters in the editor.
 */
public class ConfigureMemberContentProvider extends ConfigureContentProvider
{

	private ConfigureMemberInstance instance;

	public ConfigureMemberContentProvider(ConfigureInput configureInput,
			ConfigureMemberInstance instance, TreeViewer viewer)
	{
		super(configureInput, viewer);
		this.instance = instance;
	}

	/**
	 * Only parameters marked dirty are refreshed from the instance and reset; clean ones are left
	 * untouched. The instance's pending command is then cleared, so no edit survives in either the
	 * parameters or the generated commands.
	 */
	public void resetParameters()
	{
		Iterator iparams = getParameters().getParameterList().iterator();
		ConfigureParameter current;
		while (iparams.hasNext())
		{
			current = (ConfigureParameter) iparams.next();
			if (current.isDirty())
			{
				// The refreshed object returned by the instance is the one that gets reset, not
				// the original list entry.
				current = instance.refreshParameter(current);
				current.reset();
			}
		}
//		Reset the pending command
		instance.resetCommand();
	}

	public ConfigureParameterList getParameters()
	{
		return instance.getParameters();
	}
	
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Vendor " +
				"5724-X85 " +
				"\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. " +
				"US Government Users Restricted Rights - Use, duplication or disclosure " +
				"restricted by GSA ADP Schedule Contract with Example Vendor.";
	}


}
