/*
 * Declares boolean checks for a deployable package: validate() for the whole object, then one
 * method per field. The fields are activation impact, deployment time, file name and size, the
 * manual-install flag, a hash with its algorithm, and the source.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

import com.ibm.datatools.aqt.isaomodel2.SSoftwareUpdateActivationImpactType;
import com.ibm.datatools.aqt.isaomodel2.THashAlgorithmTypeEnum;
import com.ibm.datatools.aqt.isaomodel2.TPackageSourceTypeEnum;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.SDeployablePackageType}.
 */
public interface SDeployablePackageTypeValidator {
	boolean validate();

	boolean validateActivationImpact(SSoftwareUpdateActivationImpactType value);
	boolean validateDeploymentTimestamp(XMLGregorianCalendar value);
	/**
	 * Algorithm and hash are checked in separate calls, so neither call sees the other value.
	 */
	boolean validateAlgorithm(THashAlgorithmTypeEnum value);
	boolean validateFileName(String value);
	boolean validateFileSizeInBytes(BigInteger value);
	boolean validateRequiresManualInstall(boolean value);
	boolean validateHash(String value);
	boolean validateSource(TPackageSourceTypeEnum value);
}
