package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.io.File;
import java.util.Properties;

import org.eclipse.core.runtime.Platform;

public class TutorialConstants {
	/**
	 * Tutorial demo path
	 */
	public static String DEMO_PATH;
	public static String DEMO_WORKLOAD_PATH;
	
	public static Properties factoryCapacities;
	public static boolean DEMO_CHECK_EXIST;
	public static String demoFolder;
	
	/**
	 * Must run before getFactoryCapacity, which reads factoryCapacities; it sets the capacities
	 * from the given properties, or to an empty set when none are given.
	 */
	public static  void initialize(Properties
			properties)
	{
		String root = Platform.getInstallLocation().getURL().getPath();
	
	// strip the leading slashes of the URL path on Windows
	if(System.getProperty("os.name").startsWith("Windows"))
	{
		int i;
		for(i=0;i<root.length() && root.charAt(i)=='/';i++);
		root = root.substring(i);
	}
	// On Windows a backslash in the replaceAll replacement is an escape, so the doubled separator
	// inserts a single backslash.
	if(System.getProperty("os.name").startsWith("Windows"))
		root = root.replaceAll("/",File.separator + File.separator);
	else
		root = File.separator + root.replaceAll("/", File.separator);
	demoFolder = root + "QueryTunerSampleProjects";
	DEMO_CHECK_EXIST = demoFolderExists();
	DEMO_PATH = demoFolder + File.separator;
	DEMO_WORKLOAD_PATH = DEMO_PATH + DatabaseType.TUTORIAL_ZOS.toString().toLowerCase()
	                      + File.separator + "workload" + File.separator;
	
	factoryCapacities = properties != null ? properties : new Properties();
	}
	/**
	 * Absent or non-numeric entries fall back to 10; a non-String value throws ClassCastException,
	 * which is not caught.
	 */
	public static int getFactoryCapacity(String tuningFactoryEID)
	{
		Object obj = factoryCapacities.get(tuningFactoryEID);
		if (obj == null)
		{
			return 10;
		}
		String capacity = (String) obj;
		try
		{
			return Integer.valueOf(capacity).intValue();
		}
		catch (NumberFormatException e)
		{
			Tracer.exception(17, DSOEConstants.class.getName(), "getFactoryCapacity", e);
			return 10;
		}
	}
	
	/**
	 * @return true when the specified demo
	 * folder exists.
	 */
	public static boolean demoFolderExists() {
		// Also refreshes DEMO_CHECK_EXIST as a side effect.
		File folderexists = new File(demoFolder);
		if (folderexists.exists()) {
			DEMO_CHECK_EXIST = true;
		} else {
			DEMO_CHECK_EXIST = false;
		}
		return DEMO_CHECK_EXIST;
	}
	
}
