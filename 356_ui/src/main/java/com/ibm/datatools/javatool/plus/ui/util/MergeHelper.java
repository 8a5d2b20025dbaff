package com.ibm.datatools.javatool.plus.ui.util;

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
 * Runs the pdq Merge tool by reflection through a class loader built for the project.
 */
public class MergeHelper {
	
	/**
	 * This method merges the capture file using the provided parameters by reflection.
	 * @param project
	 * @param conInfo
	 * @param captureFilePaths
	 * @param hasSeed
	 * @param mergeFileoutputPath
	 * @return
	 */
	public static boolean merge(IProject project, ConnectionInfo conInfo, ArrayList<String> captureFilePaths,
			boolean hasSeed, String mergeFileoutputPath) {
		boolean isSuccess = false;
		
		IJavaProject javaProj = JavaCore.create(project);
		try {
			URLClassLoader cl = ProjectHelper.getProjectClassLoader(conInfo,
					javaProj);
			merge(javaProj, cl, captureFilePaths, hasSeed,
					mergeFileoutputPath);
			// Success only means the call returned; any result from the tool is ignored.
			isSuccess = true;
		} catch (Exception exp) {
			// Loader or tool failures are logged, and the method returns false.
			PlusUIPlugin.writeLog(exp);
		}
		
		return isSuccess;
	}
	
	/**
	 * The method reflects to create merge of new instance of class.
	 * It creates a new instance of class "com.ibm.pdq.tools.Merge".
	 * Invokes Method "merge" passing the capture file paths, seed flag, output path and message writer.
	 * @param javaProj
	 * @param cl
	 * @param pathList
	 * @param hasSeed
	 * @param mergeFileoutputPath
	 * @throws Exception
	 */
	private static void merge(IJavaProject javaProj, URLClassLoader cl, ArrayList<String> pathList, boolean hasSeed, String mergeFileoutputPath) throws Exception {
		
    	Class clsConfig = Class.forName("com.ibm.pdq.tools.Merge", true, cl);      		

        PrintWriter messageWriter = PlusUIPlugin.getConsolePrintWriter(true);   
		
		try {
		Object instance = clsConfig.newInstance();
		// The parameter types must match exactly, with primitive boolean rather than Boolean;
		// otherwise getMethod fails.
		Method configMethod = clsConfig.getMethod("merge", new Class[] {ArrayList.class, boolean.class, String.class, PrintWriter.class });
		
		// hasSeed is boxed here and unboxed by reflection to fit the boolean parameter.
		configMethod.invoke(instance, new Object[]{pathList, hasSeed, mergeFileoutputPath, messageWriter});
		
		} finally {
		// Closed whether merge returns normally or throws.
		if (messageWriter != null)
			messageWriter.close();
		}
		messageWriter = null;		
  	}
}
