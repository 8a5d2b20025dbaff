package com.ibm.datatools.dsoe.wapc.ui.filter.view;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wapc.ui.result.service.GenerateWorkloadThread;
import com.ibm.datatools.dsoe.wapc.ui.result.service.IGenerateWorkloadJobHandlerListener;
import com.ibm.datatools.dsoe.wapc.ui.util.WorkloadUtil;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Makes a new workload of a workload comparison result's statements: a post filter chosen (or
 * none; a new one with its runtime metrics), then the new workload's name and the explain version
 * (old or new) its statements come from; for two workloads on different connections also the
 * connection it is made on (the source's or the target's). The workload is made in a job; the
 * finish listener is told of it.
 */
public class WorkloadGenerateWorkloadWizard extends WorkloadPostFilterWizard {

	private String generatedWorkloadName;

	private IGenerateWorkloadJobHandlerListener finishListener;

	private boolean onSameConn = true;

	private String targetConnURL;

	private String targetWorkloadName;

	WorkloadGenerateWorkloadWizardPage definePage;

	public WorkloadGenerateWorkloadWizard(Workload workload, BaseResult result, DatabaseType dbType) {
		super(workload, result, dbType);
		setIntegrant(true);
		setWindowTitle(Messages.FILTER_GENWL_TITLE);
	}

	public void addPages() {
		super.addPages();
		definePage = new WorkloadGenerateWorkloadWizardPage(true, !onSameConn, generatedWorkloadName);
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
				Messages.FILTER_GENWL_TITLE, Messages.GEN_WORKLOAD_ERROR_MSG_WL);
		thread.setResult(result);
		thread.setUsing(filterName != null);
		thread.setPostFilter(filterName, filterType);
		thread.setFinishListener(finishListener);
		if (!onSameConn) {
			// the target's statements are read, or the new workload made, on the target's connection
			boolean onTarget = definePage.getSaveToIndex() == 1;
			if (side == ComparisonGroupID.TARGET || onTarget) {
				Connection target = getTargetConnection();
				if (target == null) {
					OSCMessageDialog.showWarningDialog(Messages.FILTER_GENWL_TITLE, Messages.GEN_WORKLOAD_ERROR_MSG_WL);
					return false;
				}
				thread.setConnections(side == ComparisonGroupID.TARGET ? target : connection,
						side == ComparisonGroupID.TARGET ? targetWorkloadName : workload.getName(),
						onTarget ? target : connection, onTarget);
			}
		}
		OSCJobHandler job = new OSCJobHandler(Messages.FILTER_GENWL_JOB_XX, thread);
		job.setUser(true);
		job.schedule();
		return true;
	}

	private Connection getTargetConnection() {
		ConnectionInfo info = WorkloadUtil.getTargetConnectionInfo(targetConnURL, dbType);
		if (info == null) {
			return null;
		}
		try {
			return ConnectionFactory.buildConnection(info);
		} catch (ConnectionFailException e) {
			OSCMessageDialog.showErrorDialog(e);
			return null;
		}
	}

	/** whether the compared workloads are on one connection; if not, the page asks where the new one goes */
	public void setOnSameConn(boolean onSameConn) {
		this.onSameConn = onSameConn;
	}

	/** the URL of the target workload's database */
	public void setTargetConnURL(String targetConnURL) {
		this.targetConnURL = targetConnURL;
	}

	/** the target workload, whose statements the target side reads */
	public void setTargetWorkloadName(String targetWorkloadName) {
		this.targetWorkloadName = targetWorkloadName;
	}

	/** the name the new workload is offered under */
	public void setGeneratedWorkloadName(String generatedWorkloadName) {
		this.generatedWorkloadName = generatedWorkloadName;
	}

	public void setFinishListener(IGenerateWorkloadJobHandlerListener finishListener) {
		this.finishListener = finishListener;
	}
}
