/*
 * A validation rule that rejects a blank file name, or one containing path-separator or wildcard
 * characters, and reads the file name from the text widget given at construction.
 */
package com.ibm.datatools.cac.common;

import org.eclipse.swt.widgets.Text;

public class FilenameValidationRule implements IValidationRule
{

  private Text fileNameText;

  public FilenameValidationRule(Text filenameText) {
    fileNameText = filenameText;
  }

  /**
   * Ignores controlText and trims the widget's own text first, so leading or trailing spaces are
   * neither an error nor part of the checked name; returning null means the name is valid.
   */
  public ValidationMessage validateText(String controlText) {
    String fileName = fileNameText.getText().trim();
    // Filename cannot be blank
    if (fileName.length() == 0)
      return new ValidationMessage(Messages.FILENAME_VALIDATION_RULE_REQUIRED);

    // Invalid chars (windows and UNIX)
    if (fileName.indexOf('/') != -1 || fileName.indexOf('\\') != -1 || fileName.indexOf('|') != -1 || fileName.indexOf(':') != -1 || fileName.indexOf('*') != -1 || fileName.indexOf('?') != -1 || fileName.indexOf('<') != -1 || fileName.indexOf('>') != -1)
      return new ValidationMessage(Messages.FILENAME_VALIDATION_RULE_INVALID_CHARS);

    return null;
  }
}
