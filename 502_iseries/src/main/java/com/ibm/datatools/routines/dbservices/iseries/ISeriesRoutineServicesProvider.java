/*
 * Finds the build provider for an iSeries routine by scanning the "iSeriesRoutineBuild" extension
 * point. It instantiates the class of the first "provider" element whose version is not above the
 * connected database's version. Version strings such as "V5R4" are turned into integers
 * (major*10+minor) so they can be compared. Callers use the shared INSTANCE. A null result means
 * the registry was unavailable or nothing matched, and ServicesForISeriesSqlSP then uses its
 * default builder.
 */
package com.ibm.datatools.routines.dbservices.iseries;

import com.ibm.db.models.db2.DB2Routine;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class ISeriesRoutineServicesProvider {
	public static ISeriesRoutineServicesProvider INSTANCE = new ISeriesRoutineServicesProvider();
	
	public BuildProvider getProvider(ConnectionInfo info, DB2Routine routine) {
		return loadProvider(info, routine);
	}

	private BuildProvider loadProvider(ConnectionInfo info, DB2Routine routine) {
		// loop through the extensions to find the appropriate provider for this database version.
        IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		if (pluginRegistry == null) return null; 
		DatabaseDefinition def = info.getDatabaseDefinition();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.routines.dbservices.iseries", "iSeriesRoutineBuild");
		IExtension[] extensions = extensionPoint.getExtensions();
        for( int p = 0; p < extensions.length; p++ )
        {
			IConfigurationElement[] configElements = extensions[p].getConfigurationElements();
	        for( int s = 0; s < configElements.length; s++ )
	        {
	        	if (configElements[s].getName().equals("provider")) {
	        		// use the first provider whose version is not above the current database version
	                String version = configElements[s].getAttribute("version");
	                // The first qualifying element in iteration order wins, not the highest
	                // qualifying version, so a "V5R1" provider met before a "V5R4" one is chosen
	                // on a V5R4 database.
	                if (convertVersionToInteger(version) <= convertVersionToInteger(def.getVersion())) {
	                	try {
							return (BuildProvider) configElements[s].createExecutableExtension("class");
						} catch (Exception e) {
							e.printStackTrace();
						}
	                }
	        	}
	        }
        }
        return null;
	}
    /**
     * Works like this: "V5R4" gives vIndex 0 and rIndex 2, so major = "5" and minor = "4", and the
     * result is 54. A null version gives 0, so a provider with no version attribute always
     * qualifies. If one part fails to parse, the part parsed before it is kept: "V5Rx" gives 50.
     */
    protected int convertVersionToInteger(String version) {
    	if (version == null) return 0;
        int vIndex = version.indexOf("V");
        int rIndex = version.indexOf("R");
        int major = 0; int minor = 0;
        try 
        {
            major = (Integer.parseInt(version.substring(vIndex+1, rIndex)));
	        minor = (Integer.parseInt(version.substring(rIndex+1)));
        } catch (NumberFormatException ne) 
        {
        }

        return major*10 + minor;
    }

	private ISeriesRoutineServicesProvider() {
	}
}
