package com.ibm.datatools.core.internal.ui.wizards;

import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * Reads the extension point com.ibm.datatools.core.ui.overrideSelectWizardPage, by which
 * another plug-in gives the object selection page of the new physical model wizard.
 */
public class OverrideWizardPageExtensionManager {

	/**
	 * The first contribution as a list of its page id and its
	 * {@link IOverrideSelectWizardPageService}; null when there is none.
	 */
	public static ArrayList<Object> checkOverrideWizardPageExist() {
		IConfigurationElement[] elements = Platform.getExtensionRegistry().getConfigurationElementsFor(
				"com.ibm.datatools.core.ui", "overrideSelectWizardPage"); //$NON-NLS-1$ //$NON-NLS-2$
		for (int i = 0; i < elements.length; i++) {
			try {
				Object service = elements[i].createExecutableExtension("class"); //$NON-NLS-1$
				if (service instanceof IOverrideSelectWizardPageService) {
					ArrayList<Object> info = new ArrayList<Object>();
					info.add(elements[i].getAttribute("id")); //$NON-NLS-1$
					info.add(service);
					return info;
				}
			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
