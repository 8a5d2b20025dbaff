package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;

import java.util.Properties;

/**
 * @en This class contains common functions
 *           called by other classes
 *
 */
public class DSOECommon{


    /**
     * @en This function initializes migration options with the given properties
     * @param props
     */
    public static void initMigration (Properties props){
        // A missing property or any value other than "true" (ignoring case) parses to false.
        String migrateContent = props.getProperty ("LOGTRACE_EXPLAIN_CONTENT");
        String migratePrivilege = props.getProperty ("LOGTRACE_EXPLAIN_PRIVILEGE");

        boolean content = Boolean.parseBoolean (migrateContent);
        boolean privilege = Boolean.parseBoolean (migratePrivilege);
        ExplainTableManager.setMigrateOptions (content, privilege);
    }



    /*
     * @en Replace OS Illegal characters with legal characters.
     * @param String in string to be processed
     * @return String legal string
     */
    public static String repIllegalOpString ( String in ){
        // Each character is replaced by the digit of its position, e.g. "a:b/c" becomes "a2b0c".
        // Only nine characters, so each index stays a single digit; a tenth would map to '1'.
        char[] illegalChars = "/\\:*?\"<>|".toCharArray();
        for ( int i = 0; i < illegalChars.length; i++ )
            in = in.replace( illegalChars[i], String.valueOf(i).toCharArray()[0] );
        return in;
    }
    
    /*
     * @en Determine if this exception is due to DB2 rerouted
     * @param String excepClass
     * @return boolean
     */
    public static boolean isClientRerouteException(String excepClass){
        boolean ret = false;
        try{
            // Matches on the class-name suffix, so any package's ClientRerouteException counts.
            if ( excepClass.endsWith( "ClientRerouteException" ) ){
                ret = true;
            } 
        }catch ( NullPointerException e ){
            ret = false;
        }
        
        return ret;
    }
    
    /**
	 * @en check if the product version is before V2.2.0.2 
	 * @param productVersion the product version
	 * @return true if it is before 2.2.0.2
	 */
	public static boolean isProductVerBeforeV2202(String productVersion){
		// The version must be a key of productVersions; its mapped number, not the string, is what
		// gets compared. The same holds for the checks below.
		if  (DSOEConstants.productVersions.get(productVersion).intValue()< 
				DSOEConstants.productVersions.get ("2.2.0.2").intValue())
			return true;
		else
			return false;
	}
	
	/**
	 * @en check if the DSOE version is before V20114Q 
	 * @param productVersion the DSOE version
	 * @return true if it is before 20114Q
	 */
	public static boolean isProductVerBeforeV20114Q(String productVersion){
		if  (DSOEConstants.productVersions.get(productVersion).intValue()< 
				DSOEConstants.productVersions.get ("3.1").intValue())
			return true;
		else
			return false;
	}
	
	/**
	 * @en check if the product version is before V221 
	 * @param productVersion the product version
	 * @return true if it is before 221
	 */
	public static boolean isProductVerBeforeV221(String productVersion){
		if  (DSOEConstants.productVersions.get(productVersion).intValue()< 
				DSOEConstants.productVersions.get ("2.2.1").intValue())
			return true;
		else
			return false;
	}
	
	/**
	 * @en check if the DSOE version is before V20111Q 
	 * @param productVersion the DSOE version
	 * @return true if it is before 20111Q
	 */
	public static boolean isProductVerBeforeV20111Q(String productVersion){
		if  (DSOEConstants.productVersions.get(productVersion).intValue()< 
				DSOEConstants.productVersions.get ("2.2.1.1").intValue())
			return true;
		else
			return false;
	}
	
	/**
	 * @en check if the DSOE version is before V411
	 * @param productVersion the DSOE version
	 * @return true if it is before 4.1.1
	 */ 						
	 public static boolean isProductVerBeforeV411 (String productVersion){			
		  if  (DSOEConstants.productVersions.get(productVersion).intValue()< 			
				  DSOEConstants.productVersions.get ("4.1.1").intValue())	
			   return true;	
		  else			
			  return false;											
		 }		
}
