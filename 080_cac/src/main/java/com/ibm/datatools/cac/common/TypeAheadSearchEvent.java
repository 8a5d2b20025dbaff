package com.ibm.datatools.cac.common;

/**
 * Event fired when a search occurs using the <code>SearchBar</code>.
 */
public class TypeAheadSearchEvent {
	/**
	 * Event caused by the search executed by the user typing text into the
	 * search bar.
	 */
	public static final int SEARCH = 0;

	/**
	 * Event caused by clicking the "clear" button within the filter search bar.
	 */
	public static final int CLEAR = 1;

	/**
	 * Event caused by the search bar widget gaining focus.
	 */
	public static final int FOCUS = 2;

	private SearchBar searchBar;

	private int searchReason;

	/**
	 * Reason should be SEARCH, CLEAR or FOCUS; other values are stored without a check.
	 */
	public TypeAheadSearchEvent(SearchBar inControl, int inReason) {
		this.searchBar = inControl;
		searchReason = inReason;
	}

	/**
	 * Gets the search bar that fired this <code>TypeAheadSearchEvent</code>
	 * .
	 * 
	 * @return a <code>SearchBar</code>
	 */
	public SearchBar getSearchBar() {
		return searchBar;
	}

	/**
	 * Gets the reason that this <code>TypeAheadSearchEvent</code> was fired.
	 * Can be one of the following values - SEARCH, CLEAR, or FOCUS.
	 * 
	 * @return the reason code
	 */
	public int getReason() {
		return searchReason;
	}

}
