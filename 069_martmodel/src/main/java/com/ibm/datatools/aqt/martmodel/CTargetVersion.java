/*
 * EMF model object for a target version with a description, an impact, a build label, a minimum
 * required version and a version string, each with a getter and setter.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

public interface CTargetVersion extends EObject, SourceOrTargetVersion {
	@Override
    public CDescription getDescription();
	public void setDescription(CDescription value);

	public CImpact getImpact();
	public void setImpact(CImpact value);

	public String getBuildLabel();
	public void setBuildLabel(String value);

	public String getMinimumRequiredVersion();
	public void setMinimumRequiredVersion(String value);

	/**
	 * Overrides the SourceOrTargetVersion getter and adds its setter here.
	 */
	@Override
    public String getVersion();
	public void setVersion(String value);
}
