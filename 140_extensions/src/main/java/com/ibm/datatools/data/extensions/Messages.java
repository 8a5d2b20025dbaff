/*
 * Declares the localized strings for result views, the table editor, load and extract options and
 * decimal-to-hex conversion as public static String fields. The static initializer fills each
 * field from the messages bundle, so callers read the fields directly once the class is loaded.
 * getString is separate from that lookup: it formats the key itself as a MessageFormat pattern
 * with the given arguments.
 */
package com.ibm.datatools.data.extensions;

import java.text.MessageFormat;
import java.util.MissingResourceException;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

    private static final String BUNDLE_NAME = "com.ibm.datatools.data.extensions.messages"; //$NON-NLS-1$

	public static String SAMPLE_CONTENT_RETURN_ALL;
	public static String RETURN_ALL_TITLE;
	public static String RETURN_ALL_EXE_STARTING;
	public static String RETURN_ALL_EXE_SUCCESSFUL;
	public static String RETURN_ALL_REC_RETURNED;
	public static String RETURN_ALL_WARNING_ENCOUNTERED;
	public static String RETURN_ALL_WARNING_MSG_FOUND;
	
	public static String _UI_LABEL_NO_CONNECTION;
	public static String _UI_LABEL_NO_CONNECTION_FILE;
	public static String _UI_LABEL_MORE;
	
	/**
	 * connect extension: match _UI_RESULTVIEW_ELLIPSIS_TOOLTIP in messages.properties
	 */
	public static String _UI_RESULTVIEW_ELLIPSIS_TOOLTIP;
	public static String _UI_RESULTVIEW_DISPLAY_TRUNCATED;
	/**
	 * connect extension: match LONGDATA_DIALOG_TITLE in messages.properties
	 */
	public static String LONGDATA_DIALOG_TITLE;
	
	public static String LOAD_AND_EXTRACT_OPTION_GROUP;
	public static String LOAD_AND_EXTRACT_TOOL_TIP;
	public static String LOAD_AND_EXTRACT_BUTTON_TEXT;
	
	public static String TABLE_EDITOR_FILTER_TITLE;
	public static String TABLE_EDITOR_FILTER_DESCRIPTION;
	
	public static String OUTPUT_VIEW_DEC_HEX_CONVERT;
	public static String OUTPUT_VIEW_DEC_HEX_CONVERT_COLUMNS;
	public static String OUTPUT_VIEW_DEC_HEX_CONVERT_TASK;
	public static String OUTPUT_VIEW_DEC_HEX_SUCCESSFUL;

	public static String RUN_RESULT_ERROR;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	/**
	 * The key is used as the pattern, so placeholders such as {0} in it are replaced by args[0];
	 * on a MissingResourceException the key is returned between exclamation marks.
	 */
	public static String getString(String key, Object[] args) {
		try {
			return MessageFormat.format(key, args);
		} catch (MissingResourceException e) {
			return '!' + key + '!';
		}
	}
}
