/*
 * runRebind builds a runnable that rebinds the given packages in order on one shared connection.
 * The connection is the one registered for the first package's catalog database. Each package gets
 * its own child operation under a parent operation in the SQL Results view. A failure is shown,
 * logged and counted, and the loop goes on. Once every package has been tried, the catalog
 * database is refreshed, and the parent is marked successful only if no package failed.
 */
package com.ibm.datatools.db2.zseries.databasepackage.ui.util;

import com.ibm.datatools.db2.databasepackage.bind.DB2BindCommand;
import com.ibm.datatools.db2.databasepackage.bind.DriverUtilities;
import com.ibm.datatools.db2.databasepackage.ui.util.SQLResultsUtilities;
import com.ibm.datatools.db2.zseries.databasepackage.ui.Activator;
import com.ibm.datatools.db2.zseries.databasepackage.ui.util.resources.ResourceLoader;
import com.ibm.db.models.db2.DB2Package;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Rebinds z/OS packages (collection.name, of their version) one after the other on the shared
 * connection of the first package's database, reporting each in the SQL Results view.
 */
@SuppressWarnings("restriction")
public class ZSeriesRebindUtilities {

	/**
	 * Only packages[0] selects the database and connection, so all packages are rebound on it with
	 * the same options; an empty array throws inside the try, and done still runs.
	 */
	public static IRunnableWithProgress runRebind(final DB2Package[] packages, final Properties bindOptions) {
		return new IRunnableWithProgress() {
			public void run(IProgressMonitor monitor) {
				// A null monitor is replaced, so callers may run this without progress reporting.
				IProgressMonitor m = monitor == null ? new NullProgressMonitor() : monitor;
				try {
					// One unit of work per package, matched by worked(1) in every pass whatever
					// its outcome.
					m.beginTask("", packages.length); //$NON-NLS-1$
					m.setTaskName(ResourceLoader.ZSeriesFindInvalidDatabasePackagesWizard_Begin_Rebind);

					// The package's schema must be a catalog object; the database it yields is
					// also the one refreshed at the end.
					Database database = ((ICatalogObject) packages[0].getSchema()).getCatalogDatabase();
					ConnectionInfo connInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
					IConnectionProfile connProfile = connInfo.getConnectionProfile();
					// The shared connection is used as it is and is not closed here.
					Connection connection = connInfo.getSharedConnection();

					SQLResultsUtilities resutil = new SQLResultsUtilities();
					OperationCommand oc = resutil.getParentOC(connProfile);
					resutil.showMessage(oc, ResourceLoader.ZSeriesRebindUtilities_Rebind_Started);

					// Cleared by any failing package and never set back, so a single failure marks
					// the whole run as completed with errors.
					boolean success = true;
					for (int i = 0; i < packages.length; i++) {
						OperationCommand childOc = resutil.getChildOC(oc, connProfile);
						String collection = packages[i].getSchema().getName();
						String packageName = packages[i].getName();
						resutil.showMessage(childOc, MessageFormat.format(ResourceLoader.ZSeriesRebindUtilities_Rebind_Package_Started,
								new Object[] { collection + "." + packageName })); //$NON-NLS-1$
						try {
							// The driver path is set again before each rebind, each time from the
							// same connection profile.
							DB2BindCommand.setLoadingPath(DriverUtilities.getDriverPath(connProfile));
							// The schema name serves as the collection, and the package's version
							// is passed along with the shared options.
							DB2BindCommand.rebindPackage(connection, packageName, collection, packages[i].getVersion(), bindOptions);
							resutil.showMessage(childOc, ResourceLoader.ZSeriesRebindUtilities_Rebind_Successful);
							resutil.showSuccessStatus(childOc);
						} catch (Exception e) {
							success = false;
							resutil.showMessage(childOc, ResourceLoader.ZSeriesRebindUtilities_Rebind_Failed);
							resutil.showMessage(childOc, e.getMessage());
							resutil.showFailStatus(childOc);
							Activator.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
						}
						m.worked(1);
					}
					// The catalog is read again, so that the rebound packages no longer show as invalid.
					((ICatalogObject) database).refresh();

					if (success) {
						resutil.showMessage(oc, ResourceLoader.ZSeriesRebindUtilities_Rebind_Completed_Successfully);
						resutil.showSuccessStatus(oc);
					} else {
						resutil.showMessage(oc, ResourceLoader.ZSeriesRebindUtilities_Rebind_Completed_With_Errors);
						resutil.showFailStatus(oc);
					}
				} finally {
					// done runs even when the setup before the loop throws.
					m.done();
				}
			}
		};
	}
}
