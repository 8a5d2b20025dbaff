/*
 * EMF model object naming, by file name, the deployed package to activate.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SSoftwareUpdateActivateDeployedPackageType extends EObject{
	String getFileName();

	void setFileName(String value);
}
