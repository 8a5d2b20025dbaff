// Stand-in for org.eclipse.wst.server.core.ServerCore (web tools server framework): the servers known to the
// workbench. No server type is served here, so servers are those a caller makes with createServer and saves.
package org.eclipse.wst.server.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.wst.server.core.internal.Server;

public final class ServerCore {

	private static final List<IServer> servers = new ArrayList<IServer>();

	private ServerCore() {
	}

	public static synchronized IServer[] getServers() {
		return servers.toArray(new IServer[servers.size()]);
	}

	public static IServer findServer(String name) {
		for (IServer server : getServers()) {
			if (server.getName().equals(name)) {
				return server;
			}
		}
		return null;
	}

	/** A working copy of a new server; it is known to the workbench once saved. */
	public static IServerWorkingCopy createServer(String name, IRuntime runtime) {
		return new Server(name, runtime).createWorkingCopy();
	}

	/** A working copy of a new server of the kind (its server type id). */
	public static IServerWorkingCopy createServer(final String serverTypeId, String name, IRuntime runtime) {
		IServerType type = new IServerType() {
			public String getId() {
				return serverTypeId;
			}
		};
		return new Server(name, type, runtime).createWorkingCopy();
	}

	/** Called by a saved server working copy. */
	public static synchronized void serverSaved(IServer server) {
		if (!servers.contains(server)) {
			servers.add(server);
		}
	}
}
