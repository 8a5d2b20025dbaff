package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.EventType;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wtaa.WTAAInfo;
import com.ibm.datatools.dsoe.wtaa.WTAATable;
import com.ibm.datatools.dsoe.wtaa.WTCTAAdvisor;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

/**
 * Runs the workload test of candidate tables for acceleration (the WTCTA advisor over the tables the
 * test candidate table acceleration view checked) in a background job, with the accelerator options
 * that view saved under wtaa_options, as InvokeWTAAAction runs the table acceleration advisor. The
 * advisor reports its end through notify(); the job polls for it, then records the component's status
 * and opens the workload's recommendations (or runs the next action).
 */
public class InvokeWTCTAAction extends Action implements Notifiable {
	private final IContext context;

	private final Workload workload;

	private final WorkloadSubsystem subsystem;

	private Action nextAction;

	private List<WTAATable> candidateTables;

	protected volatile Notification notification;

	public InvokeWTCTAAction(IContext context, Workload workload, WorkloadSubsystem subsystem, Action next) {
		this.context = context;
		this.workload = workload;
		this.subsystem = subsystem;
		this.nextAction = next;
	}

	public void setCandidateTables(List<WTAATable> candidateTables) {
		this.candidateTables = candidateTables;
	}

	public void run() {
		// As the table acceleration advisor's run: demo projects skip the enablement check; otherwise
		// the advisors (the WSA package group) must be enabled on the database, or nothing runs.
		if (!context.getProjectModel().isDemo()) {
			Hashtable<?, ?> statusTable = context.getAdvisorStatus();
			if (statusTable == null || !Boolean.TRUE.equals(statusTable.get(AccessConfigInfoFromDB.pkgGroup.WSA.name())))
				return;
		}
		Job job = new Job(OSCUIMessages.WTAA_RUN_PROGRESS_TITLE) {
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask(OSCUIMessages.WTAA_RUN_PROGRESS_DESC, IProgressMonitor.UNKNOWN);
				Connection conn = null;
				WTAAInfo info = null;
				String status = "FAILED"; //$NON-NLS-1$
				try {
					if (!context.getProjectModel().isDemo()) {
						conn = subsystem.newWorkloadConnection();
						Timestamp start = WCCConst.getCurrentTimestamp(conn);
						Properties p = new Properties();
						Properties options = context.getWorkflowContext().getPreferenceByKey("wtaa_options", 1); //$NON-NLS-1$
						if (options != null)
							p.putAll(options);
						String connName = context.getConnectionProfile().getName();
						p.put("WTAA_VIRTUAL_ACCEL_NAME", //$NON-NLS-1$
								p.getProperty(PrefConstants.IDAA_VIRTUAL_NAME + connName + "-ACCEL", "")); //$NON-NLS-1$ //$NON-NLS-2$

						WTCTAAdvisor advisor = new WTCTAAdvisor();
						advisor.setCandidateTables(candidateTables);
						info = (WTAAInfo) workload.analyze(advisor, false, p, InvokeWTCTAAction.this);
						while (notification == null || info.getStatus() == null
								|| info.getStatus().equals(EventStatusType.RUNNING)) {
							Thread.sleep(1000);
							if (monitor.isCanceled()) {
								info.cancel();
								status = "CANCELED"; //$NON-NLS-1$
								return Status.CANCEL_STATUS;
							}
						}
						if (notification.data instanceof DSOEException) {
							new OSCThreadMessageDialog(this, (DSOEException) notification.data).start();
							return Status.CANCEL_STATUS;
						}
						if (info.getStatus().equals(EventStatusType.CANCELLED)
								|| info.getStatus().equals(EventStatusType.ABEND)) {
							new OSCThreadMessageDialog(this, OSCUIMessages.DIALOG_WTAABEND).start();
							if (info.getStatus().equals(EventStatusType.CANCELLED))
								status = "CANCELED"; //$NON-NLS-1$
							return Status.CANCEL_STATUS;
						}
						workload.addEvent(start, WCCConst.getCurrentTimestamp(conn), EventType.ANALYZE,
								"Analyze workload " + workload.getName(), info.getStatus()); //$NON-NLS-1$
					}
					status = "FINISHED"; //$NON-NLS-1$
					return Status.OK_STATUS;
				} catch (Exception e) {
					new OSCThreadMessageDialog(this, e).start();
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exceptionTraceOnly(e, InvokeWTCTAAction.class.getName(), "run WTCTA", //$NON-NLS-1$
								"exception when run WTCTA"); //$NON-NLS-1$
					return Status.CANCEL_STATUS;
				} finally {
					if (conn != null)
						subsystem.releaseWorkloadConnection(conn);
					finish(status, info);
				}
			}
		};
		job.setUser(true);
		job.schedule();
	}

	/** Called by the advisor; the job's polling reads it. */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * On the UI thread: keeps the result in the session, records the component's status ("FINISHED",
	 * "CANCELED" or "FAILED") and goes on with the next action, or else opens the workload's review.
	 */
	private void finish(final String status, final WTAAInfo info) {
		Display.getDefault().asyncExec(new Runnable() {
			@SuppressWarnings("unchecked")
			public void run() {
				context.getSession().setAttribute(workload.getName() + COMPONENT.WTCTA, info);
				if ("FINISHED".equals(status) && info != null) //$NON-NLS-1$
					context.getWorkflowContext().setWtctaTimestamp(info.getBeginTS());
				HashMap<COMPONENT, String> statusMap = (HashMap<COMPONENT, String>) context.getWorkflowContext()
						.getSession().getAttribute("WORKLOAD_COMPONENTS_STATUS"); //$NON-NLS-1$
				statusMap.put(COMPONENT.WTCTA, status);
				if (nextAction != null) {
					Action next = nextAction;
					nextAction = null;
					next.run();
				} else {
					Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS"); //$NON-NLS-1$
					event.getData().put("WORKLOAD_TO_REVIEW", workload); //$NON-NLS-1$
					context.setRefreshWorkloadView(true);
					context.getWorkflowContext().setRefreshWorkloadView(true);
					context.getService().sendEvent(event);
				}
			}
		});
	}
}
