package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.WorkloadPostFilter;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wcc.Workload;

/**
 * The post filter wizard of a workload comparison result: a new filter also takes the runtime
 * metrics of its second page, laid out for the database type.
 */
public class WorkloadPostFilterWizard extends PostFilterWizard {

	private PostFilterRuntimeWizardPage runtimePage;

	public WorkloadPostFilterWizard(Workload workload, BaseResult result, DatabaseType dbType) {
		super(workload, result, dbType);
	}

	public void addPages() {
		super.addPages();
		runtimePage = new PostFilterRuntimeWizardPage(dbType);
		addPage(runtimePage);
	}

	protected BasePostFilter createPostFilterModel(String name) {
		WorkloadPostFilter filter = new WorkloadPostFilter(dbType);
		filter.setName(name);
		if (runtimePage != null && runtimePage.getControl() != null) {
			filter.setRuntimeFilter(runtimePage.getData());
		}
		return filter;
	}

	protected BasePostFilter getPostFilterModel(PostFilter filter) {
		return ObjectParser.getWorkloadPostFilter(filter, dbType);
	}
}
