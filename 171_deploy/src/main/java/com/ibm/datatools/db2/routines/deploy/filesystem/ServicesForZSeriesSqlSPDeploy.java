package com.ibm.datatools.db2.routines.deploy.filesystem;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.dbservices.zseries.ServicesForZSeriesSqlSP;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

/**
 * Lets the connection info be set directly; setRoutine then takes the
 * connection and DB2 version from it.
 */
public class ServicesForZSeriesSqlSPDeploy extends ServicesForZSeriesSqlSP {

  public void setConInfo(ConnectionInfo conInfo) {
    myConnectionInfo = conInfo;
  }

  /**
   * setConInfo must be called first, as both the connection and the DB2 version are read from the
   * stored connection info.
   */
  public void setRoutine(Routine aRoutine) {
    myRoutine = aRoutine;
    myConnection = myConnectionInfo.getSharedConnection();
    myDB2Version = DB2Version.getSharedInstance(myConnectionInfo);
  }

}
