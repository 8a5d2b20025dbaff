package com.ibm.datatools.transform.ldm.xsd.utils;

import com.ibm.datatools.transform.ldm.xsd.l10n.LdmToXsdTransformMessages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * This class is utility class for creating status.
 * 
 *  
 */
public class StatusUtility {

	private StatusUtility() {
		
	}

	/**
	 * Create the IStatus for a transform validation. The input parameters
	 * should include the main plug-in id, if the source validation is passed,
	 * if not the source validation error message, if the target validation is
	 * passed, if not the target validation error message, if the properties
	 * passed. The caller is responsible for creating the appropriate error
	 * messages.
	 * 
	 * @param pluginId
	 * @param sourceOK
	 * @param sourceErrorMsg
	 * @param targetOK
	 * @param targetErrorMsg
	 * @param propertiesOK
	 * @return IStatus - the status
	 */
	public static IStatus createTransformContextValidationStatus(String pluginId, boolean sourceOK,
			String sourceErrorMsg, boolean targetOK, String targetErrorMsg,
			boolean propertiesOK) {

		// Children get code 1 for the source, 2 for the target and 3 for the properties, so
		// callers can tell which validation failed.
		MultiStatus multiErrorStatus = new MultiStatus(pluginId, 1,
			LdmToXsdTransformMessages.LdmToXsdTransform_InvalidContextMessage, null);
	    
		//source
		if (!sourceOK){
			multiErrorStatus.add(new Status(IStatus.ERROR,
					pluginId, 1, sourceErrorMsg, null));
		}

		//target
		if (!targetOK){
			multiErrorStatus.add(new Status(IStatus.ERROR,
					pluginId, 2, targetErrorMsg, null));
		}

		//properties
		if (!propertiesOK){
			multiErrorStatus.add(new Status(IStatus.ERROR,
					pluginId, 3, LdmToXsdTransformMessages.LdmToXsdTransform_InvalidContextMessage, null));
		}
		
		//case 1: no error messages, the validation is good
		if (multiErrorStatus.getChildren().length == 0){
			// With no failures a plain OK status is returned rather than the empty multi-status.
			return new Status(IStatus.OK, pluginId, 1,
				LdmToXsdTransformMessages.LdmToXsdTransform_ValidContextMessage, null);
		}
		
		//case 2: one validation failed
		if (multiErrorStatus.getChildren().length == 1){
			// A single failure is returned on its own, without the multi-status wrapper.
			return multiErrorStatus.getChildren()[0];
		}
		//case 3: 2 or more validations failed, return the multistatus
		//with the sub statuses
		return multiErrorStatus;
	}
}
