/*
 * Opens a JDBC connection straight from a connection profile's settings. initConnParams reads the
 * user, password, URL, driver jar list and driver class name from the profile into four fields,
 * and createConnections then loads the driver through a class loader over those jars and asks it
 * to connect. Each call refills the fields before connecting, so they always describe the most
 * recent profile.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.execute;

import com.ibm.datatools.common.util.ConnectionProfileUtility;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class NewConnection {
	private Properties srcInfo	= null;
	private String srcUrl	= null;
	private URLClassLoader srcClassLoader	= null;
	private String srcDriverName	= null;
	
	public NewConnection() {}
	
	/**
	 * Fields must be filled before connecting, and initConnParams does this on every call.
	 */
	public Connection createConnections(IConnectionProfile connProfile) throws Exception {
		initConnParams(connProfile);
		Connection newConn = createConnection(srcUrl, srcInfo, srcDriverName, srcClassLoader);
		return newConn;
	}
	
	private static Connection createConnection (String url, Properties info,  String driverClassName
			, URLClassLoader cl) throws Exception	{
			// Loading through the jar class loader lets the driver class come from the profile's
			// jars; initialize=true runs its static initializers there.
			Class<?> cls = Class.forName (driverClassName, true, cl);
			Driver driver = (Driver)cls.newInstance ();
			// Under JDBC, connect returns null when the driver does not accept the URL, and that
			// value is returned unchanged.
			Connection conn = driver.connect (url, info) ;
			return conn;
	}		
	
	private void initConnParams(IConnectionProfile connProfile) throws MalformedURLException {
		String[] userAccess = ConnectionProfileUtility.getUidPwd(connProfile);
		srcInfo = new Properties();
		srcInfo.put ("user", userAccess[0]);
		srcInfo.put ("password", userAccess[1]);
		srcUrl = ConnectionProfileUtility.getURL(connProfile);
		String jarList = ConnectionProfileUtility.getDriverPath(connProfile);
		srcDriverName =  ConnectionProfileUtility.getDriverClass(connProfile);
		URL[] classPath = getDriverUrl(jarList);
		// The one-argument constructor uses the system class loader as parent, so classes found
		// there are resolved before the jars.
		srcClassLoader = new URLClassLoader(classPath);		
	}
	
	private static URL[] getDriverUrl(String jarList) throws MalformedURLException {
		ArrayList<URL> paths = new ArrayList<URL>();  
		// Splits on the platform path separator, for example "a.jar:b.jar" on Unix gives two file
		// URLs; empty tokens are skipped and an empty list gives an empty array.
		StringTokenizer strtok = new StringTokenizer(jarList, File.pathSeparator);
		while (strtok.hasMoreTokens()) {
			String pathName = strtok.nextToken();
			paths.add(new File(pathName).toURI().toURL());
		}
		URL[] classPath = paths.toArray(new URL[paths.size()]);
		return classPath;
	}
}
