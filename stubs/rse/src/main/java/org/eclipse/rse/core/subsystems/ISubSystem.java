// Stand-in for org.eclipse.rse.core.subsystems.ISubSystem of the remote system explorer (no registry serves it).
package org.eclipse.rse.core.subsystems;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.rse.core.model.IHost;

/** A service of a host (such as its files), reached through the host's connection. */
public interface ISubSystem {

	IHost getHost();

	String getHostName();

	IConnectorService getConnectorService();

	boolean isConnected();

	/** Connects when not connected; forcePrompt is not used (the password is the stored one). */
	void connect(IProgressMonitor monitor, boolean forcePrompt) throws Exception;
}
