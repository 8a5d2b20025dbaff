package com.ibm.datatools.visualexplain.data.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.visualexplain.data.ExplainDataPlugin;

import java.io.File;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Loads JDBC driver classes and returns selected methods or constructors
 * through a class loader built from the driver and plug-in class paths.
 */
public class JdbcClassLoader {
	/**
	 * This function uses the URLClassLoader to load the class specified within
	 * the method name in the Driver Class Path. It uses reflection to find and
	 * load the specified method.
	 * 
	 * @parameter classname full class name to be instantiated
	 * @parameter method name of the method to be returned
	 * @parameter conInfo connection object containing the drivers class path.
	 * @return object representing the method to be used.
	 */
	public static Object loadJdbcMethod(ConnectionInfo conInfo,
			String classname, String method) {
		try {

            /* Create a virtual class path using the connection info and the the classpath entry from the VisualExplain 
             * plugin.
             */
			List<URL> array = JdbcClassLoader.getJdbcDriverPathUrls(conInfo);
			// Plug-in class path entries go after the driver entries, so driver JARs are searched
			// first for a class found in both.
			List<URL> classList = JdbcClassLoader.getPluginClassPathUrls();
			
	        if (classList!=null)
	        {
	            int max = classList.size();
	            for (int i=0;i<max;i++)
	            {
	                array.add(classList.get(i));
	            }
	        }
	        
			URL[] classPath = array.toArray(new URL[array.size()]);

			// A new loader is created on every call and is never closed; its parent is the system
			// class loader.
			URLClassLoader cl = new URLClassLoader(classPath);
			// Load the class.
			Class cls = Class.forName(classname, true, cl);

			// Return the requested method or constructor of the class.
			if (classname.equals("com.ibm.db2.jcc.t2zos.DB2LobFactory") && method.equals("createBlob")) {
				return cls.getMethod("createBlob", new Class[] {byte[].class});
			}
			
			if (classname.equals("com.informix.jdbc.IfxBblob") && method.equals("IfxBblob")) {
				return cls.getConstructor(new Class[] {});
			}
			
			if (classname.equals("com.informix.jdbc.IfxLobDescriptor") && method.equals("IfxLobDescriptor")) {
				return cls.getConstructor(new Class[] {Connection.class});
			}
			
			if (classname.equals("com.informix.jdbc.IfxLocator") && method.equals("IfxLocator")) {
				return cls.getConstructor(new Class[] {});
			}
			
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxSmartBlob")) {
				return cls.getConstructor(new Class[] {Connection.class});
			}
			
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxLoCreate")) {
				// The descriptor and locator classes are loaded through the same loader so the
				// parameter types match those of the loaded IfxSmartBlob.
				Class clsDesc = Class.forName("com.informix.jdbc.IfxLobDescriptor", true,cl);
				Class clsLoc = Class.forName("com.informix.jdbc.IfxLocator", true,cl);
				return cls.getMethod("IfxLoCreate", new Class[] {clsDesc, int.class, clsLoc});
			}
			
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxLoWrite")) {
				return cls.getMethod("IfxLoWrite", new Class[] {int.class, byte[].class});
			}
			
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxLoClose")) {
				return cls.getMethod("IfxLoClose", new Class[] {int.class});
			}
			if (classname.equals("com.ibm.db2.jcc.sqlj.Binder") && method.equals("bindMain")) {
				return cls.getMethod("bindMain", new Class[] {Properties.class, PrintWriter.class, int.class, Vector.class });
			}
            if (classname.equals("java.sql.DriverManager") && method.equals("getConnection")) {
                return cls.getMethod("getConnection", new Class[] {String.class, String.class, String.class });
            }
			// Any class and method pair not listed above is logged and yields null, like a load
			// failure.
			String[] parms = new String[2];
			parms[0] = classname;
			parms[1] = method;
			ExplainDataPlugin.writeLog(4, 0, DataResource.getMessage("VE_JDBC_CLASSLOADER_ERROR",parms),  null);
			return null;
		} catch (Exception e) {
			// If anything goes wrong, return NULL
			e.printStackTrace();
			ExplainDataPlugin.writeLog(4, 0, e.getMessage(),  e);
			return null;
		}

	}

	/**
	 * Create a URL representing the drivers classpath specified within the
	 * Connection Info object.
	 * 
	 * @parameter conInfo connection object containing the driver information.
	 * @return List of class URL for the drivers class path.
	 */
	public static List<URL> getJdbcDriverPathUrls(ConnectionInfo conInfo) {

		// Get the driver JAR list. This is a single string containing a list of
		// JARs separated by
		// the path separator of this Operating System.
		List<URL> paths = new ArrayList<URL>();

		// The profile's driver jar list is split on the platform path separator, for example
		// "a.jar:b.jar" on Unix gives two entries.
		String driverJars = ConnectionProfileUtility.getDriverPath(conInfo.getConnectionProfile());
		try {
            StringTokenizer strtok = new StringTokenizer(driverJars,File.pathSeparator);
            while (strtok.hasMoreTokens()) {
                String pathName = strtok.nextToken();
                paths.add(new java.io.File(pathName).toURL());
            }
            
		} catch (MalformedURLException e) {
			ExplainDataPlugin.writeLog(1, 0, e.getMessage(),  e);
		}
		return paths;
	}
    /**
     * Create URLs for the entries of the Bundle-ClassPath of this plug-in,
     * resolved against the plug-in install directory.
     * 
     * @return List of class URL for the plug-in class path.
     */
    public static List<URL> getPluginClassPathUrls() {

        // Get the classpath list. This is a single string containing a list of
        // JARs separated by
        // ",".
        List<URL> paths = new ArrayList<URL>();

        try{
          Dictionary headers = ExplainDataPlugin.getDefault().getBundle().getHeaders(); 
          //Bundle-ClassPath
          String classpaths = (String)headers.get("Bundle-ClassPath");
            
          URL installUrl       = FileLocator.resolve(ExplainDataPlugin.getDefault().getBundle().getEntry("/"));
          File installDir =  (new File(installUrl.getFile())).getAbsoluteFile();
          try {
            // Bundle-ClassPath entries are split on commas and each is joined to the install
            // directory, for example "lib/x.jar" becomes installDir/lib/x.jar.
            StringTokenizer strtok = new StringTokenizer(classpaths,",");
            while (strtok.hasMoreTokens()) {
                String pathName = installDir + File.separator +strtok.nextToken();
                paths.add(new java.io.File(pathName).toURL());
            }
            
          } catch (MalformedURLException e) {
              ExplainDataPlugin.writeLog(4, 0, e.getMessage(),  e);
          }
        }		catch (Exception e) 
        {
		    e.printStackTrace();
		    ExplainDataPlugin.writeLog(4, 0, e.getMessage(),  e);
        }
		return paths;
	}
	
}
