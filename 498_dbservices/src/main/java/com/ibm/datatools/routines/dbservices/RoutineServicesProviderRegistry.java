package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.dbservices.makers.ServicesForOtherRoutine;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;

/**
 * Registry that can return a provider for a RoutineBuild
 *
 */
public class RoutineServicesProviderRegistry {
	/**
	 * Shared single instance; the constructor is private.
	 */
	public static RoutineServicesProviderRegistry INSTANCE = new RoutineServicesProviderRegistry();

	static Map loadedClasses = new HashMap();

	/**
	 * Retrieve a provider for the given database routine
	 * @param db2Routine a routine
	 * @return a provider
	 */
	public RoutineServices getProvider(Routine db2Routine){
		return getProvider(DatabaseResolver.determineConnectionInfo(db2Routine), db2Routine);
	}

	/**
	 * Retrieve a provider for the given routine on the given connection
	 * @param conInfo the connection the routine is worked on
	 * @param db2Routine a routine
	 * @return a provider
	 */
	public RoutineServices getProvider(ConnectionInfo conInfo, Routine db2Routine){
		return loadProvider(conInfo, db2Routine);
	}

	/*
	 * Returns the first registered provider matching the routine's database product,
	 * routine type and language, or a new generic provider if none matches.
	 */
	private RoutineServices loadProvider(ConnectionInfo conInfo, Routine db2Routine){
		DatabaseDefinition def = conInfo.getDatabaseDefinition();
		// now load the extension
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.routines.dbservices", "routineBuildService"); //$NON-NLS-1$ //$NON-NLS-2$
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i = 0; i < extensions.length; i++) {
			IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
			for (int j = 0; j < configElements.length; j++) {
				IConfigurationElement element = configElements[j];
				if (element.getName().equals("provider")) { //$NON-NLS-1$
					String product = element.getAttribute("product"); //$NON-NLS-1$
					// Throws if a provider element has no product attribute, since product is used
					// before the null check on equals.
					if (product.equals(def.getProduct())) {
						String routinetype = element.getAttribute("routinetype");
						// SP matches procedures and UDF user-defined functions (a Derby function of
						// the catalog is of the data tools' model); && binds tighter than ||, so each
						// pair is tested on its own.
						if("SP".equals(routinetype) && db2Routine instanceof Procedure || "UDF".equals(routinetype) && db2Routine instanceof UserDefinedFunction){
							String language = element.getAttribute("language");
							if (language.equalsIgnoreCase(db2Routine.getLanguage())
									|| language.equals("")) {
								try {
									// A new provider instance is created on every call; the first
									// match in registry order wins.
									return (RoutineServices) element.createExecutableExtension("class"); //$NON-NLS-1$
								} catch (Exception e) {
									// A failure to create the provider is only printed, and the
									// search goes on to later elements.
									e.printStackTrace();
								}
							}
						}
					}
				}
			}
		}
		return new ServicesForOtherRoutine();
	}

	private RoutineServicesProviderRegistry() {
	}

}
