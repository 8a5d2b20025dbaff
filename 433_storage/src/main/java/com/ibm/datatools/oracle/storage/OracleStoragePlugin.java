package com.ibm.datatools.oracle.storage;

import com.ibm.data.licensecheck.DataLicenseCheck;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * Plug-in class for the Oracle storage model.
 */
public class OracleStoragePlugin extends Plugin {

	// Constructor
	public OracleStoragePlugin() {
		super();
	}

	/* Starts this plug-in and runs the license check.
	 */
	public void start(BundleContext context) throws Exception {
		super.start(context);

		// The license check runs only after the superclass start has completed, so the plug-in is
		// already started when it runs.
		DataLicenseCheck.licenseCheck(this, "com.ibm.datatools.storagemodel", "1.0.0");
	}


	/* Stops this plug-in.
	 */
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}
}
