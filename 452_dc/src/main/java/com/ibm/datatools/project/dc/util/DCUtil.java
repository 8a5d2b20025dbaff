package com.ibm.datatools.project.dc.util;

import java.io.File;

/**
 * <p>
 * A general utility class  
 * </p>
 */
public class DCUtil {

  /**
   * Get the DB2 base path for settings (if it exists).
   * 
   * @param anAppName - name of the application to append to path (null or empty string if
   * not needed)
   * @return the applicable path
   */

    public static String getInitializedDB2SettingsPath(String anAppName) {
      // Only a substring test on os.name is done, so any name containing "Windows" takes the
      // Windows branch.
      String osName = System.getProperty("os.name");
      StringBuffer path = new StringBuffer(256);
      path.append(System.getProperty("user.home"));
      if (osName.indexOf("Windows") >= 0) {
          if (osName.indexOf("Windows XP") >= 0 || osName.indexOf("Windows 2000") >= 0) {
              
              /* XP and 2000 appear to have all profiles under user.home */
              
              path.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
          } else if (osName.indexOf("Windows NT") >= 0) {
              
              /* NT appears to have all profiles under user.home */
              
              path.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
          } else if (osName.indexOf("Windows Me") >= 0 || osName.indexOf("Windows 98") >= 0) {
              // On Me and 98 the profile folder depends on the user name; the value "unknown"
              // falls back to the shared Application Data path.
              String userName = System.getProperty("user.name");
              if (userName.equals("unknown")) {
                  path.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
              } else {
                  path.append(File.separator).append("profiles").append(File.separator).append(userName).append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
              }
          } else {
              path.append(File.separator).append("Application Data").append(File.separator).append("IBM").append(File.separator).append("DB2");
          }
      } else {
          // On non-Windows systems the application folder name is lower-cased to match the
          // lower-case ".ibm/db2" layout.
          if ( anAppName != null && anAppName.length() > 0 ) {
        	  anAppName = anAppName.toLowerCase();
          }
          path.append(File.separator).append(".ibm").append(File.separator).append("db2");
      }
      
      if (anAppName != null && anAppName.length() > 0 ) {
          path.append(File.separator).append(anAppName);
      }
      
      // Walks up to the nearest existing ancestor, so the result may be a parent of the requested
      // path; e.g. "~/.ibm/db2/dc/x" yields "~/.ibm/db2" if only that exists. If no ancestor
      // exists, getParentFile returns null and the loop fails.
      File settingsPath = new File (path.toString());
      while (!settingsPath.exists()) {
          settingsPath = settingsPath.getParentFile();
      }
      return settingsPath.getPath();
      
	}

}
