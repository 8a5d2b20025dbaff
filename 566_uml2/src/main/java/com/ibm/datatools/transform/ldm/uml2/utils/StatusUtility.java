package com.ibm.datatools.transform.ldm.uml2.utils;

import com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;

/**
 * Utility class for creating IStatus objects that describe the result of
 * validating the transform context.
 *
 */
public class StatusUtility {

	/** prevent construction */
	private StatusUtility( ) {}
	
	/**
	 * Builds one status from the context checks and the transform properties flag.
	 */
	public static IStatus createTransformContextValidationStatus( String pluginId,
		boolean isValidSourceContext, String sourceContextValidationErrorMessage,
		boolean isValidTargetContext, String targetContextValidationErrorMessage,
		boolean isValidTransformProperties ) {
		
		MultiStatus multiErrorStatus = new MultiStatus( 
			pluginId, 1, 
			LdmToUmlTransformMessages.LdmToUmlTransform_InvalidContextMessage,
			null );
	
		if ( !isValidSourceContext ) {
			// Code 1 marks a source failure, code 2 a target failure and code 3 a transform
			// properties failure, so callers can tell which check failed.
			IStatus status = new Status( 
				IStatus.ERROR, pluginId, 1, 
				sourceContextValidationErrorMessage, null );
			multiErrorStatus.add( status );
		}
		
		if ( !isValidTargetContext ) {
			IStatus status = new Status( 
				IStatus.ERROR, pluginId, 2,
				targetContextValidationErrorMessage, null );
			multiErrorStatus.add( status );			
		}
		
		if ( !isValidTransformProperties ) {
			IStatus status = new Status( 
				IStatus.ERROR, pluginId, 3,
				LdmToUmlTransformMessages.LdmToUmlTransform_InvalidContextMessage, null );
			multiErrorStatus.add( status );
		}
		
		IStatus validationStatus = null;
		// No failures gives an OK status, one failure returns that child directly, and several
		// failures return the MultiStatus that holds them.
		if ( multiErrorStatus.getChildren().length == 0 ) {
			validationStatus = new Status( 
				IStatus.OK, pluginId, 1,
				LdmToUmlTransformMessages.LdmToUmlTransform_ValidContextMessage, null );
		} else if ( multiErrorStatus.getChildren().length == 1 ){
			validationStatus = multiErrorStatus.getChildren() [0];
		} else {
			validationStatus = multiErrorStatus;
		}
		
		return validationStatus;
	}

}
