/*
 * EMF model object for a source version that holds a description, a version string and a live list
 * of target versions.
 */
package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface CSourceVersion extends EObject, SourceOrTargetVersion {
	/**
	 * Overrides the SourceOrTargetVersion getter; the matching setter is declared only here.
	 */
	@Override
    public CDescription getDescription();
	public void setDescription(CDescription value);

	public EList<CTargetVersion> getTargetProductVersion();

	@Override
    public String getVersion();
	public void setVersion(String value);
}
