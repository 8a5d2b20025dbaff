/*
 * Finds the control contributors registered on the compare UI plug-in's controlContribution
 * extension point. Each call scans every extension, instantiates the class of each contributor
 * element and returns a new list. Nothing is cached, so repeated calls create new contributor
 * instances.
 */
package com.ibm.datatools.compare.ui;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

public class ControlContributorRegistry {

	public static final ControlContributorRegistry INSTANCE = new ControlContributorRegistry();
	
	private static List getContributors(){
		List contributors = new ArrayList();
		IExtensionRegistry pluginRegistry= Platform.getExtensionRegistry();  
		IExtensionPoint extensionPoint= pluginRegistry.getExtensionPoint("com.ibm.datatools.compare.ui", "controlContribution");
		
		IExtension[] extensions = extensionPoint.getExtensions();
		for (int i=0;i<extensions.length;i++){
			IExtension extension = extensions[i];
			IConfigurationElement[] elements=extension.getConfigurationElements();
			for (int j=0;j<elements.length;j++){
				// Only elements named contributor are instantiated; other element kinds are
				// ignored.
				if (elements[j].getName().equals("contributor")){
					ControlContributor contributor = null;
					try {
						// A contributor whose class cannot be created is logged with an error
						// status and skipped. One failing extension therefore does not stop the
						// others from loading.
						contributor = (ControlContributor) elements[j].createExecutableExtension("class");
					} catch (CoreException e) {
						IStatus status = new Status(IStatus.ERROR, RDBCorePlugin.getDefault().getBundle().getSymbolicName(),
		                         IStatus.ERROR, "The error was detected when creating the control contributor", e); //$NON-NLS-1$
		                 CompareUIPlugin.getDefault().getLog().log(status);
		                 continue;
					}
					contributors.add(contributor);
				}
			}
		}
		
		return contributors;
		
		
	}

	public static List getControlContributors(){
		return getContributors();
	}
	
}
