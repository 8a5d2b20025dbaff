/*
 * Eclipse plug-in activator that keeps its running instance in a static field, set on construction
 * and cleared on stop, and runs a license check once the bundle starts.
 */
package com.ibm.datatools.dsws.tooling.plus;

import com.ibm.data.licensecheck.DataLicenseCheck;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class DSWSToolingPlus extends Plugin {
	private static DSWSToolingPlus instance;
	public DSWSToolingPlus() {
		super();
		instance = this;
	}
	public void start(BundleContext context) throws Exception {
        super.start(context);
        // getDefault() is non-null here because the constructor already stored this instance.
        DataLicenseCheck.licenseCheck(getDefault(),"com.ibm.datatools.dsws.plus.feature","2.2.0");
    }
		
	public void stop(BundleContext context) throws Exception{
		// Cleared before super.stop, so getDefault() returns null while shutdown runs.
		instance = null;
		super.stop(context);
		
	}
	public static  DSWSToolingPlus getDefault(){
		return instance;
	}
}
