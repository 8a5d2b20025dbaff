// Stands in for the licence check of the product maker's library com.ibm.data.licensecheck, which no
// registry serves. No licence can be had here, so the check always refuses: it throws, and the plug-in
// that asks for it in its start fails to start.
package com.ibm.data.licensecheck;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class DataLicenseCheck {

	public static final String PLUGIN_ID = "com.ibm.data.licensecheck"; //$NON-NLS-1$

	/**
	 * Checks the licence of a feature for the plug-in that belongs to it.
	 *
	 * @throws CoreException always: the feature is not licensed
	 */
	public static void licenseCheck(Plugin plugin, String featureId, String version) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, PLUGIN_ID,
				"The feature " + featureId + " " + version + " is not licensed")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
