/*
 * Declares one whole-object check plus one check for each Copybook88Value attribute.
 */
package com.ibm.datatools.cac.models.cobol.classicCobol.validation;

/**
 * A validator interface for {@link com.ibm.datatools.cac.models.cobol.classicCobol.Copybook88Value}.
 */
public interface Copybook88ValueValidator {
	boolean validate();

	/**
	 * Parameter types match the implementation's String limit fields.
	 */
	boolean validateLowerLimit(String value);
	boolean validateUpperLimit(String value);
	boolean validateRange(boolean value);
}
