package com.ibm.datatools.aqt.martmodel.diagram.wizards;

/**
 * The listener interface for receiving filter events.
 */
public interface FilterListener {
	
	/**
	 * Handle filter event.
	 */
	public void handleFilterEvent();
}
