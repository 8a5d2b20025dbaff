// Stand-in for com.ibm.xtools.comparemerge.emf.fuse.filters.UnchangedElementsFilter of the compare-merge framework
// (another product, not served): when on, hides the elements that no delta touches.
package com.ibm.xtools.comparemerge.emf.fuse.filters;

public class UnchangedElementsFilter implements IElementFilter {

	private final boolean visible;
	private final boolean enabled;

	public UnchangedElementsFilter(boolean isVisible, boolean isInitiallyEnabled) {
		this.visible = isVisible;
		this.enabled = isInitiallyEnabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean filterElement(Object element, boolean hasDeltas) {
		return !enabled || hasDeltas;
	}
}
