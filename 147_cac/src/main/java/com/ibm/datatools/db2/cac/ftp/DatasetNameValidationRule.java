package com.ibm.datatools.db2.cac.ftp;

import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;

/**
 * Responsible for validating names of data sets
 */
public class DatasetNameValidationRule implements IValidationRule {

    /**
     * Validate the provided text
     * 
     * @param textValue
     *            the data set name to validate
     * @return {@link ValidationMessage} with the result of the validation
     */
    public ValidationMessage validateText(String textValue) {
        // assigned to maintain validation state
        ValidationMessage vm = null;
        // regexp to validate value - starts with an alphabet (or special
        // characters) - then contain any valid
        // character
        String regExp = "[a-zA-Z$#@]+[\\.\\w\\-$#@]*"; //$NON-NLS-1$
        if (!textValue.isEmpty() && !textValue.trim().matches(regExp)) {
            vm = new ValidationMessage(Messages.INVALID_DATASET_NAME_CHARECTERS, 2);

        } else if (textValue.length() > 64) {
            vm = new ValidationMessage(Messages.INVALID_DATASET_NAME_TOO_LONG, 2);
        }
        return vm;
    }
}
