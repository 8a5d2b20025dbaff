/*
 * Runs a fixed set of DB2 property queries each time a chosen profile becomes connected.
 * propertySetChanged narrows change events to a move into the connected state and passes them to
 * handleConnectEvent. That method gets the shared JDBC connection, recognizes its product and, for
 * "DB2 UDB", runs the queries on a worker thread and waits for it. The outcome is gathered in the
 * static success flag.
 */
package com.ibm.datatools.adm.db2.luw.connection.listener;

import com.ibm.dbtools.common.query.CommonQuery;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

public class LUWConnectionProfilePropertySetListener implements IPropertySetListener{
	/**
	 * During class initialization INSTANCE is still null, so init always builds the single
	 * instance, and the private constructor prevents any other from being created.
	 */
	public static LUWConnectionProfilePropertySetListener INSTANCE = init();
	public static boolean success = true;

	private LUWConnectionProfilePropertySetListener(){
	}
	
	private static LUWConnectionProfilePropertySetListener init(){
		if(INSTANCE == null)
			return new LUWConnectionProfilePropertySetListener();
		else
			return INSTANCE;
	}
	
	public void propertySetChanged(IPropertySetChangeEvent event) {
		// Changes to other properties, and state changes that do not end in the connected state,
		// such as a disconnect, are ignored.
		if(event.getPropertySetType().equals(IConnectionProfile.CONNECTION_PROFILE_PROPERTY_SET)
		&& event.getChangedProperty("connectionState") != null //$NON-NLS-1$
		&& event.getConnectionProfile().getConnectionState() == IConnectionProfile.CONNECTED_STATE){
			handleConnectEvent(event);
		}
	}
	
	public synchronized boolean handleConnectEvent(IPropertySetChangeEvent event) {
		// success is static and shared across profiles, so connects are handled one at a time.
		success = true;
		String vendor = null;
		IConnectionProfile profile = event.getConnectionProfile();
		IManagedConnection mc = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo"); //$NON-NLS-1$
		if(mc !=null){
			ConnectionInfo connInfo = (ConnectionInfo) mc.getConnection().getRawConnection();
			if(connInfo !=null){
				Connection conn = connInfo.getSharedConnection();
				if(conn ==null)
					return false;
				DatabaseDefinition dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().recognize(conn);
				vendor = dbDef.getProduct();
				if(vendor == null)
					return false;
				// This test ignores case, unlike the exact vendor test used when listeners are
				// attached, so queries run only when the recognized product is "DB2 UDB", whatever
				// the profile's vendor property said.
				if("DB2 UDB".equalsIgnoreCase(vendor)){//$NON-NLS-1$
					Thread thread = new Thread(){
						// Load the database properties of the profile in the background
						public void run(){
							// Every query runs even after an earlier one fails, because a failure
							// only clears success, so the result is true only if all eight
							// succeed.
							if(!CommonQuery.getDbCfgParams(event.getConnectionProfile()))
								success = false;
							if(!CommonQuery.getDPFPartInfo(event.getConnectionProfile()))
								success = false;
							if(!CommonQuery.getGetLastBackup(event.getConnectionProfile()))
								success = false;
							if(!CommonQuery.getLogArchMeth(event.getConnectionProfile()))
								success = false;
							if(!CommonQuery.getHadrProperties(event.getConnectionProfile()))
								success = false;
							if(!CommonQuery.getSDClusterProperties(event.getConnectionProfile()))
								success = false;
							if(CommonQuery.getDB2Instance(event.getConnectionProfile()) == null)
								success = false;
							if(!CommonQuery.getFullBackup(event.getConnectionProfile()))
								success = false;
						}
					};
					thread.start();
					try {
						// join blocks the caller until the queries finish, so the work is
						// effectively synchronous with the event despite the separate thread.
						thread.join();
					} catch (InterruptedException e) {
						// Restoring the interrupt flag lets callers see the interruption, and
						// since the queries' outcome is unknown, false is returned.
						Thread.currentThread().interrupt();
						return false;
					}
					// The queries have finished, so this reports their outcome.
					return success;
				}
			}
		}
		// Also reached when there is no managed connection, no raw connection, or a product other
		// than "DB2 UDB".
		return false;
	}
	
	public static String copyright() {
		return com.ibm.datatools.adm.db2.luw.Copyright.IBM_COPYRIGHT;
	}
}
