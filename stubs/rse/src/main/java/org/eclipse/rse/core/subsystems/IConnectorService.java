// Stand-in for org.eclipse.rse.core.subsystems.IConnectorService of the remote system explorer (no registry serves it).
package org.eclipse.rse.core.subsystems;

import org.eclipse.core.runtime.IProgressMonitor;

/** The connection of a subsystem to its host. */
public interface IConnectorService {

	boolean isConnected();

	void connect(IProgressMonitor monitor) throws Exception;

	void disconnect(IProgressMonitor monitor) throws Exception;
}
