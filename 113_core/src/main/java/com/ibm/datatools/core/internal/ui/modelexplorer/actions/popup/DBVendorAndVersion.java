/*
 * Holds the vendor names and DB2 mode strings reported by database models, with static tests for
 * vendor membership and for minimum Informix and SQL Server versions. All comparisons use exact,
 * case-sensitive strings.
 */
package com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup;

import org.eclipse.datatools.modelbase.sql.schema.Database;

public class DBVendorAndVersion
{
	public static final String IBMCLOUDSCAPE = "IBM Cloudscape";
	public static final String INFORMIX = "Informix";
	public static final String ORACLE = "Oracle";
	public static final String SQLSERVER = "SQL Server";
	public static final String DERBY = "Derby";
	public static final String DB2_UDB = "DB2 UDB";
	public static final String DB2_ISERIES = "DB2 UDB iSeries";
	public static final String DB2_ZSERIES = "DB2 UDB zSeries";
	public static final String SYBASE = "Sybase";
	public static final String SYBASE_ASE = "Sybase ASE";
	public static final String POSTGRES = "Postgres";
	public static final String BIGSQL = "Big SQL";
	public static final String TERADATA = "Teradata";
	
	public static final String NEW_FUNCTION_MODE = "V8 (New-Function Mode)";
	public static final String COMPACTIBILITY_MODE = "V8 (Compatibility Mode)";
	
	/**
	 * True for eleven of the listed vendors; Big SQL and Teradata are not among them. The call is
	 * made on the argument, so a null vendor throws NullPointerException, while the single-vendor
	 * tests below put the constant first and return false for null.
	 */
	public static boolean isCoreDBVeondor(String vendor)
	{
		if (vendor.equals(DB2_ZSERIES) ||
				vendor.equals(DB2_UDB) ||
				vendor.equals(DB2_ISERIES) ||
				vendor.equals(DERBY) ||
				vendor.equals(IBMCLOUDSCAPE) ||
				vendor.equals(INFORMIX) ||
				vendor.equals(ORACLE) ||
				vendor.equals(SQLSERVER) ||
				vendor.equals(SYBASE) ||
				vendor.equals(SYBASE_ASE) ||
				vendor.equals(POSTGRES))
		{
			return true;
		}
		return false;
	}
	
	public static boolean isDBVendorInformix(String vendor) {
        if (INFORMIX.equals(vendor)) {
            return true;
        }
        return false;
    }

    public static boolean isDBVendorPostgres(String vendor) {
        if (POSTGRES.equals(vendor)) {
            return true;
        }
        return false;
    }

    public static boolean isDBVendorOracle(String vendor) {
        if (ORACLE.equals(vendor)) {
            return true;
        }
        return false;
    }
    
    public static boolean isDBVendorSQLServer(String vendor) {
        if (SQLSERVER.equals(vendor)) {
            return true;
        }
        return false;
    }
    
    public static boolean isDBVendorTeradata(String vendor) {
    	if(TERADATA.equals(vendor)) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * True only for an Informix database whose version parses as a float strictly above 9.0. For
     * example, 9.0 gives false, 9.4 gives true, and 11.5.1, which does not parse, gives false.
     */
    public static boolean verifyInformixDbVersion(Database db) {
		if (db == null) return false;
		
		// verify if it is Informix
		String vendor = db.getVendor();
		if (!INFORMIX.equals(vendor)) return false;
		
		// verify the Informix version
        String v = db.getVersion();
        try {
            float vn = Float.parseFloat(v);
            //check to see that version is newer than 9.0
            if (vn > 9.0f) return true;
        } catch (NumberFormatException e) {
        	// does nothing
        }
        return false;
    }

    /**
     * Follows the same pattern with a threshold of 2000: 2000 itself gives false, 2005 gives true,
     * and a non-numeric version gives false.
     */
    public static boolean verifySQLServerDbVersion(Database db) {
		if (db == null) return false;
		
		// verify if it is SQL Server
		String vendor = db.getVendor();
		if (!SQLSERVER.equals(vendor)) return false;
		
		// verify the SQL Server version
        String v = db.getVersion();
        try {
            float vn = Float.parseFloat(v);
            //check to see that version is newer than 2000
            if (vn > 2000.0f) return true;
        } catch (NumberFormatException e) {
        	// does nothing
        }
        return false;
    }
}
