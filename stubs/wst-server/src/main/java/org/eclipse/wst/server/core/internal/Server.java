// Stand-in for org.eclipse.wst.server.core.internal.Server and ServerWorkingCopy (web tools server framework): a
// server with its modules and state; a working copy holds module changes until saved. Starting and stopping change the
// state only and publishing sends nothing anywhere: no server process is served here.
package org.eclipse.wst.server.core.internal;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IRuntime;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.IServerType;
import org.eclipse.wst.server.core.IServerWorkingCopy;
import org.eclipse.wst.server.core.ServerCore;

/**
 * The id is the same as the name. A working copy starts from the original's modules, and saving it
 * replaces the original's whole module list and registers the server with ServerCore.
 */
public class Server implements IServer {

	protected final String name;

	protected final IRuntime runtime;

	protected IServerType serverType;

	protected final List<IModule> modules = new ArrayList<IModule>();

	private int state = STATE_UNKNOWN;

	public Server(String name, IRuntime runtime) {
		this.name = name;
		this.runtime = runtime;
	}

	public Server(String name, IServerType serverType, IRuntime runtime) {
		this(name, runtime);
		this.serverType = serverType;
	}

	public String getId() {
		return name;
	}

	public String getName() {
		return name;
	}

	public IRuntime getRuntime() {
		return runtime;
	}

	public IServerType getServerType() {
		return serverType;
	}

	public synchronized IModule[] getModules() {
		return modules.toArray(new IModule[modules.size()]);
	}

	public IServerWorkingCopy createWorkingCopy() {
		return new WorkingCopy(this);
	}

	public IStatus publish(int kind, IProgressMonitor monitor) {
		return Status.OK_STATUS;
	}

	public int getServerState() {
		return state;
	}

	public void start(String launchMode, IProgressMonitor monitor) {
		state = STATE_STARTED;
	}

	public void stop(boolean force) {
		state = STATE_STOPPED;
	}

	public String toString() {
		return name;
	}

	static class WorkingCopy extends Server implements IServerWorkingCopy {

		private final Server original;

		WorkingCopy(Server original) {
			super(original.name, original.runtime);
			serverType = original.serverType;
			this.original = original;
			modules.addAll(java.util.Arrays.asList(original.getModules()));
		}

		public void modifyModules(IModule[] add, IModule[] remove, IProgressMonitor monitor) {
			if (remove != null) {
				for (IModule module : remove) {
					modules.remove(module);
				}
			}
			if (add != null) {
				for (IModule module : add) {
					if (module != null && !modules.contains(module)) {
						modules.add(module);
					}
				}
			}
		}

		/**
		 * force is ignored: this list replaces the original's even if the original changed after
		 * the copy was made, and there is no conflict check.
		 */
		public IServer save(boolean force, IProgressMonitor monitor) {
			synchronized (original) {
				original.modules.clear();
				original.modules.addAll(modules);
			}
			ServerCore.serverSaved(original);
			return original;
		}

		public IServerWorkingCopy createWorkingCopy() {
			return original.createWorkingCopy();
		}
	}
}
