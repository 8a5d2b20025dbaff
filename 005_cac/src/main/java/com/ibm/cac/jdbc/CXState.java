package com.ibm.cac.jdbc;

/**
 * SQL states of the driver's exceptions, by the kind of failure the caller reports.
 */
public class CXState {
	private static final String[] STATES = {
		"00000", // 0 no error
		"HY000", // 1 general error
		"24000", // 2 cursor open failed
		"42000", // 3 statement execution failed
		"HY000", // 4 general error
		"42000", // 5 statement preparation failed
		"HY000", // 6 fetch failed
		"08001", // 7 connection failed
		"08003", // 8 no connection
		"HY000", // 9 general error
		"40000", // 10 commit or rollback failed
		"01000", // 11 warning
	};

	public static String getSQLState(int kind) {
		if (kind < 0 || kind >= STATES.length)
			return STATES[1];
		return STATES[kind];
	}
}
