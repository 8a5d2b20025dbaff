// Stands in for the installation manager's IPackage (com.ibm.cic.install.info): a package installed
// into a location, its ID and its kind (e.g. "offering").
package com.ibm.cic.install.info;

import org.osgi.framework.Version;

public interface IPackage {

	String getId();

	String getKind();

	/** A property of the package, e.g. its name under "cic.info.name". */
	String getProperty(String key);

	Version getVersion();

	/** The packages this one holds (an offering's features). */
	IPackage[] getPackages();
}
