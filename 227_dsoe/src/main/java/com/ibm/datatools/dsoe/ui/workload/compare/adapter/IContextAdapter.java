/*
 * Lets an implementation receive a workflow IContext through one registration method.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

public interface IContextAdapter {
	
	public void registerContext(IContext context);

}
