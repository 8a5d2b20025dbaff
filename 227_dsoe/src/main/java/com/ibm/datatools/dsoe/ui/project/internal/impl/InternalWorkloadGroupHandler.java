/*
 * Handler for a workload group node inside a project, using the "workloadgroup" tag and its
 * template. The constructor stores the project as parent and the group as self, and it checks
 * whether the group's path exists yet.
 */
package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import java.io.File;

public class InternalWorkloadGroupHandler extends InternalCommonHandler implements INodeHandler {

	public InternalWorkloadGroupHandler(IProjectModel prj, IWorkloadGroup group) {
		parent = prj;
		self = group;

		File config = new File(getCurrentPath());

		// Only a missing path sets fresh to true; setFresh(false) is never called, so an existing
		// group keeps the inherited default.
		if (!config.exists())
			setFresh(true);
	}

	/*
	 * @see com.ibm.datatools.dsoe.ui.project.INodeHandler#getFilePath(java.lang.String)
	 */
	public String getFilePath(String filename) {
		return null;
	}

	@Override
	protected String getTag() {
		return "workloadgroup";
	}

	@Override
	protected String getTemplate() {
		return "WorkloadGroupConfigTemplate.xml";
	}

}
