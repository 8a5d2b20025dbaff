package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;

/**
 * A representation of the model object '<em><b>LUW Manage Multiple HADR Standby Database</b></em>'.
 */
public interface LUWManageMultipleHADRStandbyDatabase extends
        LUWManageHADRStandbyDatabase {
} // LUWManageMultipleHADRStandbyDatabase
