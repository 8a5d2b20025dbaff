/*
 * Describes a deployable package by its SInformation, a location string and an SPackageTarget
 * whose presence isSetTarget reports.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SDeployablePackage extends EObject {
	SInformation getInformation();
	void setInformation(SInformation value);
	String getLocation();
	void setLocation(String value);
	SPackageTarget getTarget();
	void setTarget(SPackageTarget value);
	void unsetTarget();
	boolean isSetTarget();
}
