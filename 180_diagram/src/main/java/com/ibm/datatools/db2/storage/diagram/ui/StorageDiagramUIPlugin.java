/*
 * Eclipse plugin activator that runs a license check for the storage model after normal plugin
 * startup; stopping just hands off to the superclass.
 */
package com.ibm.datatools.db2.storage.diagram.ui;

import com.ibm.data.licensecheck.DataLicenseCheck;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class StorageDiagramUIPlugin extends Plugin {

	@Override
	public void start(BundleContext context) throws Exception {
		// Superclass startup runs first, so the license check gets an already started plugin.
		super.start(context);

		// check license
		DataLicenseCheck.licenseCheck(this, "com.ibm.datatools.storagemodel", "1.0.0"); //$NON-NLS-1$
		
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}
	
}
