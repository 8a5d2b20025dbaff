/*
 * Finds the one handler contributed to the visual explain button extension point and gives it to
 * callers through a shared instance. The static field builds the instance eagerly, and the private
 * constructor scans the registry, so the lookup runs once per class load. After that, getHandler
 * returns the handler found, or null when nothing is registered or no contribution could be
 * instantiated.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

/**
 * Singleton manager class for the visual explain button handler extension point 
 *
 */
public class VisualExplainButtonHandlerExtensionManager {
	private static VisualExplainButtonHandlerExtensionManager instance = new VisualExplainButtonHandlerExtensionManager();
	private IVisualExplainButtonHandler handler;

	public static VisualExplainButtonHandlerExtensionManager  getInstance() {
		return instance;
	}
	
	private VisualExplainButtonHandlerExtensionManager() {
		this.readExtensions();
	}

	public IVisualExplainButtonHandler getHandler() {
		return handler;
	}

	/**
	 * read the registered extensions.  There should be at most one.
	 */
	private void readExtensions() {
		IConfigurationElement elements[];
		IConfigurationElement element;

		IExtensionRegistry registry = Platform.getExtensionRegistry();
		elements = registry.getConfigurationElementsFor("com.ibm.datatools.routines.veButtonHandler");
		for (int j = 0; j < elements.length; j++) {
			element = elements[j];
			try {
				// A handler that is already set means a second contribution. The error is logged,
				// but the later handler still replaces the earlier one, so the last successfully
				// created element wins.
				if (handler != null) {
					RoutinesPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, 
						RoutinesPlugin.getDefault().getBundle().getSymbolicName(),
						"Duplicate Visual Explain Button handlers are registered"));
				}
				Object createExecutableExtension = element.createExecutableExtension("class");
				handler = (IVisualExplainButtonHandler) createExecutableExtension;
			} catch (CoreException e) {
				// An element that fails is logged with its id and skipped, leaving any earlier
				// handler in place.
				RoutinesPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, 
					RoutinesPlugin.getDefault().getBundle().getSymbolicName(),
					"Could not instantiate visual explain button handler " + element.getAttribute("id"), e));
			}
		}
	}
}
