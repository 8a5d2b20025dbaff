package com.ibm.datatools.diagram.internal.core.util;

/**
 * The name filter of a list compartment as the user sees it: the index of its criterion among the
 * criteria texts, and the names entered, separated by commas.
 */
public class FilteringKeyInfo {
	private final int filteringKeyIndex;
	private final String filteringKeyUserInput;

	public FilteringKeyInfo(int filteringKeyIndex, String filteringKeyUserInput) {
		this.filteringKeyIndex = filteringKeyIndex;
		this.filteringKeyUserInput = filteringKeyUserInput;
	}

	/** The index of the criterion; -1 for a criterion not known. */
	public int getFilteringKeyIndex() {
		return filteringKeyIndex;
	}

	public String getFilteringKeyUserInput() {
		return filteringKeyUserInput;
	}
}
