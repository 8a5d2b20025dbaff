/*
 * Runs a comparison in two phases that share the registered connection and workload, a lazily
 * created facade, and the two versions that prepare picks. The order of calls is:
 * registerConnection and registerWorkload, then prepare on the UI thread (it opens dialogs), then
 * check isPrepared, then run. In run, each listener gets jobSuccess or jobFail, and then
 * jobFinished. After that the caller receives a Notification whose data is null on success or the
 * Throwable on failure.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.service;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IConnectionAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerAdapter;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IJobHandlerListener;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IWorkloadAdapter;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.Session;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainCompSession;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadComparisonFacade;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadProcessor;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * Compares the access plans of a workload's two latest explain versions (the earlier as source,
 * the later as target), as 227's workload list starts it by id: prepared on the UI thread (an
 * unfinished comparison of the workload is cancelled when the user agrees; a workload explained
 * fewer than twice is refused), then run in a job, its listeners told of the workload compared or
 * of the failure.
 */
public class InvokeComparisonThread extends OSCUserThread implements IConnectionAdapter, IWorkloadAdapter,
		IJobHandlerAdapter {

	protected Connection connection;

	protected Workload workload;

	protected WorkloadComparisonFacade facade;

	private final List<IJobHandlerListener> listeners = new ArrayList<IJobHandlerListener>();

	private ExplainVersion sourceVersion;

	private ExplainVersion targetVersion;

	private boolean prepared;

	public void registerConnection(Connection connection) {
		this.connection = connection;
	}

	public void registerWorkload(Workload workload) {
		this.workload = workload;
	}

	public void addJobHandlerListener(IJobHandlerListener listener) {
		if (listener != null) {
			listeners.add(listener);
		}
	}

	protected WorkloadComparisonFacade getFacade() {
		if (facade == null) {
			// The facade is built from the connection on first use and then kept, so a connection
			// registered later does not change it.
			facade = ComparisonFacadeFactory.getFacadeInstance(connection);
		}
		return facade;
	}

	public void prepare() {
		// Reset first so that a declined, refused or failed preparation reports false even after
		// an earlier success.
		prepared = false;
		try {
			Session unfinished = getFacade().getUnfinishedSession(connection, workload);
			if (unfinished != null) {
				if (!MessageDialog.openQuestion(GUIUtil.getShell(), Messages.INVOKE_SESSION_TITLE,
						Messages.INVOKE_SESSION_MESSAGE)) {
					// If the user declines, the unfinished session stays as it is and nothing is
					// prepared.
					return;
				}
				getFacade().cancelSession(connection, unfinished);
			}
			// The history is copied so that the sort below does not reorder the facade's list.
			List<ExplainVersion> versions = new ArrayList<ExplainVersion>(getFacade().getExplainHistory(connection, workload));
			if (versions.size() < 2) {
				OSCMessageDialog.showWarningDialog(Messages.VIEW_MESSAGE_INVOKE_TITLE, Messages.VIEW_MESSAGE_INVOKE_DESC);
				return;
			}
			// The sort is ascending by begin time, with versions that have no begin time placed
			// earliest. For example, versions beginning at t1 < t2 < t3 give t2 as the source and
			// t3 as the target.
			versions.sort(Comparator.comparing(ExplainVersion::getBeginTime,
					Comparator.nullsFirst(Comparator.naturalOrder())));
			sourceVersion = versions.get(versions.size() - 2);
			targetVersion = versions.get(versions.size() - 1);
			prepared = true;
		} catch (DSOEException e) {
			// A facade error is shown to the user, and prepared stays false.
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	public boolean isPrepared() {
		return prepared;
	}

	public void run() {
		Notification notification = new Notification();
		try {
			// The cast assumes the facade returns an ExplainCompSession; any other type throws
			// here and is reported through jobFail.
			ExplainCompSession session = (ExplainCompSession) getFacade().createSession(connection, workload,
					sourceVersion, targetVersion);
			WorkloadProcessor processor = session.getBackGroundProcessor(connection, workload.getStatus(), null);
			processor.process(connection, workload, new Properties());
			for (IJobHandlerListener listener : listeners) {
				listener.jobSuccess(workload);
			}
		} catch (Throwable t) {
			notification.data = t;
			for (IJobHandlerListener listener : listeners) {
				listener.jobFail(t);
			}
		} finally {
			// Every listener gets jobFinished whether the job succeeded or failed.
			for (IJobHandlerListener listener : listeners) {
				listener.jobFinished();
			}
		}
		if (getCaller() != null) {
			getCaller().notify(notification);
		}
	}
}
