/*
 * Declares boolean checks for reorg command attributes: one for the whole object and one for each
 * list-valued attribute.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.validation;

import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes}.
 */
public interface LUWReorgCommandAttributesValidator {
    boolean validate();

    /**
     * Takes the whole EList in one call, not one table at a time.
     */
    boolean validateMdcTables(EList<LUWTable> value);

    boolean validateTablePartitions(EList<LUWDatabasePartition> value);
}
