/*
 * Declares boolean checks for a federated table input: validate() for the whole object, six string
 * fields, and the valid flag. The valid flag is a primitive boolean, so it is never null.
 */
package com.ibm.datatools.aqt.isaomodel2.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.aqt.isaomodel2.TFederatedTableInput}.
 */
public interface TFederatedTableInputValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateReferenceSynonym(String value);
	boolean validateReturnCode(String value);
	boolean validateSchema(String value);
	boolean validateUserSpecifiedAotName(String value);
	boolean validateUserSpecifiedAotSchema(String value);
	boolean validateValid(boolean value);
}
