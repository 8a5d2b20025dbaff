/*
 * Validates that a String bound value is neither empty nor longer than a maximum length, returning
 * one of two caller-supplied error messages or an OK status.
 */
package com.ibm.datatools.aqt.dse.wizards;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class StringLengthValidator implements IValidator {

  private final int mMaxLength;
  private final String mStringIsEmptyErrorMsg;
  private final String mStringIsTooLongErrorMsg;

  public StringLengthValidator(final int pMaxLength,
      final String stringIsEmptyErrorMsg,
      final String stringIsTooLongErrorMsg) {
    this.mMaxLength = pMaxLength;
    this.mStringIsEmptyErrorMsg = stringIsEmptyErrorMsg;
    this.mStringIsTooLongErrorMsg = stringIsTooLongErrorMsg;
  }

  @Override
  public IStatus validate(final Object value) {
    // Anything that is not a String fails here with a ClassCastException, and null fails at
    // length().
    final String strValue = (String) value;
    final int length = strValue.length();
    // The length check runs first, e.g. with a maximum of 8, a 9-character string gets the
    // too-long message.
    if (length > this.mMaxLength) {
      return ValidationStatus.error(this.mStringIsTooLongErrorMsg);
    }
    if (length == 0) {
      return ValidationStatus.error(this.mStringIsEmptyErrorMsg);
    }
    return ValidationStatus.ok();
  }

}
