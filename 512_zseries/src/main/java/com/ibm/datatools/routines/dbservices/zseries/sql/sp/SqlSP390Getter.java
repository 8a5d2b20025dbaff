package com.ibm.datatools.routines.dbservices.zseries.sql.sp;

import com.ibm.db.models.db2.DB2Routine;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.DbservicesPlugin;
import com.ibm.datatools.routines.dbservices.ServiceFactory;
import com.ibm.datatools.routines.dbservices.db.util.DatabaseService;
import com.ibm.datatools.routines.dbservices.makers.BasicGetter;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.osgi.util.NLS;

/**
 *  Retrieves the source of an SQL stored procedure from the server catalog and
 *  passes it on in a final message.
 *
 */
public class SqlSP390Getter extends BasicGetter {

	/**
	 * @param aRtn Routine whose source is to be retrieved
	 */
	public SqlSP390Getter(ConnectionInfo aConInfo, Routine aRtn) throws Exception {
		super(aConInfo, (DB2Routine) aRtn);
	}

   //*********
   // Retrieves the routine source from server, then inserts it into a message to be passed to the
   // output phase of execution.

	protected void getSource() throws SQLException {
		String source = null;
		try {
		    DatabaseService mydbService=ServiceFactory.createDatabaseService(myConnectionInfo, myCon);
		    // SQL errors propagate to the caller; any other failure is only logged and source
		    // stays null.
		    source=mydbService.getRoutineSource(myRtn);
		} catch (SQLException sqle) {
			throw sqle;
		} catch (Exception exc) {
			DbservicesPlugin.getPlugin().writeLog(
					4, 0,
					"Exception occurred when getting source from the catalog", exc);
		}

		// put the source as the last msg, then flag it as final.
		if (source != null && source.length() > 0) {
			getServices().putFinalMessage(2, NLS.bind(DbServicesMessages.MSG_INFO_55, msgsubs), false, null, source);
		}
		else {
			getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_INFO_57, msgsubs), false, null, null);
		}
	}
   }
