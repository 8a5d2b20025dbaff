package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.validation;

/**
 * The DB2 manage HADR standby database validator.
 * HADR = High Availability Disaster Recovery
 */
public interface LUWManageHADRStandbyDatabaseValidator {
  
  /**
   * Validates the takeover HADR boolean property.
   *
   * @param value Takeover HADR boolean property
   * 
   * @return whether or not Takeover HADR boolean property is valid
   */
  public boolean validateTakeover(boolean value);
  
  /**
   * Validates the takeover HADR by force boolean property.
   *
   * @param value Takeover HADR by force boolean property
   * 
   * @return whether or not Takeover HADR by force boolean property is valid
   */
  public boolean validateTakeoverByForce(boolean value);

  /**
   * Validates the root object
   *
   * @return whether or not the root object is valid
   */  
  public boolean validate();
}
