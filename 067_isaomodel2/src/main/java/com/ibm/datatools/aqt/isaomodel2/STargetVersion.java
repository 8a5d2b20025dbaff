/*
 * EMF model object for a target version: an SDescription, an SImpact, and strings for the build
 * label, minimum required version, simple version and version.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface STargetVersion extends EObject{
	SDescription getDescription();

	void setDescription(SDescription value);

	SImpact getImpact();

	void setImpact(SImpact value);

	String getBuildLabel();

	void setBuildLabel(String value);

	String getMinimumRequiredVersion();

	void setMinimumRequiredVersion(String value);

	String getSimpleVersion();

	void setSimpleVersion(String value);

	String getVersion();

	void setVersion(String value);
}
