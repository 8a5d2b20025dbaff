// Stand-in for org.eclipse.wst.server.core.internal.Runtime (web tools server framework): the installed runtime a
// server runs on, by its name and installation folder.
package org.eclipse.wst.server.core.internal;

import org.eclipse.core.runtime.IPath;
import org.eclipse.wst.server.core.IRuntime;

public class Runtime implements IRuntime {

	private final String name;

	private final IPath location;

	public Runtime(String name, IPath location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public IPath getLocation() {
		return location;
	}
}
