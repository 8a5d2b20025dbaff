package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.routines.ui.util.RoutinesUILog;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * The routine editor services by language (case ignored), read once from the extension point
 * com.ibm.datatools.routines.ui.routineEditorService (its elements: language, class).
 */
public class RoutineEditorServiceExtensionManager {

	public static final String EXTENSION_POINT = "com.ibm.datatools.routines.ui.routineEditorService"; //$NON-NLS-1$

	private static RoutineEditorServiceExtensionManager instance;

	private final Map<String, IRoutineEditorService> services = new HashMap<String, IRoutineEditorService>();

	public static synchronized RoutineEditorServiceExtensionManager getInstance() {
		if (instance == null)
			instance = new RoutineEditorServiceExtensionManager();
		return instance;
	}

	private RoutineEditorServiceExtensionManager() {
		if (Platform.getExtensionRegistry() == null)
			return;
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT);
		for (IConfigurationElement element : elements) {
			String language = element.getAttribute("language"); //$NON-NLS-1$
			if (language == null)
				continue;
			try {
				services.put(language.toLowerCase(), (IRoutineEditorService) element.createExecutableExtension("class")); //$NON-NLS-1$
			} catch (CoreException e) {
				RoutinesUILog.error(null, e);
			}
		}
	}

	/**
	 * @return the service of the given language, or null if none is contributed
	 */
	public IRoutineEditorService getService(String language) {
		return language == null ? null : services.get(language.toLowerCase());
	}
}
