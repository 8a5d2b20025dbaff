package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

/**
 * IContext provider - the menus or wizard dialogs implement this interface so that the capture workflow
 * can reach the workflow context, for example to open different pages.
 * 
 *
 */
public interface IContextProvider {

	/**
	 * Return the workflow context
	 * 
	 * @return the workflow context
	 */

	public IContext getContext();

	/**
	 * Get the help id matched with specific subview
	 * 
	 * @return the help id matched with specific subview
	 */

	public String getOutputTableHelpID();

}
