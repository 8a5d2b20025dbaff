package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.CACObject}.
 */
public interface CACObjectValidator {
	/**
	 * Checks the object as a whole; each validateX method below checks one candidate value for the
	 * feature of that name.
	 */
	boolean validate();

	/**
	 * The label arrives as a String, so null and empty strings reach the implementation and must
	 * be handled there.
	 */
	boolean validateLabel(String value);
}
