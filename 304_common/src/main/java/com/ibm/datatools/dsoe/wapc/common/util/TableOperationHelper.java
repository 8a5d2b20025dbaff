/*
 * Translates table-operation property keys into display text from ComparisonMessages through a
 * static map filled once at class load; a key with no entry passes through unchanged.
 */
package com.ibm.datatools.dsoe.wapc.common.util;

import com.ibm.datatools.dsoe.wapc.common.ComparisonMessages;

import java.util.HashMap;

public class TableOperationHelper {

	private static HashMap<String, String> typeMap = new HashMap<String, String>();
	static {
		typeMap.put("TABLE_TYPE", ComparisonMessages.TABLE_OP_TYPE_TABLE_TYPE);
		typeMap.put("ACCESS_TYPE", ComparisonMessages.TABLE_OP_TYPE_TABLE_ACCESS_TYPE);
		typeMap.put("INDEX_NAME", ComparisonMessages.TABLE_OP_TYPE_INDEX_NAME);
		typeMap.put("INDEX_ONLY", ComparisonMessages.TABLE_OP_TYPE_INDEX_ONLY);
		typeMap.put("NON_MATCHING", ComparisonMessages.TABLE_OP_TYPE_NON_MATCHING);
		typeMap.put("PREFETCH", ComparisonMessages.TABLE_OP_TYPE_PREFETCH);
		typeMap.put("SORT", ComparisonMessages.TABLE_OP_TYPE_SORT);
		typeMap.put("SORT_REASON", ComparisonMessages.TABLE_OP_TYPE_SORT_REASON);
		typeMap.put("GROUP_BY", ComparisonMessages.TABLE_OP_TYPE_GROUP_BY);
		typeMap.put("TQ", ComparisonMessages.TABLE_OP_TYPE_TQ);
		typeMap.put("TQ_READ_TYPE", ComparisonMessages.TABLE_OP_TYPE_TQ_READ_TYPE);
		typeMap.put("TQ_SEND_TYPE", ComparisonMessages.TABLE_OP_TYPE_TQ_SEND_TYPE);
		typeMap.put("CORRELATION_NAME", ComparisonMessages.TABLE_OP_TYPE_CORR_NAME);
		typeMap.put("TEMP_SOURCE", ComparisonMessages.TABLE_OP_TYPE_SOURCE_TEMP);
		typeMap.put("IS_CSE", ComparisonMessages.TABLE_OP_TYPE_IS_CSE);
		typeMap.put("IS_COLUMN_ORGANIZED", ComparisonMessages.TABLE_OP_TYPE_TABLE_STORAGE1);
	}

	/**
	 * Returns the mapped text, or the key itself when nothing is mapped. An unknown key such as
	 * "FOO" comes back as "FOO", and a null key comes back as null.
	 */
	public static String getKeyName(String key) {
		if (typeMap.get(key) == null) {
			return key;
		}
		return typeMap.get(key);
	}

}
