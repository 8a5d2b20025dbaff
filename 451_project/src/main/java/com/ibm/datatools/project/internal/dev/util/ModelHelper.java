package com.ibm.datatools.project.internal.dev.util;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import org.eclipse.core.runtime.Assert;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;

/**
 * Some helper methods used by SQL modeling classes
 */
public class ModelHelper {

    
    
    /**
     * One should call this IF AND ONLY IF the model is created from a database definition.
     * Otherwise, use the other method that takes a connection profile object.
     * 
     * This method returns true if the database for which pureQuery will be used is a DB2 database,
     * or an IDS or Oracle database with version 10 or greater.
     */
    public static boolean isPureQuerySupportedDB(DatabaseDefinition dbDef) {
        // A null definition fails here with an assertion error rather than returning false.
        Assert.isNotNull(dbDef);
        boolean supportedDB = false;
        if (DB2Version.isDB2(dbDef)) {
            supportedDB = true;
        } else if (DB2Version.isIDS(dbDef)) {
            // The version must parse as a plain decimal; "10.0" passes, while "10.00.xC1" fails to
            // parse and yields false.
            String version = dbDef.getVersion();
            Double versionNumber;
            try {
                versionNumber = Double.parseDouble(version);
            } catch (NumberFormatException e) {
                return false;
            }
            // Double comparison, so "10" and "11.5" both qualify and "9.4" does not.
            if (versionNumber >= 10.0) {
                supportedDB = true;
            }
        }else if (DB2Version.isOracle(dbDef)) {
            String version = dbDef.getVersion();
            Double versionNumber;
            try {
                versionNumber = Double.parseDouble(version);
            } catch (NumberFormatException e) {
                return false;
            }
            if (versionNumber >= 10.0) {
                supportedDB = true;
            }
            
        }
        
        // Databases that are not DB2, IDS or Oracle fall through and return false.
        return supportedDB;
    }

    /**
     * Like the other method, but Oracle OCI connections are not supported,
     * and IMS with version 11 or greater is.
     */
    public static boolean isPureQuerySupportedDB(IConnectionProfile conProfile) {
        // first get db defn from conn profile...
       DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
       // Null here means the profile gave no definition; the assertion fails instead of returning
       // false.
       Assert.isNotNull(dbDef);
       boolean supportedDB = false;
       if (DB2Version.isDB2(dbDef)) {
           supportedDB = true;
       } else if (DB2Version.isIDS(dbDef)) {
           String version = dbDef.getVersion();
           Double versionNumber;
           try {
               versionNumber = Double.parseDouble(version);
           } catch (NumberFormatException e) {
               return false;
           }
           if (versionNumber >= 10.0) {
               supportedDB = true;
           }
       }else if (DB2Version.isOracle(dbDef)) {
           // Checked before the version so OCI connections are refused whatever the version; the
           // prefix test is case-insensitive. A null URL would throw here.
           if ( (ConnectionProfileUtility.getURL(conProfile)).toLowerCase().startsWith("jdbc:oracle:oci") ) {
               return false;
           }
           
           String version = dbDef.getVersion();
           Double versionNumber;
           try {
               versionNumber = Double.parseDouble(version);
           } catch (NumberFormatException e) {
               return false;
           }
           if (versionNumber >= 10.0) {
               supportedDB = true;
           }
           
       } else if (isIMS(dbDef)){
           // the IMS version carries a leading prefix character
    	   String version = dbDef.getVersion().substring(1);
           Double versionNumber;
           try {
               versionNumber = Double.parseDouble(version);
           } catch (NumberFormatException e) {
               return false;
           }
           // IMS needs 11.0 or higher, unlike the 10.0 bound used for IDS and Oracle.
           if (versionNumber >= 11.0) {
               supportedDB = true;
           }
       }
       
       // Any other product, including IMS below 11, returns false.
       return supportedDB;
   }
    
    private static boolean isIMS(DatabaseDefinition definition) {
		if (definition == null) {
			return false;
		}
		// A definition with a null product name throws here instead of returning false.
		return definition.getProduct().equalsIgnoreCase("IMS");
	}
}
