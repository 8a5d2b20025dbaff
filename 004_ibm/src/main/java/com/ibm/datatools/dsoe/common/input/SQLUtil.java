package com.ibm.datatools.dsoe.common.input;

/**
 * Written (no part held it): what the tuning components ask of a captured statement. Whether it is
 * static SQL is kept in its IS_STATIC_SQL attribute, which explain and capture set (the plan hint
 * model reads the same attribute).
 */
public class SQLUtil {

	/**
	 * Whether the statement is static SQL: its IS_STATIC_SQL attribute, false when it has none.
	 */
	public static Boolean isStaticSQL(SQL sql) {
		Object value = sql == null ? null : sql.getAttr("IS_STATIC_SQL");
		return value instanceof Boolean ? (Boolean) value : Boolean.FALSE;
	}
}
