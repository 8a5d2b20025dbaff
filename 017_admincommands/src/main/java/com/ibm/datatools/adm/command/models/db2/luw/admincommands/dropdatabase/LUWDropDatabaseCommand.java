package com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * A representation of the model object '<em><b>LUWDropDatabaseCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUWDropDatabaseCommand extends LUWGenericCommand {
} // LUWDropDatabaseCommand
