/*
 * Builds a class loader over a connection profile's driver jars plus the plug-in's own
 * Bundle-ClassPath entries. It then loads a named class through that loader and returns a
 * reflective Method or Constructor for one of a fixed set of class and member pairs. The two URL
 * helpers supply loadJdbcMethod's search path. Failures are traced and show up as a null result or
 * as a shorter URL list.
 */
package com.ibm.datatools.dsoe.apg.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.visualexplain.data.ExplainDataPlugin;
import com.ibm.datatools.dsoe.apg.InputConst;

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

public class JdbcClassLoader {
	
	/**
	 * The fully qualified class name serves as the trace source in every trace call.
	 */
	private static final String className = JdbcClassLoader.class.getName();
	
	/**
	 * get the method from the designated database type
	 * 
	 * @return the requested Method or Constructor, or null if it is not known or cannot be loaded
	 */
	public static Object loadJdbcMethod(ConnectionInfo conInfo, String classname, String method)
	{
		final String methodName = "loadJdbcMethod( ConnectionInfo conInfo,String classname,String method)";
		
		try {		  
		  ClassLoader parent = conInfo.getClass().getClassLoader();
		  // The driver jars come first in the URL array, so they are searched before the plug-in
		  // entries appended after them.
		  List<URL> array = getJdbcDriverPathUrls(conInfo);
		  List<URL> classList = getPluginClassPathUrls();
		  
		  if(classList != null)
		  {
		    for(int i=0; i< classList.size(); i++) {
		      array.add(classList.get(i));
		    }
		  }
		  
		  URL[] classPath = array.toArray(new URL[array.size()]);		  
		  // A new loader is built on every call, and because no parent is passed, its parent is
		  // the system class loader.
		  URLClassLoader cl = new URLClassLoader(classPath);
		  
		  //set the class and get the methods
			Class cls = Class.forName(classname,true,cl);
			// Each supported pair maps to a fixed parameter signature; for example,
			// ("com.informix.jdbc.IfxSmartBlob", "IfxLoWrite") yields IfxLoWrite(int, byte[]). For
			// the Informix constructors, the method argument must be the class's simple name, such
			// as "IfxLocator".
			if (classname.equals("com.ibm.db2.jcc.t2zos.DB2LobFactory") && method.equals("createBlob"))
				return cls.getMethod("createBlob", new Class[] { byte[].class });
			else
			if (classname.equals("com.informix.jdbc.IfxBblob") && method.equals("IfxBblob"))
				return cls.getConstructor(new Class[] { });
			else
			if (classname.equals("com.informix.jdbc.IfxLobDescriptor") && method.equals("IfxLobDescriptor"))
				return cls.getConstructor(new Class[] { Connection.class });
			else
			if (classname.equals("com.informix.jdbc.IfxLocator") && method.equals("IfxLocator"))
				return cls.getConstructor(new Class[] { });
			else
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxSmartBlob"))
				return cls.getConstructor(new Class[] { Connection.class });
			else
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxLoCreate")){
				// IfxLoCreate's parameter types are driver classes themselves, so they are loaded
				// through the same loader; Class objects from another loader would not match the
				// signature.
				Class clsDesc = Class.forName("com.informix.jdbc.IfxLobDescriptor",true,cl);
				Class clsLoc = Class.forName("com.informix.jdbc.IfxLocator",true,cl);
				return cls.getMethod("IfxLoCreate", new Class[] { clsDesc, int.class, clsLoc });
			}
			else
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxLoWrite"))
				return cls.getMethod("IfxLoWrite", new Class[] { int.class, byte[].class });
			else
			if (classname.equals("com.informix.jdbc.IfxSmartBlob") && method.equals("IfxLoClose"))
				return cls.getMethod("IfxLoClose", new Class[] { int.class });
			else
			if (classname.equals("com.ibm.db2.jcc.sqlj.Binder") && method.equals("bindMain"))
				return cls.getMethod("bindMain", new Class[] { Properties.class, PrintWriter.class, int.class, Vector.class });
			else 
			if (classname.equals("java.sql.DriverManager") && method.equals("getConnection"))
				return cls.getMethod("getConnection", new Class[] { String.class, String.class, String.class });
			else
			{						
				// An unknown pair is not thrown to the caller: it is traced with the class and
				// member names when tracing is on, and null is returned.
				String[] parms = new String[]{classname, method};
				if (InputConst.isTraceEnabled())
				  InputConst.traceOnly(className, methodName, DataResource.getMessage("VE_JDBC_CLASSLOADER_ERROR", parms));
				
				return null;
			}
		} catch (Exception e) {
			// Any failure to load or look up, such as ClassNotFoundException or
			// NoSuchMethodException, prints the stack trace and yields null, so callers must check
			// for null.
			e.printStackTrace();
			if (InputConst.isTraceEnabled())
			  InputConst.exceptionTraceOnly(e, className, methodName, e.getMessage());
			return null;
		}
	}
	
	/**
	 * get the url from the profile's driver jar list
	 * 
	 * @return the URLs of the path entries in the driver jar list
	 */
	
	public static List<URL> getJdbcDriverPathUrls(ConnectionInfo conInfo)
	{
	  final String methodName = "getJdbcDriverPathUrls( ConnectionInfo conInfo)";
	  
    ArrayList<URL> paths = new ArrayList<URL>();
    // The profile's driver jar list is split by the platform path separator, such as ':' or ';'.
    String driverJars = ConnectionProfileUtility.getDriverPath(conInfo.getConnectionProfile());
    try {
      // driverJars must be non-null, because the tokenizer is built on it and only
      // MalformedURLException is caught. Empty tokens are skipped, so "a.jar::b.jar" gives two
      // URLs, and each entry becomes a file URL whether or not the file exists.
      StringTokenizer strtok = new StringTokenizer(driverJars, File.pathSeparator);
      while (strtok.hasMoreTokens()) {
        String pathName = strtok.nextToken();
        paths.add(new File(pathName).toURL());
      }
      
    } catch (MalformedURLException e) {
      // A malformed entry stops the loop, but the URLs gathered before it are still returned.
      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(e, className, methodName, e.getMessage());

    }  
    
    return paths;
	}
	
	public static List<URL> getPluginClassPathUrls() {
	  final String methodName = "getPluginClassPathUrls()";
	  
    ArrayList<URL> paths = new ArrayList<URL>();
    
    try {      
      Dictionary headers = ExplainDataPlugin.getDefault().getBundle().getHeaders();      
      // The manifest's Bundle-ClassPath header lists entries separated by commas, and each token
      // is appended to the install directory as it stands; for example, "lib/a.jar" becomes
      // installDir/lib/a.jar.
      String classpaths = (String) headers.get("Bundle-ClassPath"); //$NON-NLS-1$
      
      URL installUrl = FileLocator.resolve(ExplainDataPlugin.getDefault().getBundle().getEntry("/")); //$NON-NLS-1$
      // The resolved bundle root is made absolute so that the joined entries form full paths.
      File installDir = new File(installUrl.getFile()).getAbsoluteFile();
      
      try {
        StringTokenizer strtok = new StringTokenizer(classpaths, ",");        
        while (strtok.hasMoreTokens()) {
          String pathName = installDir + File.separator + strtok.nextToken();          
          paths.add(new File(pathName).toURL());
        }
        
      } catch (MalformedURLException e) {
        if (InputConst.isTraceEnabled())
          InputConst.exceptionTraceOnly(e, className, methodName, e.getMessage());

      }      
    } catch (Exception e) {
      // Any other failure, such as a missing header that leaves classpaths null, is printed and
      // traced. The list gathered so far, possibly empty, is still returned.
      e.printStackTrace();
      if (InputConst.isTraceEnabled())
        InputConst.exceptionTraceOnly(e, className, methodName, e.getMessage());
    }
    
    return paths;
	}
}
