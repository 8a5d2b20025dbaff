/*
 * Looks in contributions to the dependencyFilter extension point for the dependency entries
 * configured for one folder node on one connection. It walks each extension's
 * DatabaseVendorVersion elements and keeps those whose Vendor equals the connection's database
 * product, ignoring case. Within those it takes the first SQLObjectFolder whose named class the
 * node is an instance of, and turns its SQLObjectDependency children into the returned info.
 * Returns null when nothing matches.
 */
package com.ibm.datatools.filter.ui.util;

import com.ibm.datatools.filter.ui.dependency.SQLObjectDependency;
import com.ibm.datatools.filter.ui.dependency.SQLObjectDependencyFilterInfo;

import java.util.ArrayList;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class SQLObjectDependencyFilterService {

    /**
     * The search stops at the first match in registry order, so when several contributions cover
     * the same vendor and folder class, only the first one counts.
     */
    public static SQLObjectDependencyFilterInfo getSQLObjectDependencyFilterInfo(Object sqlObjectFolderNode, ConnectionInfo connectionInfo) 
    {
        
        IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();
        IExtensionPoint extensionPoint = extensionRegistry.getExtensionPoint("com.ibm.datatools.filter.ui", "dependencyFilter");
        // The extension point is null when it is not declared in the registry, and the method then
        // returns null.
        if(extensionPoint != null)
        {
            IExtension[] extensions = extensionPoint.getExtensions();
            for (int i = 0; extensions != null && i< extensions.length; i++) {
                IConfigurationElement[] ces = extensions[i].getConfigurationElements();
                for (int j = 0; j < ces.length; j++) {
                    
                    IConfigurationElement ce = ces[j];  
                    // A ClassNotFoundException from Class.forName leaves the folder loop, so the
                    // remaining SQLObjectFolder entries of that vendor element are skipped. The
                    // trace is printed and the search continues with the next configuration
                    // element.
                    try {
                        if(ce.getName().equals("DatabaseVendorVersion"))
                        {
                            String databaseVendor = ce.getAttribute("Vendor");
                            ce.getAttribute("Version");
                            DatabaseDefinition databaseDef = connectionInfo.getDatabaseDefinition();
                            // Matching uses the Vendor attribute alone, ignoring case, so "abc" in
                            // the extension matches a product named "ABC".
                            if(databaseVendor.equalsIgnoreCase(databaseDef.getProduct()))
                            {
                                IConfigurationElement[] sqlObjectFolderNodes = ce.getChildren("SQLObjectFolder");
                                for(int s=0; s<sqlObjectFolderNodes.length; s++)
                                {
                                    // Class.forName resolves the name through this class's own
                                    // loader, so the folder class must be visible to this bundle.
                                    Class sqlObjectFolder = Class.forName(sqlObjectFolderNodes[s].getAttribute("SQLObjectFolderNode"));
                                    // isInstance also accepts subclasses of the named class, and a
                                    // null node never matches.
                                    if(sqlObjectFolder.isInstance(sqlObjectFolderNode)) {
                                        SQLObjectDependencyFilterInfo sqlObjectDependencyFilterInfo = new SQLObjectDependencyFilterInfo(sqlObjectFolderNode);
                                        IConfigurationElement[] sqlObjectDependency = sqlObjectFolderNodes[s].getChildren("SQLObjectDependency");
                                        ArrayList<SQLObjectDependency> sqlObjectDependencyInfoList = new ArrayList<SQLObjectDependency>();
                                        // Entries keep their declaration order; a folder with no
                                        // SQLObjectDependency children yields an empty list, not
                                        // null.
                                        for(int p=0;p<sqlObjectDependency.length; p++)
                                        {
                                            SQLObjectDependency sqlObjectDependencyInfo = null;
                                            // getAttribute returns null for an attribute that is
                                            // not present, and such nulls go unchanged into
                                            // SQLObjectDependency.
                                            String sqlObjectDisplayType = sqlObjectDependency[p].getAttribute("SQLObjectDisplayType");
                                            String icon = sqlObjectDependency[p].getAttribute("Icon");
                                            String defaultValue = sqlObjectDependency[p].getAttribute("defaultValue");
                                            String sqlObjectType = sqlObjectDependency[p].getAttribute("SQLObjectType");
                                            sqlObjectDependencyInfo = new SQLObjectDependency(sqlObjectDisplayType, sqlObjectType, icon, defaultValue);
                                            sqlObjectDependencyInfoList.add(sqlObjectDependencyInfo);
                                        }
                                        sqlObjectDependencyFilterInfo.setSqlObjectDependencyInfoList(sqlObjectDependencyInfoList);
                                        // Returning here means later folders and extensions are
                                        // never examined.
                                        return sqlObjectDependencyFilterInfo;
                                    }
                                }
                            }
 
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached when the extension point is missing, no vendor matches the connection's product,
        // or no folder class fits the node.
        return null;
     }
}
