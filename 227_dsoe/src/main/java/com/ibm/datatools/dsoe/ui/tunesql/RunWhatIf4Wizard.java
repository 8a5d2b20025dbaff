/*
 * Runs what-if index analysis for one statement version as a background Eclipse job with a set of
 * virtual indexes, then hands the resulting analysis info to a result page. The job waits for an
 * earlier job, gets a connection on the UI thread and merges statement context options into the
 * analyzer properties. It then starts the asynchronous analyzer and polls until notify has
 * delivered a notification and the info carries a status. When APG is enabled and the analysis
 * yields table models, it creates the virtual indexes, runs a synchronous explain into a new
 * version and drops them again. Failures go to the inner handler, which traces, may show a dialog,
 * clears the page and stops the progress timer.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ia.zos.IndexAdvisor;
import com.ibm.datatools.dsoe.ia.zos.VirtualIndex;
import com.ibm.datatools.dsoe.ia.zos.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.ia.zos.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.model.zos.IAUIModel;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.tunesql.zos.SCProcessAction4ZOS;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class RunWhatIf4Wizard extends Action implements Notifiable {
	private static final String CLASSNAME = RunWhatIf4Wizard.class.getName();

	private WhatIfResultPage page;

	/**
	 * Set by notify when the analyzer finishes; its data may hold an exception. It is reset to
	 * null before each analysis and polled by the job.
	 */
	protected Notification notification;

	private IProjectModel projModel;

	private IVersion version;

	private IStatement stmt;

	/**
	 * Job joined before this analysis starts, so the two run one after the other.
	 */
	private Job previousJob;

	/**
	 * Most recently built job, used as the owner of error dialogs and by cancleJob.
	 */
	private Job job;

	private VirtualIndex[] virtualIndexes;

	/**
	 * When true and the analysis returned tables, an access plan explain is run with the virtual
	 * indexes in place.
	 */
	private boolean showAPG;
	
	/**
	 * Passed to IAUIModel.getTableModel when the analyzed tables are turned into UI table models.
	 */
	private List<UITable> existTableList;

	private IConnectionProvider connProvider;
	
	/**
	 * Explain action started for the APG step, kept so cancleJob can cancel it too.
	 */
	private ExplainAction exAction;


	/**
	 * The version is looked up on the statement by the context's version name. The provider
	 * connects here, and run connects again before scheduling.
	 */
	public RunWhatIf4Wizard(WhatIfResultPage page, IContext context,
			List<UITable> existTableList) {
		this.page = page;
		this.projModel = context.getProjectModel();
		this.version = context.getStatement().getVersion(
				context.getVersionName());
		this.stmt = context.getStatement();
		this.existTableList = existTableList;

		connProvider = new ProjectConnectionProvider(projModel);
		connProvider.connect();
	}

	public void setPreviousJob(Job previousJob) {
		this.previousJob = previousJob;
	}

	public Job getJob() {
		return this.job;
	}

	public void run() {
		// Copied into a final local so the job joins the job that was set when run was called.
		final Job fPreviousJob = this.previousJob;
		job = new Job(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_TITLE) {
			protected IStatus run(final IProgressMonitor monitor) {
				WhatIfAnalysisInfo workloadInfo = null;
				if (fPreviousJob != null) {
					try {
						// Blocks until the earlier job ends; an interruption is only traced and
						// the analysis goes on.
						fPreviousJob.join();
					} catch (InterruptedException e1) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil
									.exceptionTraceOnly(e1, CLASSNAME, "run()",
											"error when try to join the previous job");
					}
				}
				monitor.beginTask(OSCUIMessages.QIA_ACTION_WHATIF,
						IProgressMonitor.UNKNOWN);

				// Shows progress while the analysis runs; setStop(true) ends it on success, on
				// cancel after analysis and in the exception handler.
				final TimeThread timeThread = new TimeThread(this, monitor,
						OSCUIMessages.QIA_ACTION_WHATIF);
				ExcptionAnalysor excptionAnalysor = new ExcptionAnalysor(
						RunWhatIf4Wizard.this, timeThread);

				timeThread.start();
				WhatIfAnalyzer wia = new WhatIfAnalyzer();
				final Connection[] conns = new Connection[1];

				try {
					// The connection is fetched on the UI thread with syncExec; the one-element
					// array lets the runnable hand it back to this thread.
					Display.getDefault().syncExec(new Runnable() {
						public void run() {
							conns[0] = connProvider.getConnection();

						}
					});

					SQL sql = version.getSQL();
					// Analyzer options come from the version's qia_options; SQLID, SCHEMA and
					// QUERYNO from the statement context replace them only when present.
					Properties props = version
							.getProperties("qia_options");

					if (stmt.getContextOptions().getProperty(
							"SQLID") != null)
						props.put(
								"SQLID",
								stmt.getContextOptions().getProperty(
										"SQLID"));
					if (stmt.getContextOptions().getProperty(
							"SCHEMA") != null)
						props.put(
								"SCHEMA",
								stmt.getContextOptions().getProperty(
										"SCHEMA"));
					if (stmt.getContextOptions().getProperty(
							"QUERYNO") != null)
						props.put("QUERYNO", stmt
								.getContextOptions().getProperty(
										"QUERYNO"));

					// Cleared first so a notification from an earlier analysis cannot end the wait
					// below at once.
					RunWhatIf4Wizard.this.notification = null;
					wia.asyncProcess(conns[0], sql, props, virtualIndexes,
							RunWhatIf4Wizard.this);

					// Analysis info the analyzer attaches to the SQL object; the wait also needs
					// its status to be set.
					workloadInfo = (WhatIfAnalysisInfo) sql
							.getInfo(WhatIfAnalysisInfo.class.getName());

					// poll until the analyzer has notified completion
					while ((RunWhatIf4Wizard.this.notification == null)
							|| ((workloadInfo == null)
									|| (workloadInfo.getStatus() == null))) {
						// Checks for cancel once a second; on cancel the analyzer is told to stop
						// and the job returns CANCEL_STATUS.
						try {
							Thread.sleep(1000L);
							if (monitor.isCanceled()) {
								if (workloadInfo != null)
									workloadInfo.forceCancel();
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exitTraceOnly(CLASSNAME, "run",
											"exit with user cancelling");
								}
								return Status.CANCEL_STATUS;
							}
						} catch (InterruptedException e) {
							if (workloadInfo != null)
								workloadInfo.forceCancel();
							excptionAnalysor.analysisExceptin(e);
							return Status.CANCEL_STATUS;
						} catch (Exception e) {
							if (workloadInfo != null)
								workloadInfo.forceCancel();
							excptionAnalysor.analysisExceptin(e, workloadInfo,
									sql);
							return Status.CANCEL_STATUS;
						}
					}

					// Checked before the general case so the DSOEException overload, which shows a
					// dialog, is chosen.
					if ((RunWhatIf4Wizard.this.notification.data instanceof DSOEException)) {
						excptionAnalysor
								.analysisExceptin((DSOEException)RunWhatIf4Wizard.this.notification.data);
						return Status.CANCEL_STATUS;
					}

					if ((RunWhatIf4Wizard.this.notification.data instanceof Exception)) {
						excptionAnalysor
								.analysisExceptin((Exception)RunWhatIf4Wizard.this.notification.data);
						return Status.CANCEL_STATUS;
					}

				} catch (DSOEException e) {
					excptionAnalysor.analysisExceptin(e);
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					excptionAnalysor.analysisExceptin(e);
					return Status.CANCEL_STATUS;
				}

				// With no analysis info the list is empty, so the APG step below is skipped.
				final List selectCustomTableList = workloadInfo == null ? new ArrayList()
						: IAUIModel.getTableModel(workloadInfo.getTables(),
								false, existTableList);

				if (showAPG && selectCustomTableList.size() > 0) {
					try {
						IndexAdvisor.createVirtualIndexes(connProvider
								.getConnection(), version
								.getProperties("qia_options"),
								virtualIndexes);
					} catch (SQLException e) {
						excptionAnalysor.analysisExceptin(e);
						return Status.CANCEL_STATUS;
					} catch (DSOEException e) {
						excptionAnalysor.analysisExceptin(e);
						return Status.CANCEL_STATUS;
					}

					IContext context = new Context(version.getParent());
					context.setVSQL(ProjectUtil.cloneSQL(version.getSQL()));
					// Name is the current version name, a space and the what-if prefix, passed
					// through ProjectUtil.getNextName for this statement.
					String whatIfVersionName = ProjectUtil.getNextName(stmt,
							new StringBuilder(String.valueOf(version.getName())).append(" ")
									.append(OSCUIMessages.WHATIF_PREFIX)
									.toString());

					context.setVersionName(whatIfVersionName);
					
					ExplainAction action = new SCProcessAction4ZOS(context,
							new COMPONENT[] { COMPONENT.APG });
					exAction = action;
					action.setMaxPart(2);
					// Run synchronously so that the virtual indexes are dropped only after the
					// explain returns.
					action.setSync(true);
					action.run();

					try {
						IndexAdvisor.dropVirtualIndexes(connProvider
								.getConnection(), version
								.getProperties("qia_options"),
								virtualIndexes);
					} catch (SQLException e) {
						excptionAnalysor.analysisExceptin(e);
						return Status.CANCEL_STATUS;
					} catch (DSOEException e) {
						excptionAnalysor.analysisExceptin(e);
						return Status.CANCEL_STATUS;
					}
				}

				// A cancel during the APG step still ends here: the page result is cleared and the
				// timer stopped.
				if (monitor.isCanceled()) {
					showBusy(false);
					RunWhatIf4Wizard.this.page.setResult(null);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(
								RunWhatIf4Wizard.class.getName(), "run",
								"exit with user cancelling");
					return Status.CANCEL_STATUS;
				}

				// Final copy for the runnable; the page is updated later on the UI thread through
				// asyncExec.
				final WhatIfAnalysisInfo workloadInfo1 = workloadInfo;

				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						RunWhatIf4Wizard.this.page.setResult(workloadInfo1);
					}
				});
				timeThread.setStop(true);
				return Status.OK_STATUS;
			}

			// The busy flag is ignored; the page result is always set to null.
			private void showBusy(boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						RunWhatIf4Wizard.this.page.setResult(null);
					}
				});
			}

		};
		// The job is built either way, so getJob returns it, but it is scheduled only when the
		// connection succeeds.
		if (this.connProvider.connect()) {
			job.setUser(true);
			job.schedule();
		}
	}

	/**
	 * Callback from the analyzer; it only stores the notification for the polling loop in the job.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Each overload rethrows its argument into a local catch, then traces it, clears the page
	 * result and stops the timer. The DSOEException and general Exception overloads also show an
	 * error dialog owned by the job.
	 */
	protected class ExcptionAnalysor {
		private TimeThread timeThread;

		private RunWhatIf4Wizard runQIAAction;

		public ExcptionAnalysor(RunWhatIf4Wizard runQIAAction,
				TimeThread timeThread) {
			this.timeThread = timeThread;
			this.runQIAAction = runQIAAction;
		}

		protected void analysisExceptin(IProgressMonitor monitor,
				InterruptedException exp) {
			try {
				throw exp;
			} catch (InterruptedException e) {
				Tracer.exception(0,
						RunWhatIf4Wizard.class.getName(),
						"what-if index analysis", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(RunWhatIf4Wizard.class.getName(),
							"run", "exit with interrupted exception");
				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		protected void analysisExceptin(DSOEException exp) {
			try {
				throw exp;
			} catch (DSOEException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e,
							RunWhatIf4Wizard.class.getName(),
							"run what-if index analysis",
							"exception when getting event list");

				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
						runQIAAction.job,
						e);
				dialogThread.start();
				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		/**
		 * Also prints the stack trace and shows the error dialog before tracing.
		 */
		protected void analysisExceptin(Exception exp) {
			try {
				exp.printStackTrace();
				throw exp;
			} catch (Exception e) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
						runQIAAction.job, e);
				dialogThread.start();
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e,
							RunWhatIf4Wizard.class.getName(),
							"run what-if index analysis",
							"exception when getting event list");
				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		/**
		 * Used by the polling loop; traces whether the info and SQL object were null and shows no
		 * dialog.
		 */
		protected void analysisExceptin(Exception exp,
				WhatIfAnalysisInfo workloadInfo, SQL sql) {
			try {
				throw exp;
			} catch (Exception e) {
				Tracer.exception(0, RunWhatIf4Wizard.CLASSNAME,
						"run", e);
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil
							.exitTraceOnly(
									RunWhatIf4Wizard.CLASSNAME,
									"run",
									new StringBuilder(
											"exit with general exception. SQLInfo is null or not: ")
											.append(workloadInfo == null)
											.append("; sql object is null or not: ")
											.append(sql == null).toString());
				}

				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		protected void analysisExceptin(InterruptedException exp) {
			try {
				throw exp;
			} catch (InterruptedException e) {
				Tracer.exception(0, RunWhatIf4Wizard.CLASSNAME,
						"run", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(RunWhatIf4Wizard.CLASSNAME, "run",
							"exit with interrupted exception");
				showBusy(false);
				timeThread.setStop(true);
				return;
			}
		}

		/**
		 * Unlike the job's own showBusy this uses syncExec, so it returns only after the page
		 * result has been cleared.
		 */
		private void showBusy(final boolean busy) {
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					RunWhatIf4Wizard.this.page.setResult(null);
				}
			});
		}
	}

	public void setShowAPG(boolean showAPG) {
		this.showAPG = showAPG;
	}

	public void setVirtualIndexes(VirtualIndex[] virtualIndexes) {
		this.virtualIndexes = virtualIndexes;
	}

	/**
	 * List elements must be VirtualIndex, or toArray throws ArrayStoreException.
	 */
	public void setVirtualIndexes(List virtualList) {
		VirtualIndex[] virtualIndexes = new VirtualIndex[virtualList.size()];
		virtualList.toArray(virtualIndexes);
		this.virtualIndexes = virtualIndexes;
	}
	
	/**
	 * Cancels the analysis job and, if the APG step has started, its explain action.
	 */
	public void cancleJob()
	{
		if (job != null)
			job.cancel();
		
		if (exAction != null)
			exAction.cancleJob();
	}

}
