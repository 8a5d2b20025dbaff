/*
 * Holds this plug-in's translatable message strings. The static block has NLS fill each public
 * static String field from the bundle entry of the same name, and getMessage formats such a string
 * with MessageFormat.
 */
package com.ibm.datatools.dsoe.vph.luw;

import java.text.MessageFormat;

import org.eclipse.osgi.util.NLS;

/**
 * Messages class is to define the NLS messages.
 */
public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; its keys must match the public field names for the
	 * fields to be filled.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.vph.luw.messages"; //$NON-NLS-1$

	private static final String SINGLE_QUOTE = "'";
	private static final String TWO_SINGLE_QUOTES = "''";

	public static String INVALID_IN_LIST_TO_JOIN_QUERY_REWRITE_SETTING;
	public static String INVALID_JOIN_SEQUENCE;
	public static String INVALID_JOIN_SCOPE;
	public static String INVALID_STAR_JOIN_1;
	public static String INVALID_STAR_JOIN_2;
	public static String INVALID_STAR_JOIN_3;
	public static String INVALID_STAR_JOIN_4;

	public static String INVALID_IXSCAN;
	public static String INVALID_IXOR;

	public static String UNEXPECTED_ERROR;

	public static String INVALID_MQT_ENFORCE;

	public static String CONNECTION_LOST;

	public static String VERSION_NOT_SUPPORT;

	public static String SP_NOT_EXIST;

	public static String NO_MQT;

	public static String SCRIPT_ERROR;

	private Messages() {
	}

	/**
	 * Doubles every single quote before formatting because MessageFormat treats a single quote as
	 * the start of quoted text. For example, "can't open {0}" becomes "can''t open {0}" and
	 * formats to "can't open T1". With null tokens the message is returned unchanged.
	 */
	public static String getMessage(String message, Object[] tokens) {
		if (tokens != null) {
			return MessageFormat.format(message.replaceAll(SINGLE_QUOTE,
					TWO_SINGLE_QUOTES), tokens);
		}
		return message;
	}

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
