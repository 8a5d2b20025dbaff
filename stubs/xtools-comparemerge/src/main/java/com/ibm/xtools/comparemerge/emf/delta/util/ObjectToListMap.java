// Stand-in for com.ibm.xtools.comparemerge.emf.delta.util.ObjectToListMap of the compare-merge framework (another
// product, not served): a list per key, made when first asked for.
package com.ibm.xtools.comparemerge.emf.delta.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ObjectToListMap {

	private final Map map = new LinkedHashMap();

	public List getList(Object key) {
		List list = (List) map.get(key);
		if (list == null) {
			list = new ArrayList();
			map.put(key, list);
		}
		return list;
	}

	public Map getMap() {
		return map;
	}
}
