package com.ibm.datatools.aqt.martmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Software package: information, files, migration data and a format version.
 */
public interface SPackage extends EObject{
	SInformation getInformation();
	/* @ value The new value of the '<em>Information</em>' containment reference.*/
	void setInformation(SInformation value);

	SFiles getFiles();
	/* @ param value The new value of the '<em>Files</em>' containment reference.*/
	void setFiles(SFiles value);

	SMigration getMigration();
	/*@ param value The new value of the '<em>Migration</em>' containment reference.*/
	void setMigration(SMigration value);

	SPackageVersion getVersion();
	/**@param value The new value of the '<em>Version</em>' attribute.*/
	void setVersion(SPackageVersion value);

	void unsetVersion();
	
	boolean isSetVersion();

	String getPackagePath();
	
	/**@ param value The new value of the '<em>Package Path</em>' attribute.*/
	void setPackagePath(String value);
}
