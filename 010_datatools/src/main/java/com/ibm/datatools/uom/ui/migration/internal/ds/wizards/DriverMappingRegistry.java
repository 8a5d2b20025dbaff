package com.ibm.datatools.uom.ui.migration.internal.ds.wizards;

import java.util.Hashtable;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * This class provides facility to retrieve from the datatools.connection.ui mapping information between
 * connection profile ID and driver category ID.
 */
public final class DriverMappingRegistry
{
    // The plug-in that declares the driver mapping extension point
    private static final String CONNECTION_UI_PLUGIN_ID = "com.ibm.datatools.connection.ui"; //$NON-NLS-1$

    // The driver mapping extension point id
    private static final String DRIVER_MAPPING_EXTID = "driverMapping"; //$NON-NLS-1$

    /**
     * Created lazily on the first call to getInstance, so the extension registry is read only once
     * per instance, never on later lookups.
     */
    private static DriverMappingRegistry instance = null;

    // Maps connection profile IDs to driver category IDs
    private Map<String, String> driverMappingTable = null;

    /**
     * Gets the singleton instance of this registry
     *
     * @return a singleton instance of the DriverMappingRegistry
     */
    public static DriverMappingRegistry getInstance() {
        // There is no synchronization here, so two threads arriving together could each build a
        // registry; callers should reach this from one thread.
        if (instance == null)
            instance = new DriverMappingRegistry();

        return instance;
    }

    private DriverMappingRegistry() {
        initialize();
    }

    /**
     * Retrieve from the registry the driver category ID associated to the specific connection profile
     * ID.
     * @param connectionProfileID the given connection profile ID
     * @return driver category ID
     */
    public String getDriverCategoryID(String connectionProfileID) {
        // Returns null when no mapping was declared for the ID. The table is a Hashtable, so a
        // null key throws NullPointerException rather than returning null.
        return driverMappingTable.get(connectionProfileID);
    }

    private void initialize() {
        // Populate the driver mapping table
        driverMappingTable = new Hashtable<String, String>();

        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();

        // This returns null if the connection UI plug-in does not declare the extension point, and
        // the next line would then fail.
        IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint(CONNECTION_UI_PLUGIN_ID,
            DRIVER_MAPPING_EXTID);

        IExtension[] extensions = extensionPoint.getExtensions();

        for (IExtension extension : extensions) {
            IConfigurationElement[] configurationElements = extension.getConfigurationElements();
            for (IConfigurationElement configElement : configurationElements) {
                // Other element kinds under the same extension are ignored.
                if (!configElement.getName().equals("driverDefinitionMapping")) { //$NON-NLS-1$
                    continue;
                }

                String connectionProfileID = configElement.getAttribute("connectionProfileID"); //$NON-NLS-1$
                String driverCategoryID = configElement.getAttribute("driverCategoryID"); //$NON-NLS-1$
                // Hashtable rejects null keys and values, so incomplete mappings are skipped. If
                // two extensions map the same profile ID, the one read last wins.
                if (connectionProfileID != null && driverCategoryID != null)
                    driverMappingTable.put(connectionProfileID, driverCategoryID);
            }
        }
    }

    /**
     * Copyright
     * @return the copyright statement for this code.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Northwind 5724-X85 \ufffd Copyright Northwind Ltd. 2005, 2014. All Rights Reserved. " + //$NON-NLS-1$
            "US Government Users Restricted Rights - " + //$NON-NLS-1$
            "Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
            "Contract with Northwind Ltd."; //$NON-NLS-1$
    }
}
