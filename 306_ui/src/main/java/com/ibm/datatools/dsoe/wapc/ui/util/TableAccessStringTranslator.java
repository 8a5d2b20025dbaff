package com.ibm.datatools.dsoe.wapc.ui.util;

import com.ibm.datatools.dsoe.wapc.ui.Messages;

import java.lang.reflect.Field;

/**
 * The texts of the table access comparison: the row labels and the words for the explain table
 * codes of access type, primary access type, prefetch, parallelism, index only and column function
 * evaluation. A code with no text of its own is shown as it is.
 */
public class TableAccessStringTranslator {

	public static final String LABEL_ACCESS_DEGREE = Messages.VIEW_TABLEACCESS_LABEL_ACCESS_DEGREE;
	public static final String LABEL_ACCESS_NAME = Messages.VIEW_TABLEACCESS_LABEL_ACCESS_NAME;
	public static final String LABEL_ACCESS_TYPE = Messages.VIEW_TABLEACCESS_LABEL_ACCESS_TYPE;
	public static final String LABEL_COLUMN_FUNCTION = Messages.VIEW_TABLEACCESS_LABEL_COLUMN_FUNCTION;
	public static final String LABEL_INDEX_CLUSTER_RATIO = Messages.VIEW_TABLEACCESS_LABEL_INDEX_CLUSTER_RATIO;
	public static final String LABEL_INDEX_ONLY = Messages.VIEW_TABLEACCESS_LABEL_INDEX_ONLY;
	public static final String LABEL_MATCHING_COLUMN_NUMBER = Messages.VIEW_TABLEACCESS_LABEL_MATCHING_COLUMN_NUMBER;
	public static final String LABEL_PAGE_RANGE = Messages.VIEW_TABLEACCESS_LABEL_PAGE_RANGE;
	public static final String LABEL_PARALLELISM = Messages.VIEW_TABLEACCESS_LABEL_PARALLELISM;
	public static final String LABEL_PREFETCH = Messages.VIEW_TABLEACCESS_LABEL_PREFETCH;
	public static final String LABEL_PRIMARY_ACCESS_TYPE = Messages.VIEW_TABLEACCESS_LABEL_PRIMARY_ACCESS_TYPE;
	public static final String LABEL_SORT_INNER_TABLE = Messages.VIEW_TABLEACCESS_LABEL_SORT_INNER_TABLE;
	public static final String LABEL_SORT_OUTER_TABLE = Messages.VIEW_TABLEACCESS_LABEL_SORT_OUTER_TABLE;
	public static final String LABEL_TABLE_QUALIFIER = Messages.VIEW_TABLEACCESS_LABEL_TABLE_QUALIFIER;

	/** ACCESSTYPE: a blank code has the plain access type text. */
	public static String getTableAccessTypeString(String code) {
		return isBlank(code) ? Messages.VIEW_TABLEACCESS_STRING_ACCESS_TYPE : translate("ACCESS_TYPE_", code.trim(), code);
	}

	/** PRIMARY_ACCESSTYPE: blank, D or T. */
	public static String getPrimaryAccessTypeString(String code) {
		return translate("PRIMARY_ACCESS_TYPE_", isBlank(code) ? "0" : code.trim(), code);
	}

	/** PREFETCH: blank, D, L, S or U. */
	public static String getPrefetchString(String code) {
		return translate("PREFETCH_", isBlank(code) ? "0" : code.trim(), code);
	}

	/** PARALLELISM_MODE: C, I or X. */
	public static String getParaModeString(String code) {
		return isBlank(code) ? code : translate("PARALLELISM_", code.trim(), code);
	}

	/** INDEXONLY: Y or N. */
	public static String getIndexOnlyString(String code) {
		if ("Y".equalsIgnoreCase(code == null ? null : code.trim())) {
			return Messages.VIEW_TABLEACCESS_STRING_COMMON_YES;
		}
		if ("N".equalsIgnoreCase(code == null ? null : code.trim())) {
			return Messages.VIEW_TABLEACCESS_STRING_COMMON_NO;
		}
		return code;
	}

	/** COLUMN_FN_EVAL: blank, R or S. */
	public static String getColumnFNString(String code) {
		return translate("COLUMN_FN_", isBlank(code) ? "0" : code.trim(), code);
	}

	private static boolean isBlank(String code) {
		return code == null || code.trim().length() == 0;
	}

	private static String translate(String group, String suffix, String code) {
		try {
			Field f = Messages.class.getField("VIEW_TABLEACCESS_STRING_" + group + suffix.toUpperCase());
			Object text = f.get(null);
			return text == null ? code : (String) text;
		} catch (NoSuchFieldException e) {
			return code;
		} catch (IllegalAccessException e) {
			return code;
		}
	}
}
