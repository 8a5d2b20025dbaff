package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;

import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

/**
 * Runs the pdq tools by reflection through a class loader built for the project, so none of those
 * tool classes are linked at compile time.
 */
public class GeneratePureQueryXmlHelper {
	/**
	 * This method generates pure query xml file using the provided parameters by reflection.
	 * @param project
	 * @param conInfo
	 * @param sqlFileAbsPath
	 * @param captureFileAbsPath
	 * @param delimiterChar
	 * @return
	 */
	public static boolean generatePureQueryXml(IProject project, ConnectionInfo conInfo, String sqlFileAbsPath,
			String captureFileAbsPath, String delimiterChar) {
		boolean isSuccess = false;

		// The project is treated as a Java project so its class path can feed the class loader
		// below.
		IJavaProject javaProj = JavaCore.create(project);
		try {
			URLClassLoader classLoader = ProjectHelper.getProjectClassLoader(conInfo, javaProj);
			
			isSuccess = generatePureQueryXml(classLoader, conInfo, sqlFileAbsPath,
					captureFileAbsPath, delimiterChar);			
		} catch (Exception exp) {
			// Every failure, including a missing tool class on the class path, is logged and turns
			// into a false return rather than an exception.
			PlusUIPlugin.writeLog(exp);
		}
		return isSuccess;
	}

	/**
	 * This method generates pure query xml file using the provided parameters by reflection.
	 * @param classLoader
	 * @param conInfo
	 * @param sqlFileAbsPath
	 * @param captureFileAbsPath
	 * @param delimiterChar
	 * @return
	 */
	public static boolean generatePureQueryXml(URLClassLoader classLoader, ConnectionInfo conInfo, String sqlFileAbsPath,
			String captureFileAbsPath, String delimiterChar) {
		boolean isSuccess = false;
		try {				
			// The argument array is built first, so a connection profile lookup that throws is
			// logged here and the tool is never loaded.
			String [] props = getProperties(conInfo, sqlFileAbsPath, captureFileAbsPath, delimiterChar);			
			isSuccess = generate(classLoader, props);
		} catch (Exception exp) {
			PlusUIPlugin.writeLog(exp);
		}
		return isSuccess;
	}
	
	/**
	 * The method reflects to create pure query of new instance of class.
	 * It creates a new instance of class "com.ibm.pdq.tools.GeneratePureQueryXml".
	 * Invokes Method "generatePureQueryXml" passing parameter set as string array. 
	 * @param cl
	 * @param props
	 * @return
	 * @throws Exception
	 */
	private static boolean generate(URLClassLoader cl, String [] props) throws Exception{
		       
        boolean ret = false;
    	// The class must be loaded through the given loader; the tool is expected on the project
    	// class path, not the plug-in's own.
    	Class clsConfig = Class.forName("com.ibm.pdq.tools.GeneratePureQueryXml", true, cl);      		

        // Console output from the tool goes to this writer; it may be null, and it is passed on as
        // it is.
        PrintWriter messageWriter = PlusUIPlugin.getConsolePrintWriter(true);  
        
        Object instance = clsConfig.newInstance();
        Method generateMethod = clsConfig.getMethod("generatePureQueryXml", new Class[] { String[].class, PrintWriter.class });
    	// An exception thrown inside the tool arrives wrapped in an invocation exception and is
    	// logged by the caller.
    	Object retObj;
    	try {
    	retObj = generateMethod.invoke(instance, new Object[]{props, messageWriter});          
    	} finally {
  
        // The writer is closed after the call, whether the invoke returns or throws.
        if(messageWriter != null)
        	messageWriter.close();
    	}
        messageWriter = null;
        
        // Any result other than a Boolean true, including null or a string not equal to "true"
        // ignoring case, is read as failure.
        String strRetValue = String.valueOf(retObj);
        ret = Boolean.parseBoolean(strRetValue);
        return ret;
	}
				
	/**
	 * The method returns the set of parameters of type String array.
	 * @param conInfo
	 * @param sqlFileAbsPath
	 * @param captureFileAbsPath
	 * @param delimiterChar
	 * @return parameter set of type String array
	 */
	public static String[] getProperties(ConnectionInfo conInfo, String sqlFileAbsPath,
			String captureFileAbsPath, String delimiterChar) {
		ArrayList<String> props = new ArrayList<String>();
	
		String userName = null;
	 	String pwd = null;
	 	String strDBUrl = null;
	 	String[] uidPwd = ConnectionProfileUtility.getUidPwd(conInfo
	 			.getConnectionProfile());
	 	strDBUrl = ConnectionProfileUtility.getURL(conInfo
	 			.getConnectionProfile());		
	 		 	
	 	String strDriverName = ConnectionProfileUtility.getDriverClass(conInfo
	 			.getConnectionProfile());	
	 	
	 	// An empty array leaves the user and password null; a single-element array would throw on
	 	// the second index.
	 	if (uidPwd.length > 0) {
	 		userName = uidPwd[0];
	 		pwd = uidPwd[1];
	 	}
		 	
		// Options are written as flag and value pairs in fixed order, for example "-username",
		// "u1", "-password", "p1". A null value is still added, so the array length is always 14.
		props.add("-username");
		props.add(userName);
		props.add("-password");
		props.add(pwd);
		props.add("-url");
		props.add(strDBUrl);
		props.add("-driverName");
		props.add(strDriverName);
		props.add("-pureQueryXml");
		props.add(captureFileAbsPath);
		props.add("-inputSql");
		props.add(sqlFileAbsPath);
		props.add("-statementDelimiter");
		props.add(delimiterChar);

		return (String [])props.toArray(new String[]{});
	}    
}
