/*
 * Shared constants for the HADR UI pages: layout sizes, two enums of HADR parameter and
 * communication choices, string keys for the parameters, literal role, sync-mode and state values,
 * and int codes for the start, stop and takeover commands.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.hadr;

/**
 * Variables used in the UI HADR pages
 * 
 */
public class HadrUIValues{
	public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$
	public final static int spacing = 5;
	public final static int groupWidth = 450;
	public static final int columnWidth = 100;
	public static final int comboWidth = 100;
	/**
	 * The page width hints step down by 10 for each nested group level: 550 for the page, then
	 * 540, 530 and 520 for the first, second and third inner groups.
	 */
	public static final int pageWidthHint = 550;
	public static final int pageWidthHintInnerGroup1 = 540;
	public static final int pageWidthHintInnerGroup2 = 530;
	public static final int pageWidthHintInnerGroup3 = 520;

	public enum HADR_PARMS {  
		HADR_DB_ROLE,
		HADR_LOCAL_HOST,
		HADR_LOCAL_SVC,
		HADR_PEER_WINDOW,
		HADR_REMOTE_HOST,
		HADR_REMOTE_INST,
		HADR_REMOTE_SVC,
		HADR_SYNCMODE,
		HADR_TIMEOUT,
		HADR_PORT_NUMBER,
		HADR_DB_STATUS,
		HADR_DB_STATE,
		HADR_DB_PRLOG,
		HADR_DB_SLOG
	};
	/**
	 * A two-way choice between the HADR_LOCAL_SVC and HADR_PORT_NUMBER options, kept apart from
	 * HADR_PARMS, which also holds both names.
	 */
	public enum HADR_COMM_SELECTION { 
		HADR_LOCAL_SVC,
		HADR_PORT_NUMBER
	}
	/**
	 * String forms of the parameter names, each equal to its own constant name, for places that
	 * need a String key rather than an enum value.
	 */
	public static final String HADR_DB_ROLE = "HADR_DB_ROLE"; //$NON-NLS-1$
	public static final String HADR_LOCAL_HOST = "HADR_LOCAL_HOST"; //$NON-NLS-1$
	public static final String HADR_LOCAL_SVC = "HADR_LOCAL_SVC"; //$NON-NLS-1$
	public static final String HADR_PEER_WINDOW = "HADR_PEER_WINDOW"; //$NON-NLS-1$
	public static final String HADR_REMOTE_HOST = "HADR_REMOTE_HOST"; //$NON-NLS-1$
	public static final String HADR_REMOTE_INST = "HADR_REMOTE_INST"; //$NON-NLS-1$
	public static final String HADR_REMOTE_SVC = "HADR_REMOTE_SVC"; //$NON-NLS-1$
	public static final String HADR_SYNCMODE = "HADR_SYNCMODE"; //$NON-NLS-1$
	public static final String HADR_TIMEOUT = "HADR_TIMEOUT"; //$NON-NLS-1$
	public static final String HADR_PORT_NUMBER = "HADR_PORT_NUMBER"; //$NON-NLS-1$
	public static final String HADR_DB_STATE = "HADR_DB_STATE"; //$NON-NLS-1$
	public static final String HADR_DB_STATUS = "HADR_DB_STATUS"; //$NON-NLS-1$
	public static final String HADR_DB_PLOG = "HADR_DB_PLOG"; //$NON-NLS-1$
	public static final String HADR_DB_SLOG = "HADR_DB_SLOG"; //$NON-NLS-1$
	/**
	 * Literal values for the role, the sync mode and two states; HADR_DB_PEER_STATE is mixed case,
	 * unlike the upper-case values above.
	 */
	public static final String HADR_DB_ROLE_STANDARD = "STANDARD"; //$NON-NLS-1$
	public static final String HADR_DB_ROLE_PRIMARY = "PRIMARY"; //$NON-NLS-1$
	public static final String HADR_DB_ROLE_STANDBY = "STANDBY"; //$NON-NLS-1$
	public static final String HADR_SYNCMODE_NEARSYNC = "NEARSYNC"; //$NON-NLS-1$
	public static final String HADR_SYNCMODE_ASYNC = "ASYNC"; //$NON-NLS-1$
	public static final String HADR_SYNCMODE_SYNC = "SYNC"; //$NON-NLS-1$
	public static final String HADR_DB_ROLL_PENDING_STATUS = "DATABASE"; //$NON-NLS-1$
	public static final String HADR_DB_PEER_STATE = "Peer"; //$NON-NLS-1$

	/**
	 * The start, stop and takeover commands are told apart by these int codes, 1 to 3, so the
	 * values must stay distinct.
	 */
	public static final int HADR_MANAGE_START_COMMAND = 1;
	public static final int HADR_MANAGE_STOP_COMMAND = 2;
	public static final int HADR_MANAGE_TAKEOVER_COMMAND = 3;
}
