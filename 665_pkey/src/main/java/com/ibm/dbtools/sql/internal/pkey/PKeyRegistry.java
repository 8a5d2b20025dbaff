package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

/**
 * Keys shared by all models.
 */
public class PKeyRegistry {

	private static final PKey DEFAULT_PKEY = new SQLDatabasePKey();

	/** @return the key given to what has no key of its own: that of the database */
	public static PKey getDefaultPKey() {
		return DEFAULT_PKEY;
	}
}
