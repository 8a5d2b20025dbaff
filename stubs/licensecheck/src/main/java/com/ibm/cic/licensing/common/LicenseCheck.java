// Stands in for the licence check of the product maker's installation manager (com.ibm.cic.licensing.common), which
// no registry serves. No licence can be had here, so the request always refuses: it throws, and the plug-in that
// asks for it in its start fails to start.
package com.ibm.cic.licensing.common;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.Status;

public class LicenseCheck {

	/**
	 * Asks for the licence of an offering for the plug-in that belongs to it.
	 *
	 * @throws CoreException always: the offering is not licensed
	 */
	public static void requestLicense(Plugin plugin, String offeringId, String version) throws CoreException {
		throw new CoreException(new Status(IStatus.ERROR, "com.ibm.data.licensecheck", //$NON-NLS-1$
				"The offering " + offeringId + " " + version + " is not licensed")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
