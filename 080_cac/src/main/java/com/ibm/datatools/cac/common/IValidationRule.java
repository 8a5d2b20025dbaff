package com.ibm.datatools.cac.common;

/**
 * 
 * Interface defining a validation rule.
 * 
 *
 */
public interface IValidationRule {

	/**
	 * 
	 * Performs the validation of text for this rule
	 *
	 * @param newText - content to be validated
	 * @return ValidationMessage containing the result of the validation call
	 */
	public ValidationMessage validateText(String newText);

}
