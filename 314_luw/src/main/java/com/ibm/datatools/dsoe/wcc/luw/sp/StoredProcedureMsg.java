/*
 * Loads message texts once, when the class loads, from a properties resource in this class's
 * package, and looks them up by ID; the constants are the IDs callers pass.
 */
package com.ibm.datatools.dsoe.wcc.luw.sp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class StoredProcedureMsg {

	public static final String FAILED_PARSE_INPUT_XML = "88010101";

	public static final String INVALID_XML_INPUT = "88010104";
	
	public static final String INVALID_SP_VERSION = "88010105";
	
	public static final String SP_INTERNAL_ERROR = "88010106";
	
	public static final String CONNECTION_FAIL = "88010107";
	
	private static Properties msgMap = new Properties();
	
	static{
		try (InputStream in = StoredProcedureMsg.class.getResourceAsStream("message.properties")) {
			// If loading throws IOException it is swallowed, leaving the map without those
			// entries.
			msgMap.load(in);
		} catch (IOException e) {
			
		}
	}
	
	public static String getMessage(String msgID){
		// Returns null for any ID not loaded.
		return msgMap.getProperty(msgID);
	}
	
	
}
