// Stand-in for org.eclipse.wst.server.ui.internal.viewers.InitialSelectionProvider (web tools server UI): which server
// kind, runtime kind or server the server wizards select first; the first one offered unless a subclass chooses.
package org.eclipse.wst.server.ui.internal.viewers;

import org.eclipse.wst.server.core.IRuntimeType;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;

public class InitialSelectionProvider {

	public IServerType getInitialSelection(IServerType[] serverTypes) {
		return serverTypes == null || serverTypes.length == 0 ? null : serverTypes[0];
	}

	public IRuntimeType getInitialSelection(IRuntimeType[] runtimeTypes) {
		return runtimeTypes == null || runtimeTypes.length == 0 ? null : runtimeTypes[0];
	}

	public IServer getInitialSelection(IServer[] servers) {
		return servers == null || servers.length == 0 ? null : servers[0];
	}
}
