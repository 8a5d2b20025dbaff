/*
 * Declares a whole-object check and one check per storage path field: path, partition number and
 * three integer space amounts.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.validation;

public interface LUWStoragePathDetailsValidator {
    boolean validate();

    boolean validatePath(String value);

    boolean validatePartitionNumber(int value);

    boolean validateTotalSpace(int value);

    boolean validateUsedSpace(int value);

    boolean validateFreeSpace(int value);
}
