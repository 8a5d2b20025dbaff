/*
 * EMF model object tying together an InformationInternalType, an SFiles listing, an SMigration, an
 * SPackageVersion and a package path string.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SPackage extends EObject {
	InformationInternalType getInformation();

	void setInformation(InformationInternalType value);

	SFiles getFiles();

	void setFiles(SFiles value);

	SMigration getMigration();

	void setMigration(SMigration value);

	SPackageVersion getVersion();

	void setVersion(SPackageVersion value);

	/**
	 * Version is the only unsettable feature here; isSetVersion tells whether one was given, which
	 * a getter result alone may not reveal.
	 */
	void unsetVersion();

	boolean isSetVersion();

	String getPackagePath();

	void setPackagePath(String value);

}
