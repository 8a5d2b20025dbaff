package com.ibm.datatools.routines.dbservices.source;

import org.eclipse.core.runtime.jobs.ISchedulingRule;

/**
 * The scheduling rule of the source deployment jobs: one source deployment runs at a time, the
 * others wait for it.
 */
public class SourceDeployRule implements ISchedulingRule {

	public boolean contains(ISchedulingRule rule) {
		return rule == this;
	}

	public boolean isConflicting(ISchedulingRule rule) {
		return rule instanceof SourceDeployRule;
	}
}
