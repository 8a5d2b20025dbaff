package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.model.IWorkload;
import com.ibm.datatools.dsoe.ui.project.model.IWorkloadGroup;

import java.io.File;

/**
 * Handler for a workload of an internal project, a directory in its workload group's directory.
 */
public class InternalWorkloadHandler extends InternalCommonHandler implements INodeHandler {

	public InternalWorkloadHandler(IWorkloadGroup group, IWorkload workload) {
		parent = group;
		self = workload;

		// mark as fresh when the directory does not exist yet
		if (!new File(getCurrentPath()).exists())
			setFresh(true);
	}

	@Override
	protected String getTag() {
		return "workload";
	}

	@Override
	protected String getTemplate() {
		return null;
	}
}
