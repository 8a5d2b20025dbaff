// Stands in for the data tools NonConflictingRule (connectivity.sqm.server.ui): a job scheduling rule
// that conflicts with no other rule, so a job holding it runs beside all others.
package org.eclipse.datatools.connectivity.sqm.server.internal.ui.explorer.loading;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

public class NonConflictingRule implements ISchedulingRule {
	public boolean contains(ISchedulingRule rule) {
		return rule == this;
	}

	public boolean isConflicting(ISchedulingRule rule) {
		return rule == this;
	}
}
