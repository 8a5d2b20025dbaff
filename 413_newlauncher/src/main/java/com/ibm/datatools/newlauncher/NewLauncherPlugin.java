package com.ibm.datatools.newlauncher;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;

/**
 * Central access point for the generic resource plug-in (<code>com.ibm.datatools.newlauncher</code> ).
 *
 */
public class NewLauncherPlugin extends Plugin {
    // category for stored procedures
    public static String CATEGORY_STOREDPROCEDURES = "SPS";	//$NON-NLS-1$
    /**
     * Categories are compared ignoring case against the wizard's category attribute, so "udfs" in
     * a contribution also matches.
     */
    public static String CATEGORY_UDFS = "UDFS";	//$NON-NLS-1$
    // category indicating all contributions
    public static String CATEGORY_ALL = "ALL";	//$NON-NLS-1$
    private static NewLauncherPlugin plugin;
	
    /**
     * Gets the singleton instance of this plugin.
     * 
     * @return the singleton instance of this plugin.
     */
    public static NewLauncherPlugin getDefault() {
    	// The instance is created lazily on first call here; this check is not synchronized.
    	if (plugin == null)
    		plugin = new NewLauncherPlugin();
		return plugin;
    }
    
	/**
	 * Returns a list of 'newLauncher' configuration elements of the specified category
	 * available for this plugin.  If no elements exist, then a zero length array is
	 * returned.
	 * 
	 * @param category category filter for extension point elements
	 * @return list of wizard configuration elements
	 */
	public IConfigurationElement[] getContributions(String category) {
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// Only children of this plug-in's own newLauncher extension point are read; the returned
		// array may be empty.
		IConfigurationElement[] domainConfigs = reg.getConfigurationElementsFor("com.ibm.datatools.newlauncher", //$NON-NLS-1$
                "newLauncher"); //$NON-NLS-1$
		
		if (domainConfigs != null && domainConfigs.length > 0) {
			ArrayList<IConfigurationElement> elements = new ArrayList<IConfigurationElement>(domainConfigs.length);
			// build an array of wizard IConfigurationElements
			for (int e=0; e < domainConfigs.length; e++) {
				
				// Only elements named "wizard", in any letter case, are kept; other child elements
				// are silently skipped.
				String ename = domainConfigs[e].getName();
				IConfigurationElement config = domainConfigs[e];
				// add to the list if it is a wizard, otherwise, skip
				if (ename.equalsIgnoreCase("wizard")) { //$NON-NLS-1$
		    		String ecat = config.getAttribute("category"); //$NON-NLS-1$
		    		// CATEGORY_ALL accepts every wizard even when its category attribute is
		    		// missing; otherwise a missing attribute never matches. A null category throws
		    		// here.
		    		if (category.equals(CATEGORY_ALL) || (ecat != null && ecat.equalsIgnoreCase(category)))
		    			elements.add(config);
				}
			}
			// create the array
			int count = elements.size();
			IConfigurationElement[] configs = new IConfigurationElement[count];
			if (count > 0) {
				// Copying through Object[] keeps the result typed as IConfigurationElement[],
				// which a bare toArray() would not give.
				Object[] els = elements.toArray();
				System.arraycopy(els, 0, configs, 0, count);
				return configs;
			}
		}
		// no configuration elements
		return new IConfigurationElement[0];
	}  
}
