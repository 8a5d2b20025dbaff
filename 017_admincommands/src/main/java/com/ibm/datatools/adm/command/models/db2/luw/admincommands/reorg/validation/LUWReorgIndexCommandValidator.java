/*
 * Declares boolean checks for a reorg index command: validate() for the whole command, and two
 * separate checks that each take an access type value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand}.
 */
public interface LUWReorgIndexCommandValidator {
    boolean validate();

    boolean validateAccessType(LUWReorgAccessType value);

    boolean validateReorgAccessType(LUWReorgAccessType value);
}
