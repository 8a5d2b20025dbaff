/*
 * Turns DiagnoseConstants keys into display text and link targets through static maps filled once,
 * when the class is loaded. The message map pairs each pass, failed and suggestion key with its
 * Messages string, and the link map gives one shared target to the suggestion keys of the built-in
 * and standalone groups. Callers may first store arguments for a key with putBindString;
 * getMessage then substitutes them into the message with NLS.bind, and otherwise returns the
 * message as stored. Stored arguments stay in place for a key until they are replaced, since
 * nothing removes them.
 */
package com.ibm.datatools.core.status.ui.dialogs.debugger;

import com.ibm.datatools.core.status.ui.i18n.Messages;

import java.util.HashMap;

import org.eclipse.osgi.util.NLS;

public class DiagnoseMessageHandler {
	/**
	 * Maps a key to its localized text; it is filled only during static initialization.
	 */
	private static HashMap<String, String> messageMap;

	private static HashMap<String, String> linkMap;

	/**
	 * Maps a key to arguments for its message; the map is shared by all callers, so arguments
	 * stored for a key apply to every later getMessage call for that key.
	 */
	private static HashMap<String, String[]> bindString;

	/**
	 * The link target for every key in the link map; it is a dotted identifier, not a web address.
	 */
	private static String PREFERENCE_PAGE_URL = "com.ibm.debug.spd.SPDPreferencePage"; //$NON-NLS-1$

	static {
		// initializeMsgMap also creates bindString, so putBindString and getMessage can be called
		// as soon as the class is loaded.
		initializeMsgMap();
		initializeLinkMap();
	}

	private static void initializeMsgMap() {
		bindString = new HashMap<String, String[]>();
		// create a Map
		messageMap = new HashMap<String, String>();

		// The network keys: one pass key, then a failed key and a suggestion key for each of cases
		// 1 and 2.
		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_NETWORK_PASS,
				Messages.DETECTION_RESULTS_NETWORK_PASS);
		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_NETWORK_FAILED_1,
				Messages.DETECTION_RESULTS_NETWORK_FAILED_1);
		messageMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_NETWORK_1,
				Messages.DETECTION_SUGGESTIONS_NETWORK_1);


		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_NETWORK_FAILED_2,
				Messages.DETECTION_RESULTS_NETWORK_FAILED_2);
		messageMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_NETWORK_2,
				Messages.DETECTION_SUGGESTIONS_NETWORK_2);
		// BUILDIN SMGR
		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_PASS_1,
				Messages.DETECTION_RESULTS_BUILDINSMGR_PASS_1);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_FAILED_1,
				Messages.DETECTION_RESULTS_BUILDINSMGR_FAILED_1);
		messageMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_1,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_1);

		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_PASS_2,
				Messages.DETECTION_RESULTS_BUILDINSMGR_PASS_2);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_FAILED_2,
				Messages.DETECTION_RESULTS_BUILDINSMGR_FAILED_2);
		messageMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_2,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_2);

		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_PASS_3,
				Messages.DETECTION_RESULTS_BUILDINSMGR_PASS_3);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_FAILED_3,
				Messages.DETECTION_RESULTS_BUILDINSMGR_FAILED_3);
		messageMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_3,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_3);

		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_PASS_4,
				Messages.DETECTION_RESULTS_BUILDINSMGR_PASS_4);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_FAILED_4,
				Messages.DETECTION_RESULTS_BUILDINSMGR_FAILED_4);
		messageMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_4,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_4);

		messageMap.put(DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_PASS_5,
				Messages.DETECTION_RESULTS_BUILDINSMGR_PASS_5);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_BUILDINSMGR_FAILED_5,
				Messages.DETECTION_RESULTS_BUILDINSMGR_FAILED_5);
		messageMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_5,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_5);

		// Totals 1 and 2 are added here, and totals 3 and 4 at the end, after the standalone keys.
		messageMap.put(
				DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_1,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_1);
		messageMap.put(
				DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_2,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_2);
		// stand Alone SMGR
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_STANDALONE_SMGR_PASS_1,
				Messages.DETECTION_RESULTS_STANDALONE_SMGR_PASS_1);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_STANDALONE_SMGR_FAILED_1,
				Messages.DETECTION_RESULTS_STANDALONE_SMGR_FAILED_1);
		messageMap.put(
				DiagnoseConstants.DETECTION_SUGGESTIONS_STANDALONE_SMGR_1,
				Messages.DETECTION_SUGGESTIONS_STANDALONE_SMGR_1);

		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_STANDALONE_SMGR_PASS_2,
				Messages.DETECTION_RESULTS_STANDALONE_SMGR_PASS_2);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_STANDALONE_SMGR_FAILED_2,
				Messages.DETECTION_RESULTS_STANDALONE_SMGR_FAILED_2);
		messageMap.put(
				DiagnoseConstants.DETECTION_SUGGESTIONS_STANDALONE_SMGR_2,
				Messages.DETECTION_SUGGESTIONS_STANDALONE_SMGR_2);

		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_STANDALONE_SMGR_PASS_3,
				Messages.DETECTION_RESULTS_STANDALONE_SMGR_PASS_3);
		messageMap.put(
				DiagnoseConstants.DETECTION_RESULTS_STANDALONE_SMGR_FAILED_3,
				Messages.DETECTION_RESULTS_STANDALONE_SMGR_FAILED_3);
		messageMap.put(
				DiagnoseConstants.DETECTION_SUGGESTIONS_STANDALONE_SMGR_3,
				Messages.DETECTION_SUGGESTIONS_STANDALONE_SMGR_3);

		messageMap.put(
				DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_3,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_3);
		messageMap.put(
				DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_4,
				Messages.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_4);
	}

	private static void initializeLinkMap() {
		// Only these eleven suggestion keys get a link. The network suggestions, total 2 and all
		// result keys have none, so getURL returns null for them.
		linkMap = new HashMap<String, String>();
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_1, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_1, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_2, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_3, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_4, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_5, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_STANDALONE_SMGR_1, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_STANDALONE_SMGR_2, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_STANDALONE_SMGR_3, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_3, PREFERENCE_PAGE_URL);
		linkMap.put(DiagnoseConstants.DETECTION_SUGGESTIONS_BUILDINSMGR_TOTAL_4, PREFERENCE_PAGE_URL);
	}

	public static String getURL(String key) {
		// Returns null for any key without a link, including unknown keys.
		return linkMap.get(key);
	}

	public static String getMessage(String key) {
		// bind the stored arguments into the message, if any
		String[] values = bindString.get(key);
		if (values != null) {
			return NLS.bind(messageMap.get(key), values);
		} else {
			return messageMap.get(key);
		}
	}

	public static void putBindString(String key, String[] values) {
		// Replaces any earlier values for the key; storing null makes getMessage return the
		// unbound message again.
		bindString.put(key, values);
	}
}
