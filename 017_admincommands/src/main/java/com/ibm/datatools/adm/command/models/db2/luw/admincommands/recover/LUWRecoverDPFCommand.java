/*
 * Joins the recover command settings with the generic command type and declares no members of its
 * own.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

public interface LUWRecoverDPFCommand extends LUWRecoverCommand, LUWGenericCommand {
}
