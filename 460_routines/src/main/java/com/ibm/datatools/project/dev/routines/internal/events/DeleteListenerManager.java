package com.ibm.datatools.project.dev.routines.internal.events;

import com.ibm.datatools.project.dev.routines.RoutinesDevProjPlugin;
import com.ibm.datatools.project.dev.routines.events.IDeleteListener;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;

/**
 * Singleton that maps lower-cased file extensions to delete listeners contributed through the
 * deleteActionListener extension point; the map is filled once when the class is first loaded and
 * never changes afterwards.
 */
public class DeleteListenerManager {

	private static DeleteListenerManager instance = new DeleteListenerManager();
	private Map<String, IDeleteListener> listeners;

	public static DeleteListenerManager getInstance() {
		return instance;
	}

	private DeleteListenerManager() {
		listeners = new HashMap<String, IDeleteListener>();
		readExtensions();
	}

	/**
	 * Returns the delete listener associated with the file extension
	 * 
	 * @param fileExt
	 * @return The delete listener, or <code>null</code> if no listener is associated with the file extension
	 */
	public IDeleteListener getListener(String fileExt) {
		// Keys are stored lower-cased, so the lookup is case-insensitive; a null extension throws
		// here rather than returning null.
		fileExt = fileExt.toLowerCase();
		return listeners.get(fileExt);
	}

	/**
	 * Reads the delete listener extensions to populate the listener map
	 */
	private void readExtensions() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.ibm.datatools.project.dev.routines.deleteActionListener"); //$NON-NLS-1$
		for (int i = 0; i < elements.length; i++) {
			// A contribution without a fileext attribute throws here, and that exception is not
			// caught by the CoreException handler below.
			String fileExt = elements[i].getAttribute("fileext").toLowerCase(); //$NON-NLS-1$
			try {
				IDeleteListener listener = (IDeleteListener) elements[i].createExecutableExtension("class");
				if (listener != null) {
					// A later contribution for the same extension replaces an earlier one.
					listeners.put(fileExt, listener);
				}
			} catch (CoreException e) {
				// A listener class that cannot be created is logged and skipped, so the other
				// contributions still load.
				RoutinesDevProjPlugin.writeLog(IStatus.ERROR, IStatus.OK,
						"Failed to process extension to extension point com.ibm.datatools.project.dev.routines.deleteActionListener: " //$NON-NLS-1$
								+ elements[i].getAttribute("id"), //$NON-NLS-1$
						null);
				RoutinesDevProjPlugin.writeLog(IStatus.ERROR, IStatus.OK, e.getMessage(), e);
			}
		}
	}
}
