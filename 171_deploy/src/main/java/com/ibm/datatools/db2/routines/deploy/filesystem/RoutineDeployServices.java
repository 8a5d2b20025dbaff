package com.ibm.datatools.db2.routines.deploy.filesystem;

import com.ibm.datatools.routines.dbservices.RoutineServices;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Routine services whose connection info can be set directly.
 */
public interface RoutineDeployServices extends RoutineServices {
  /**
   * The connection info must be set before the routine is given to these services.
   */
  public void setConInfo(ConnectionInfo conInfo);
  
}
