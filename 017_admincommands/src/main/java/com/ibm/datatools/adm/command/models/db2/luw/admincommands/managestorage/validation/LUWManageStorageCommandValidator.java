/*
 * Declares a whole-object check plus separate checks for the new and the current lists of storage
 * path details, each giving a boolean result.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;

import org.eclipse.emf.common.util.EList;

public interface LUWManageStorageCommandValidator {
    boolean validate();

    boolean validateNewStoragePaths(EList<LUWStoragePathDetails> value);

    boolean validateCurrentStoragePaths(EList<LUWStoragePathDetails> value);
}
