/*
 * Static helpers for running routines. They locate a routine in a data development project from
 * the values a run configuration stores: schema, mangled name, type key, package and version. When
 * an Oracle PL/SQL package has no elements yet, they load its contents from the server. They also
 * inspect a result instance for result sets and output parameters. findRoutineInProject calls
 * getPLSQLPackageContents only for package types whose element list is empty, and that call may
 * reconnect the profile on the UI thread before querying.
 */
package com.ibm.datatools.routines.ui.launching;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.folders.PLSQLPackagesFolder;
import com.ibm.datatools.project.dev.plsql.nodes.PLSQLPackageNode;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IRoutineServices;
import com.ibm.datatools.routines.dbservices.ServicesAPI;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.models.db2.DB2Function;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.oracle.OraclePackage;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.routines.UserDefinedFunction;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.sqltools.result.IResultSetObject;
import org.eclipse.datatools.sqltools.result.Parameter;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.model.ResultItem;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("restriction") 
public class LaunchUtil {
	
	
	/**
	 * Dispatches on the type key: procedures are searched in the project's SP folder, functions in
	 * the UDF folder, and both package types inside the named package of the PL/SQL packages
	 * folder. A match needs an equal schema name and an equal mangled name. The result is null
	 * when the type key is unknown or nothing matches. type must be non-null, as equals is called
	 * on it.
	 */
	public static Routine findRoutineInProject(IProject project,
			String schemaName, String mngldName, String type,
			String packageName, String version) {
		if (type.equals("RunRoutineConfiguration.StoredProcedure")) {
			SPFolder spFolder = (SPFolder) ProjectHelper.getFolder(project,
					SPFolder.class);
			Iterator spIt = spFolder.getChildren().iterator();
			while (spIt.hasNext()) {
				SPNode spNode = (SPNode) spIt.next();
				Routine rt = spNode.getRoutine();
				Schema routineSchma = rt.getSchema();
				String routineVrsn = null;

				if (rt instanceof DB2Procedure) {
					routineVrsn = ((DB2Procedure)rt).getVersion();
				}

				if (routineSchma != null && routineSchma.getName().equals(schemaName)
						&& Utility.getMangledName(rt).equals(mngldName)) {
					// A null version matches only a routine with no version, meaning a non-DB2
					// routine or a DB2 one whose version is null. A non-null version matches
					// case-insensitively, so "v1" finds a DB2Procedure with version "V1" but never
					// an unversioned routine.
					if ((version == null && routineVrsn == null) || (version != null && version.equalsIgnoreCase(routineVrsn))) {
						return rt;
					}
				}
			}

		} else if (type.equals("RunRoutineConfiguration.UserDefinedFunction")) {
			IVirtual udfFolder = ProjectHelper.getFolder(project,
					UDFFolder.class);
			Iterator udfIt = udfFolder.getChildren().iterator();
			while (udfIt.hasNext()) {
				UDFNode udfNode = (UDFNode) udfIt.next();
				Routine rt = udfNode.getRoutine();
				Schema routineSchma = rt.getSchema();
				String routineVrsn = null;

				if (rt instanceof DB2Function) {
					routineVrsn = ((DB2Function)rt).getVersion();
				}
				
				if (routineSchma != null && routineSchma.getName().equals(schemaName)
						&& Utility.getMangledName(rt).equals(mngldName)) {
					if ((version == null && routineVrsn == null) || (version != null && version.equalsIgnoreCase(routineVrsn))) {
						return rt;
					}
				}
			}

		} else if (type
				.equals("RunRoutineConfiguration.PackageStoredProcedure")
				|| type
						.equals("RunRoutineConfiguration.PackageUserDefinedFunction")) {
			IVirtual udfFolder = ProjectHelper
					.getFolder(project, PLSQLPackagesFolder.class);
			Iterator pckgIt = udfFolder.getChildren().iterator();
			while (pckgIt.hasNext()) {
				PLSQLPackageNode packageNode = (PLSQLPackageNode) pckgIt.next();
				OraclePackage packg = packageNode.getPackage();
				// Package names are compared case-sensitively, and the version argument plays no
				// part in package lookups.
				if (packg.getName().equals(packageName)) {
					EList packElements = packg.getPackageElements();

					// Package contents not yet loaded: fetch them from the server
					if (packElements.isEmpty()) {
						IConnectionProfile connectionProfile = DatabaseResolver
								.determineConnectionProfile(packg);
						// This fills packg's elements, and the iterator below re-reads
						// getPackageElements so the fetched routines are searched. If loading
						// fails, the list is cleared and nothing is found.
						getPLSQLPackageContents(packg, connectionProfile);
					}

					Iterator rtnIt = packg.getPackageElements().iterator();
					while (rtnIt.hasNext()) {
						Object obj = rtnIt.next();
						// The package procedure key accepts only Procedure elements and the
						// function key only UserDefinedFunction elements, so a procedure and a
						// function sharing a name are kept apart.
						if ((type
								.equals("RunRoutineConfiguration.PackageStoredProcedure") && obj instanceof Procedure)
								|| (type
										.equals("RunRoutineConfiguration.PackageUserDefinedFunction") && obj instanceof UserDefinedFunction)) {
							Schema routineSchma = ((Routine) obj).getSchema();
							if (routineSchma != null && routineSchma.getName().equals(schemaName)
									&& Utility.getMangledName((Routine) obj).equals(mngldName)) {
								return (Routine) obj;
							}
						}
					}

				}
			}

		}
		return null;
	}
	

	/**
	 * Offers a reconnect through the UI when the profile is disconnected or working offline. It
	 * then asks the routine services for the package's routine list, which fills oPackage's
	 * elements. If the profile is still not connected, nothing is fetched and the package is left
	 * unchanged.
	 */
	public static void getPLSQLPackageContents(final OraclePackage oPackage,
			final IConnectionProfile connectionProfile) {
		if (!ConnectionProfileUtility.isConnected(connectionProfile)
				|| ConnectionProfileUtility
						.isWorkingOffline(connectionProfile)) {
			final Display display = PlatformUI.getWorkbench().getDisplay();
			if (display == null || display.isDisposed()) {
				// do nothing
			} else {
				// syncExec blocks until the reconnect finishes on the UI thread, so the
				// isConnected check below sees its outcome. With no usable display, the reconnect
				// is skipped.
				display.syncExec(new Runnable() {
					public void run() {
						ConnectionProfileUIUtility.reestablishConnection(
								connectionProfile, true, false);
					}
				});
			}
		}

		if (ConnectionProfileUtility.isConnected(connectionProfile)) {
			IRoutineServices routineServices = ServicesAPI.getServices(
					ConnectionProfileUtility
							.getConnectionInfo(connectionProfile), oPackage);
			try {
				routineServices.getRoutineListFromServer();
			} catch (SQLException se) {
				// Clearing drops any partly loaded elements, so callers see an empty package
				// rather than a half-filled one.
				oPackage.getPackageElements().clear();
				RoutinesUILog
				.error("com.ibm.datatools.routines.ui", se); //$NON-NLS-1$

			} catch (Exception e) {
				oPackage.getPackageElements().clear();
				RoutinesUILog
				.error("com.ibm.datatools.routines.ui", e); //$NON-NLS-1$
			}

		}
	}

	/**
	 * Counts items whose result object is a result set and skips null items; a null instance gives
	 * 0. For items [result set, update count, result set] it returns 2.
	 */
	public static int numResultSetExits(IResultInstance resultInstance) {
		int ret = 0;
		if (resultInstance != null) {
			for (int i = 0; i < resultInstance.getItemCount(); i++) {
				ResultItem ri = resultInstance.getItem(i);
				if ( (ri != null) && ri.getResultObject() instanceof IResultSetObject ) {
					ret++;
				}
			}
			return ret;
		}

		return ret;
	}
	
/**
 * Stops at the first result set found and gives false for a null instance.
 */
public static boolean isResultSetExits(IResultInstance resultInstance) {
		if (resultInstance != null) {
			for (int i = 0; i < resultInstance.getItemCount(); i++) {
				ResultItem ri = resultInstance.getItem(i);
				if ( (ri != null) && ri.getResultObject() instanceof IResultSetObject ) {
					return true;
				}
			}
			return false;
		}

		return false;
	}

/**
 * Unlike the two methods above, resultInstance must not be null. The method returns true as soon
 * as one parameter has type OUTPUT, RESULT or IN/OUT. A missing list, an empty list or a list
 * holding only other types gives false.
 */
public static boolean isContainOutputParams (IResultInstance resultInstance){
	if (resultInstance.getParameters() == null || resultInstance.getParameters().isEmpty())
		return false;
	List<Parameter> params = resultInstance.getParameters();
	for(Parameter param : params){
		if(param.getParamType().equals("OUTPUT")
				||(param.getParamType().equals("RESULT"))
				||(param.getParamType().equals("IN/OUT"))){
			return true;
		}
	}
	
	return false;
}
	
	/**
	 * Builds the label "executeTime - command", for example "12:01:05 - CALL S.P()".
	 */
	protected static String getResultDisplayString(IResultInstance resultInstance) {
		StringBuffer sb = new StringBuffer();
		sb.append(resultInstance.getExecuteTime()).append(" - ");//$NON-NLS-1$
		sb.append(resultInstance.getOperationCommand().getDisplayString());
		return sb.toString();
	}

}
