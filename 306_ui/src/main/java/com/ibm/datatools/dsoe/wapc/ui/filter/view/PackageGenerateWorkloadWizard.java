package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.service.GenerateWorkloadThread;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IGenerateWorkloadJobHandlerListener;
import com.ibm.datatools.dsoe.wcc.Workload;


/**
 * Makes a new workload of a package comparison result's statements: a post filter chosen (or
 * none), then the new workload's name and the side (source or target packages) its statements come
 * from. The workload is made in a job; the finish listener is told of it.
 */
public class PackageGenerateWorkloadWizard extends PackagePostFilterWizard {

	private String generatedWorkloadName;

	private String collectionIDsInfo;

	private IGenerateWorkloadJobHandlerListener finishListener;

	GenerateWorkloadWizardPage definePage;

	public PackageGenerateWorkloadWizard(Workload workload, BaseResult result, DatabaseType dbType) {
		super(workload, result, dbType);
		setIntegrant(true);
		setWindowTitle(Messages.FILTER_GENWL_TITLE);
	}

	public void addPages() {
		super.addPages();
		definePage = new GenerateWorkloadWizardPage(true, generatedWorkloadName);
		if (collectionIDsInfo != null) {
			definePage.setDescription(collectionIDsInfo);
		}
		addPage(definePage);
	}

	public boolean canFinish() {
		return definePage.isPageComplete() && super.canFinish();
	}

	public boolean performFinish() {
		String filterName;
		try {
			filterName = saveChosenPostFilter();
		} catch (DSOEException e) {
			OSCMessageDialog.showErrorDialog(e);
			return false;
		}
		String name = definePage.getWorkloadName();
		ComparisonGroupID side = definePage.source != null && definePage.source.getSelectionIndex() == 1
				? ComparisonGroupID.TARGET : ComparisonGroupID.SOURCE;
		GenerateWorkloadThread thread = new GenerateWorkloadThread(connection, workload, name, side,
				Messages.FILTER_GENWL_TITLE, Messages.GEN_WORKLOAD_ERROR_MSG_PKG);
		thread.setResult(result);
		thread.setUsing(filterName != null);
		thread.setPostFilter(filterName, filterType);
		thread.setFinishListener(finishListener);
		OSCJobHandler job = new OSCJobHandler(Messages.FILTER_GENWL_JOB_XX, thread);
		job.setUser(true);
		job.schedule();
		return true;
	}

	/** the name the new workload is offered under */
	public void setGeneratedWorkloadName(String generatedWorkloadName) {
		this.generatedWorkloadName = generatedWorkloadName;
	}

	/** the source and target collection IDs of the compared packages, shown on the name page */
	public void setCollectionIDsInfo(String collectionIDsInfo) {
		this.collectionIDsInfo = collectionIDsInfo;
	}

	public void setFinishListener(IGenerateWorkloadJobHandlerListener finishListener) {
		this.finishListener = finishListener;
	}
}
