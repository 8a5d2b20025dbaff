package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.LinkedHashMap;

/**
 * A map keyed by persistent keys (e.g. from the key of each object to its match in a compared
 * model); it keeps its entries in the order they were put.
 */
public class PKeyMap extends LinkedHashMap<PKey, Object> {

	private static final long serialVersionUID = 1L;
}
