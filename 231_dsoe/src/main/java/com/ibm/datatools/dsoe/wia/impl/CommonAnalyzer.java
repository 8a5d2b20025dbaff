package com.ibm.datatools.dsoe.wia.impl;

/**
 * The base of the analysis phases of an index analysis: the run's context, the session ID of its
 * tables, and whether the run is being cancelled.
 */
public abstract class CommonAnalyzer {

	protected RuntimeContext context;

	protected int sessionID;

	protected CommonAnalyzer(RuntimeContext context) {
		this.context = context;
		this.sessionID = context.tableCache.getCurrentSessionID();
	}

	/** runs the phase */
	public abstract void analyze() throws Throwable;

	/** true when the analysis is being cancelled: the phase stops where it is */
	protected boolean isToStop() {
		return context.wiaInfo.isCanceling();
	}
}
