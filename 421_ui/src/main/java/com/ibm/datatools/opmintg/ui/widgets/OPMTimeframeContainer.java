/*
 * Declares callbacks for timeframe changes, finished initialization, and reading the current
 * timeframe thread ID.
 */
package com.ibm.datatools.opmintg.ui.widgets;

public interface OPMTimeframeContainer {
	public void handleTimeframeModified();

	public void handleTimeframeInitializationComplete();

	public int getCurrentTimeframeThreadID();
}
