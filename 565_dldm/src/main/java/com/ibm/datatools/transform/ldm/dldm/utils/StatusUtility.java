package com.ibm.datatools.transform.ldm.dldm.utils;

import com.ibm.datatools.transform.ldm.dldm.l10n.LdmToDldmTransformMessages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

public class StatusUtility {

	private StatusUtility() {
		// private construtor 
	}

	/**
	 * Builds one status from the source and target checks and the transform properties flag.
	 */
	public static IStatus createTransformContextValidationStatus(String pluginId, boolean isSourceOK, String sourceErrorMsg,
			boolean isTargetOK, String targetErrorMsg, boolean isPropertyValuesSelected) {
		MultiStatus multiErrorStatus = new MultiStatus(pluginId,
				1,
				LdmToDldmTransformMessages.LdmToDldmTransform_InvalidContextMessage,
				null);
		if (!isSourceOK) {
			multiErrorStatus.add(new Status(IStatus.ERROR, pluginId, 1,
					sourceErrorMsg, null));
		}

		if (!isTargetOK) {
			// Code 2 marks a target failure, distinguishing it from a source failure (code 1).
			multiErrorStatus.add(new Status(IStatus.ERROR, pluginId, 2,
					targetErrorMsg, null));
		}

		if (!isPropertyValuesSelected) {
			// Code 3 marks a transform properties failure.
			multiErrorStatus.add(new Status(IStatus.ERROR, pluginId, 3,
					LdmToDldmTransformMessages.LdmToDldmTransform_InvalidContextMessage, null));
		}

		IStatus validationStatus = null;
		// With no check failing, the wrapper has no children and an OK status with the
		// valid-context message is returned instead.
		if (multiErrorStatus.getChildren().length == 0) {
			validationStatus = new Status(
					IStatus.OK,
					pluginId, 1,
					
					LdmToDldmTransformMessages.LdmToDldmTransform_ValidContextMessage,
					null);
		} else if (multiErrorStatus.getChildren().length == 1) {
			// A single failure is returned unwrapped, so callers see that child's own severity,
			// code and message rather than the generic invalid-context wrapper.
			validationStatus = multiErrorStatus.getChildren()[0];
		} else {
			validationStatus = multiErrorStatus;
		}
		
		return validationStatus;
	}

}
