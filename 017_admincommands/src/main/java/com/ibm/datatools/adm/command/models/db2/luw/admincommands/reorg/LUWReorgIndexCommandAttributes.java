package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

/**
 * A representation of the model object '<em><b>LUWReorgIndexCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWReorgIndexCommandAttributes extends LUWReorgCommandAttributes {
} // LUWReorgIndexCommandAttributes
