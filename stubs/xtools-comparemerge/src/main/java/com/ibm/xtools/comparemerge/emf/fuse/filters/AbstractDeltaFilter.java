// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.AbstractDeltaFilter of the compare-merge framework
// (another product, not served): a delta filter, on or off (its label, description and visibility are for a merge
// dialog, which there is none of here).
package com.ibm.xtools.comparemerge.emf.fuse.filters;

public abstract class AbstractDeltaFilter implements IDeltaFilter {

	private final boolean enabled;

	public AbstractDeltaFilter(String label, String description, boolean isVisible, boolean isInitiallyEnabled) {
		this.enabled = isInitiallyEnabled;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
