package com.ibm.datatools.transform.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The DataTypeMapVendorRegistry provides easy access to the one time
 * defined collection of datatype map resource definitions defined
 * via the datatypeMapResourceDefinition extension point.
 * 
 * There is only one DataTypeMapVendorRegistry object defined at
 * runtime and it supports retrieving/enumerating the data type resources
 * defined to the plugins tool integration.
 */
public class DataTypeMapVendorRegistry
{
	/**
	 * Returns the handle to the singleton DataTypeMapVendorRegistry.
	 * 
	 * @return the only allowed instance of this class, the singleton, a
	 * handle to the DataTypeMapVendoRegistry
	 */
	public static DataTypeMapVendorRegistry getInstance()
	{
		// Lazy creation is not synchronized; concurrent first calls can build more than one
		// registry.
		if(instance == null)
			instance = new DataTypeMapVendorRegistry();
			
		return instance;
	}
	
	/**
	 * The constructor, which loads the registry
	 */
	private DataTypeMapVendorRegistry()
	{
	    IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
	    // Extensions are read once, when the singleton is built; ones added later are not seen.
	    IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.transform", "datatypeMapResourceDefinition");
	    IExtension[] extensions = extensionPoint.getExtensions();
	    for (int i = 0; i < extensions.length; i++) 
	    {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) 
			{
				// Only "datatypemapResource" elements count; other element kinds are ignored.
				if (configElements[j].getName().equals("datatypemapResource")) 
				{
					String vendorName = configElements[j].getAttribute("vendorName");
					String resourceName = configElements[j].getAttribute("resourceName");
					// A repeated vendorName replaces the earlier definition, so the last one read
					// wins and the vendor is counted once.
					dataTypeMapVendorMap.put(vendorName, new DataTypeMapVendorDefinition(vendorName, resourceName));
				}
			}
	    }
	}
	
	/**
	 * This method returns an iterator that can be used to enumerate the
	 * sorted list of vendor names.
	 * 
	 * @return an iterator that can be used to enumerate the sorted list
	 * of vendor names
	 */
	public Iterator getVendors()
	{
		// A copy of the keys is sorted, so the caller cannot alter the registry through the
		// iterator.
		List dataTypeMapList = new ArrayList(dataTypeMapVendorMap.keySet());
		Collections.sort(dataTypeMapList);
		return dataTypeMapList.iterator();
	}

	/**
	 * Returns the number of different vendors.
	 * 
	 * @return the number of different vendors.
	 */
	public int getVendorCount()
	{
		// Counts distinct vendor names, which may include null when an element lacks the
		// attribute.
		return dataTypeMapVendorMap.keySet().size();
	}

	/**
	 * Obtains the DataTypeMapVendorDefinition for the vendor with the given name.
	 * 
	 * @param vendorName the name of the vendor to obtain a handle to
	 * @return the DataTypeMapVendorDefinition for the vendor, if the vendor is supported,
	 * else null if not supported
	 */
	public DataTypeMapVendorDefinition getDataTypeMapVendorDefinition(String vendorName)
	{
		return (DataTypeMapVendorDefinition)dataTypeMapVendorMap.get(vendorName);
	}

	/** The logical model's side of a data type map, as source or target of the two-sided lookup. */
	public static final String LOGICAL = "LOGICAL"; //$NON-NLS-1$

	/**
	 * The data type map from one side to the other, one of them LOGICAL and the other a vendor: the
	 * vendor's map resource read with its source and target types.
	 */
	public DataTypeMapVendorDefinition getDataTypeMapVendorDefinition(String sourceType, String targetType)
	{
		String vendorName = LOGICAL.equals(sourceType) ? targetType : sourceType;
		DataTypeMapVendorDefinition vendor = getDataTypeMapVendorDefinition(vendorName);
		if (vendor == null)
			return null;
		String key = sourceType + "->" + targetType; //$NON-NLS-1$
		DataTypeMapVendorDefinition def = (DataTypeMapVendorDefinition)directedMap.get(key);
		if (def == null)
		{
			def = new DataTypeMapVendorDefinition(vendor.getProduct(), vendor.getResource(), sourceType, targetType);
			directedMap.put(key, def);
		}
		return def;
	}

	private HashMap directedMap = new HashMap();
	private static DataTypeMapVendorRegistry instance = null;
	private HashMap dataTypeMapVendorMap = new HashMap();
}
