package com.ibm.datatools.dsoe.ui.tunesql;

/**
 * Hears a recommendation shown again or hidden (suppressed) by the user: the item's own listener
 * is told with the user's "do not show again" choice, and passes the item on to the advisor tab.
 */
public interface ISuppressListener {

	public void show(boolean notShow);

	public void hidden(boolean notShow);

	public void show(RecommendItem item, boolean notShow);

	public void hidden(RecommendItem item, boolean notShow);
}
