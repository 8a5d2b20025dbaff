/*
 * EMF model object for a package already deployed: file name, BigInteger size, an
 * XMLGregorianCalendar deployment timestamp, nested activation-impact details and a manual-install
 * flag.
 */
package com.ibm.datatools.aqt.isaomodel2;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

import org.eclipse.emf.ecore.EObject;

public interface SDeployedPackageType extends EObject{
	SSoftwareUpdateActivationImpactType getActivationImpact();

	void setActivationImpact(SSoftwareUpdateActivationImpactType value);

	XMLGregorianCalendar getDeploymentTimestamp();

	void setDeploymentTimestamp(XMLGregorianCalendar value);

	String getFileName();

	void setFileName(String value);

	BigInteger getFileSizeInBytes();

	void setFileSizeInBytes(BigInteger value);

	boolean isRequiresManualInstall();

	void setRequiresManualInstall(boolean value);

	/**
	 * The flag is a primitive boolean, so isRequiresManualInstall cannot express absence;
	 * isSetRequiresManualInstall reports whether any value was given, and unset removes it again.
	 */
	void unsetRequiresManualInstall();

	boolean isSetRequiresManualInstall();

}
