/*
 * Callback for receiving SubsystemChangeEvent notifications.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

public interface SubsystemChangeListener 
{
  void subsystemChanged(SubsystemChangeEvent event);
}
