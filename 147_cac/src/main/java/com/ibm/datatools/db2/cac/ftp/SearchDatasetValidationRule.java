package com.ibm.datatools.db2.cac.ftp;

import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;

/**
 * 
 * The dataset search validation rule.
 * 
 */
public class SearchDatasetValidationRule implements IValidationRule {
  public SearchDatasetValidationRule() {

  }
  /**
   * 
   * Apply the rules for the given text.
   * 
   * @param text The value to validate.
   * @return ValidationMessage The validation message for invalid data.
   * 
   */
  public ValidationMessage validateText(String text) {
    ValidationMessage message = null;
    // The name must start with a letter, "$", "#" or "@"; later characters may also be dots, word
    // characters, "*" or "-". Inside the brackets "-" is escaped, so it is a literal character, not a range.
    final String regExp = "[a-zA-Z$#@]+[\\.\\w\\*\\-$#@]*"; //$NON-NLS-1$
    text = text.trim();
    int lastIndexOfAsterick = text.lastIndexOf("*");//$NON-NLS-1$
    int firstIdexOfDot = text.indexOf(".");//$NON-NLS-1$

    if (!text.matches(regExp)) {
      message = new ValidationMessage(Messages.INVALID_DATASET_SEARCH_QUERY_CHARECTERS,
          2);
    } else if (text.length() > 44) {
      message = new ValidationMessage(Messages.INVALID_DATASET_SEARCH_QUERY_TOO_LONG,
          2);      
    } else if (lastIndexOfAsterick != text.indexOf("*")) {//$NON-NLS-1$
      message = new ValidationMessage(Messages.INVALID_DATASET_SEARCH_QUERY_ASTERICK,
          2);
    } else if ((lastIndexOfAsterick > 0) && !(text.endsWith("*") || text.endsWith("*."))) {//$NON-NLS-1$ //$NON-NLS-2$
      message = new ValidationMessage(Messages.INVALID_DATASET_SEARCH_QUERY_ASTERICK,
          2);      
    } else if ((lastIndexOfAsterick > 0) && ((lastIndexOfAsterick < firstIdexOfDot) || (firstIdexOfDot < 0))) {
      message = new ValidationMessage(Messages.INVALID_DATASET_SEARCH_QUERY_ASTERICK,
          2);      
    }

    // Null means the text is valid.
    return message;
  }

}
