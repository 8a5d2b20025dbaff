package com.ibm.datatools.ddl.service.command.db2.luw.util;

import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWNickname;

/**
 * Which clauses a CREATE INDEX of an LUW index can carry.
 */
public class LuwIndexUtility {

	/** COMPRESS is given for indexes of tables (not of nicknames) that say whether to compress. */
	public static boolean supportsCompression(LUWIndex index) {
		return index.getCompress() != null && !(index.getTable() instanceof LUWNickname);
	}

	/** IGNORE / REJECT INVALID VALUES belongs to indexes over XML patterns only. */
	public static boolean supportsInvalidValuesClause(LUWIndex index) {
		String pattern = index.getXmlPattern();
		return pattern != null && pattern.trim().length() > 0;
	}
}
