package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;

/**
 * The DB2 manage HADR command validator.
 * HADR = High Availability Disaster Recovery
 */
public interface LUWManageHADRCommandValidator {
  
  /**
   * Validates the primary database.
   *
   * @param value The primary database
   * 
   * @return whether or not the primary database is valid
   */
  public boolean validatePrimaryDatabase(LUWManageHADRPrimaryDatabase value);
  
  /**
   * Validates the standby database.
   *
   * @param value The standby database
   * 
   * @return whether or not the standby database is valid
   */
  public boolean validateStandbyDatabase(LUWManageHADRStandbyDatabase value);

  /**
   * Validates the root object
   *
   * @return whether or not the root object is valid
   */  
  public boolean validate();
}
