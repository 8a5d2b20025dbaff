/*
 * Gives the post filter wizard its package models: fresh PackagePostFilter models for a new
 * filter, and parsed models for saved filters.
 */
package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.PackagePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.util.ObjectParser;
import com.ibm.datatools.dsoe.wcc.Workload;

/**
 * The post filter wizard of a package comparison result.
 */
public class PackagePostFilterWizard extends PostFilterWizard {

	public PackagePostFilterWizard(Workload workload, BaseResult result, DatabaseType dbType) {
		super(workload, result, dbType);
	}

	/** package comparisons run on z/OS */
	public PackagePostFilterWizard(Workload workload, BaseResult result) {
		this(workload, result, DatabaseType.DB2ZOS);
	}

	protected BasePostFilter createPostFilterModel(String name) {
		// saveChosenPostFilter passes the trimmed new name and copies this model into the new
		// domain filter through ObjectParser.
		PackagePostFilter filter = new PackagePostFilter();
		filter.setName(name);
		return filter;
	}

	protected BasePostFilter getPostFilterModel(PostFilter filter) {
		// createPageControls converts each saved filter of the wizard's type with this for the
		// list page.
		return ObjectParser.getPackagePostFilter(filter);
	}
}
