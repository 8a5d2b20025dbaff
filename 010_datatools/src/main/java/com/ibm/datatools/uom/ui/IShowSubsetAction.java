package com.ibm.datatools.uom.ui;

/**
 * Action that shows a context-specific subset for the given object on demand.
 */
public interface IShowSubsetAction {

	/**
	 * Shows the subset that belongs to the given object.
	 */
	void run(Object o);

}
