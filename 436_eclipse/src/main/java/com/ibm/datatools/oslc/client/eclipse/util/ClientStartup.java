package com.ibm.datatools.oslc.client.eclipse.util;

import org.eclipse.ui.IStartup;

/**
 * Starts the OSLC client when the workbench starts: the web console sign-in is read and the
 * registration service publishes the client's items.
 */
public class ClientStartup implements IStartup {

	public void earlyStartup() {
		EclipseClientService.getInstance().init();
	}
}
