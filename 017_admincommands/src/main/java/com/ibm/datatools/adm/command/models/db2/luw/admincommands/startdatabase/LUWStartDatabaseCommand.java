package com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A representation of the model object '<em><b>LUWStartDatabaseCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWStartDatabaseCommand extends LUWGenericCommand {
} // LUWStartDatabaseCommand
