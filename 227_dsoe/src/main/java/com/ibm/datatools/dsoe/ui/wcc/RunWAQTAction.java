/*
 * Runs the workload AQT advisor in the background for the editor's current workload. run() reads
 * the workload and subsystem from the editor, then schedules a user Job. For non-demo projects,
 * the job opens a workload connection, reloads the workload by name and passes it, with this
 * action as "CALLER", in a Properties object to the query tuner dispatcher registered as
 * "RunWAQTAdvisor". Failures show an error dialog, are traced and give an ERROR status, and a
 * finally block releases the connection. Being Notifiable, the action keeps the last Notification
 * it receives.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.MenuControler;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.waqt.WorkloadAQTAnalysisInfo;
import com.ibm.datatools.dsoe.wcc.Notifiable;
import com.ibm.datatools.dsoe.wcc.Notification;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.querytuner.api.core.QTConst;
import com.ibm.datatools.querytuner.api.core.QTMsgs;
import com.ibm.datatools.querytuner.api.core.util.IQTApi;
import com.ibm.datatools.querytuner.api.core.util.QTApiExtensionManager;

import java.sql.Connection;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * The RunWAQTAction class is the action class for running WAQT feature
 * 
 */
public class RunWAQTAction extends Action implements Notifiable {
	private static final String CLASSNAME = RunWAQTAction.class.getName();

	WCCEditor workloadTab;
	/**
	 * Holds the last Notification handed to notify(); this action is passed to the advisor under
	 * the "CALLER" key.
	 */
	protected Notification notification;
	ProjectModelWCC projectModel;

	private Properties waqtProperties = null;

	/**
	 * Constructor for RunWAQTAction
	 */
	public RunWAQTAction(WCCEditor workloadTab, ProjectModelWCC projectModel) {
		this.workloadTab = workloadTab;
		this.projectModel = projectModel;
	}

	public void setwaqtProperties(Properties props) {
		this.waqtProperties = props;
	}

	/**
	 * Replaced on each run() that finds a workload, so getJob() returns the most recently
	 * scheduled job, or null before the first run.
	 */
	private Job job;

	/**
	 * @return the job
	 */
	public Job getJob() {
		return job;
	}

	/**
	 * run action
	 */
	public void run() {
		System.out.println("Begin - WAQTAction.run()");
		GUIUtil.getPrefStore();

		// With no current workload there is nothing to analyse, so nothing is scheduled and any
		// earlier job stays in the field.
		final Workload workload = workloadTab.getCurrentWorkload();
		if (workload == null) {
			return;
		}
		final Subsystem subsystem = workloadTab.getCurrentSubsystem();

		job = new Job(OSCUIMessages.WORKLOAD_AQTTAB_RUNAQTPROGRESS_TITLE) {
			// Runs on a Jobs worker thread, not the UI thread, which is why the error dialog and
			// busy-state calls are the only UI contact.
			protected IStatus run(final IProgressMonitor monitor) {
				System.out.println("Begin - WAQTAction.Job.run()");

				monitor.beginTask(OSCUIMessages.WORKLOAD_AQTTAB_RUNAQTPROGRESS_DESC, IProgressMonitor.UNKNOWN);

				TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.WORKLOAD_AQTTAB_RUNAQTPROGRESS_DESC);
				timeThread.start();

				Connection conn = null;

				try {
					// Demo projects skip all database work, and the job goes straight to
					// OK_STATUS.
					if (projectModel.isDemoProject() == false) {
						Properties p = new Properties();
						conn = subsystem.newWorkloadConnection();

						WCCConst.getCurrentTimestamp(conn);

						// The workload is fetched again by name through the new connection; this
						// instance, not the editor's, is what the advisor receives under
						// "WORKLOAD".
						Workload w1 = WorkloadControlCenterFacade.getWorkload(conn, workload.getName());

						p.put("WORKLOAD", w1);
						p.put("CALLER", RunWAQTAction.this);

						System.out.println("Inside RunWAQTActionJOB - calling runApi()");
						try {
							// A null dispatcher is turned into an exception with a bound message,
							// so a missing advisor takes the same dialog, trace and ERROR path as
							// a failing runApi call.
							IQTApi waqt = QTApiExtensionManager.getInstance().getDispatcher("RunWAQTAdvisor");
							if(null==waqt) {
								throw new Exception(
										NLS.bind(QTMsgs.CANNOT_INSTANTIATE_QTAPI, new String[] { "RunWAQTAdvisor", QTConst.IQTAPI_WAQT_ADVISOR_NAME }));
							}
							WorkloadAQTAnalysisInfo info= (WorkloadAQTAnalysisInfo)waqt.runApi(conn, p);
						} catch (Exception e) {
							OSCMessageDialog.showErrorDialog(e);
							Tracer.exception(0, getClass().getName(), "RunWAQTActionJOB", e);
							return new Status(IStatus.ERROR, getClass().getName(), e.getMessage());
						}
					}

				} catch (final DSOEException dse) {
					OSCMessageDialog.showErrorDialog(dse);
					Tracer.exception(0, getClass().getName(), "RunWAQTActionJOB", dse);
					return new Status(IStatus.ERROR, getClass().getName(), dse.getMessage());
				} finally {
					// The connection is released on every path once the job ends.
					if (conn != null) {
						subsystem.releaseWorkloadConnection(conn);
					}
				}

				System.out.println("End - WAQTAction.Job.run()");
				return Status.OK_STATUS;
			}

			private void showBusy(final WCCEditor workloadTab, final boolean busy) {
				// Job code runs off the UI thread, so the busy flag and the menu refresh are
				// posted to the display with asyncExec.
				Display.getDefault().asyncExec(new Runnable() {

					@Override
					public void run() {
						workloadTab.showBusy(busy);
						MenuControler.getMCInstance().updateMenu();
					}
				});
			}
		};


		System.out.println("Schedule RunWAQTAction Job");
		// Marks this as a user job in the Eclipse Jobs API, so its progress is presented to the
		// user rather than running silently.
		job.setUser(true);
		job.schedule();
		System.out.println("End - WAQTAction.run()");
	}

	public void notify(Notification notification) {
		this.notification = notification;
	}
}
