/*
 * Supplies message keys and formatted messages for the parser's errors. A static initializer sets
 * each public String field to its own name, so JSON_PARSER_MSG001 holds "JSON_PARSER_MSG001", the
 * key used in the resource bundle; formatMessage then looks up that pattern and fills in its
 * placeholders with MessageFormat.
 */
package com.ibm.datatools.dsws.rt.json;

import java.lang.reflect.Field;
import java.text.MessageFormat;
import java.util.ResourceBundle;

public final class JSONParserMessages {
    private static final String BUNDLE_NAME = "com.ibm.datatools.dsws.rt.json.JSONParserMessages"; //$NON-NLS-1$

    public static ResourceBundle resourceBundle = null;

    public static String JSON_PARSER_MSG001;
    public static String JSON_PARSER_MSG002;

    static {
		Field[] fields;
		fields = JSONParserMessages.class.getFields();
		try {
			for (int i = 0; i < fields.length; i++) {
				Field field = fields[i];
				if (field.getType().equals(String.class)) {
					if (!field.getName().equals("BUNDLE_NAME")) {
						field.set(null, field.getName());
					}
				}
			}
		} catch (Exception e) {
			System.err.println(e.toString());
		}
		// The bundle is loaded when the class is first used, so a missing bundle makes that first
		// use fail.
		resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
	}

	public static ResourceBundle getResourceBundle() {
		return resourceBundle;
	}

	public static String formatMessage(String key, Object[] args) {
		return MessageFormat.format(resourceBundle.getString(key), args);
	}
}
