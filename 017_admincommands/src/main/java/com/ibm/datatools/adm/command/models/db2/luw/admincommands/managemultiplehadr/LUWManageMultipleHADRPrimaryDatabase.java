package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;

/**
 * A representation of the model object '<em><b>LUW Manage Multiple HADR Primary Database</b></em>'.
 */
public interface LUWManageMultipleHADRPrimaryDatabase
		extends LUWManageHADRPrimaryDatabase {
} // LUWManageMultipleHADRPrimaryDatabase
