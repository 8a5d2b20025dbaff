package com.ibm.datatools.aqt.isaomodel2.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.TRemoteTable}.
 */
public interface TRemoteTableValidator {
	boolean validate();

	/**
	 * Checks location, name and schema as separate strings.
	 */
	boolean validateLocation(String value);
	boolean validateName(String value);
	boolean validateSchema(String value);
}
