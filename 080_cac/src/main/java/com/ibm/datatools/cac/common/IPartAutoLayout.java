package com.ibm.datatools.cac.common;

/**
* Interface implemented by UI elements that can be asked to relayout themselves.
*/
public interface IPartAutoLayout {
	

	/**
	 * Informs the control a relayout should be performed.
	 *
	 */
	void relayout();
	
	/**
	 * Returns true if the part's layout has been identified as dirty and can use another reflow.
	 */
	boolean isLayoutRequired();
	/**
	 * Allows caller to set the layout as required (and needing a reflow)
	 * @param layoutRequired
	 */
	void setLayoutRequired(boolean layoutRequired);
}
