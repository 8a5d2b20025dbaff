package com.ibm.datatools.dsoe.vph.core;

import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the plan hint adaptor of a database platform among those registered at the extension point
 * com.ibm.datatools.dsoe.vph.core.vphAdaptors (an adaptor element: platform, class). Each adaptor is
 * made once and kept.
 */
public class VPHAdaptorSelector
{
	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.dsoe.vph.core.vphAdaptors"; //$NON-NLS-1$

	private static VPHAdaptorSelector instance = null;

	private final Map<DBPlatform, IVPHAdaptor> adaptors = new Hashtable<DBPlatform, IVPHAdaptor>();

	private VPHAdaptorSelector()
	{
	}

	public synchronized static VPHAdaptorSelector getInstance()
	{
		if (instance == null)
		{
			instance = new VPHAdaptorSelector();
		}
		return instance;
	}

	/**
	 * The adaptor registered for the platform, or null when none is.
	 */
	public synchronized IVPHAdaptor getAdaptor(DBPlatform platform)
	{
		if (platform == null)
			return null;
		IVPHAdaptor adaptor = adaptors.get(platform);
		if (adaptor == null)
		{
			adaptor = (IVPHAdaptor) createExtension(EXTENSION_POINT_ID, platform);
			if (adaptor != null)
				adaptors.put(platform, adaptor);
		}
		return adaptor;
	}

	/**
	 * Makes the class of the first element of the extension point whose platform attribute names the
	 * platform (by its constant name, ZOS or LUW, or its type text).
	 */
	static Object createExtension(String pointId, DBPlatform platform)
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return null;
		IConfigurationElement[] elements = registry.getConfigurationElementsFor(pointId);
		for (int i = 0; i < elements.length; i++)
		{
			String p = elements[i].getAttribute("platform"); //$NON-NLS-1$
			if (p != null && (p.trim().equalsIgnoreCase(platform.name()) || p.trim().equals(platform.getType())))
			{
				try
				{
					return elements[i].createExecutableExtension("class"); //$NON-NLS-1$
				}
				catch (CoreException e)
				{
					e.printStackTrace();
				}
			}
		}
		return null;
	}
}
