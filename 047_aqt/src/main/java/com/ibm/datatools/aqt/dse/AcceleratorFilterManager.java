/*
 * Process-wide singleton that collects IAcceleratorFilter callbacks; an accelerator counts as
 * filtered if any registered filter returns true for its name and category. Every method that
 * reads or changes the set is synchronized on the singleton, and the set is created on the first
 * addFilter.
 */
package com.ibm.datatools.aqt.dse;

import java.util.HashSet;
import java.util.Set;

public class AcceleratorFilterManager {
	public interface IAcceleratorFilter {
		public boolean isFiltered(String accelName, String category);
	}

	private static final AcceleratorFilterManager cSingleton = new AcceleratorFilterManager();

	/**
	 * Null until the first addFilter; as a HashSet it holds a filter added twice only once.
	 */
	private Set<IAcceleratorFilter> mFilters;

	private AcceleratorFilterManager() {
		;
	}

	public static AcceleratorFilterManager getManager() {
		return cSingleton;
	}

	/**
	 * This method reads the set while synchronized, like addFilter and removeFilter.
	 */
	public synchronized boolean isFiltered(String accelName, String category) {
		// With no filters nothing is filtered; the loop stops at the first filter that returns
		// true.
		if (mFilters != null) {
			for (IAcceleratorFilter filter : mFilters) {
				if (filter.isFiltered(accelName, category))
					return true;
			}
		}
		return false;
	}

	public synchronized boolean addFilter(IAcceleratorFilter filter) {
		if (mFilters == null)
			mFilters = new HashSet<IAcceleratorFilter>();
		return mFilters.add(filter);
	}

	public synchronized boolean removeFilter(IAcceleratorFilter filter) {
		if (mFilters == null)
			return false;
		return mFilters.remove(filter);
	}

}
