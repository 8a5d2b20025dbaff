package com.ibm.datatools.dsoe.vph.core.util;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.xerces.util.XMLChar;

/**
 * Static helpers for detecting the DB2 platform and version, and for checking string content; the
 * class holds no state besides its name for tracing.
 */
public class Utility {
	private static String className = Utility.class.getName();
	
	/**
	 * get the DB2 platform
	 */
	static public DBPlatform  getgetDB2Platform(Connection conn){
		String methodName ="static public DBPlatform getgetDB2Platform(Connection conn)";
		if(conn == null){
			throw new IllegalArgumentException("The inputted DB2 connection is null.");
		}else{
			try {
				// The platform comes from the product version prefix: "DSN" maps to ZOS and "SQL"
				// maps to LUW. A null, empty or unmatched value gives UNKNOWN_PLATFORM.
				String productionVersion = conn.getMetaData().getDatabaseProductVersion();
				if(productionVersion == null || productionVersion.length() == 0){
					return DBPlatform.UNKNOWN_PLATFORM;
				}else if(productionVersion.startsWith("DSN")){
					return DBPlatform.ZOS;
				}else if(productionVersion.startsWith("SQL")){
					return DBPlatform.LUW;
				}else{
					return DBPlatform.UNKNOWN_PLATFORM;
				}
			} catch (SQLException e) {
				// A metadata failure is traced and reported as UNKNOWN_PLATFORM instead of being
				// thrown, so callers must handle the unknown case.
				if(VPHLogTracer.isLogEnabled()|| VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e,className, methodName, e.getMessage());
				return DBPlatform.UNKNOWN_PLATFORM;
			}
		}
	}
	
	/**
	 * True for null, an empty text or blanks only.
	 */
	public static boolean isEmptyString(String value) {
		return value == null || value.trim().length() == 0;
	}

	/**
	 * get the DB2 ZOS version
	 */
	static public DBVersion getDB2ZOSVersion(Connection conn){
		String methodName = "static public DBVersion getDB2Version(Connection conn)";
		int retValue = -1;
		
		if(conn == null){
			if(VPHLogTracer.isLogEnabled()|| VPHLogTracer.isTraceEnabled())
				VPHLogTracer.infoLogTrace(className, methodName, "The inputted DB2 connection is null.");
			throw new IllegalArgumentException("The inputted DB2 connection is null.");
		}
		// A -1 from the factory and any number outside 7 to 11 both map to UNKNOWN_VERSION. A new
		// DB2 release needs its own branch here.
		retValue = ConnectionFactory.getDBVersion(conn);
		if(retValue == -1)
			return DBVersion.UNKNOWN_VERSION;
		if(retValue == 7)
			return DBVersion.V7;
		if(retValue == 8)
			return DBVersion.V8;
		if(retValue == 9)
			return DBVersion.V9;
		if(retValue == 10)
			return DBVersion.V10;
		if(retValue == 11)
			return DBVersion.V11;

		return DBVersion.UNKNOWN_VERSION;
	}
	
	/**
	 * return a string value of the object, return "" if the object is null
	 */
	static public String getStringValue(Object value){
		if(value == null){
			return "";
		}else{
			return value.toString();
		}
	}
	
	/**
	 * check if the String is a valid XML string
	 */
	static public boolean isValidXMLString(String xmlString){
		if(xmlString ==  null){
			return false;
		}
		int i = 0;  
		int ch;  
		boolean valid = true;  
		int length = xmlString.length();  
		while (true) {   
			if (i >= length) {    
				break;   
			}   
			ch = xmlString.charAt(i);   
			// A char that is invalid on its own may be the high half of a surrogate pair. If so,
			// it is checked together with the next char, and that char is consumed as well.
			if (!XMLChar.isValid(ch)) {    
				if (++i < length) { 
					valid = surrogates(ch, xmlString.charAt(i));
					if (!valid)
						return false;   
				} else { 
					// A trailing unpaired char at the end of the string makes the whole string
					// invalid.
					return false;    
				}   
			}   
			i++;
		}  
		
		return true;
	}

	// true if high/low form a surrogate pair that encodes a valid XML character
	private static boolean surrogates(int high, int low)   {
		// Any first char that is not a high surrogate is rejected. A lone low surrogate therefore
		// fails here.
		if (XMLChar.isHighSurrogate(high)) {
			if (!XMLChar.isLowSurrogate(low)) {   
				return false;
			} else {  
				int supplemental = XMLChar.supplemental((char)high, (char)low);    
				if (!XMLChar.isValid(supplemental)) {      
					return false;    
				}else{
					return true;
				}
			} 
		} 
		return false;
	}
	
	static public boolean isInteger(String value){
		if(value == null || value.trim().length() == 0)
			return false;
		try{
			Integer.parseInt(value);
			return true;
		}catch(Throwable t){
			return false;
		}
	}
}
