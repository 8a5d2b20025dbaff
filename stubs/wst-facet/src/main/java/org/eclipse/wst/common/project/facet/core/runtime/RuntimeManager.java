// Stand-in for org.eclipse.wst.common.project.facet.core.runtime.RuntimeManager (web tools faceted project framework):
// the runtimes projects can target. No server runtime bridge is served here, so there are none.
package org.eclipse.wst.common.project.facet.core.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public final class RuntimeManager {

	private static final Set<IRuntime> runtimes = new LinkedHashSet<IRuntime>();

	private RuntimeManager() {
	}

	public static Set<IRuntime> getRuntimes() {
		return new LinkedHashSet<IRuntime>(runtimes);
	}
}
