package com.ibm.datatools.dsoe.bridge;

import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DataBridge {

	public static final String EXTENSION_POINT_ID = "com.ibm.datatools.dsoe.bridge.bridge";

	/** 
	 * tune the sql using the first oqt bridge registered at the bridge extension point. 
	 * The parameters passed in should include the information that the oqt bridge needs; the keys are defined in
	 * <code>BridgeConst</code>. 
	 * Multiple sets of information could be passed if needed, one properties object per set.   
	 * 	
	 * PROJECT_NAME: the project that contains the sql.
	 * ALIAS: alias that related to the database connection parameters. 
	 * SOURCE_FILE: the source file name of the sql
	 * LINE_NUMBER: the line number of the sql in the source file.
	 * SQL: sql statement
	 * SQLID: sql id
	 * SCHEMA: schema
	 * USERID: the logon ID of database that you want to connect to.
	 * PASSWORD: the password of database that you want to connect to.
	 *   
	 * @param inputs the list of the meta information that used to run oqt bridge
	 * @throws Exception if no bridge is installed or there are some errors during running process
	 */

	public static void tune(List<Properties> inputs) throws Exception {

		IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
		IExtensionPoint extensionPoint = pluginRegistry
				.getExtensionPoint(EXTENSION_POINT_ID);

		IExtension[] extensions = extensionPoint.getExtensions();
		boolean find = false;
		// Scanning stops at the first usable bridge, so only one IBridge ever runs even when
		// several extensions are registered.
		for (IExtension ext : extensions) {
			IConfigurationElement[] configurationElements = ext
					.getConfigurationElements();
			for (IConfigurationElement ce : configurationElements) {
				// Only elements named "bridge" are considered; other element kinds in the same
				// extension are skipped.
				if (!ce.getName().equals("bridge"))
					continue;
				Object exe = ce.createExecutableExtension("class");
				// A class that does not implement IBridge is skipped rather than failing, and the
				// search goes on to the next element.
				if (!(exe instanceof IBridge))
					continue;
				IBridge pbridge = (IBridge) exe;
				// Exceptions thrown by the bridge propagate to the caller, and the search ends
				// without trying another bridge.
				pbridge.tune(inputs);
				find = true;
				break;
			}
			if (find)
				break;
		}
		// Reached when no extension or no matching element exists, including an empty extension
		// list.
		if (!find) {
			throw new Exception(Messages.OQT_NOT_INSTALL);
		}
	}

}
