package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

/**
 * A representation of the model object '<em><b>LUW Manage Multiple HADR Command Primary Database Attributes</b></em>'.
 */
public interface LUWManageMultipleHADRCommandPrimaryDatabaseAttributes extends
        LUWManageMultipleHADRCommandDatabaseAttributes {
} // LUWManageMultipleHADRCommandPrimaryDatabaseAttributes
