package com.ibm.datatools.transform.types;

import java.util.HashMap;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The default value maps of the database vendors, registered under
 * com.ibm.datatools.transform.defaultValueMapResourceDefinition
 * (<defaultValueMapResource vendorName="..." resourceName="..."/>), as the data type maps are.
 */
public class DefaultValueMapVendorRegistry
{
	public static synchronized DefaultValueMapVendorRegistry getInstance()
	{
		if (instance == null)
			instance = new DefaultValueMapVendorRegistry();
		return instance;
	}

	private DefaultValueMapVendorRegistry()
	{
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry == null)
			return;
		IConfigurationElement[] elements = registry.getConfigurationElementsFor("com.ibm.datatools.transform", "defaultValueMapResourceDefinition"); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < elements.length; i++)
		{
			if (elements[i].getName().equals("defaultValueMapResource")) //$NON-NLS-1$
			{
				String vendorName = elements[i].getAttribute("vendorName"); //$NON-NLS-1$
				defaultValueMapVendorMap.put(vendorName, new DefaultValueMapVendorDefinition(vendorName, elements[i].getAttribute("resourceName"))); //$NON-NLS-1$
			}
		}
	}

	/** The default value map of the vendor; null where none is registered. */
	public DefaultValueMapVendorDefinition getDefaultValueMapVendorDefinition(String vendorName)
	{
		return (DefaultValueMapVendorDefinition)defaultValueMapVendorMap.get(vendorName);
	}

	private static DefaultValueMapVendorRegistry instance = null;
	private HashMap defaultValueMapVendorMap = new HashMap();
}
