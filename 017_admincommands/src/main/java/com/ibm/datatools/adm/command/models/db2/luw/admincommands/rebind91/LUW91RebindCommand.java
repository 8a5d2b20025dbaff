package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind91;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;

/**
 * A representation of the model object '<em><b>LUW91RebindCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW91RebindCommand extends LUWRebindCommand {
} // LUW91RebindCommand
