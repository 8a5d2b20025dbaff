package com.ibm.datatools.sqltools.data.internal;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * ExtensionPointManager is the class which manages methods for interacting with 
 * the extensions for the "tabledatamodel" extension point and spawning off the class specified in 
 * the extension point mentioned above.
 *
 */
public class ExtensionPointManager 
{
	/**
	 * The list of TableDataAttributeExtension objects.
	 */
	static ArrayList<TableDataAttributeExtension> attributeExtensions = new ArrayList<TableDataAttributeExtension>();
	
	/**
	 * Runs once when the class is first used, so extensions contributed after that are not picked
	 * up.
	 */
	static
	{			
		addToTableDataList(parseExtensionPoint("com.ibm.datatools.sqltools.data", "tabledatamodel")); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * 
	 *  Finds out all the available configuration elements for a 
	 *  given extension point.
	 *  
	 * @param pluginID - Plugin ID of the Extension Point
	 * @param epID - Extension Point ID
	 * @return the configuration elements of all extensions of the extension point
	 */
	private static ArrayList<IConfigurationElement> parseExtensionPoint(String pluginID,String epID)
	{
		ArrayList<IConfigurationElement> returnValue = new ArrayList<IConfigurationElement>();
		
		IExtensionRegistry er = Platform.getExtensionRegistry();
		// Null when no plug-in declares the extension point, in which case the list stays empty.
		IExtensionPoint ep = er.getExtensionPoint(pluginID,epID);
		if (ep != null)  {
			IExtension[] extensions = ep.getExtensions();
			// The null check guards a missing extensions array; each extension still contributes
			// all its configuration elements.
			for (int i=0; (extensions!=null) && (i < extensions.length); i++) {
				IConfigurationElement[] ces = extensions[i].getConfigurationElements();
				for (int j=0;j<ces.length;j++)
				{
					returnValue.add(ces[j]);
				}				
			}
		}
		
		return returnValue;
	}	
	
	/**
	 * Adds all the extension provided entities 
	 * to the list of TableDataAttribute available for the given installation.
	 * @param al the configuration elements to add
	 */
	private static void addToTableDataList(ArrayList<IConfigurationElement> al){
		for(int i =0; i< al.size(); i++)	{
			attributeExtensions.add(new TableDataAttributeExtension(al.get(i)));
		}	
	}
	
	/**
	 * Returns an instance of the relevant Provider class or null if no instances found.
	 * @param dbVendor
	 * @param dbVersion
	 * @return the provider instance, or null
	 * @throws CoreException
	 */
	public static Object getTableDataModelInstance(String dbVendor,String dbVersion) throws CoreException{
		Object providerObject=null;
		for(int i =0; i< attributeExtensions.size(); i++)	{
			// The first extension whose vendor and version both match exactly wins; later matches
			// are ignored, and null arguments make equals return false.
			if(attributeExtensions.get(i).dbVendor.equals(dbVendor)){
				if(attributeExtensions.get(i).dbVersion.equals(dbVersion)){				
					// A new provider object is created on every call, not cached.
					providerObject=attributeExtensions.get(i).configElem.createExecutableExtension("class"); //$NON-NLS-1$
					break;
				}
			}
		}
		// Null when no registered extension matches the vendor and version.
		return providerObject;		
	}

}
