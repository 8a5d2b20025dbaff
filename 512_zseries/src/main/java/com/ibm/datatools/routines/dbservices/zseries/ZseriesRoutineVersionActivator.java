/*
 * Sets the active version of a DB2 z/OS procedure or function on the server and reports the
 * outcome. ServicesForZSeriesSqlSP.activateVersion builds it with a connection and routine, sets
 * itself as the services object and then calls run. run reads the version from the routine model,
 * qualifies the routine name, applies the version through ZSeriesNativePSMUtil on the shared
 * connection, posts a success or failure message through the services object, and finally
 * refreshes the routine's parent in the server explorer.
 */
package com.ibm.datatools.routines.dbservices.zseries;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.routines.dbservices.DbServicesMessages;
import com.ibm.datatools.routines.dbservices.makers.AbstractMaker;
import com.ibm.datatools.routines.dbservices.util.ZSeriesNativePSMUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerNavigationService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServerExplorerRefreshService;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.osgi.util.NLS;

public class ZseriesRoutineVersionActivator extends AbstractMaker implements Runnable {
	
	




	///**********************************
	// * Constructors
	// **********************************/
	public ZseriesRoutineVersionActivator(ConnectionInfo aConInfo, Routine aRoutine) throws Exception
	{
		super(aConInfo, aRoutine);
	}  
	
	
	
	/**
	 *  Run the activation.
	 * 
	 * Retrieve the version set on the routine object and set it
	 * as the active version for the routine on the server.
	 *
	 */
	public void run()
	{
		String procName = null;
		// Only DB2 routines are handled; any other object makes run return without a message or
		// refresh.
		if (myObj instanceof com.ibm.db.models.db2.DB2Routine)
		{
			String[] msgSubs = new String[3];
			// Three message substitutions, of which only the first is filled in, e.g. "S.P.V1" for
			// schema S, routine P and version V1.
			msgSubs[0]="";msgSubs[1]="";msgSubs[2]="";
			String verId = "";
			com.ibm.db.models.db2.DB2Routine versionRoutine = (com.ibm.db.models.db2.DB2Routine) myObj;
			Schema schema = versionRoutine.getSchema();
			Connection con = myConnectionInfo.getSharedConnection();
			String procSchema = null;
			procName = versionRoutine.getName();
			// verId stays "" for a routine that is neither procedure nor function, and getVersion
			// may give null, which the check below handles.
			if (versionRoutine instanceof com.ibm.db.models.db2.DB2Procedure)
				verId = ((com.ibm.db.models.db2.DB2Procedure)versionRoutine).getVersion();
			else if (versionRoutine instanceof com.ibm.db.models.db2.DB2Function)
				verId = ((com.ibm.db.models.db2.DB2Function)versionRoutine).getVersion();
			// With no schema the bare name is put in SQL format; otherwise it is qualified with
			// the schema name.
			if (schema == null) //put in SQL format
			{
				procSchema = null;
				procName = SQLIdentifier.toSQLFormat(procName, myConnectionInfo);
			}
			else  //get the qualified name of routine
			{
				procSchema = schema.getName();
				procName = SQLIdentifier.getQualifiedName(procSchema,versionRoutine.getName(),myConnectionInfo) ;
			}
			try
			{				
				// The message text uses the raw model names, so the version is put in SQL format
				// only after it has been added here.
				if (versionRoutine.getSchema() != null) msgSubs[0] = versionRoutine.getSchema().getName()+'.'; 
				msgSubs[0]=msgSubs[0]+versionRoutine.getName();
				if (verId != null && verId.length() > 0)
				{
					msgSubs[0]=msgSubs[0]+'.'+verId;
					verId = SQLIdentifier.toSQLFormat(verId,myConnectionInfo);//put ID in SQL format
				}
				if (versionRoutine instanceof com.ibm.db.models.db2.DB2Procedure)
					ZSeriesNativePSMUtil.setProcedureActiveVersion(con, procName, verId);
				else if (versionRoutine instanceof com.ibm.db.models.db2.DB2Function)
					ZSeriesNativePSMUtil.setFunctionActiveVersion(con, procName, verId);
				//put a message in the UI.
				 getServices().putFinalMessage(2, NLS.bind(DbServicesMessages.MSG_INFO_120, msgSubs));
			}
			catch (SQLException sqle)
			{
				// A failed activation is not rethrown: the driver message goes out at level 5, the
				// failure message at level 4, and the refresh below still runs.
				getServices().putMessage(5, sqle.getMessage());
				getServices().putFinalMessage(4, NLS.bind(DbServicesMessages.MSG_INFO_121,msgSubs));
				sqle.printStackTrace();
			}
			//refresh system again.
			IServerExplorerNavigationService navService = IServicesManager.INSTANCE.getServerExplorerNavigationService();
			// The refresh is skipped when either service is missing or the routine has no parent.
			if (navService != null)
			{
				Object parent = navService.getParent(myObj);
				IServerExplorerRefreshService refService =IServicesManager.INSTANCE.getServerExplorerRefreshService();
				if (refService != null)
				{
					if (parent != null) refService.refresh(parent);
				}
			}
		}
	}
	//****************************************
	//
	//	SETTERS
	//
	
	public void setDoInThread(boolean doIt){}
	
	/**
	 * run takes its connection from the connection info's shared connection, not from this field.
	 */
	public void setJDBCConnection(Connection aCon)
	{
		myCon = aCon;
	}

}
