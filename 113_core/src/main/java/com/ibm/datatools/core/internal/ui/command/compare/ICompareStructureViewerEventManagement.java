package com.ibm.datatools.core.internal.ui.command.compare;

/**
 * A viewer of a comparison that can stop and resume following the changes of the compared models,
 * while a synchronization changes them in bulk.
 */
public interface ICompareStructureViewerEventManagement {

	/**
	 * @param ignore true to stop handling the models' change notifications, false to resume and
	 *            refresh
	 */
	public void setIgnoreUpdateRequests(boolean ignore);
}
