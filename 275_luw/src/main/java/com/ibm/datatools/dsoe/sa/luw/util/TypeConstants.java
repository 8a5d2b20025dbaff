package com.ibm.datatools.dsoe.sa.luw.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.ibm.datatools.dsoe.explain.luw.constants.TableType;
import com.ibm.datatools.dsoe.sa.luw.ConflictReason;

/**
 * Conversions between the strings saved by the LUW statistics advisor and its constants.
 */
public final class TypeConstants {

	private TypeConstants() {
	}

	/**
	 * @return the conflict reason whose text is the given one (blanks around it ignored), null if
	 *         none matches
	 */
	public static final ConflictReason getConflictReason(String reason) {
		String text = reason.trim();
		for (Field field : ConflictReason.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == ConflictReason.class) {
				try {
					ConflictReason res = (ConflictReason) field.get(null);
					if (res.toString().equals(text))
						return res;
				} catch (IllegalAccessException e) {
					// public fields: not reached
				}
			}
		}
		return null;
	}

	/**
	 * @return the code of the table type (as TableType.getType reads it back), empty for none
	 */
	public static final String tableTypeToString(TableType type) {
		return type == null ? "" : type.toString();
	}
}
