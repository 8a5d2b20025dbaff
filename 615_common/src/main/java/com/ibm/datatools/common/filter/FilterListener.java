package com.ibm.datatools.common.filter;

/**
 * Told when the text of a {@link FilteredHintText} changes.
 */
public interface FilterListener {
	void filterChanged();
}
