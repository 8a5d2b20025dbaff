/*
 * Declares the same checks as the federated table input validator, except that a column-list check
 * replaces the reference-synonym check. validate() covers the whole object.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.TFederatedTableOutput}.
 */
public interface TFederatedTableOutputValidator {
	boolean validate();

	boolean validateColumnList(String value);
	boolean validateName(String value);
	boolean validateReturnCode(String value);
	boolean validateSchema(String value);
	boolean validateUserSpecifiedAotName(String value);
	boolean validateUserSpecifiedAotSchema(String value);
	boolean validateValid(boolean value);
}
