/*
 * Declares boolean checks for a deployed package: validate() for the whole object, then one method
 * per field.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivationImpactType;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SDeployedPackageType}.
 */
public interface SDeployedPackageTypeValidator {
	boolean validate();

	/**
	 * These five methods have the same names and parameter types as the matching ones in the
	 * deployable-package validator. That validator also checks algorithm, hash and source.
	 */
	boolean validateActivationImpact(SSoftwareUpdateActivationImpactType value);
	boolean validateDeploymentTimestamp(XMLGregorianCalendar value);
	boolean validateFileName(String value);
	boolean validateFileSizeInBytes(BigInteger value);
	boolean validateRequiresManualInstall(boolean value);
}
