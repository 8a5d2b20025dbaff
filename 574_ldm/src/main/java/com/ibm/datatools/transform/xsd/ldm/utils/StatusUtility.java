package com.ibm.datatools.transform.xsd.ldm.utils;

import com.ibm.datatools.transform.xsd.ldm.l10n.XsdToLdmTransformMessages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Utility methods for status handling during transformation including status creation and management.
 *
 */
public class StatusUtility {
	
	private StatusUtility(){
		//blank constructor to avoid instantiation
	}
	
	/**
	 * Creates the MultiStatus object based on the following cases:
	 * 
	 * 1. If there is no error at all (neither in source nor in target set nor in the properties), it returns a Status.OK status.
	 * 
	 * 2. If only one error (from source, residual target or properties), it returns a Status. ERROR status.
	 * 
	 * 3. Otherwise, it returns a MultiStatus after creating a child Status for each error.
	 * 
	 * @param PLUGIN_ID				id of the plug-in reporting the status
	 * @param sourceSelected  		whether a source model object is selected
	 * @param sourceErrorMsg		error message for the lack of selection of required source type
	 * @param targetSelected		whether at least one target is specified
	 * @param targetErrorMsg		error message for the lack of selection of the required target type
	 * @param atleastOneTarget		whether the transform properties are valid
	 * @return						return code
	 */
	public static IStatus createTransformContextValidationStatus(String PLUGIN_ID, 
			boolean sourceSelected, String sourceErrorMsg, 
			boolean targetSelected, String targetErrorMsg, 
			boolean atleastOneTarget) {
		
		IStatus retIs;
		
		// The parent MultiStatus exists to collect child errors; it is returned only when there is
		// more than one child.
		MultiStatus multiErrorStatus = new MultiStatus(PLUGIN_ID, 1, XsdToLdmTransformMessages.XsdToLdmTransform_InvalidContextMessage, null);
		
		// 1. if wrong source is selected
		if ( !sourceSelected ) {
			// Code 1 marks a source error, code 2 a target error and code 3 a properties error.
			multiErrorStatus.add( new Status(IStatus.ERROR, PLUGIN_ID, 1, sourceErrorMsg, null ) );
		}
		
		// 2. if no target is selected
		if ( !targetSelected ) {
			multiErrorStatus.add( new Status(IStatus.ERROR, PLUGIN_ID, 2, targetErrorMsg, null ) );
		}
		
		// 3. if the transform properties are not valid
		if ( !atleastOneTarget ) {
			multiErrorStatus.add( new Status(IStatus.ERROR, PLUGIN_ID, 3, XsdToLdmTransformMessages.XsdToLdmTransform_InvalidContextMessage, null ) );
		}
		
		if( multiErrorStatus.getChildren().length==0 ) {  // if there is no error
			retIs = new Status(Status.OK, PLUGIN_ID, 1, XsdToLdmTransformMessages.XsdToLdmTransform_ValidContextMessage, null );
		}
		else if( multiErrorStatus.getChildren().length==1 ) {	// if there is one erorr
			// A single error is returned as its own child Status, not wrapped, so the caller sees
			// its specific message and code.
			retIs = multiErrorStatus.getChildren()[0];
		}
		else {
			retIs = multiErrorStatus;
		}
		
		return retIs;
	}
}
