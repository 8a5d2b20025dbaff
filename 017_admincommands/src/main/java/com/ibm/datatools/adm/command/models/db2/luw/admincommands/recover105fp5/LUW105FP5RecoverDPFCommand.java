package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover105fp5;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;

/**
 * A representation of the model object '<em><b>LUW105FP5RecoverDPFCommand</b></em>'.
 * @model
 * @generated
 */
public interface LUW105FP5RecoverDPFCommand extends LUWRecoverDPFCommand, LUW105FP5RecoverCommand {
} // LUW105FP5RecoverDPFCommand
