package com.ibm.datatools.dsoe.wapc.ui.result.service;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;

import org.eclipse.swt.widgets.Display;

/**
 * Makes a new workload of one side's statements of a comparison result, those the chosen post
 * filter keeps (all when none is used), on the workload's own connection unless other connections
 * are set; the listener is told of the new workload.
 */
public class GenerateWorkloadThread extends AbstractPostFilterThread {

	private final String newWorkloadName;

	private final ComparisonGroupID side;

	private final String failureTitle;

	private final String failureMessage;

	private IGenerateWorkloadJobHandlerListener listener;

	private Connection sideConnection;

	private String sideWorkloadName;

	private Connection newConnection;

	private boolean onTarget;

	/**
	 * @param failureTitle
	 *            and failureMessage: what the user is told when no workload could be made
	 */
	public GenerateWorkloadThread(Connection connection, Workload workload, String newWorkloadName,
			ComparisonGroupID side, String failureTitle, String failureMessage) {
		super(connection, workload);
		this.newWorkloadName = newWorkloadName;
		this.side = side;
		this.failureTitle = failureTitle;
		this.failureMessage = failureMessage;
	}

	public void setFinishListener(IGenerateWorkloadJobHandlerListener listener) {
		this.listener = listener;
	}

	/**
	 * For a comparison of two workloads on different connections: the connection and workload the
	 * chosen side's statements are read from, and the connection the new workload is made on
	 * (onTarget: the target's, as the listener is told).
	 */
	public void setConnections(Connection sideConnection, String sideWorkloadName, Connection newConnection,
			boolean onTarget) {
		this.sideConnection = sideConnection;
		this.sideWorkloadName = sideWorkloadName;
		this.newConnection = newConnection;
		this.onTarget = onTarget;
	}

	public void run() {
		super.run();
		Notification notification = new Notification();
		Workload generated = null;
		try {
			generated = generate();
		} catch (DSOEException e) {
			notification.data = e;
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e, GenerateWorkloadThread.class.getName(), "run",
						"failed to generate workload " + newWorkloadName);
			}
			OSCMessageDialog.showErrorDialog(e);
		}
		if (generated == null && notification.data == null) {
			OSCMessageDialog.showWarningDialog(failureTitle, failureMessage);
		}
		final Workload workload = generated;
		if (listener != null) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					listener.afterJobFinished(workload, Boolean.valueOf(onTarget));
				}
			});
		}
		if (getCaller() != null) {
			getCaller().notify(notification);
		}
	}

	/** the new workload; null when the result's kind gives none */
	Workload generate() throws DSOEException {
		ComparisonResult rs = result.getDomain();
		if (rs == null) {
			rs = result.getEntry().getResult(connection);
		}
		PostFilter filter = using ? retrievePostFilterByType() : null;
		return comparisonFacade.generateNewWorkload(sideConnection == null ? connection : sideConnection,
				sideWorkloadName == null ? workload.getName() : sideWorkloadName,
				newConnection == null ? connection : newConnection, newWorkloadName, rs, filter, side);
	}
}
