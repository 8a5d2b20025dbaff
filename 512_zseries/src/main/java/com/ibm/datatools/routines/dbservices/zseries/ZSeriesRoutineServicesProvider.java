package com.ibm.datatools.routines.dbservices.zseries;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ZSeriesRoutineServicesProvider 
{
	
	/**
	 * Single shared instance; the constructor is private so lookups always go through INSTANCE.
	 */
	static public ZSeriesRoutineServicesProvider INSTANCE = new ZSeriesRoutineServicesProvider();
	
	
	

	/** Constructor 
	 *
	 */
	private ZSeriesRoutineServicesProvider()
	{
		super();
	}
	
	
	/**
	 * 
	 * If the databases at this version has been overriden, use the extension. Don't instantiate extension
	 * if not needed.
	 * 
	 * @param conInfo
	 * @param routine
	 * @return the build provider from the extension, or null if none
	 */
	public BuildProvider getBuildProvider(ConnectionInfo conInfo, Routine routine)
	{
		Object obj = null;
		//get this from extension registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		// Only the build lookup guards against a missing registry; the run, get and drop lookups
		// would throw a NullPointerException instead.
		if (pluginRegistry == null) return null;
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.routines.dbservices.zseries", "zSeriesRoutineBuild");
		obj = loadProvider(conInfo, routine, extensionPoint);
		// The cast throws ClassCastException if the registered class does not implement
		// BuildProvider.
		return obj == null ? null : (BuildProvider) obj;
	}
	public RunProvider getRunProvider(ConnectionInfo conInfo, Routine routine)
	{
		Object obj = null;
		//get this from extension registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.routines.dbservices.zseries", "zSeriesRoutineRun");
		obj = loadProvider(conInfo, routine, extensionPoint);
		return obj == null ? null : (RunProvider) obj;
	}
	
	public GetProvider getGetProvider(ConnectionInfo conInfo, Routine routine)
	{
		Object obj = null;
		//get this from extension registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.routines.dbservices.zseries", "zSeriesRoutineGet");
		obj = loadProvider(conInfo, routine, extensionPoint);
		return obj == null ? null : (GetProvider) obj;
	}
	
	public DropProvider getDropProvider(ConnectionInfo conInfo, Routine routine)
	{
		Object obj = null;
		//get this from extension registry
		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry.getExtensionPoint("com.ibm.datatools.routines.dbservices.zseries", "zSeriesRoutineDrop");
		obj = loadProvider(conInfo, routine, extensionPoint);
		return obj == null ? null : (DropProvider) obj;
	}
	
	/* Use the extension registry to find a provider whose version
	 * matches the database version of the connection.
	 */
	
	private Object loadProvider(ConnectionInfo conInfo, Routine routine, IExtensionPoint extensionPoint)
	{


		//Now see if there's an extension with the matching parms.
		DatabaseDefinition def = conInfo.getDatabaseDefinition();
		IExtension[] extensionsL = extensionPoint.getExtensions();
		for (int x =0; x < extensionsL.length; x++) // for each extension
		{
			IConfigurationElement[] configElements = extensionsL[x].getConfigurationElements();
			for (int y = 0; y < configElements.length; y++)  // loop through all elements
			{
				// Elements not named "provider" are skipped.
				if (configElements[y].getName().equals("provider")) 
				{
					// A provider without a version attribute yields null here and the equals call
					// below throws.
					String db2ZosVersionL = configElements[y].getAttribute("version");
					
					// Exact string match, so a provider for one version never serves another; the
					// first matching provider wins.
					if (db2ZosVersionL.equals(def.getVersion()))
					{
						try
						{
							// A new instance is created on every lookup, so providers keep no
							// state between calls.
							return  configElements[y].createExecutableExtension("class");
						}
						catch (Exception e)
						{
							// A provider that fails to load is only logged, and the search
							// continues with later elements, falling back to the default if none
							// load.
							e.printStackTrace();
						}
					}
				}
			}
		}
		return null;


	}

}
