/*
 * Eclipse plug-in activator that lets the platform start the bundle, then runs a license check for
 * the storage model; stopping only delegates to the platform.
 */
package com.ibm.datatools.oracle.storage;

import com.ibm.data.licensecheck.DataLicenseCheck;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class OracleStoragePlugin extends Plugin {
  
  /**
   * Constructor for OracleStoragePlugin
   */
  public OracleStoragePlugin() {
    super();
  }


  /**
   * @see org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
   */
  public void start(BundleContext context) throws Exception {
    super.start(context);
    // Runs after super.start so the bundle is already started; any exception it throws leaves
    // start.
    DataLicenseCheck.licenseCheck(this, "com.ibm.datatools.storagemodel", "1.0.1");
  }

  /**
   * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
   */
  public void stop(BundleContext context) throws Exception {
    super.stop(context);
  }
}
