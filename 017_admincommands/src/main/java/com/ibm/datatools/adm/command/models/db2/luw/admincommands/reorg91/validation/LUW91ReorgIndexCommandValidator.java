/*
 * Declares boolean checks for a reorg91 index command as a whole and for one candidate action-type
 * value.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg91.LUW91ReorgIndexActionType;

public interface LUW91ReorgIndexCommandValidator
{
    boolean validate();

    boolean validateActionType(LUW91ReorgIndexActionType value);
}
