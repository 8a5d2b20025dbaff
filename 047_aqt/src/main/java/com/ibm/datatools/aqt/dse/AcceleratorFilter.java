/*
 * Keeps a process-wide registry of filtered pairs, mapping each first key to a set of second keys,
 * with every method synchronized on the class. Entries are added on demand, and the removal
 * methods drop emptied sets and reset the registry to null once nothing remains, so null means no
 * filters. getFilters copies the contents into a fresh array.
 */
package com.ibm.datatools.aqt.dse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AcceleratorFilter {
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Acme Vendor\n5697-DA6\n(C) Copyright Acme Vendor 2010, 2016.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Acme Vendor\n*************************************************************";
	/**
	 * Null until the first addFilter and again after the last removal, so every method checks it
	 * first.
	 */
	private static Map<String, Set<String>> cFilter = null;

	public static synchronized boolean isFiltered(String csId, String accId) {
		if (cFilter != null) {
			Set<String> sFilter = cFilter.get(csId);
			if (sFilter != null)
				return sFilter.contains(accId);
		}
		return false;
	}

	public static synchronized void addFilter(String csId, String accId) {
		if (cFilter == null)
			cFilter = new HashMap<String, Set<String>>();
		Set<String> sFilter = cFilter.get(csId);
		if (sFilter == null) {
			sFilter = new HashSet<String>();
			cFilter.put(csId, sFilter);
		}
		sFilter.add(accId);
	}

	public static synchronized void removeFilter(String csId, String accId) {
		if (cFilter != null) {
			Set<String> sFilter = cFilter.get(csId);
			if (sFilter != null) {
				sFilter.remove(accId);
				// Removing the emptied set keeps keys without entries out of the map and out of
				// getFilters.
				if (sFilter.isEmpty())
					cFilter.remove(csId);
			}
			if (cFilter.isEmpty()) {
				cFilter = null;
			}
		}
	}

	public static synchronized void removeFilter(String csId) {
		if (cFilter != null) {
			Set<String> sFilter = cFilter.remove(csId);
			if (sFilter != null)
				sFilter.clear();
			if (cFilter.isEmpty()) {
				cFilter = null;
			}
		}
	}

	public static synchronized void removeAllFilter() {
		if (cFilter != null) {
			cFilter.clear();
			cFilter = null;
		}
	}

	// Each row holds the key at index 0, followed by its filtered entries.
	public static synchronized String[][] getFilters() {
		if (cFilter == null)
			return new String[0][];
		String[][] filters = new String[cFilter.size()][];
		int csidx = 0;
		for (Map.Entry<String, Set<String>> csEntry : cFilter.entrySet()) {
			// Example: a key "A" with entries "x" and "y" yields the row ["A","x","y"]; row order
			// follows HashMap iteration.
			filters[csidx] = new String[csEntry.getValue().size() + 1];
			filters[csidx][0] = csEntry.getKey();
			int accidx = 1;
			for (String accName : csEntry.getValue())
				filters[csidx][accidx++] = accName;
			csidx++;
		}
		return filters;
	}
}
