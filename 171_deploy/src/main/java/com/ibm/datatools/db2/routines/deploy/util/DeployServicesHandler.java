/*
 * Fetches a DB2 routine's source from the database and writes it into the routine model, returning
 * whether that worked. getSource resolves the connection, gets the routine services, registers
 * itself as their listener and runs the fetch in the calling thread. The services then call
 * actionCompleted, which unregisters the listener and updates the routine. The routine, services
 * and successful fields carry state between the two methods, so getSource must set them before the
 * callback runs.
 */
package com.ibm.datatools.db2.routines.deploy.util;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.db2.routines.deploy.DeployPlugin;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.ActionEvent;
import com.ibm.datatools.routines.dbservices.BuildOptions;
import com.ibm.datatools.routines.dbservices.GetsourceActionEvent;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.db.models.db2.DB2Routine;

import java.util.logging.Level;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This class gets the source for routines from the database and updates
 * the routine with it.
 *
 */
public class DeployServicesHandler implements IActionListener{
  /**
   * Result of the latest fetch, written by both getSource and actionCompleted and returned by
   * getSource.
   */
  private boolean successful;
  private DB2Routine routine;
  IRoutineServices services;
  
  /**
   * Gets the source for the specified routine.
   */
  public boolean getSource(DB2Routine routine){
    if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
      DeployPlugin.getTraceManager().entering(getClass().getName(), "getSource"); //$NON-NLS-1$
    
    this.routine = routine;
    ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
    String routineIdentity = ModelUtil.getTitleBarUniqueIdentifier(routine, conInfo) + 
        "(" + ModelUtil.getParameterSignature(routine, true, true) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
    
    services = ServicesAPI.getServices(DatabaseResolver.determineConnectionInfo(this.routine), this.routine);
    services.addListener(this);
    
    BuildOptions bOptions = new BuildOptions();
    // Keeps the fetch in the calling thread so that actionCompleted has set the flag before
    // getSource reads and returns it.
    bOptions.setDoInSeparateThread(false);
    
    // When the connection can't be re-established, no fetch is attempted and the result is false.
    if (ConnectionProfileUIUtility.reestablishConnection(conInfo.getConnectionProfile(), Utility.isSQLJ(routine), false)){
      try {
        // The fetch counts as failed until actionCompleted, which runs during services.getSource,
        // records that the source was fetched and written into the routine.
        successful = false;
        services.getSource(bOptions);
      } catch (Exception e) {
        // An exception here makes the result false even if the callback had already set it to
        // true.
        successful = false;
      }
    }else{
      successful = false;
    }
    if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) //$NON-NLS-1$
      DeployPlugin.getTraceManager().logp(Level.FINEST, getClass().getName(),"getSource()", "successful: {0}", //$NON-NLS-1$ //$NON-NLS-2$
      new Boolean(successful));
    if (DeployPlugin.getTraceManager().isTraceable("actions", Level.FINER)) //$NON-NLS-1$
      DeployPlugin.getTraceManager().exiting(getClass().getName(),"getSource"); //$NON-NLS-1$
    return successful;
  }
  
  public void actionCompleted(Object object, ActionEvent eventInfo) {
    if (eventInfo instanceof GetsourceActionEvent){
      // Unregisters on any get-source event, whatever its code, so the handler reacts to a single
      // fetch.
      services.removeListener(this);        
      GetsourceActionEvent gae = (GetsourceActionEvent) eventInfo;
      // Only event code 2 leads to an update of the routine; any other code counts as failure.
      if (gae.getActionEventCode() == 2){
        String source = (String)object;
        boolean isSQLJ = gae.isSQLJ();
        String db2Package = gae.getDB2PackageName();
        try {
          Utility.updateObject(routine, source, isSQLJ, db2Package);
          successful = true;
        } catch (Exception e) {
          successful = false;
        }
      }else{
        successful = false;
      }
    }
  }
  
  /**
   * Status changes don't affect the result.
   */
  public void actionStatusChanged(ActionEvent eventInfo) {}
}
