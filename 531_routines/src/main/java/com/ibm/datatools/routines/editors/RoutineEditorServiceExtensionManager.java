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
 * Manager for all Routine Editor specific plug-ins. Each opened
 * routine editor requests a service interface through this class.
 * The extension manager looks up services registered through this
 * extension point:<br>
 * <br>
 * <code>com.ibm.datatools.routines.routineEditorService</code><br>
 * <br>
 * The extension should specify an {@link IRoutineEditorService} implementation as
 * <code>class</code> attribute and the language name as <code>language</code> attribute 
 */
public class RoutineEditorServiceExtensionManager {

	/**
	 * Created eagerly, so extensions are read once when the class loads.
	 */
	private static RoutineEditorServiceExtensionManager instance = new RoutineEditorServiceExtensionManager();
	private Map<String, IRoutineEditorService> services = new HashMap<String, IRoutineEditorService>();

	/**
	 * Get singleton
	 */
	public static RoutineEditorServiceExtensionManager getInstance() {
		return instance;
	}

	/**
	 * Constructor
	 */
	private RoutineEditorServiceExtensionManager() {
		readExtensions();
	}

	/**
	 * Get the routine editor service registered for a language
	 * 
	 * @param language
	 * @return the service, or null if none is registered
	 */
	public IRoutineEditorService getService(String language) {
		// Keys are stored lower-cased, which makes the lookup case-insensitive.
		if (language != null)
			return services.get(language.toLowerCase());
		return null;
	}

	/**
	 * Read the routine editor service extensions
	 */
	private void readExtensions() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor("com.ibm.datatools.routines.routineEditorService");
		for (int i = 0; i < elements.length; i++) {

			// Each extension must declare language; toLowerCase on a null value throws
			// NullPointerException, which the catch below does not handle.
			String language = elements[i].getAttribute("language");
			try {
				// When two extensions declare the same language, the later one replaces the
				// earlier.
				services.put(language.toLowerCase(), (IRoutineEditorService)elements[i].createExecutableExtension("class"));
			} catch (CoreException e) {
				// An extension that fails to instantiate is logged and skipped, and the rest still
				// load.
				RoutinesPlugin.getDefault().getLog().log(
						new Status(IStatus.ERROR,RoutinesPlugin.getDefault().getBundle().getSymbolicName(),"Could not instantiate routine editor service "+elements[i].getAttribute("id")+" for language "+language, e ));
			}
		} 
	}
}
