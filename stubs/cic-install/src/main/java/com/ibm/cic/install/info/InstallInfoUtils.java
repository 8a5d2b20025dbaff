// Stands in for the installation manager's InstallInfoUtils (com.ibm.cic.install.info): the location
// this platform is installed in. No installation manager records packages here, so the location holds
// none.
package com.ibm.cic.install.info;

import org.eclipse.core.runtime.CoreException;

public class InstallInfoUtils {

	public static ILocation getCurrentLocation() throws CoreException {
		return new ILocation() {
			public IPackage[] getPackages() {
				return new IPackage[0];
			}

			public String getId() {
				return "";
			}
		};
	}
}
