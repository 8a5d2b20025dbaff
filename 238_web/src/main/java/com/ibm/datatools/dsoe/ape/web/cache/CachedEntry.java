package com.ibm.datatools.dsoe.ape.web.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * One entry of the access plan explorer's cache: the models and derived data of one explained
 * statement (its access plan info, explain info, skeleton, formatted SQL ...), each kept under its
 * key. The cache service hands out an id for the entry when it is added.
 */
public class CachedEntry {
	private final Map<String, Object> values = new HashMap<String, Object>();

	/** Last time the entry was added, read or pinged (milliseconds). */
	long lastAccess = System.currentTimeMillis();

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public Object getValue(String key) {
		return values.get(key);
	}

	/**
	 * Which plan model the entry holds, chosen by util.Utility.getAdaptor in this order: the access
	 * plan graph's model, the LUW explain (the access plan info the tuning services and the
	 * accelerator put under LUW_APE_INFO) or the z/OS explain.
	 */
	public boolean isAPGModelAvailable() {
		return values.get("APG_MODEL") != null;
	}

	public boolean isLUWAPEModelAvailable() {
		return values.get("LUW_APE_INFO") != null;
	}

	public boolean isZOSAPEModelAvailable() {
		return values.get("ZOS_APE_INFO") != null;
	}
}
