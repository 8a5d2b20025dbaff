package com.ibm.datatools.routines.editors;

import com.ibm.datatools.routines.RoutinesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * 
 * This class is responsible for managing the routine editor service extensions
 *
 */
public class RoutineEditorServiceExtensionManager {
	
	/**
	 * Created eagerly, so the extension registry is read once, when the class is first used.
	 */
	private static RoutineEditorServiceExtensionManager instance = new RoutineEditorServiceExtensionManager();
	private Map<String, IRoutineEditorService> services;

	
	public static RoutineEditorServiceExtensionManager getInstance(){
		return instance;
	}
	
	
	
	private RoutineEditorServiceExtensionManager(){
		services = new HashMap<String, IRoutineEditorService>();
		readExtensions();
	}
	
	/**
	 * Based on the given language, retrieve the corresponding
	 * editor service if one exists.
	 * 
	 * @param language
	 * @return the IRoutineEditorService that corresponds to the given
	 * language or null if one does not exist.
	 */
	public IRoutineEditorService getService(String language){
		if(language != null){
			// Keys are stored lower-cased, so lookup ignores the case of the language name.
			return (IRoutineEditorService) services.get(language.toLowerCase());
		}

		return null;
	}
	

	/**
	 * Read in the extension points.
	 */
	private void readExtensions(){
		IConfigurationElement elements[] = Platform.getExtensionRegistry()
		.getConfigurationElementsFor("com.ibm.datatools.routines.routineEditorService");
		
		for (int i = 0; i < elements.length; i++) {
			// Every extension element must have a language attribute.
			String language = elements[i].getAttribute("language");
			try {
				// If two extensions name the same language, the later one replaces the earlier.
				services.put(language.toLowerCase(), (IRoutineEditorService) elements[i]
				    .createExecutableExtension("class"));
			} catch (CoreException e) {
				// A service that cannot be created is logged and skipped; the other extensions
				// still load.
				RoutinesPlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR, RoutinesPlugin.getDefault()
								.getBundle().getSymbolicName(),
								"Could not instantiate routine editor service " +
								elements[i]
								.getAttribute("id") +
								" for language " + language, e));

			}

		}
	}
}
