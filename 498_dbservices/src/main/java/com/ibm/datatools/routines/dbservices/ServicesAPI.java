/*
 * Static entry point for obtaining services: it looks up the registered provider for a routine or
 * a DB2 jar, binds it to the object and, optionally, to another connection, and returns it. When
 * no provider is registered it writes two log entries and returns null. It also keeps a
 * process-wide DB2 home path and hands out shared JDBC connections.
 */
package com.ibm.datatools.routines.dbservices;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.dbservices.jar.IJarServices;
import com.ibm.datatools.routines.dbservices.jar.JarServicesProviderRegistry;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.db.models.db2.DB2Jar;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Routine;

public class ServicesAPI
{
	/**
	 * Null until setDB2Home is called.
	 */
	private static String db2home = null;
	
	private ServicesAPI()
	{
	}
	static public IRoutineServices getServices(final Routine aRoutine)
    {		
		final RoutineServices rb = RoutineServicesProviderRegistry.INSTANCE.getProvider(aRoutine);
		// With no provider the method logs the routine and returns null, so callers must check the
		// result.
		if(rb==null)
		   {
		    DbservicesPlugin.getPlugin().writeLog(4, 0, "ServicesAPI.getServices() - The component that supports the routine is not installed. ", null);
		    DbservicesPlugin.getPlugin().writeLog(4, 0, aRoutine.toString(), null);
		   }
		else
		    rb.setup(aRoutine);
		// The provider must be a Services subclass, otherwise this cast fails with
		// ClassCastException.
		return (Services)rb;
    }
	
	/**
	 * The services of the routine, working on the given connection (a routine of one database
	 * deployed or run on another).
	 */
	static public IRoutineServices getServices(final ConnectionInfo conInfo, final Routine aRoutine)
	{
		if (conInfo == null)
			return getServices(aRoutine);
		final Services services = (Services)RoutineServicesProviderRegistry.INSTANCE.getProvider(conInfo, aRoutine);
		// Rebinds the provider to the given connection, so its DB2 version and shared connection
		// come from that connection rather than from the routine's database.
		services.setRoutine(conInfo, aRoutine);
		return services;
	}

	static public IJarServices getJarServices(final DB2Jar aJar){
		
		final IJarServices js = JarServicesProviderRegistry.INSTANCE.getProvider(aJar);
		if (js == null) {
			DbservicesPlugin.getPlugin().writeLog(4, 0, "ServicesAPI.getJarServices() - The component that supports the jar is not installed. ", null);
			DbservicesPlugin.getPlugin().writeLog(4, 0, aJar.toString(), null);
		} else {
			js.setJar(aJar);
		}
		
		return js;
	}
	
	/**
	 * The services of the jar, working on the given connection (a jar dropped or installed through a
	 * connection of the Data Source Explorer).
	 */
	static public IJarServices getJarServices(final ConnectionInfo conInfo, final DB2Jar aJar){
		final IJarServices js = getJarServices(aJar);
		// A null connection info keeps the jar's own connection; a null js is returned unchanged.
		if (js != null && conInfo != null)
			js.setupForNewConnectionInfo(conInfo);
		return js;
	}
	
	static public void setDB2Home(String path){
		db2home = path;
		// A null path falls back to the DB2 path reported by ClientUtil.
		if(db2home == null)
			db2home = ClientUtil.getDB2Path();
		
	}
	
	static public String getDB2Home(){
		return db2home;
	}
	
	static public Connection getJDBCConnection(final ConnectionInfo conInfo) throws SQLException,Exception
	{
		// Holds the connection info's shared connection rather than opening a private one.
		return ConService.holdSharedConnection(conInfo);
	}
}
