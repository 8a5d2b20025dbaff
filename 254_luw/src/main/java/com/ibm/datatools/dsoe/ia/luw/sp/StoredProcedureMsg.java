package com.ibm.datatools.dsoe.ia.luw.sp;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The messages of the design advisor procedure (CALLDB2ADVIS), by ID, read from message.properties
 * beside this class (written from its callers: ConfigurationException looks its text up here).
 */
public class StoredProcedureMsg {

	public static final String FAILED_PARSE_INPUT_XML = "88010101";

	private static Properties msgMap = new Properties();

	static {
		try (InputStream in = StoredProcedureMsg.class.getResourceAsStream("message.properties")) {
			if (in != null)
				msgMap.load(in);
		} catch (IOException e) {
		}
	}

	/**
	 * Returns null for an ID missing from the loaded properties.
	 */
	public static String getMessage(String msgID) {
		return msgMap.getProperty(msgID);
	}
}
