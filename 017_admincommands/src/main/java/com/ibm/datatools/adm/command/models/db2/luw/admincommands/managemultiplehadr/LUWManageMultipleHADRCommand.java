package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUW Manage Multiple HADR Command</b></em>'.
 */
public interface LUWManageMultipleHADRCommand extends LUWGenericCommand {
  /**
   * Returns the value of the '<em><b>Primary Database</b></em>' containment reference.
   *
   * @return the value of the '<em>Primary Database</em>' containment reference.
   */
  LUWManageMultipleHADRPrimaryDatabase getPrimaryDatabase();

  /**
   * Sets the value of the '{@link LUWManageMultipleHADRCommand#getPrimaryDatabase <em>Primary Database
   * </em>}' containment reference.
   *
   * @param value the new value of the '<em>Primary Database</em>' containment reference.
   */
  void setPrimaryDatabase(LUWManageMultipleHADRPrimaryDatabase value);

  /**
   * Returns the value of the '<em><b>Standby Databases</b></em>' containment reference list.
   *
   * @return the value of the '<em>Standby Databases</em>' containment reference list.
   */
  EList<LUWManageMultipleHADRStandbyDatabase> getStandbyDatabases();

  /**
   * Returns the value of the '<em><b>Selected Index</b></em>' attribute.
   *
   * @return the value of the '<em>Selected Index</em>' attribute.
   */
  int getSelectedIndex();

  /**
   * Sets the value of the '{@link LUWManageMultipleHADRCommand#getSelectedIndex <em>Selected Index
   * </em>}' attribute.
   *
   * @param value the new value of the '<em>Selected Index</em>' attribute.
   */
  void setSelectedIndex(int value);

} // LUWManageMultipleHADRCommand
