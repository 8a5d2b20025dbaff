/*
 * Builds a lookup from lowercased database type to debug service objects created from the
 * routineDebugService extension point, and hands them out by type. The single instance is created
 * in the static field initializer, so the registry is read once, when the class is initialised,
 * and not on each call. Both the stored keys and the queried type are lowercased, which makes the
 * lookup case-insensitive. An extension whose class cannot be instantiated is logged and left out
 * of the map.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.routines.ui.extensions.IRoutineDebugService;
import com.ibm.datatools.routines.RoutinesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class RoutineDebugServiceExtensionManager {
	
	private static RoutineDebugServiceExtensionManager instance = new RoutineDebugServiceExtensionManager();
	
	private Map<String, IRoutineDebugService> services;
	
	public static RoutineDebugServiceExtensionManager getInstance(){
		return instance;
	}
	
	private RoutineDebugServiceExtensionManager(){
		services = new HashMap<String, IRoutineDebugService>();
		readExtensions();
	}
	
	/**
	 * Returns null for a null type and for a type that no extension registered.
	 */
	public IRoutineDebugService getService(String type){
		if (type != null)
		return services.get(type.toLowerCase());
		return null;
	}
	
	private void readExtensions(){		
		final String CLASS_ATTR = "class"; //$NON-NLS-1$
		final String TYPE_ATTR = "type"; //$NON-NLS-1$
		IConfigurationElement[] extElements =
			Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.datatools.routines.routineDebugService"); //$NON-NLS-1$
		
		String type = null;		
			
		// Keys are lowercased types, so two extensions declaring the same type in different case
		// share a key and the later element in the registry order replaces the earlier one.
		for (int i = 0; i < extElements.length; i++){
			type = extElements[i].getAttribute(TYPE_ATTR);
			try {
				services.put(type.toLowerCase(), (IRoutineDebugService)extElements[i].createExecutableExtension(CLASS_ATTR));
			} catch (CoreException e) {
				// The failed element's id and type go into the log message, and the loop continues
				// with the remaining elements.
				RoutinesPlugin.getDefault().getLog().log(new Status(Status.ERROR, 
						RoutinesPlugin.getDefault().getBundle().getSymbolicName(), 
						"Could not instantiate routine debug service " + extElements[i].getAttribute("id") + " for database type " + type, e)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		}
	}
}
