// Stands in for the installation manager's IPackage (com.ibm.cic.install.info): a package installed
// into a location, its ID and its kind (e.g. "offering").
package com.ibm.cic.install.info;

public interface IPackage {

	String getId();

	String getKind();
}
