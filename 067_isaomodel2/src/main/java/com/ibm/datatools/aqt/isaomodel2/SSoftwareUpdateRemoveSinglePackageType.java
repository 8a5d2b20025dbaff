/*
 * EMF model object naming a single package by its file name.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SSoftwareUpdateRemoveSinglePackageType extends EObject{
	String getFileName();

	void setFileName(String value);
}
