package com.ibm.datatools.db2.luw.serverdiscovery.ui.job;

/**
 * The placeholder shown under a folder of the explorer while its children are fetched: the
 * workbench's placeholder, whose removed state the content provider reads and sets.
 */
public class PendingUpdateAdapter extends org.eclipse.ui.progress.PendingUpdateAdapter {

	public boolean isRemoved() {
		return super.isRemoved();
	}

	public void setRemoved(boolean removedValue) {
		super.setRemoved(removedValue);
	}
}
