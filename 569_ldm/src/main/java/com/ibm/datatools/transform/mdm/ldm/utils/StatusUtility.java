package com.ibm.datatools.transform.mdm.ldm.utils;

import com.ibm.datatools.transform.mdm.ldm.l10n.MdmToLdmTransformMessages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is a utility for IStatus objects.
 * 
 */
public class StatusUtility {

	/**
	 * The constructor.
	 */
	private StatusUtility() {
		
	}
	
	/**
	 * Create Status instance describing the validation of proposed source, target model objects.
	 * The status could be OK, or a single error status, or a multi status that contains a
	 * list of the invalid transform variables.
	 * 
	 * @param pluginId
	 *          The identifier of the plugin from which the Status originates
	 * @param sourceOk
	 *          True if source is ok.
	 * @param sourceErrorMsg
	 *          Source error message.
	 * @param targetOk
	 *          True if target is ok.
	 * @param targetErrorMsg
	 *          Target error message.
	 * @param propertiesOk
	 *          True if properties are ok.
	 * @return Status.
	 */
	public static IStatus createTransformContextValidationStatus(String pluginId, boolean sourceOk,
	    String sourceErrorMsg, boolean targetOk, String targetErrorMsg, boolean propertiesOk) {

		// This parent status is only returned when more than one check fails.
		MultiStatus multiErrorStatus = new MultiStatus(pluginId, 1,
		    MdmToLdmTransformMessages.MdmToLdmTransform_InvalidContextMessage, null);

		if (!sourceOk) {
			// Source errors use code 1 and target errors code 2, so callers can tell them apart.
			multiErrorStatus.add(new Status(IStatus.ERROR, pluginId, 1, sourceErrorMsg, null));
		}

		if (!targetOk) {
			multiErrorStatus.add(new Status(IStatus.ERROR, pluginId, 2, targetErrorMsg, null));
		}

		if (!propertiesOk) {
			multiErrorStatus.add(new Status(IStatus.ERROR, pluginId, 3,
			    MdmToLdmTransformMessages.MdmToLdmTransform_InvalidContextMessage, null));
		}

		// Create return status
		if (multiErrorStatus.getChildren().length == 0) {
			// With no errors an OK status is returned instead of an empty multi-status.
			return new Status(IStatus.OK, pluginId, 1,
			    MdmToLdmTransformMessages.MdmToLdmTransform_ValidContextMessage, null);
		} else if (multiErrorStatus.getChildren().length == 1) {
			// A single error is returned by itself rather than wrapped in the multi-status.
			return (IStatus) (multiErrorStatus.getChildren())[0];
		}

		return multiErrorStatus;
	}

}
