package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load105;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load95.LUW95LoadCommand;

/**
 * A representation of the model object '<em><b>LUW105LoadCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW105LoadCommand extends LUW95LoadCommand {
} // LUW105LoadCommand
