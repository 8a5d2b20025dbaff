package com.ibm.datatools.dsoe.ui.wf.capture;

/**
 * Output modes of a view
 * 
 */
public enum ViewOutputMode 
{
	/**
	 * How a view's result is used.
	 */
	EMPTY, FILTER, INPUT
}
