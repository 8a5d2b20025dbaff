// Stands in for the installation manager's ILocation (com.ibm.cic.install.info): an installation
// location and the packages installed into it.
package com.ibm.cic.install.info;

public interface ILocation {

	IPackage[] getPackages();

	/** The location's ID (its package group). */
	String getId();
}
