package com.ibm.datatools.sqltools.data.internal;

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

/**
 * Holds the parameters from the last profile read; createConnections overwrites them on every
 * call.
 */
class NewConnection {

    private Properties srcInfo = null;
    
    private String srcUrl = null;
    
    private URLClassLoader srcClassLoader = null;
    
    private String srcDriverName = null;

    /**
     * This method should be called to get the connection.
     * @return A jdbc connection, or whatever the driver returns for the profile's url.
     * @throws Exception
     */
    public Connection createConnections(IConnectionProfile connProfile) throws Exception {
        // Create the new connection object using the extracted information.
        initConnParams(connProfile);
        Connection newConn = createConnection(this.srcUrl, this.srcInfo,
                this.srcDriverName, this.srcClassLoader);
        return newConn;
    }

    /**
     * Creates a jdbc connection.
     * @param url JDBC url.
     * @param info Connection info.
     * @param driverClassName Fully qualified class name.
     * @param cl ClassLoader that can load the driverClassName
     * @return the connection
     * @throws Exception
     */
    private static Connection createConnection(String url, Properties info,
            String driverClassName, URLClassLoader cl) throws Exception {
        // Loads and initializes the driver through the profile's own class loader, so the driver
        // jars need not be on this plug-in's classpath.
        Class cls = Class.forName(driverClassName, true, cl);
        Driver driver = (Driver) cls.newInstance();
        // The Driver contract lets connect return null when the driver does not accept the url,
        // and that null is passed on to the caller.
        Connection conn = driver.connect(url, info);
        return conn;
    }

    /**
     * Reads the connection params from the given connection profile.
     */
    private void initConnParams(IConnectionProfile connProfile) throws MalformedURLException {
        // Index 0 is the user and index 1 the password; Properties.put throws on a null value.
        String[] userAccess = ConnectionProfileUtility.getUidPwd(connProfile);
        this.srcInfo = new Properties();
        // get login info
        srcInfo.put("user", userAccess[0]);
        srcInfo.put("password", userAccess[1]);

        // get URL
        this.srcUrl = ConnectionProfileUtility.getURL(connProfile);
        
        // Expected to hold jar paths separated by File.pathSeparator, for example "a.jar;b.jar" on
        // Windows.
        String jarList = ConnectionProfileUtility.getDriverPath(connProfile);
        
        this.srcDriverName = ConnectionProfileUtility.getDriverClass(connProfile);
        
        // Create the classloader
        URL[] classPath = getDriverUrl(jarList);
        // A new class loader is built for each connection, so two connections never share loaded
        // driver classes.
        this.srcClassLoader = new URLClassLoader(classPath);
    }

    /**
     * Creates a array of local jar urls from the String.
     * @param jarList String containing jar paths separated by the path separator.
     * @return All the local jar files as URLs
     * @throws MalformedURLException
     */
    private static URL[] getDriverUrl(String jarList)
            throws MalformedURLException {
        ArrayList<URL> paths = new ArrayList<URL>();
        // Tokenize the jarList to extract each jar file path
        StringTokenizer strtok = new StringTokenizer(jarList, File.pathSeparator);
        // Empty segments between separators are skipped by StringTokenizer, so "a.jar;;b.jar"
        // gives two URLs.
        while (strtok.hasMoreTokens()) {
            String pathName = strtok.nextToken();
            // Relative paths resolve against the working directory; the files are not checked for
            // existence.
            paths.add(new File(pathName).toURI().toURL());   
        }
        // Put all of it in a URL[] array
        URL[] classPath = paths.toArray(new URL[paths.size()]);
        return classPath;
    }
}
