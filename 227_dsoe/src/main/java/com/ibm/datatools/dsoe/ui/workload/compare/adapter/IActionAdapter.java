/*
 * Declares an action that either takes an external context through execute or runs with no
 * argument.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import com.ibm.datatools.dsoe.workflow.ui.api.IContextExt;

public interface IActionAdapter {
	
	public void execute(IContextExt externalContext);
	
	public void run();

}
