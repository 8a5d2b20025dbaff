/*
 * EMF model object carrying an SDescription plus three strings: a build label, a simple version
 * and a version.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SInformation extends EObject{
	/**
	 * The fully qualified return type names the same SDescription interface that the setter below
	 * takes.
	 */
	com.ibm.datatools.aqt.isaomodel2.SDescription getDescription();

	void setDescription(SDescription value);

	String getBuildLabel();

	void setBuildLabel(String value);

	String getSimpleVersion();

	void setSimpleVersion(String value);

	String getVersion();

	void setVersion(String value);
}
