package com.ibm.datatools.project.dev.routines.internal.events;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.events.IEventHandler;

import java.util.HashMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

/**
 * Class to manage the registered {@link IEventHandler}s
 */
public class EventHandlerManager {

	/**
	 * Singleton that maps lower-cased language names to change handlers contributed through the
	 * changeHandler extension point, filled once when the class is loaded.
	 */
	private static EventHandlerManager instance = new EventHandlerManager();
	private HashMap<String, IEventHandler> handlers;

	public static EventHandlerManager getInstance() {
		return instance;
	}

	private EventHandlerManager() {
		handlers = new HashMap<String, IEventHandler>();
		readExtensions();
	}

	/**
	 * Returns the change handler associated with the language
	 * 
	 * @param language
	 * @return The change handler, or <code>null</code> if no handler is associated with the language
	 */
	public IEventHandler getHandler(String language) {
		// A null language returns no handler, unlike the delete listener lookup, which throws on
		// null.
		if (language == null) {
			return null;
		}
		language = language.toLowerCase();
		return handlers.get(language);
	}

	/**
	 * Reads the change handler extensions to populate the handler map
	 */
	private void readExtensions() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.ibm.datatools.project.dev.routines.changeHandler"); //$NON-NLS-1$
		for (int i = 0; i < elements.length; i++) {
			String language = elements[i].getAttribute("language"); //$NON-NLS-1$
			// A missing language attribute is kept as the key null, which HashMap allows;
			// getHandler never looks that key up, because it returns early on null.
			language = (language == null) ? null : language.toLowerCase();
			try {
				IEventHandler handler = (IEventHandler) elements[i].createExecutableExtension("class"); //$NON-NLS-1$
				if (handler != null) {
					// A later contribution for the same language replaces an earlier one.
					handlers.put(language, handler);
				}
			} catch (CoreException e) {
				// A handler that fails to be created is logged and skipped; the other
				// contributions are still read.
				RoutinesDevProjPlugin.writeLog(IStatus.ERROR, IStatus.OK,
						"Failed to process extension to extension point com.ibm.datatools.project.dev.routines.changeHandler: " //$NON-NLS-1$
								+ elements[i].getAttribute("id"), //$NON-NLS-1$
						null);
				RoutinesDevProjPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}
		}
	}
}
