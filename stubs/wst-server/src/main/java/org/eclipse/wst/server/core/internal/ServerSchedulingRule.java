// Stand-in for org.eclipse.wst.server.core.internal.ServerSchedulingRule (web tools server framework): jobs on the
// same server run one at a time.
package org.eclipse.wst.server.core.internal;

import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.wst.server.core.IServer;

public class ServerSchedulingRule implements ISchedulingRule {

	protected final IServer server;

	public ServerSchedulingRule(IServer server) {
		this.server = server;
	}

	public boolean contains(ISchedulingRule rule) {
		return rule instanceof ServerSchedulingRule && ((ServerSchedulingRule) rule).server == server;
	}

	public boolean isConflicting(ISchedulingRule rule) {
		return contains(rule);
	}
}
