/*
 * Declares boolean checks for reorg table command attributes: validate() for the object, and one
 * check per list attribute, each receiving a whole EList.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.validation;

import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes}.
 */
public interface LUWReorgTableCommandAttributesValidator {
    boolean validate();

    boolean validateMdcTables(EList<LUWTable> value);

    /**
     * Both table-space checks take the same EList type.
     */
    boolean validateSystemTempTableSpaces(EList<LUWTableSpace> value);

    boolean validateLargeTableSpaces(EList<LUWTableSpace> value);
}
