package com.ibm.datatools.changecmd.core.extensionprovider;

/**
 * Contributed through the coralAdministrator extension point by the plug-in that administers
 * DB2 SD (shared data) members and cluster caching facilities; without one, the tasks offer an
 * upgrade instead.
 */
public interface ICoralAdministratorExtension {

	public void init();
}
