/*
 * EMF model object for a source version: an SDescription, a build label, a file name, a simple
 * version, a version string, an unsettable SPackageTarget, and a list of STargetVersion entries.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SSourceVersion extends EObject{
	SDescription getDescription();

	void setDescription(SDescription value);

	EList<STargetVersion> getTargetProductVersion();

	String getBuildLabel();

	void setBuildLabel(String value);

	String getFileName();

	void setFileName(String value);

	String getSimpleVersion();

	void setSimpleVersion(String value);

	SPackageTarget getTarget();

	String getVersion();

	void setVersion(String value);

	void setTarget(SPackageTarget value);

	/**
	 * Target is unsettable; isSetTarget tells whether any target was given, because a getter
	 * result alone cannot show absence.
	 */
	void unsetTarget();

	boolean isSetTarget();

}
