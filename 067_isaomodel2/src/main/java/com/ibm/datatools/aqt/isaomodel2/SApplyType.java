/*
 * Describes a package to apply by file name, version string and an SPackageTarget that can be
 * unset and tested.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SApplyType extends EObject {
	String getFileName();
	void setFileName(String fileName);
	SPackageTarget getTarget();
	void setTarget(SPackageTarget target);
	void unsetTarget();
	boolean isSetTarget();
	String getVersion();
	void setVersion(String version);
}
