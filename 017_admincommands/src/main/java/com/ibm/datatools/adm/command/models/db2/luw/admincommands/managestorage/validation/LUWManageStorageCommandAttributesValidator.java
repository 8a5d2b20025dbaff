/*
 * Declares a whole-object check and a check on one boolean attribute value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.validation;

public interface LUWManageStorageCommandAttributesValidator {
    boolean validate();

    boolean validateMemoryInformationFromDatabaseAvailable(boolean value);
}
