/*
 * Runs two steps against a Java project's compiled classes, both loaded through one new
 * URLClassLoader built from the project's class path. First the OpenJPA enhancer runs for a named
 * persistence unit, then a generator class is called by reflection to write pdqxml output into a
 * directory. Each step catches, logs and prints its own failure to the console, so a failed
 * enhance still lets generation run. getPath instead takes a loader from its caller and looks up
 * META-INF/<unit>.pdqxml through an OpenJPA helper, returning the first match or null.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.PluginUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

public class JPAHelper {
	
	/**
	 * Replaced by each generatePdqxml call and closed at its end; getPath uses its own loader
	 * parameter, not this field.
	 */
	static URLClassLoader cl;
	
	/**
	 * This method enhances the classes and invoke method "generate" using the given parameters.
	 * 
	 * @param conInfo
	 * @param javaProj
	 * @param pU
	 * @param xmlFileAbsolutePath
	 */
	public static void generatePdqxml(ConnectionInfo conInfo, IJavaProject javaProj, String pU, String xmlFileAbsolutePath) throws Exception {
		
    	// generate pdqxml file
		List<URL> array = new ArrayList<URL>();
		
		Iterator<IPath> pathIter = ProjectHelper.getClassPaths(javaProj)
				.iterator();
		
		// Each class path entry becomes a file URL, so the new loader can find the project's
		// compiled classes and libraries.
		while (pathIter.hasNext()) {
			IPath element = pathIter.next();
			URL url = element.toFile().toURL();
			array.add(url);
		}
	
		// Brings the console into view before either step writes its messages.
		MessageConsole console = PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);	
		String msg = null;
		URL[] classPath = array.toArray(new URL[array.size()]);
		
		// With no parent given, this loader delegates to the system class loader before searching
		// the project entries.
		cl = new URLClassLoader(classPath);
		
		try {			
			
			Class clsEnhancer = Class.forName("org.apache.openjpa.enhance.PCEnhancer", true, cl);			
			
			Method enhancerMethod = clsEnhancer.getMethod("main", new Class[] { String[].class });
			
			Object [] argEnh = new Object[1];
			
			// For a unit named "orders" the enhancer gets the arguments "-p
			// persistence.xml#orders".
			String puArg = "persistence.xml#" + pU;
			argEnh[0] = new String[] { "-p", puArg };
			
			// main is static, so the target is null; argEnh wraps the String[] as the single
			// argument so invoke does not spread it into separate arguments.
			enhancerMethod.invoke(null, argEnh);
			
			msg = NLS.bind(PlusResourceLoader.GenPDQXMLAction_Enhance_succeeded, new String[] { pU,
					conInfo.getName(), javaProj.getProject().getName() });
			PluginUtil.writeMessageLn(msg);
		} catch (Exception exp) {
			PlusUIPlugin.writeLog(
					4,
					0,
					"###Error..JPAHelper():generatePdqxml():Enhance failed",
					exp);
			msg = NLS.bind(
					PlusResourceLoader.GenPDQXMLAction_Enhance_Failed,
					new String[] {
							pU, conInfo.getName(), javaProj.getProject().getName() });
			PluginUtil.writeMessageLn(msg);
			msg = exp.toString();
			PluginUtil.writeMessageLn(msg);
		}		
		
		try {					
	
			Class cls = Class.forName("com.ibm.websphere.persistence.pdq.WsJpaDB2Gen", true, cl);			
			Object instance = cls.newInstance();
	
			Method wsdb2genMethod = cls.getMethod("generate",
					new Class[] { String[].class });
			
			if (wsdb2genMethod != null) {
				
				String userName = null;
				String pwd = null;
				String strDBUrl = null;
				String[] uidPwd = ConnectionProfileUtility.getUidPwd(conInfo
						.getConnectionProfile());
				strDBUrl = ConnectionProfileUtility.getURL(conInfo
						.getConnectionProfile());
				// When no credentials come back, -user and -pw are passed as null.
				if (uidPwd.length > 0) {
					userName = uidPwd[0];
					pwd = uidPwd[1];
				}
								
				String xmlFilePath = null;
				
				// The output directory is the parent of the given file path: "/ws/p/out/a.pdqxml"
				// gives "/ws/p/out" when the separator is "/". With no separator, the fallback
				// below is workspace location plus project path plus "pureQueryFolder".
				int lastSep = xmlFileAbsolutePath.lastIndexOf(File.separator);
				if(lastSep != -1)
					xmlFilePath = xmlFileAbsolutePath.substring(0, lastSep);
				
				if(xmlFilePath == null){
					String projWrkSpaceLoc = javaProj.getProject().getWorkspace().getRoot().getLocation().toOSString();
					xmlFilePath = projWrkSpaceLoc + javaProj.getProject().getFullPath().toOSString()
							+ File.separator + "pureQueryFolder";
				}
								
				Object[] arglist = new Object[1];
				// The persistence unit name serves as both the unit and the collection name.
				arglist[0] = new String[] { "-pu", pU,
											"-collection", pU,
											"-url", strDBUrl,
											"-user", userName,
											"-pw", pwd,
											"-outputDir", xmlFilePath };
													
				wsdb2genMethod.invoke(instance, arglist);
			}
	
			msg = NLS.bind(PlusResourceLoader.GenPDQXMLAction_PU_succeeded, new String[] { pU,
					conInfo.getName(), javaProj.getProject().getName() });
			PluginUtil.writeMessageLn(msg);
		} catch (Exception exp) {
			PlusUIPlugin.writeLog(
					4,
					0,
					"###Error..JPAHelper():generatePdqxml():WsJpaDB2Gen failed",
					exp);
			msg = NLS.bind(
					PlusResourceLoader.GenPDQXMLAction_PU_Failed,
					new String[] {
							pU, conInfo.getName(), javaProj.getProject().getName() });
			PluginUtil.writeMessageLn(msg);
			msg = exp.toString();
			PluginUtil.writeMessageLn(msg);
		}
		// Reached whatever the outcome of either step, because both catch their own exceptions.
		cl.close();
	}
	
	/**
	 * This method returns a PdqXml file for the given javaproject and puName in URLClassloader
	 * 
	 * @param javaProj
	 * @param puName
	 * @param cl URLClassloader
	 */	
	public static File getPath(IJavaProject javaProj, String puName, URLClassLoader cl) throws Exception{
		
		// A unit named "orders" gives the resource name "META-INF/orders.pdqxml".
		String puNameXml = "META-INF/" + puName + ".pdqxml";
		
		ClassLoader classLoader = javaProj.getClass().getClassLoader();
		
		Enumeration<URL> urls = null;
		
		Class cls = Class.forName("org.apache.openjpa.lib.util.J2DoPrivHelper", true, cl);
		
		Method resourceMethod = cls.getMethod("getResourcesAction", new Class[] { ClassLoader.class, String.class});
		if(resourceMethod != null) {
			Object rc = resourceMethod.invoke(null, cl, puNameXml);
			if(rc != null) {
				// The helper hands back an action; running it through
				// AccessController.doPrivileged yields the enumeration of matching resource URLs.
				if(rc instanceof PrivilegedExceptionAction) {
					PrivilegedExceptionAction pvA = (PrivilegedExceptionAction)rc;
					urls = (Enumeration<URL>)(AccessController.doPrivileged(pvA));
									
		    		// Only the first match is used, and its URL file part becomes the returned
		    		// File; with no match, or a result that is not an action, the method falls
		    		// through to null.
		    		if(urls != null && urls.hasMoreElements()) {
		    			List<URL> url = Collections.list(urls);
		    			File f = new File(url.get(0).getFile()).getParentFile();
		    			return new File(url.get(0).getFile());			    
		    		}
				}				
			}			
		}	
		
		return null;
	}
}
