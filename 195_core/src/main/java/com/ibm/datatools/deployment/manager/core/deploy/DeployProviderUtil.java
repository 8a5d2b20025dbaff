/*
 * Sets up a live, non-auto-commit JDBC connection for a server profile from its named connection
 * profile, and builds the driver classpath that goes with it. createConnectionProfileApp reads the
 * profile's base properties, finds the driver folder from the last jar in its jar list, derives a
 * loading path from that folder and the driver class, and stores the result on the server profile.
 * loadJDBCDriverClass takes such a path and loads a driver class through a new URL class loader.
 */
package com.ibm.datatools.deployment.manager.core.deploy;

import com.ibm.datatools.common.util.ConnectionProfileApp;
import com.ibm.datatools.db2.routines.deploy.filesystem.ConnectionInfoDeploy;
import com.ibm.datatools.db2.routines.deploy.filesystem.DatabaseDefinitionDeploy;
import com.ibm.datatools.server.profile.framework.core.appsettings.ApplicationSettingsUtil;
import com.ibm.datatools.server.profile.framework.core.model.IServerProfile;
import com.ibm.datatools.server.profile.framework.core.model.impl.IServerProfileImpl;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.ConnectionProfileException;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

public class DeployProviderUtil
{
	//Creates the connection profile app for the server profile and opens its shared connection
	public static void createConnectionProfileApp(IServerProfile sprofile)
			throws SQLException, ConnectionProfileException
	{		
			// The connection profile is looked up by the name the server profile carries; its base
			// properties supply every connection value read below.
			IConnectionProfile cp = ProfileManager.getInstance()
				.getProfileByName(sprofile.getConnectionProfileName());
			Properties prop = cp.getBaseProperties();		
			String driver = prop.getProperty("jarList"); //$NON-NLS-1$
			String username = prop
					.getProperty("org.eclipse.datatools.connectivity.db.username"); //$NON-NLS-1$
			String password = prop
					.getProperty("org.eclipse.datatools.connectivity.db.password"); //$NON-NLS-1$
			String url = prop
					.getProperty("org.eclipse.datatools.connectivity.db.URL"); //$NON-NLS-1$
			String jdbcDriver = prop
					.getProperty("org.eclipse.datatools.connectivity.db.driverClass"); //$NON-NLS-1$
			String dbName = prop
					.getProperty("org.eclipse.datatools.connectivity.db.databaseName"); //$NON-NLS-1$
			String dbVersion = prop
					.getProperty("org.eclipse.datatools.connectivity.db.version"); //$NON-NLS-1$
			String dbProduct = prop
					.getProperty("org.eclipse.datatools.connectivity.db.vendor"); //$NON-NLS-1$
		
			// Only the folder of the last jar in jarList counts; the jar names actually used come
			// from getLoadingPath's table for the driver class.
			String driverLocation = getDriverLocation(driver);
		
			ConnectionInfoDeploy conInfoTarget = new ConnectionInfoDeploy(cp.getName());
			ConnectionProfileApp cpa = new ConnectionProfileApp(conInfoTarget);
			cpa.setBaseProperties(prop);		
			conInfoTarget.setURL(url);		
			conInfoTarget.setDatabaseName(dbName);		
			conInfoTarget.setUserName(username);		
			conInfoTarget.setPassword(password);		
			conInfoTarget.setDriverClassName(jdbcDriver);
			cpa.setBaseProperties(prop);			
			conInfoTarget.setConnectionProfile(cpa);
			conInfoTarget.setLoadingPath(getLoadingPath(driverLocation, jdbcDriver));		
			cpa.setLoadingPath(conInfoTarget.getLoadingPath());		
			// create a database definition with default display strategy
			DatabaseDefinition dbDef =
			   new DatabaseDefinitionDeploy(dbProduct , dbVersion, "");//$NON-NLS-1$
			conInfoTarget.setDatabaseDefinition(dbDef);	
		
			// On failure the app is still attached to the server profile, marked with state 0,
			// before the exception is thrown, so callers can see the failed state.
			IConnection con = cp.createConnection("java.sql.Connection"); //$NON-NLS-1$
			if (con.getConnectException() != null) 
			{
				// connection failed
				cpa.setConnectionState(0);
				sprofile.setConnectionProfileApp(cpa);
				throw new ConnectionProfileException(con.getConnectException());
			}		
			Connection conn = (Connection) con.getRawConnection();		
			// If applying settings or turning off auto-commit fails, the connection is closed and
			// the server profile is left without this app.
			try
			{
				//apply profile's application settings
				ApplicationSettingsUtil.applyApplicationSettings(sprofile, conn);		
				conn.setAutoCommit(false);		
			}
			catch (SQLException e)
			{
				con.close();
				throw e;
			}
			// Auto-commit is off on the shared connection, so deployments through it must commit
			// or roll back on their own.
			conInfoTarget.setSharedConnection(conn);		
			// connected
			cpa.setConnectionState(1);		
			sprofile.setConnectionProfileApp(cpa);
		
	}
	
	// method to build the driver loading path based on driver location and driver class name
	protected static String getLoadingPath(String driverLocation, String jdbcDriver) 
	{
		// Returns a path list of the known jars for four driver classes, or an empty string for
		// any other driver; jdbcDriver must not be null.
		StringBuffer buf = new StringBuffer(500);
	
		// A null driverLocation means no folder. A trailing separator is added only when missing.
		if (driverLocation == null)
			driverLocation = "";	//$NON-NLS-1$
		// Example: "/opt/db2/java" becomes "/opt/db2/java/"; an empty location leaves bare jar
		// names that resolve against the working directory.
		if (driverLocation.length() > 0 && !driverLocation.endsWith(File.separator))
		{
			buf.append(driverLocation).append(File.separator);
			driverLocation = buf.toString(); 
			buf.setLength(0);
		}
		if (jdbcDriver.trim().equals("com.ibm.db2.jcc.DB2Driver") ) 				//$NON-NLS-1$
		{
				// With a location of "/opt/db2/java/" and ":" as separator this yields
				// "/opt/db2/java/db2jcc.jar:/opt/db2/java/db2jcc_license_cisuz.jar:/opt/db2/java/db2jcc_license_cu.jar".
				String pathSeparator = System.getProperty("path.separator");		//$NON-NLS-1$
				buf.append(driverLocation).append("db2jcc.jar");					//$NON-NLS-1$
				buf.append(pathSeparator);
				buf.append(driverLocation).append("db2jcc_license_cisuz.jar");		//$NON-NLS-1$
				buf.append(pathSeparator);
				buf.append(driverLocation).append("db2jcc_license_cu.jar");			//$NON-NLS-1$		
		}
		else if (jdbcDriver.trim().equals("COM.ibm.db2.jdbc.app.DB2Driver") )  		//$NON-NLS-1$
		{			
			buf.append(driverLocation).append("db2java.zip");						//$NON-NLS-1$		
		}
		else if (jdbcDriver.trim().equals("com.ibm.as400.access.AS400JDBCDriver") )	//$NON-NLS-1$
		{
			buf.append(driverLocation).append("jt400.jar");		//$NON-NLS-1$		
		}	
		else if (jdbcDriver.trim().equals("org.apache.derby.jdbc.EmbeddedDriver") )	//$NON-NLS-1$
		{
			// derby.jar is taken from the driver location.
			buf.append(driverLocation).append("derby.jar");					//$NON-NLS-1$		
		}
		
		return buf.toString();
	}
	
	// returns the parent folder of the last jar in the list
	private static String getDriverLocation(String jarList) 
	{
		// jarList must be non-null; with no tokens, or a last token that has no parent such as
		// "x.jar", null is returned. Example: "/a/x.jar:/b/y.jar" gives "/b".
		String location = null;
		StringTokenizer tokenizer = new StringTokenizer(jarList,File.pathSeparator,false);
		while ( tokenizer.hasMoreElements() ) 
		{
			String token = (String)tokenizer.nextElement();
			File jarFile = new File(token);			
			location = jarFile.getParent();
		}
		return location;	
	}
	
	protected static synchronized void loadJDBCDriverClass(String className, String path) throws ClassNotFoundException, MalformedURLException {
		// Each entry of the separated path becomes a file URL, with no check that the file exists.
		StringTokenizer tokenizer = new StringTokenizer(path, File.pathSeparator, false);
		java.util.ArrayList<URL> tokens = new java.util.ArrayList<URL>();
		while (tokenizer.hasMoreElements()) {
			String token = (String) tokenizer.nextElement();
			File file = new File(token);
			URL fileurl = file.toURI().toURL();
			tokens.add(fileurl);
		}
		URL[] urllist = new URL[0];
		urllist = tokens.toArray(urllist);
		// The new loader delegates to the server profile framework's class loader first, so
		// classes visible there take precedence over the listed jars.
		URLClassLoader ldr = new URLClassLoader(urllist, IServerProfileImpl.class.getClassLoader());
		 
		// Passing true runs the class's static initializers; an unknown name throws
		// ClassNotFoundException to the caller.
		Class.forName(className, true, ldr);
	}	
}
