// Stands in for the licence check of the product maker's installation manager (com.ibm.cic.licensing.common), which
// no registry serves. No licence can be had here, so the request always refuses: it hands on to this stand-in's
// DataLicenseCheck, which throws, and the plug-in that asks for it in its start fails to start.
package com.ibm.cic.licensing.common;

import com.ibm.data.licensecheck.DataLicenseCheck;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Plugin;

public class LicenseCheck {

	/**
	 * Asks for the licence of an offering for the plug-in that belongs to it.
	 *
	 * @throws CoreException always: the offering is not licensed
	 */
	public static void requestLicense(Plugin plugin, String offeringId, String version) throws CoreException {
		DataLicenseCheck.licenseCheck(plugin, offeringId, version);
	}
}
