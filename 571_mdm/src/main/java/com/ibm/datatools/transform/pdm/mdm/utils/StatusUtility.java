package com.ibm.datatools.transform.pdm.mdm.utils;

import com.ibm.datatools.transform.pdm.mdm.l10n.PdmToMdmTransformMessages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class provides utilities for handling status
 */
public class StatusUtility {

    // Private

    /**
     * HiddenConstructor
     */
    private StatusUtility()
    {
    }

    // Public

    /**
     * createTransformContextValidationStatus
     * 
     * @param pluginID
     * @param isSourceValid
     * @param sourceErrorMessage
     * @param isTargetValid
     * @param targetErrorMessage
     * @param isTransformPropertiesValid
     * @return IStatus
     */

    public static IStatus createTransformContextValidationStatus(
            final String pluginID, 
            final boolean isSourceValid, 
            final String sourceErrorMessage, 
            final boolean isTargetValid, 
            final String targetErrorMessage, 
            final boolean isTransformPropertiesValid)
    {
        // Initialize completion status
        final MultiStatus multiErrorStatus = new MultiStatus(
                pluginID,
                1,
                PdmToMdmTransformMessages.PdmToMdmTransform_InvalidContextMessage,
                null);

        // Collect invalid results
        if (!isSourceValid)
        {
            // Code 1 marks a source failure, code 2 a target failure and code 3 a transform
            // properties failure, so callers can tell which part failed.
            multiErrorStatus.add(new Status(IStatus.ERROR, pluginID,
                    1, sourceErrorMessage, null));
        }
        if (!isTargetValid)
        {
            multiErrorStatus.add(new Status(IStatus.ERROR, pluginID,
                    2, targetErrorMessage, null));
        }
        if (!isTransformPropertiesValid)
        {
            multiErrorStatus.add(new Status(IStatus.ERROR, pluginID,
                    3, PdmToMdmTransformMessages.PdmToMdmTransform_InvalidContextMessage, null));
        }

        // Return completion status
        IStatus completionStatus;
        // With no failures the result is OK. A single failure is returned directly instead of
        // wrapped. With several failures the caller gets the MultiStatus, whose message is the
        // invalid-context text.
        if (multiErrorStatus.getChildren().length == 0)
        { // If all valid
            completionStatus = new Status(IStatus.OK, pluginID, 1,
                    PdmToMdmTransformMessages.PdmToMdmTransform_ValidContextMessage, null);
        }
        else if (multiErrorStatus.getChildren().length == 1)
        { // If one invalid
            completionStatus = multiErrorStatus.getChildren()[0];
        }
        else
        { // if several invalid
            completionStatus = multiErrorStatus;
        }

        return completionStatus;
    }

}
