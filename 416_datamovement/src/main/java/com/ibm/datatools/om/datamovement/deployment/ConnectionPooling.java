/*
 * Keeps a bounded list of paired source and target JDBC connections for a data-movement run. The
 * first lease reads both connection profiles once (credentials, URL, driver class and driver jars)
 * into fields. Each lease that finds the pool below poolSize then opens one new pair, with each
 * driver loaded from its own URLClassLoader. Pairs are marked leased and freed through returnConn.
 * Commit, rollback and setAutoCommit act only on the target connection of every pair, and stop
 * closes all pairs and sets isServing to false.
 */
package com.ibm.datatools.om.datamovement.deployment;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.om.common.Activator;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.datamovement.DatamovementPlugin;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;

public class ConnectionPooling {
	/**
	 * Every pair ever created stays here; the list only grows, by at most one pair per lease call,
	 * until stop sets it to null.
	 */
	private List<ConnectionPair> connPool = new ArrayList<ConnectionPair>();
	private int poolSize = 1;
	private boolean isServing = true;
	/**
	 * Once true, the profiles are never read again, so later changes to either profile do not
	 * reach new connections.
	 */
	private boolean isInitConnParams = false;
	private Properties srcInfo = null;
	private Properties trgtInfo = null;
	private String srcUrl = null;
	private String trgtUrl = null;
	/**
	 * One loader per side, so the source and target drivers are each loaded from their own jar
	 * list.
	 */
	private URLClassLoader srcClassLoader = null;
	private URLClassLoader trgtClassLoader = null;
	private String srcDriverName = null;
	private String trgtDriverName = null;
	
	protected ConnectionPooling() { 
	}
	
	protected void setPoolSize(int poolSize) {
		this.poolSize = poolSize;
	}
	
	
	/**
	 * If the target connection fails, the source connection just opened is closed before the
	 * exception is rethrown, so no half-built pair stays open.
	 */
	private ConnectionPair createConnections(ConnectionInfo oldSrcConnInfo, ConnectionInfo oldTrgtConnInfo) throws Exception {
        if (!isInitConnParams) {
        	initConnParams(oldSrcConnInfo, oldTrgtConnInfo);
        }
		
		Connection newSrcConn = createConnection(srcUrl, srcInfo, srcDriverName, srcClassLoader);
		
		Connection newTrgtConn;
		try {
			newTrgtConn = createConnection(trgtUrl, trgtInfo, trgtDriverName, trgtClassLoader);
		} catch (Exception e) {
			// Driver.connect returns null when the driver does not accept the URL, so the source
			// connection may be null here.
			if (newSrcConn != null) {
				try {
					newSrcConn.close();
				} catch (SQLException ce) {
					MessageLogger.writeToLog(4, 0, ce.getMessage(), ce, DatamovementPlugin.getDefault());
				}
			}
			throw e;
		}
		
		ConnectionPair connPair = new ConnectionPair(newSrcConn, newTrgtConn );
		
		return connPair;
	}
	
	/**
	 * Loads and initializes the driver class through the given loader, creates it with its no-arg
	 * constructor and calls Driver.connect directly, since DriverManager does not hand out drivers
	 * from a class loader the caller cannot see.
	 */
	private static Connection createConnection(String url, Properties info, String driverClassName, URLClassLoader cl) throws Exception {
	      Driver driver;
	      Connection conn;
	      
	      Class<?> cls = Class.forName(driverClassName, true, cl);
	      driver = (Driver) cls.newInstance();
	      conn = driver.connect(url, info);
		  return conn;
	}
	
	/**
	 * Splits on File.pathSeparator (';' on Windows, ':' elsewhere) and skips empty tokens; for
	 * example "a.jar;b.jar" on Windows gives two file URLs.
	 */
	private static URL[] getDriverUrl(String jarList) throws MalformedURLException {
		ArrayList<URL> paths = new ArrayList<URL>();
		StringTokenizer strtok = new StringTokenizer(jarList, File.pathSeparator);
		while (strtok.hasMoreTokens()) {
			String pathName = strtok.nextToken();
			paths.add(new File(pathName).toURI().toURL());
		}
		URL[] classPath = (URL[]) paths.toArray(new URL[paths.size()]);
		return classPath;
	}
	
	private void initConnParams(ConnectionInfo srcConnInfo, ConnectionInfo trgtConnInfo) throws MalformedURLException {
		if(!isInitConnParams) {	
			IConnectionProfile connProfile = srcConnInfo.getConnectionProfile();
			
			String[] userAccess = ConnectionProfileUtility.getUidPwd(connProfile);
			
			// getUidPwd gives the user at index 0 and the password at index 1; both are put after
			// the profile's own properties, so they replace any same-named entries.
			srcInfo = getBaseProperties(connProfile);
			
			srcInfo.put("user", userAccess[0]);
			srcInfo.put("password", userAccess[1]);
			
			srcUrl = ConnectionProfileUtility.getURL(connProfile);
			String prividerName = connProfile.getProviderName();
			// DB2 URLs get progressiveStreaming=2 appended, after the ':' that starts the properties
			// where the URL has none (jdbc:db2://host:port/DB) or the ';' that ends the last one.
			if(prividerName.startsWith("DB2")) {
				srcUrl += (srcUrl.endsWith(";") ? "" : srcUrl.indexOf(':', srcUrl.lastIndexOf('/')) < 0 ? ":" : ";") + "progressiveStreaming=2;";
			}
			String jarList = ConnectionProfileUtility.getDriverPath(connProfile);
			srcDriverName = ConnectionProfileUtility.getDriverClass(connProfile);
			
			URL[] classPath = getDriverUrl(jarList);
			srcClassLoader = new URLClassLoader(classPath);
			
			 // The target side repeats the same steps, but its URL is used unchanged.
			 connProfile = trgtConnInfo.getConnectionProfile();
			userAccess = ConnectionProfileUtility.getUidPwd(connProfile);
			
			trgtInfo = getBaseProperties(connProfile); 
			trgtInfo.put("user", userAccess[0]);
			trgtInfo.put("password", userAccess[1]);
			
			trgtUrl = ConnectionProfileUtility.getURL(connProfile);
			
			jarList = ConnectionProfileUtility.getDriverPath(connProfile);
			
			trgtDriverName = ConnectionProfileUtility.getDriverClass(connProfile);
			
			classPath = getDriverUrl(jarList);
			trgtClassLoader = new URLClassLoader(classPath);
			
			isInitConnParams = true;
		}
	}
	
	/**
	 * A new pair is created whenever the pool is below poolSize, even if an existing pair is free.
	 * lease() then hands out the first free pair in list order. With poolSize 2, the first two
	 * calls create pairs; a third call while both are leased returns null.
	 */
	protected synchronized ConnectionPair lease(ConnectionInfo srConnInfo, ConnectionInfo trgtConnInfo) throws Exception {
		
		if(connPool.size() < poolSize) {
			connPool.add(createConnections(srConnInfo, trgtConnInfo));
		}
		return lease();
	}
	
	/**
	 * Linear scan in list order; returns null when every pair is leased.
	 */
	private ConnectionPair lease() {
		for(ConnectionPair connPair :connPool) {
			if(!connPair.isLeased()) {
				connPair.setLeased(true);
				return connPair;
			} 
		}
		return null;
	}
	
	/**
	 * contains uses identity here, since ConnectionPair does not override equals; a pair from
	 * another pool returns false and keeps its flag.
	 */
	protected synchronized boolean returnConn(ConnectionPair connPair) {
		if(connPool.contains(connPair)) {
			connPair.setLeased(false);
			return true;
		}
		return false;
	}
	
	/**
	 * Closes the target connection before the source. The source is closed even when closing the
	 * target throws a SQLException. After stop the pool list is null, so any later lease, commit,
	 * rollback or setAutoCommit throws NullPointerException.
	 */
	protected synchronized  void stop() {
		this.isServing = false;
		try {
			for(ConnectionPair connPair :connPool) {
				try {
					try {
						connPair.getTrgtConn().close();
					} finally {
						connPair.getSrcConn().close();
					}
				} catch (SQLException e) {
					 MessageLogger.writeToLog(4, 0, e.getMessage(), e, DatamovementPlugin.getDefault());
				}
			}
		} finally {
			// The list is cleared in finally, so it is emptied and dropped even if a runtime
			// exception escapes the close loop.
			connPool.clear();
			connPool = null;
		}
	}
	
	protected boolean isServing() {
		return this.isServing;
	}
	
	/**
	 * Only target connections are rolled back; a failure on one pair is logged and the loop goes
	 * on to the next.
	 */
	protected void rollback() {
		for(ConnectionPair connPair :connPool) {
			try {
				connPair.getTrgtConn().rollback();
			} catch (SQLException e) {
				 MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
			}
		}
	}
	
	protected void commit() {
		for(ConnectionPair connPair :connPool) {
			try {
				connPair.getTrgtConn().commit();
			} catch (SQLException e) {
				 MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
			}
		}
	}
	
	protected void setAutoCommit(boolean value) {
		for(ConnectionPair connPair :connPool) {
			try {
				connPair.getTrgtConn().setAutoCommit(value);
			} catch (SQLException e) {
				 MessageLogger.writeToLog(4, 0, e.getMessage(), e, Activator.getDefault());
			}
		}
	}
	/**
	 * The leased flag is changed only by lease and returnConn, both of which hold the pool's lock.
	 */
	protected class ConnectionPair {
		private Connection srcConn  = null;
		private Connection trgtConn = null;
		private boolean isLeased = false;
		private ConnectionPair(Connection srcConn, Connection trgtConn) {
			this.srcConn = srcConn;
			this.trgtConn = trgtConn;
		}
		
		protected Connection getSrcConn() {
			return srcConn;
		}
		
		protected Connection getTrgtConn() {
			return trgtConn;
		}

		private boolean isLeased() {
			return isLeased;
		}

		private void setLeased(boolean isLeased) {
			this.isLeased = isLeased;
		}
	}
	
	protected Properties getBaseProperties(IConnectionProfile connProfile) {
		Properties info = new Properties();
		Properties connProp = connProfile.getBaseProperties();
		
		// Example: "a=1, b = 2" becomes the entries a=1 and b=2, with the keys and values trimmed.
		String propStr = (String)connProp.get("org.eclipse.datatools.connectivity.db.connectionProperties");
		if (propStr != null && !propStr.isEmpty()) {
			String[] propStrs = propStr.split(",");
			
			for (String string : propStrs) {
				String[] propPair = string.split("=");
				info.put(propPair[0].trim(), propPair[1].trim());
			}
		}
		
		return info;
	}
}
