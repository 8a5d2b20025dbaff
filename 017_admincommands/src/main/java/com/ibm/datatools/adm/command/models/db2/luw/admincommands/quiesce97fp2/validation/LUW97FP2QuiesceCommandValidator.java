package com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.validation;

/**
 * Validator for <b>QUIESCE</b> command, <i>9.7 Fixpack 2</i>-specific variations.
 */
public interface LUW97FP2QuiesceCommandValidator {

	
	/**
	 * Validates restricted access setting.
	 * 
	 * @return <code>true</code> if validation was successful, <code>false</code> otherwise
	 */
	boolean validateRestrictedAccess(boolean shouldValidate);

	
	/**
	 * Validates command object.
	 * 
	 * @return <code>true</code> if validation was successful, <code>false</code> otherwise
	 */
	boolean validate();
	
}
