/*
 * Lazily finds and keeps one handler for the coralAdministrator extension point through a
 * synchronized singleton; the registry is read once, on the first call to
 * getCoralExtensionHandler, and later calls return the stored result.
 */
package com.ibm.datatools.changecmd.core.extensionprovider;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;

import com.ibm.datatools.changecmd.core.Activator;

/**
 * Reads the extensions contributed to the change command plug-in's extension points.
 */
public class ExtensionPointManager {

	public static final String CORAL_ADMINISTRATOR_POINT = Activator.PLUGIN_ID + ".coralAdministrator"; //$NON-NLS-1$

	private static ExtensionPointManager inst;

	private ICoralAdministratorExtension coralExtensionHandler;
	/**
	 * Set before the lookup, so even a failed or empty lookup is never retried and a null result
	 * stays cached.
	 */
	private boolean coralRead = false;

	public static synchronized ExtensionPointManager getInst() {
		if (inst == null) {
			inst = new ExtensionPointManager();
		}
		return inst;
	}

	/**
	 * The first class contributed to the coralAdministrator extension point, initialized once;
	 * null when no plug-in contributes one.
	 */
	public synchronized ICoralAdministratorExtension getCoralExtensionHandler() {
		if (!coralRead) {
			coralRead = true;
			IExtensionRegistry registry = RegistryFactory.getRegistry();
			if (registry != null) {
				// Tries contributions in registry order; one that fails to load with a
				// CoreException is logged and the next is tried.
				for (IConfigurationElement element : registry.getConfigurationElementsFor(CORAL_ADMINISTRATOR_POINT)) {
					try {
						ICoralAdministratorExtension handler = (ICoralAdministratorExtension) element.createExecutableExtension("class"); //$NON-NLS-1$
						handler.init();
						// Assigned only after init returns, so a handler whose init throws is not
						// kept.
						coralExtensionHandler = handler;
						break;
					} catch (CoreException e) {
						Activator.logException(e, null);
					}
				}
			}
		}
		return coralExtensionHandler;
	}
}
