package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.validation;

/**
 * The DB2 manage HADR primary database validator.
 * HADR = High Availability Disaster Recovery
 */
public interface LUWManageHADRPrimaryDatabaseValidator {
  
  /**
   * Validates the start HADR by force boolean property.
   *
   * @param value Start HADR by force boolean property
   * 
   * @return whether or not start HADR by force boolean property is valid
   */
  public boolean validateStartHADRByForce(boolean value);
  
  /**
   * Validates the root object
   *
   * @return whether or not the root object is valid
   */  
  public boolean validate();
}
