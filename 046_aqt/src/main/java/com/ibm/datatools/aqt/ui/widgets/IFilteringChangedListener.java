package com.ibm.datatools.aqt.ui.widgets;

/**
 * Interface which should be implemented by all classes which want to get notified if something has changed in a FilteringComposite.
 */
public interface IFilteringChangedListener {

	/**
	 * Will be called if the filter changes. 
	 */
	public void filteringChanged();

}
