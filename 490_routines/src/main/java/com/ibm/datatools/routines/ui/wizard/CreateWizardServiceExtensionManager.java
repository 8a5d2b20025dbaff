/*
 * Keeps one create wizard service per routine language, built from the createWizardService
 * extension point when the singleton is constructed, and returns the one for a given language.
 * Keys are stored lower-cased and lookups lower-case their argument, so matching ignores case.
 */
package com.ibm.datatools.routines.ui.wizard;

import com.ibm.datatools.routines.RoutinesPlugin;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;

public class CreateWizardServiceExtensionManager {
	private static CreateWizardServiceExtensionManager instance = new CreateWizardServiceExtensionManager();

	public static CreateWizardServiceExtensionManager getInstance() {
		return instance;
	}

	/**
	 * Keys are lower-cased languages; an element whose class fails to instantiate is left out.
	 */
	private Map<String, ICreateWizardService> customizers = new HashMap<String, ICreateWizardService>();

	private CreateWizardServiceExtensionManager() {
		super();
		readExtensions();
	}

	public ICreateWizardService getService(String language) {
		// Null gives null without a lookup; an unknown language also gives null.
		if (language == null) return null;
		return customizers.get(language.toLowerCase());
	}

	// read in all create wizard services, keyed by lower-case language
	private void readExtensions() {
		IExtensionRegistry extensionRegistry = Platform.getExtensionRegistry();

		IConfigurationElement[] elements = extensionRegistry
				.getConfigurationElementsFor("com.ibm.datatools.routines.createWizardService"); //$NON-NLS-1$

		for (int i = 0; i < elements.length; i++) {
			String language = elements[i].getAttribute("language"); //$NON-NLS-1$
			try {
				Object cfHandlerObject = elements[i]
						.createExecutableExtension("class"); //$NON-NLS-1$
				// Languages differing only by case, such as "Java" and "JAVA", share the key
				// "java", so the later element wins.
				customizers.put(language.toLowerCase(),
						(ICreateWizardService) cfHandlerObject);
			} catch (CoreException ex) {
				RoutinesPlugin
						.getDefault()
						.getLog()
						.log(new Status(
								IStatus.ERROR,
								RoutinesPlugin.getDefault().getBundle()
										.getSymbolicName(),
								"Could not instantiate create wizard service " + elements[i].getAttribute("id") + 
								" for language " + language, ex)); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
