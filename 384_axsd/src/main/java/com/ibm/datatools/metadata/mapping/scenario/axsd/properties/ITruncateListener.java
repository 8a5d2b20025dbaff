package com.ibm.datatools.metadata.mapping.scenario.axsd.properties;

/**
 * Callback for code that reacts when the expression text is or is not truncated.
 */
public interface ITruncateListener {

	/**
	 * This method is called when the notification has occurred.
	 * 
	 */
	public void notifyChanged(boolean isTruncated);
}
