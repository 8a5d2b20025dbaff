package com.ibm.datatools.core.refresh;

/**
 * Tells the listeners of catalog objects that objects changed and are to be refreshed. The data
 * tools platform's IBM enablement serves it as the single
 * {@link org.eclipse.datatools.enablement.ibm.util.RefreshEventManager}, which this class gives.
 */
public class RefreshEventManager {

	private RefreshEventManager() {
	}

	public static org.eclipse.datatools.enablement.ibm.util.RefreshEventManager getInstance() {
		return org.eclipse.datatools.enablement.ibm.util.RefreshEventManager.getInstance();
	}
}
