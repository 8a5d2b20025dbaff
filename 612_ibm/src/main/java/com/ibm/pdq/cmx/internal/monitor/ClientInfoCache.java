// Written for 612_ibm: the monitor agent's cache of client information, in no part; from its caller PeriodicTask.
package com.ibm.pdq.cmx.internal.monitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.pdq.cmx.internal.json4j.JSONArray;

/**
 * The distinct client information of a monitoring interval, each sent once: records refer to it by its index in the
 * interval's message.
 */
public class ClientInfoCache {

	private final Map<String, Integer> indexes_ = new HashMap<String, Integer>();
	private final List<String[]> fields_ = new ArrayList<String[]>();

	/** The index of the client information, added where it is new; -1 for none. */
	public int getIndex(String key, String[] fields) {
		if (key == null || fields == null)
			return -1;
		Integer index = indexes_.get(key);
		if (index == null) {
			index = Integer.valueOf(fields_.size());
			indexes_.put(key, index);
			fields_.add(fields.clone());
		}
		return index.intValue();
	}

	/** The cached client information in index order, each as an array of its fields. */
	public JSONArray toJSONArray() {
		JSONArray array = new JSONArray();
		for (String[] fields : fields_) {
			JSONArray entry = new JSONArray();
			entry.addAll(Arrays.asList(fields));
			array.add(entry);
		}
		return array;
	}

	/** Empties the cache for the next interval. */
	public void clear() {
		indexes_.clear();
		fields_.clear();
	}
}
