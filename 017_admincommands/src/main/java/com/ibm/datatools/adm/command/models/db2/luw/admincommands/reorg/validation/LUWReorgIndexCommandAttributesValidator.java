package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes}.
 */
public interface LUWReorgIndexCommandAttributesValidator {
    /**
     * The only check declared; returns whether the index command attributes are valid.
     */
    boolean validate();
}
