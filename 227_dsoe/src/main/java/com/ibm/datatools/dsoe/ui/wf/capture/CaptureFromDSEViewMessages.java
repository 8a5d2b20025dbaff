/*
 * Maps a view ID to its UI text and help context ID through two static tables filled once in a
 * static initializer. messages holds a two-element array per ID, with the top message at index 0
 * and the hint at index 1. helps holds one help ID string per ID. The z/OS and LUW IDs of the same
 * kind share one message array, so their text is the same. An unregistered ID makes getHelpID
 * return null, and it makes getTopMessage and getHintMessage throw NullPointerException when they
 * index into the missing array.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.HashMap;

public class CaptureFromDSEViewMessages {

	/**
	 * Every array stored here must have at least two entries, because the getters index positions
	 * 0 and 1.
	 */
	private static HashMap<String, String[]> messages = new HashMap<String, String[]>();

	private static HashMap<String, String> helps = new HashMap<String, String>();

	/**
	 * Index 0 is the top label text and index 1 is the hint text, the order both getters rely on.
	 */
	private static String[] captureSQLFromViewMsgs = new String[] {
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TOP_MSG,
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_HINT_MSG };

	private static String[] captureSQLFromUDFMsgs = new String[] {
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_UDF_TOP_MSG,
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_UDF_HINT_MSG };

	private static String[] captureSQLFromSQLProcedureMsgs = new String[] {
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_SQL_PROCEDURE_TOP_MSG,
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_SQL_PROCEDURE_HINT_MSG };

	private static String[] captureSQLFromTriggerMsgs = new String[] {
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TRIGGER_TOP_MSG,
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_VIEW_TRIGGER_HINT_MSG };

	private static String[] captureSQLFromViewTriggerUDFMsgs = new String[] {
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_TOP_MSG0,
			OSCUIMessages.CAPTURE_SQL_DSE_VIEW_SOURCE_CAPTURE_SQL_DSE_VIEW_SOURCE_HINT_MSG };

	static {
		// The z/OS and LUW variants of views, triggers and UDFs reuse the same arrays, so changing
		// one array changes both platforms.
		messages.put("CaptureSQLFromView4ZOS", captureSQLFromViewMsgs);
		messages.put("CaptureSQLFromTrigger4ZOS", captureSQLFromTriggerMsgs);
		messages.put("CaptureSQLFromUDF4ZOS", captureSQLFromUDFMsgs);
		// Only the LUW ID is registered for SQL procedures.
		messages.put("CaptureSQLFromSQLProcedure4LUW", captureSQLFromSQLProcedureMsgs);
		messages.put("CaptureSQLFromView4LUW", captureSQLFromViewMsgs);
		messages.put("CaptureSQLFromTrigger4LUW", captureSQLFromTriggerMsgs);
		messages.put("CaptureSQLFromUDF4LUW", captureSQLFromUDFMsgs);

		// These combined IDs use the general top and hint messages.
		messages.put("CaptureSQLFromViewTriggerUDF4ZOS", captureSQLFromViewTriggerUDFMsgs);
		messages.put("CaptureSQLFromViewTriggerUDF4LUW", captureSQLFromViewTriggerUDFMsgs);

		// Each message ID also gets a help ID here, so getHelpID works for the same keys.
		helps.put("CaptureSQLFromView4ZOS",
				"com.ibm.datatools.dsoe.ui.cap_dat_zos_view");
		helps.put("CaptureSQLFromTrigger4ZOS",
				"com.ibm.datatools.dsoe.ui.cap_dat_zos_trig");
		helps.put("CaptureSQLFromUDF4ZOS",
				"com.ibm.datatools.dsoe.ui.cap_dat_zos_udf");
		helps.put("CaptureSQLFromSQLProcedure4LUW",
				"com.ibm.datatools.dsoe.ui.cap_dat_luw_sqlpro");
		helps.put("CaptureSQLFromView4LUW",
				"com.ibm.datatools.dsoe.ui.cap_dat_luw_view");
		helps.put("CaptureSQLFromTrigger4LUW",
				"com.ibm.datatools.dsoe.ui.cap_dat_luw_trig");
		helps.put("CaptureSQLFromUDF4LUW",
				"com.ibm.datatools.dsoe.ui.cap_dat_luw_udf");

		helps.put("CaptureSQLFromViewTriggerUDF4ZOS",
				"com.ibm.datatools.dsoe.ui.");
		helps.put("CaptureSQLFromViewTriggerUDF4LUW",
				"com.ibm.datatools.dsoe.ui.");

	}

	/**
	 * Returns the text CaptureFromDSEView puts in its top label; it assumes viewId is one of the
	 * registered keys.
	 */
	public static String getTopMessage(String viewId) {
		return messages.get(viewId)[0];
	}

	public static String getHintMessage(String viewId) {
		return messages.get(viewId)[1];
	}

	/**
	 * Unlike the message getters, returns null for an unknown ID instead of throwing.
	 */
	public static String getHelpID(String viewID) {
		return helps.get(viewID);
	}

}
