package com.ibm.datatools.project.radv6.util;

import com.ibm.datatools.project.migration.dc.DCPLoader;
import com.ibm.etools.rdbschema.impl.RDBDatabaseImpl;
import com.ibm.etools.rlogic.RLDBConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Utility class for accessing data stored in the RADv6 environment
 * This class is based on DCPUtil.
 * @see com.ibm.datatools.project.migration.dc.DCPUtil
 */
public class RADv6CUtil {
	/** The DCPLoader instances, keyed by the dbxmi file they were created for */
	protected static HashMap loaders = null;
	

  /**
   * Recursively finds all RADv6 dbxmi files in the specified folder.
   * @param projFolder The java.io.folder to start the search with.  This method 
   * is recursive and may be invoked with a subfolder of the starting folder.
   * @param dbxmi A List of dbxmi files found thus far 
   * @return A list of dbxmi files found.
   */
  public static ArrayList findDbxmi(File projFolder, ArrayList dbxmi) {
    // The same list is threaded through the recursion; it stays null until the first .dbxmi file
    // is found, so a caller passing null gets null back when nothing matches.
    ArrayList configs = dbxmi;
    
    // has to be a folder
    if (projFolder.isDirectory()){
       // listFiles returns null if the folder cannot be read: it adds nothing
       File[] files = projFolder.listFiles();
       for(int f=0; files != null && f<files.length; f++) {
    	   if (files[f].isDirectory()){
    		   // it's a folder, so look for more...
    		   configs = findDbxmi(files[f], configs);
    	   } else {
    		   // The match is case-sensitive: "a.DBXMI" is not collected.
    		   if (files[f].getName().endsWith(".dbxmi")){
    			   if (configs == null){
    				   configs = new ArrayList();
    			   }
    			   configs.add(files[f]);
    		   }
    	   }
       }
      // Returns configs rather than dbxmi, because the list may have been created during this
      // call.
      return configs;
    } else{
      // is not a folder (directory), return as is
      return dbxmi;
    }
  }
  
  /**
   * Returns a DCPLoader instance for the dbxmi file.  This method
   * is guaranteed to load only one loader instance per file. 
   * @param dbxmiFile The dbxmi file to load.
   * @return The DCPLoader for the specified dbxmi file.
   * @see com.ibm.datatools.project.migration.dc.DCPLoader
   */
  public static DCPLoader getLoader(File dbxmiFile) {
    DCPLoader dcp = null;
    
    // The cache is created lazily and is not synchronized, so calls are expected from one thread.
    if (loaders == null){
      loaders = new HashMap(7);
    } else {
      // Keys are File objects, so two different File paths naming the same file get separate
      // loaders.
      if (loaders.get(dbxmiFile) != null){
        dcp = (DCPLoader) loaders.get(dbxmiFile);
      } // else dcp will remain null;
    }
    
    // A miss creates a new loader and caches it, so later calls for the same file reuse it.
    if (dcp == null){
      dcp = new DCPLoader();
      loaders.put(dbxmiFile, dcp);
    }
    return dcp;
  }
  
  /**
   * Returns the first RL connection found on a database in the specified dbxmi file
   * @param dbxmiFile The dbxmi file to load.
   * @return The connection of the first database that has one, or null.
   */
  public static RLDBConnection getSourceConnection(File dbxmiFile){
	  DCPLoader dcp = RADv6CUtil.getLoader(dbxmiFile);
	  RLDBConnection conn = null;
	  // Each call loads the resource again through the cached loader.
	  Resource res = dcp.loadResource(dbxmiFile);
	  EList myExtent = res.getContents();
	  Iterator e = myExtent.iterator();
	  EObject modelObj = null;
	  while (e.hasNext()){
		  modelObj = (EObject) e.next();
		  // Only top-level database objects are examined; the first with a non-null connection
		  // wins, and if none has one the result is null.
		  if (modelObj instanceof RDBDatabaseImpl){
			 conn = ((RDBDatabaseImpl)modelObj).getRlCon();
			 if (conn != null){
				 break;
			 }
		  }
	  }
	  return conn;
  }


	/**
	 * Finds the location of the user's IBM settings directory for the given 
	 * application, falling back to the nearest existing parent folder.
	 * 
	 * @param anAppName The name of the application associated with the storage location. 
	 * For example, for the iSeries plug-in, this value is simply <code>iSeries</code>.
	 * @return String The path of the nearest existing folder, or null if the 
	 * path was rejected.
	 * 
	 * Note: this method is based on DB2Settings.getInitializedDB2SettingsPath()
	 */
	public static String getInitializedDB2SettingsPath(String anAppName) {
		// The OS name picks the profile layout: Windows uses "Application Data\IBM" under the home
		// folder, and other systems use ".ibm".
		String osName = System.getProperty("os.name");
		StringBuffer sp = new StringBuffer(256);

		// build profile path based on the operating system type
		sp.append(System.getProperty("user.home"));

		// windows (if current tests succeed then
		// Application Data folder will already exist)
		if (osName.indexOf("Windows")>=0) {
			if (osName.indexOf("Windows XP") >= 0 ||
					osName.indexOf("Windows 2000") >= 0) {
				sp.append(File.separator).append("Application Data")
				.append(File.separator)
				.append("IBM");

			} else if (osName.indexOf("Windows NT") >= 0) {
				sp.append(File.separator).append("Application Data")
				.append(File.separator)
				.append("IBM");

			} else if (osName.indexOf("Windows Me") >= 0 ||
					osName.indexOf("Windows 98") >= 0){
				// On Windows Me/98 a real user name selects the per-user profiles folder; the name
				// "unknown" falls back to the shared folder.
				String userName = System.getProperty("user.name");

				if (userName.equals("unknown")) {
					sp.append(File.separator).append("Application Data")
					.append(File.separator)
					.append("IBM");
				} else {
					sp.append(File.separator).append("profiles")
					.append(File.separator)
					.append(userName)
					.append(File.separator).append("Application Data")
					.append(File.separator)
					.append("IBM");
				}

			} else {
				sp.append(File.separator).append("Application Data")
				.append(File.separator)
				.append("IBM");
			}
		} else {	
			// assume all other systems start with lower-case applications
			if (anAppName != null && anAppName.length() >  0) {
				// Only non-Windows paths lowercase the name, so "iSeries" becomes "iseries" under
				// ".ibm".
				anAppName = anAppName.toLowerCase();
			}
			// unix system
			sp.append(File.separator).append(".ibm");
		}

		// A null or empty name leaves the path at the IBM base folder.
		if (anAppName != null && anAppName.length() >  0) {
			sp.append(File.separator)
			.append(anAppName);
		} 

		// reject paths with parent references or wildcard characters
	    File settingsPath = null;
	    
		// Any path containing "../", "$" or "*" yields null instead of a folder.
		if (sp != null && !sp.toString().contains("../") && !sp.toString().contains("$") && !sp.toString().contains("*")) {
			settingsPath = new File(sp.toString());
		}

		// walk up to the nearest existing folder
		if (settingsPath != null) {
			// Climbs one level at a time, so a missing "~/.ibm/iseries" gives "~/.ibm", or the
			// home folder if that is missing too.
			while(!settingsPath.exists()) {
				settingsPath = settingsPath.getParentFile();
			}
		}

		return settingsPath == null ? null : settingsPath.getPath();
	}

}
