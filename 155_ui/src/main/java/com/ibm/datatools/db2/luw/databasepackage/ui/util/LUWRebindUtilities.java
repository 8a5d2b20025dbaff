/*
 * Builds a background task that rebinds a set of DB2 packages and reports each result to the SQL
 * Results view. When run, it takes the connection profile and shared JDBC connection of the first
 * package's database and opens one parent operation entry. It then rebinds every package in turn
 * under its own child entry, keeps going after a failure, and at the end refreshes the catalog.
 * The parent entry ends as success only if no rebind threw. The caller supplies the monitor, and
 * the monitor always gets done() in the finally block.
 */
package com.ibm.datatools.db2.luw.databasepackage.ui.util;

import com.ibm.datatools.db2.databasepackage.bind.DB2BindCommand;
import com.ibm.datatools.db2.databasepackage.bind.DriverUtilities;
import com.ibm.datatools.db2.databasepackage.ui.util.SQLResultsUtilities;
import com.ibm.datatools.db2.luw.databasepackage.ui.Activator;
import com.ibm.datatools.db2.luw.databasepackage.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfoImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.jface.operation.IRunnableWithProgress;

@SuppressWarnings("restriction")
public class LUWRebindUtilities {

  /**
   * Only wraps the work; nothing touches the database until the caller runs the returned runnable.
   * packages must have at least one element, because packages[0] chooses the database and
   * connection used for all of them.
   */
  public static IRunnableWithProgress runRebind(final DB2Package[] packages, final Properties bindOptions) {

    IRunnableWithProgress runnable = new IRunnableWithProgress() {
      public void run(IProgressMonitor monitor) {
        // A null monitor is swapped for a no-op monitor, so the progress calls below need no null
        // checks.
        IProgressMonitor m = monitor;
        if( m == null ) {
          m = new NullProgressMonitor();
        }
        
        // One unit per package plus one extra. For example, 3 packages give 4 units, and only 3
        // are reported through worked(1) before done() closes the task.
        int totalWork = packages.length + 1;
        
        try {
          m.beginTask("", totalWork);
          m.setTaskName(ResourceLoader.LUWFindInvalidDatabasePackagesWizard_Begin_Rebind);

//        Retrieve connection Info
          Database database = ((ICatalogObject) packages[0]).getCatalogDatabase();
          // The cast assumes the registry returns a ConnectionInfoImpl, because the loading path
          // and the shared connection come from that type.
          ConnectionInfoImpl connInfo =(ConnectionInfoImpl) DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);

          connInfo.getLoadingPath();
          String driverPath;

//        Get connection profile
          IConnectionProfile  connProfile = connInfo.getConnectionProfile();

//        Get JDBC connection
          Connection connection = connInfo.getSharedConnection();
          
          // resutil tracks no per-package state here; the oc and childOc handles it returns carry
          // each entry's identity.
          SQLResultsUtilities resutil  = new SQLResultsUtilities();

//        Get parent Operation Command
          OperationCommand oc = resutil.getParentOC(connProfile);

          resutil.showMessage(oc, ResourceLoader.LUWRebindUtilities_Rebind_Started);

          boolean success = true;
          
          // Each iteration catches its own exceptions, so one failed package does not stop the
          // ones after it.
          for( int i=0; i<packages.length; i++) {
//          Get Child Operation Command
            OperationCommand childOc;

            childOc = resutil.getChildOC(oc, connProfile);

            String packageName;
            String packageSchema;
            String packageVersion;
            packageName = packages[i].getName();
            packageSchema = packages[i].getSchema().getName();
            packageVersion = packages[i].getVersion();
            // The id is "SCHEMA.NAME" and is used only in the start message. The version is passed
            // to the rebind but is not shown.
            String packageid = packageSchema + "." + packageName;
            resutil.showMessage(childOc, MessageFormat.format(ResourceLoader.LUWRebindUtilities_Rebind_Package_Started, packageid));

            try {
              // The driver path comes from the profile and is handed to DB2BindCommand before
              // every rebind call.
              driverPath =  DriverUtilities.getDriverPath(connProfile);
              DB2BindCommand.setLoadingPath(driverPath);

              DB2BindCommand.rebindPackage(connection, packageName, packageSchema, 
                  packageVersion, bindOptions);

              // A failure while showing the success message is only logged. It does not clear
              // success, so the overall status still counts this package as rebound.
              try {
                resutil.showMessage(childOc,ResourceLoader.LUWRebindUtilities_Rebind_Successful);
                resutil.showSuccessStatus(childOc);
              } catch (Exception e) {
                Activator.getDefault().writeLog(4,0,"Error showing the status in the SQL Results",e);
              }

            } catch (Exception e ) {
              // Any exception from getting the driver path or from the rebind marks the whole run
              // as completed with errors.
              success = false;
              resutil.showMessage(childOc, ResourceLoader.LUWRebindUtilities_Rebind_Failed);
              resutil.showFailStatus(childOc);

              // For a reflective failure, the underlying cause's message is shown, since it
              // carries the real rebind error text.
              if( e instanceof InvocationTargetException) {
                String cause = ((InvocationTargetException) e).getCause().getMessage();
                resutil.showMessage(childOc, cause);
              }

              System.out.println(e.getMessage());
              e.printStackTrace();
            } 
            // Progress moves one unit for every package, whether it succeeded or failed.
            m.worked(1);
          }
          // The catalog is read again, so that the rebound packages no longer show as invalid.
          ((ICatalogObject) database).refresh();

          // For example, with 3 packages of which only the second fails, all three are still
          // attempted and the parent shows the with-errors message and fail status.
          if( success ) {
            resutil.showMessage(oc, ResourceLoader.LUWRebindUtilities_Rebind_Completed_Successfully);
            resutil.showSuccessStatus(oc);
          } else {
            resutil.showMessage(oc, ResourceLoader.LUWRebindUtilities_Rebind_Completed_With_Errors);
            resutil.showFailStatus(oc);
          }
          
        } finally{       
          m.done();
        }        
      }
    };
    return runnable;
  }


}
