package com.ibm.datatools.javatool.plus.ui.util;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Utility class to read all extensions registered which have a projectType name
 * attribute set through the extension point com.ibm.datatools.common.ui.xmlFileGenFilterContributor
 * returns a collection of stings that represent the projectType name filter
 * which can then be used to determine whether a particular project filter is applicable ot not.
 * 
 */
public class ProfileViewXMLFileGenFilterContributorUtil
{

    /**
     * Method which parses through all extension points and extracts string
     * elements from the valid extensions
     * 
     * @return the projectType names of the valid extensions
     */
    public static ArrayList<String> getProjectTypeFiltersList()
    {

        //Initialization
        IConfigurationElement[] domainConfigs = null;
        IExtensionRegistry reg = null;
        ArrayList<String> projectTypeFilters = new ArrayList<String>();

        // The registry can be null, for example when no platform is running, so it is checked
        // before use.
        reg = Platform.getExtensionRegistry();

        // If registry is null return empty array
        if (reg == null)
        {
            // Callers always get a list, never null. With no registry the list is empty.
            return projectTypeFilters;
        }
        // Get all configuration elements for this registry
        domainConfigs = reg.getConfigurationElementsFor("com.ibm.datatools.common.ui",
                "xmlFileGenFilterContributor");

        for (int e = 0; e < domainConfigs.length; e++)
        {
            
            // Only elements named "xmlfilegenfilterElement" count. Other element kinds under the
            // same extension point are skipped.
            String ename = domainConfigs[e].getName();
            // Check if the extension is a valid xmlfilegenfilter
            if (ename != null && ename.equals("xmlfilegenfilterElement"))
            {
                IConfigurationElement config = domainConfigs[e];
                String ptypename = config.getAttribute("projectType");
                // Null, empty and whitespace-only projectType values are skipped. Other values are
                // added untrimmed, and duplicates are kept in registry order.
                if ((ptypename != null) && (ptypename.trim().length() > 0))
                {
                    // Add this to the collection of projectNames
                    projectTypeFilters.add(ptypename);
                }
            }
        }
        
        return projectTypeFilters;
    }
}
