/*
 * Declares a single validation check whose outcome is reported as a boolean.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91.validation;

public interface LUW91RebindCommandValidator {
   boolean validate();

}
