/*
 * Declares a no-argument validate() plus boolean checks for six values, four Strings and two ints,
 * leaving every rule to the implementing class.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SSub_CDC}.
 */
public interface SSub_CDCValidator {
	boolean validate();

	boolean validatePendingSysID(String value);
	boolean validatePendingSysDesc(String value);
	boolean validateTgtSysType(int value);
	boolean validateTgtDBType(int value);
	boolean validateTgtDBID(String value);
	boolean validateTgtDBOwn(String value);
}
