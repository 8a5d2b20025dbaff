/*
 * Declares boolean checks for a reorg table command: validate() for the whole command and one
 * check per setting, plus a Reorg-prefixed twin for each setting except the action type, where the
 * index and table-space twins take a String instead of a model object.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgDictionaryActionType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgMethodType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableActionType;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand}.
 */
public interface LUWReorgTableCommandValidator {
    boolean validate();

    boolean validateIndex(LUWIndex value);

    boolean validateMethodType(LUWReorgMethodType value);

    boolean validateAccessType(LUWReorgAccessType value);

    boolean validateActionType(LUWReorgTableActionType value);

    /**
     * Overloaded with the String form below; Java picks by the argument's static type, so a bare
     * null literal is ambiguous and needs a cast.
     */
    boolean validateUseTableSpace(LUWTableSpace value);

    boolean validateUseTableSpace(String value);

    /**
     * Takes a primitive boolean, so no null value can reach it.
     */
    boolean validateIndexScan(boolean value);

    boolean validateLongLobData(boolean value);

    /**
     * Same LUWTableSpace and String overload pair as the table-space check above.
     */
    boolean validateUseLongTableSpace(LUWTableSpace value);

    boolean validateUseLongTableSpace(String value);

    boolean validateDictionaryActionType(LUWReorgDictionaryActionType value);

    boolean validateTruncate(boolean value);

    boolean validateReorgIndex(String value);

    boolean validateReorgMethodType(LUWReorgMethodType value);

    boolean validateReorgAccessType(LUWReorgAccessType value);

    boolean validateReorgUseTableSpace(String value);

    boolean validateReorgIndexScan(boolean value);

    boolean validateReorgLongLobData(boolean value);

    boolean validateReorgUseLongTableSpace(String value);

    boolean validateReorgDictionaryActionType(LUWReorgDictionaryActionType value);

    boolean validateReorgTruncate(boolean value);
}
