package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.ReportType;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.result.model.BaseResult;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import java.io.File;
import java.sql.Connection;

import javax.xml.transform.TransformerException;

import org.eclipse.swt.widgets.Display;

/**
 * Writes the HTML report of a comparison result, as the post filter chosen for it left it (the
 * stored result when it was not filtered), into a folder of its own under the tuning's temporary
 * folder, and opens it in the workbench's browser. The caller has pointed the context's
 * connection (and the service's) at the workload's database.
 */
public class GenerateReportThread extends OSCUserThread {

	private static final String CLASS_NAME = GenerateReportThread.class.getName();

	private final IContext context;

	private final BaseResult result;

	private final Workload workload;

	public GenerateReportThread(IContext context, BaseServiceManager service, BaseResult result, Workload workload) {
		this.context = context;
		this.result = result;
		this.workload = workload;
	}

	public void run() {
		Notification notification = new Notification();
		try {
			final File report = generate(context.getConnection());
			if (report != null) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						GUIUtil.viewHTMLWithInternalBrowser(report);
					}
				});
			} else if (result instanceof Result) {
				OSCMessageDialog.showWarningDialog(Messages.GEN_REPORT_ERROR_TITLE_PKG, Messages.GEN_REPORT_NO_PACKAGE_MSG);
			} else {
				OSCMessageDialog.showWarningDialog(Messages.GEN_REPORT_ERROR_TITLE_SQL, Messages.GEN_REPORT_NO_SQL_MSG);
			}
		} catch (DSOEException e) {
			notification.data = e;
			trace(e);
			OSCMessageDialog.showErrorDialog(e);
		} catch (TransformerException e) {
			notification.data = e;
			trace(e);
			OSCMessageDialog.showErrorDialog(e);
		}
		if (getCaller() != null) {
			getCaller().notify(notification);
		}
	}

	/** the report file; null when the result's platform writes no report of it */
	File generate(Connection connection) throws DSOEException, TransformerException {
		ComparisonResult domain = result.getDomain();
		if (domain == null) {
			domain = result.getEntry().getResult(connection);
		}
		File folder = new File(DSOEConstants.TEMP_PATH, "ComparisonReport" + File.separator + workload.getName()
				+ "_" + System.currentTimeMillis());
		folder.mkdirs();
		return ComparisonFacadeFactory.getFacadeInstance(connection).generateComparisonReport(domain, ReportType.HTML,
				folder);
	}

	private void trace(Throwable e) {
		if (GUIUtil.isTraceEnabled()) {
			GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "run", "failed to generate the comparison report of workload "
					+ workload.getName());
		}
	}
}
