/*
 * Converts a loosely typed value to boolean. A Boolean is returned as is, and a String goes
 * through Boolean.parseBoolean, so only "true" in any case gives true. Null or any other type
 * gives false.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

public class TranslateDataTypes {

	private static String className = TranslateDataTypes.class.getName();

	public static boolean transBoolean(Object value) {
		boolean b = false;
		if (value == null) {
			return b;
		}

		if (value instanceof String) {
			String s = (String) value;
			try {
				b = Boolean.parseBoolean(s);
			}

			catch (Exception e) {
				if (PrefUIUtil.isLogEnabled() || PrefUIUtil.isTraceEnabled())
					PrefUIUtil.infoLogTrace(className, "transBoolean",
							new StringBuilder("Parse boolean exception, value:").append(s)
									.toString());
			}
		}

		if (value instanceof Boolean) {
			Boolean bObj = (Boolean) value;
			return bObj.booleanValue();
		}

		return b;
	}

}
