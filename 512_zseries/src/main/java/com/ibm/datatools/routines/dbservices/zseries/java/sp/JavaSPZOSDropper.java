package com.ibm.datatools.routines.dbservices.zseries.java.sp;

import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.sql.SQLException;

import org.eclipse.osgi.util.NLS;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class JavaSPZOSDropper extends JavaSP390Dropper {

	/* (non-javadoc)
	 * Constructor.
	 * 
	 * @param aConInfo		Datastore connection information.
	 * @param aRoutine		Routine to drop.
	 * 
	 * @throws Exception	When a constructor error occurs.
	 */
	public JavaSPZOSDropper(ConnectionInfo aConInfo, DB2Routine aRoutine) throws Exception {
		super(aConInfo, aRoutine);
	}

	protected void callRemoveJar() throws Exception {
		// Fails with an error message when the routine has no extended options, because the build
		// name is read from the first one.
		if (!(((DB2Routine) myRoutine).getExtendedOptions().iterator().hasNext())) {
			String[] msgObj = new String[] { "JavaSPZOSDropper", "extended options are missing" }; //$NON-NLS-1$ //$NON-NLS-2$
			String err = NLS.bind(DbServicesMessages.MSG_ERROR_122, msgObj);
			throw new Exception(err);
		}

		ZSeriesRoutineExtOptions buildOpts = (ZSeriesRoutineExtOptions) ((DB2Routine) myRoutine).getExtendedOptions()
				.iterator().next();
		buildOpts.getBuildSchema();
		String bName = buildOpts.getBuildName();

		// With a build name set, the parent class removes the jar.
		if (bName != null && bName.length() > 0 && bName.trim().length() > 0) {
			super.callRemoveJar();
		} else {
			// Otherwise the jar is taken from the java options.
			DB2JavaOptions javasp = ((DB2Procedure) myRoutine).getJavaOptions();
			if (javasp == null)
				return;
			DB2Jar jar = javasp.getJar();
			// Without a jar, schema name or jar name there is nothing to remove, so the drop goes
			// on quietly.
			if( (jar == null) || (jar.getSchema() == null) || (jar.getSchema().getName() == null) || (jar.getName() == null) )
				return;
			String prevJarID = jar.getSchema().getName() + "." + jar.getName(); //$NON-NLS-1$
			if (prevJarID != null && prevJarID.length() > 0 && !prevJarID.equals(".")) { //$NON-NLS-1$
				StringBuffer cmdbuf = new StringBuffer(80);
				cmdbuf.append("Call SQLJ.DB2_REMOVE_JAR ('"); //$NON-NLS-1$
				cmdbuf.append(prevJarID).append("')"); //$NON-NLS-1$
				getServices().putMessage(5, cmdbuf.toString());
				String[] subs = { "SQLJ.DB2_REMOVE_JAR" }; //$NON-NLS-1$
				try {
					BuildUtilities.callDB2RemoveJar(myCon, prevJarID);
					getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_40, subs));
				} catch (SQLException sqle) {
					// SQLSTATE 460003 is reported as information and the drop continues; any other
					// SQL error is thrown again.
					if (! "460003".equals(sqle.getSQLState())) { //$NON-NLS-1$
						throw sqle;
					}
					// Inform user and continue with drop.
					getServices().putMessage(5, NLS.bind(DbServicesMessages.MSG_INFO_41, subs));
				}
			}
		}
	}

}
