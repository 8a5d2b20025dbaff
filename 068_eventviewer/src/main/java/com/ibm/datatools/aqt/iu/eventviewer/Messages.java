/*
 * Holds the localized UI strings for the event viewer as public static fields. When the class
 * loads, NLS.initializeMessages fills each field from the properties bundle named by BUNDLE_NAME,
 * using the key with the same name as the field. Callers read the fields directly and pass the
 * patterned ones to NLS.bind.
 */
package com.ibm.datatools.aqt.iu.eventviewer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Bundle base name resolved by NLS; the keys in that bundle must match the field names
	 * declared below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.iu.eventviewer.messages"; //$NON-NLS-1$

	public static String Severity_c;

	public static String Message_c;

	public static String Type_c;

	public static String Refresh_in_progress_ppp;

	public static String Refresh_ppp;

	public static String Run;

	public static String Time_Interval;

	public static String Show_c;

	public static String Show_events_c;

	public static String From_c;

	public static String To_c;

	public static String Show_events_within_c;

	public static String All_events;

	public static String Last_7_days;

	public static String Last_30_days;

	public static String Define_Custom_Interval;

	public static String Custom_interval_ppp;

	public static String Time_c;

	public static String Originator_c;

	public static String Event_ID_c;

	public static String View_c;

	public static String Message_like_c;

	public static String Last_24_hours;

	public static String Event_Details;

	public static String Time;

	public static String Severity;

	public static String Event_ID;

	public static String Originator;

	public static String Type;

	public static String Message;

	public static String Unknown;

	/**
	 * Pattern bound with two arguments, the accelerator name and then the connection profile name,
	 * to build the editor tooltip.
	 */
	public static String Replication_Events_AccelName_ConProfile;

	public static String Repl_Events;

	public static String Refresh;

	public static String AccelName_Events;

	public static String Copy_to_Clipbard_Pattern;

	public static String Copy_to_Clipboard;

	public static String Replication_Event_Fetcher_Task;

	public static String Replication_Event_Fetcher_Job;

	public static String Replication_Events_for_Accelerator_X_at_Connection_Profile_Y;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class serves only as a holder for the static string fields.
	 */
	private Messages() {
	}
}
