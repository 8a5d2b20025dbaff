package com.ibm.datatools.adm.explorer.system.manager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Finds the system manager of a vendor among those registered with the extension point
 * com.ibm.datatools.adm.explorer.system.manager.systemManager (&lt;systemManager class="..."/&gt;).
 */
public class SystemManagerService
{
	public static final String PLUGIN_ID = "com.ibm.datatools.adm.explorer.system.manager"; //$NON-NLS-1$

	private static final String EXTENSION_POINT_ID = PLUGIN_ID + ".systemManager"; //$NON-NLS-1$

	private static List<ISystemManager> systemManagers = null;

	/**
	 * @param vendor a connection profile's vendor
	 * @return the system manager of the vendor (compared without regard to case), or null when none is registered
	 */
	public static ISystemManager getSystemManager(String vendor)
	{
		if (vendor == null)
		{
			return null;
		}
		for (ISystemManager manager : getSystemManagers())
		{
			if (vendor.equalsIgnoreCase(manager.getSystemVendor()))
			{
				return manager;
			}
		}
		return null;
	}

	private static synchronized List<ISystemManager> getSystemManagers()
	{
		if (systemManagers == null)
		{
			systemManagers = new ArrayList<ISystemManager>();
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			if (registry != null)
			{
				for (IConfigurationElement element : registry.getConfigurationElementsFor(EXTENSION_POINT_ID))
				{
					try
					{
						Object manager = element.createExecutableExtension("class"); //$NON-NLS-1$
						if (manager instanceof ISystemManager)
						{
							systemManagers.add((ISystemManager) manager);
						}
					}
					catch (CoreException e)
					{
						ILog log = Platform.getLog(SystemManagerService.class);
						log.log(new Status(IStatus.ERROR, PLUGIN_ID, e.getMessage(), e));
					}
				}
			}
		}
		return systemManagers;
	}
}
