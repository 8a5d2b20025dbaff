package com.ibm.datatools.sqlj.core.utils;

public class Environment
{
  public static final String copyright = "(c) Copyright Sample Vendor 2003.";


  /**
   * Private no-arg constructor
   *
   */
  private Environment()
  {
  }


  /**
   * Get Java vm property value and append value to buffer if found.
   */
  private static void appendFileProperty(StringBuffer result, String property)
  {
  	// An unset property appends nothing.
  	String data = java.lang.System.getProperties().getProperty(property);

    if (data != null)
    {
	   	java.util.StringTokenizer tokenizer =
           new java.util.StringTokenizer(data, java.io.File.pathSeparator);

	    while (tokenizer.hasMoreTokens())
	    {
		   String	cpDir = tokenizer.nextToken();
	    	try
	    	{
	    		java.io.File	file = new java.io.File(cpDir);
	    		// An entry whose canonical path cannot be resolved is appended unchanged.
	    		cpDir = file.getCanonicalPath();
	    	}
	    	catch(Exception e)
	    	{ }
	    	result.append(cpDir);
	    	// Every entry, including the last, is followed by a separator.
	    	result.append(java.io.File.pathSeparator);
 	    }
	}
  }


  /**
   * Get the contents of JVM java.ext.dirs as a string,
   * using PATHSEPARATOR as the separator between entries.
   *
   * @return The extension directories as a string.
   */
   public static String getJavaExtDirs()
   {
	   StringBuffer cpBuf = new StringBuffer();
	   // Returns an empty string when the property is unset.
	   appendFileProperty(cpBuf, "java.ext.dirs");
	   return cpBuf.toString();
   }


  /**
   *  Get the installed location of rt.jar (or core.jar)
   */
  public static String	getJreRtInstalledLocation()
  {
   	try
  	{
  		// Checks rt.jar first and falls back to core.jar. Returns "" when neither is found or the
  		// path cannot be canonicalized. Only the not-found case is logged.
  		java.io.File rt =
  			locateFile("rt.jar", false);
  		if (rt == null)
  		{
  			rt = locateFile("core.jar", false);
  		}
  		if (rt == null)
  		{
			com.ibm.datatools.sqlj.core.SQLJCorePlugin.getDefault().
			writeLog(org.eclipse.core.runtime.IStatus.ERROR, 0,
			         "###Error..com.ibm.etools.sqlj.utils.Environment.getJreRtInstalledLocation - Could not find JreRT location",
			         null);
  			return "";
  		}
	  	return rt.getCanonicalPath();
  	}
  	catch (java.io.IOException e)
  	{ }
  	return "";
  }


  /**
   *  Returns a java.io.File for the given filename.
   *  returns null if file can't be found.
   */
  private static java.io.File locateFile(String filename, boolean required)
  {
	   // Search order is boot class path, ext dirs, ws.ext.dirs, then class path, and the first
	   // match wins.
	   StringBuffer cpBuf = new StringBuffer();
	   appendFileProperty(cpBuf, "sun.boot.class.path");
	   appendFileProperty(cpBuf, "java.ext.dirs");
	   appendFileProperty(cpBuf, "ws.ext.dirs");
	   appendFileProperty(cpBuf, "java.class.path");
	   java.util.StringTokenizer tokenizer =
           new java.util.StringTokenizer(cpBuf.toString(), java.io.File.pathSeparator);

	    while (tokenizer.hasMoreTokens())
	    {
		   java.io.File file;
		   String cpDir = tokenizer.nextToken();

		   file = new java.io.File(cpDir);
		   // An entry matches when it is itself a file with the wanted name.
		   if (file.exists())
	    	{
	    			// Jar file?
	    		if (file.getName().equals(filename))
	    		{
	    			return file;
	    		}
	    	}

		   // Otherwise the entry is treated as a directory that may contain the file.
		   if (! cpDir.endsWith(java.io.File.separator))
		   {
		   	cpDir += java.io.File.separator;
		   }
		   file = new java.io.File(cpDir + filename);
		   if (file.exists())
	    	{
	    		return file;
	    	}
 	    }

	    // required only controls logging. The result is null either way.
	    if (required)
	    {
			com.ibm.datatools.sqlj.core.SQLJCorePlugin.getDefault().
			writeLog(org.eclipse.core.runtime.IStatus.ERROR, 0,
			         "###Error..com.ibm.etools.sqlj.utils.Environment.locateFile - File not found " +
			         filename,
			         null);
	    }
	    return null;
  }
}
