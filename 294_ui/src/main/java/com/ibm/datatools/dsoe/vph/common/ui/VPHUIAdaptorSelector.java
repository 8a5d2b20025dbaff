package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.api.IVPHUIAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Finds the plan hint UI adaptor of a database platform among those registered at the extension
 * point com.ibm.datatools.dsoe.vph.common.ui.vphUIAdaptors (an adaptor element: platform, class).
 * Each adaptor is made once and kept.
 */
public class VPHUIAdaptorSelector
{
	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.dsoe.vph.common.ui.vphUIAdaptors"; //$NON-NLS-1$

	private static VPHUIAdaptorSelector instance = null;

	private final Map<DBPlatform, IVPHUIAdaptor> adaptors = new Hashtable<DBPlatform, IVPHUIAdaptor>();

	private VPHUIAdaptorSelector()
	{
	}

	public synchronized static VPHUIAdaptorSelector getInstance()
	{
		if (instance == null)
		{
			instance = new VPHUIAdaptorSelector();
		}
		return instance;
	}

	/**
	 * The UI adaptor registered for the platform (its constant name, ZOS or LUW, or its type text),
	 * or null when none is.
	 */
	public synchronized IVPHUIAdaptor getAdaptor(DBPlatform platform)
	{
		if (platform == null)
			return null;
		IVPHUIAdaptor adaptor = adaptors.get(platform);
		if (adaptor != null)
			return adaptor;
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return null;
		IConfigurationElement[] elements = registry.getConfigurationElementsFor(EXTENSION_POINT_ID);
		for (int i = 0; i < elements.length; i++)
		{
			String p = elements[i].getAttribute("platform"); //$NON-NLS-1$
			if (p != null && (p.trim().equalsIgnoreCase(platform.name()) || p.trim().equals(platform.getType())))
			{
				try
				{
					adaptor = (IVPHUIAdaptor) elements[i].createExecutableExtension("class"); //$NON-NLS-1$
					adaptors.put(platform, adaptor);
					return adaptor;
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
