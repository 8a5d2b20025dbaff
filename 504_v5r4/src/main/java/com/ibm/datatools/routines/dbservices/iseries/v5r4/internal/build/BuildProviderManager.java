/*
 * Maps routine languages to BuildProvider extensions contributed through the Eclipse extension
 * registry, and hands out builders from them. The single instance reads the extensions once, when
 * the class initializes, into a map keyed by the lower-cased language attribute. getProvider
 * lower-cases the requested language the same way, so lookup ignores case, and returns null when
 * nothing is registered. Extensions that fail to load are logged and skipped.
 */
package com.ibm.datatools.routines.dbservices.iseries.v5r4.internal.build;

import com.ibm.datatools.routines.dbservices.iseries.BuildProvider;
import com.ibm.datatools.routines.dbservices.iseries.v5r4.V5r4Plugin;
import com.ibm.datatools.routines.dbservices.makers.Builder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.InvalidRegistryObjectException;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class BuildProviderManager {
	
	private static BuildProviderManager instance = new BuildProviderManager();
	
	public static BuildProviderManager getInstance()
	{
		return instance;
	}
	
	/**
	 * If two extensions name the same language, the one read later replaces the earlier in this
	 * map.
	 */
	private Map<String, BuildProvider> providers = new HashMap<String, BuildProvider>();
	
	private BuildProviderManager() {
		readExtensions();
	}

	public Builder getProvider(String language, ConnectionInfo coninfo, Routine routine) throws Exception{
		// A null result means no provider; BuildProviderV5R4Impl then falls back to its default
		// builder.
		if (language == null)
			return null;
		
		BuildProvider provider = (BuildProvider)providers.get(language.toLowerCase());
		if (provider != null)
			return provider.getBuilder(coninfo, routine);
		else
			return null;
	}

	private void readExtensions() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry()
				.getConfigurationElementsFor(
						"com.ibm.datatools.routines.dbservices.iseries.v5r4.buildProvider"); //$NON-NLS-1$
		for (int i = 0; i < elements.length; i++) {
			try {
				String language = elements[i].getAttribute("language").toLowerCase();
				
				// createExecutableExtension instantiates the class named by the class attribute;
				// if it does not implement BuildProvider, the cast throws ClassCastException,
				// caught below, and that element is left out of the map.
				providers.put(language, (BuildProvider)
					elements[i].createExecutableExtension("class")) ;					
			} catch (InvalidRegistryObjectException e) {
				V5r4Plugin
						.getDefault()
						.writeLog(
								4,
								0,
								"Invalid extension point com.ibm.datatools.routines.dbservices.iseries.v5r4.buildProvider: " //$NON-NLS-1$
										+ elements[i].getAttribute("id"), null); //$NON-NLS-1$
				// Each caught failure writes two log entries: one naming the extension id, one
				// carrying the exception itself.
				V5r4Plugin.getDefault().writeLog(4, 0, e.getMessage(), e);
			} catch (CoreException e) {
				V5r4Plugin
						.getDefault()
						.writeLog(
								4,
								0,
								"Failed to process extension to extension point com.ibm.datatools.routines.dbservices.iseries.v5r4.buildProvider: "
										+ elements[i].getAttribute("id"), null); //$NON-NLS-1$ 
				V5r4Plugin
						.getDefault()
						.writeLog(
								4,
								0,
								e.getMessage(), e); 
			} catch (ClassCastException e) {
				V5r4Plugin
				.getDefault()
				.writeLog(
						4,
						0,
						"Invalid extension to extension point com.ibm.datatools.routines.dbservices.iseries.v5r4.buildProvider: " //$NON-NLS-1$
								+ elements[i].getAttribute("id"), null); //$NON-NLS-1$
V5r4Plugin.getDefault().writeLog(4, 0, e.getMessage(), e);
			}
		}

	}

}
