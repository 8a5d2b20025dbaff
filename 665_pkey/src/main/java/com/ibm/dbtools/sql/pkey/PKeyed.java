package com.ibm.dbtools.sql.pkey;

/**
 * Something that is identified by a persistent key.
 */
public interface PKeyed {

	/** @return the key of this thing, may be null */
	PKey pkey();
}
