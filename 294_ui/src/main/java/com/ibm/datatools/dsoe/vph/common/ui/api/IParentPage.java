package com.ibm.datatools.dsoe.vph.common.ui.api;

/**
 * Parent Page containing child working pages.
 */
public interface IParentPage {
	/**
	 * Fire user input changes if anything changes in child working pages.
	 */
	public void fireUserInputChange();
}
