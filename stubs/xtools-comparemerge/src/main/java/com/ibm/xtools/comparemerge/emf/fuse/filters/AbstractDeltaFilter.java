// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.AbstractDeltaFilter of the compare-merge framework
// (another product, not served): a delta filter with its label and description, shown to the user or not, on or off.
package com.ibm.xtools.comparemerge.emf.fuse.filters;

public abstract class AbstractDeltaFilter implements IDeltaFilter {

	private final String label;
	private final String description;
	private final boolean visible;
	private boolean enabled;

	public AbstractDeltaFilter(String label, String description, boolean isVisible, boolean isInitiallyEnabled) {
		this.label = label;
		this.description = description;
		this.visible = isVisible;
		this.enabled = isInitiallyEnabled;
	}

	public String getLabel() {
		return label;
	}

	public String getDescription() {
		return description;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
