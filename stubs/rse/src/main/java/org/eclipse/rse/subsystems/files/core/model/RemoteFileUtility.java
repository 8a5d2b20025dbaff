// Stand-in for org.eclipse.rse.subsystems.files.core.model.RemoteFileUtility of the remote system explorer (no registry serves it).
package org.eclipse.rse.subsystems.files.core.model;

import org.eclipse.rse.core.model.IHost;
import org.eclipse.rse.core.model.SystemStartHere;
import org.eclipse.rse.core.subsystems.ISubSystem;
import org.eclipse.rse.services.files.IFileService;

public class RemoteFileUtility {

	/** The host's file subsystem. */
	public static ISubSystem getFileSubSystem(IHost host) {
		ISubSystem[] subSystems = SystemStartHere.getSystemRegistry().getServiceSubSystems(host, IFileService.class);
		return subSystems.length == 0 ? null : subSystems[0];
	}
}
