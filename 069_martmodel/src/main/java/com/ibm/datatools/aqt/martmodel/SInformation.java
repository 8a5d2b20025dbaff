package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Package information; also serves as a SourceOrTargetVersion so it can be sorted by version.
 */
public interface SInformation extends EObject, SourceOrTargetVersion{

	@Override
	CDescription getDescription();
	void setDescription(CDescription value);

	/*
	   Returns the value of the '<em><b>Build Label</b></em>' attribute.
	 */
	String getBuildLabel();

	/* Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.SInformation#getBuildLabel <em>Build Label</em>}' attribute.
	 */
	void setBuildLabel(String value);

	/* Returns the value of the '<em><b>Version</b></em>' attribute.
	 */
	@Override
	String getVersion();

	/* Sets the value of the '{@link com.ibm.datatools.aqt.martmodel.SInformation#getVersion <em>Version</em>}' attribute.*/
	void setVersion(String value);
}
