/*
 * Runs a what-if index analysis for one statement version as a background Eclipse job and can then
 * run a synchronous explain with the virtual indexes in place. The setters for virtual indexes,
 * unique checking, explain and the previous job must be called before run(). The job starts the
 * analyzer asynchronously with this object as its callback and polls once a second until notify
 * has stored a result. It then opens the result tab and, if requested, creates the virtual
 * indexes, explains and drops them. ExcptionAnalysor reports each failure and stops the progress
 * timer and busy indicator.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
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
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.zos.SCProcessAction4ZOS;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.part.ViewPart;

public class RunQIAAction extends Action implements Notifiable {
	private static final String CLASSNAME = RunQIAAction.class.getName();
	private ViewPart parentView;
	/**
	 * Written by notify on the analyzer's side and read by the polling loop in run; it is reset to
	 * null before each analysis starts.
	 */
	protected Notification notification;
	private IProjectModel projModel;
	private IVersion version;
	private IStatement stmt;
	private IndexAdvisorBasePanel iaPanel;
	/**
	 * Job that the new job joins before doing any work, so analyses queued one after another do
	 * not overlap.
	 */
	private Job previousJob;
	private Job job;
	private VirtualIndex[] virtualIndexes;
	private boolean showAPG;
	/**
	 * Obtained once at construction and used for the analysis and for creating and dropping
	 * virtual indexes.
	 */
	private Connection conn;
	private boolean checkUnique;
	


	public RunQIAAction(IndexAdvisorPanel iaPanel, IVersion version) {
		this.parentView = iaPanel.getParentView();
		// The project model sits three parents above the version, and the statement is the
		// version's direct parent.
		this.projModel = version.getParent().getParent().getParent();
		this.version = version;
		this.stmt = version.getParent();
		this.iaPanel = iaPanel;
		this.conn = new ProjectConnectionProvider(projModel).getConnection();
	}

	public RunQIAAction(IndexAdvisorBasePanel indexAdvisorBasePanel, IContext context) {
		this.parentView = indexAdvisorBasePanel.getParentView();
		this.projModel = context.getProjectModel();
		// The version is looked up by name on the context's statement rather than passed in.
		this.version = context.getStatement().getVersion(context.getVersionName());
		this.stmt = version.getParent();
		this.iaPanel = indexAdvisorBasePanel;
		this.conn = new ProjectConnectionProvider(projModel).getConnection();
	}


	public void setPreviousJob(Job previousJob) {
		this.previousJob = previousJob;
	}

	public Job getJob() {
		return job;
	}

	public void run() {
		// Copied into a final local so the job keeps the value set before run, even if
		// setPreviousJob is called again later.
		final Job fPreviousJob = previousJob;

		job = new Job(OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_TITLE) {
			protected IStatus run(IProgressMonitor monitor) {
				if (fPreviousJob != null)
					try {
						// Blocks until the earlier job ends; an interruption is only traced and
						// the analysis still goes ahead.
						fPreviousJob.join();
					} catch (InterruptedException e1) {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exceptionTraceOnly(e1, CLASSNAME, "run()", "error when try to join the previous job");
					}

				monitor.beginTask(OSCUIMessages.QIA_ACTION_WHATIF, IProgressMonitor.UNKNOWN);
				// Shows elapsed time on the monitor; each return below stops it, either directly
				// or through ExcptionAnalysor.
				TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.QIA_ACTION_WHATIF);
				final ExcptionAnalysor excptionAnalysor = new ExcptionAnalysor(RunQIAAction.this, timeThread);
				timeThread.start();
				showBusy(true);

				final WhatIfAnalyzer wia = new WhatIfAnalyzer();
				Properties props = version.getProperties("qia_options");
				// Options are stored with a database-type suffix and a "QIA." prefix, and both are
				// stripped before they reach the analyzer.
				props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
				props = PrefConfiguration.removePerfix(props, "QIA.");

				// SQLID, SCHEMA and QUERYNO from the statement's context options are copied only
				// when set, and they replace any value of the same key.
				if (stmt.getContextOptions().getProperty("SQLID") != null) {
					props.put("SQLID", stmt.getContextOptions().getProperty("SQLID"));
				}
				if (stmt.getContextOptions().getProperty("SCHEMA") != null) {
					props.put("SCHEMA", stmt.getContextOptions().getProperty("SCHEMA"));
				}
				if (stmt.getContextOptions().getProperty("QUERYNO") != null) {
					props.put("QUERYNO", stmt.getContextOptions().getProperty("QUERYNO"));
				}
				// CHECK_UNIQUE is always sent, as YES or NO.
				if(checkUnique){
					props.put("CHECK_UNIQUE", "YES");
				}else{
					props.put("CHECK_UNIQUE", "NO");
				}

				try {
					final Connection[] conns = new Connection[1];
					// Demo projects skip the analysis and go straight to creating the tab.
					if (!projModel.isDemo()) {
						// The connection is copied on the UI thread into a one-element array
						// because the anonymous Runnable can only write through a final holder.
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								conns[0] = conn;
							}
						});
						SQL sql = version.getSQL();
						// Cleared so that a notification left from an earlier run cannot end the
						// polling early.
						notification = null;
						wia.asyncProcess(conns[0], sql, props, virtualIndexes, RunQIAAction.this);

						// Fetched only once, right after the analysis is started.
						WhatIfAnalysisInfo workloadInfo = (WhatIfAnalysisInfo) sql.getInfo(WhatIfAnalysisInfo.class.getName());
						// poll once a second until the analysis has reported back
						while (true) {
							// The loop leaves its waiting branch only when the notification, the
							// info and the info's status are all non-null.
							if (notification == null || workloadInfo == null || workloadInfo.getStatus() == null) {
								try {
									Thread.sleep(1000);
									// Cancellation is checked once per second; it force-cancels
									// the analysis and returns without opening the tab.
									if (monitor.isCanceled()) {
										if (workloadInfo != null)
											workloadInfo.forceCancel();
										RunQIAAction.this.parentView.showBusy(false);
										timeThread.setStop(true);
										if (GUIUtil.isTraceEnabled())
											GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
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
									excptionAnalysor.analysisExceptin(e, workloadInfo, sql);
									return Status.CANCEL_STATUS;
								}
							} else {
								// A non-null detail ends the job with CANCEL_STATUS. If it is a
								// list of virtual indexes, their names are listed one per line
								// with a two-space indent (A and B give "  A\n  B\n") in a
								// warning, and then the what-if is run again from the panel.
								if (workloadInfo.getDetail() != null) {
									timeThread.setStop(true);
									if (workloadInfo.getDetail() instanceof List) {
										List vis = (List) workloadInfo.getDetail();
										StringBuilder sb = new StringBuilder();
										for (Iterator iterator = vis.iterator(); iterator.hasNext();) {
											VirtualIndex vi = (VirtualIndex) iterator.next();
											sb.append("  ");
											sb.append(vi.getName());
											sb.append("\n");
										}
										final String s = sb.toString();
										Display.getDefault().asyncExec(new Runnable() {
											public void run() {
												MessageDialog.openWarning(GUIUtil.getShell(), OSCUIMessages.RUN_WHAT_IF_WARNING,
														GUIUtil.getOSCMessage("99010524", new String[] { s }));
												parentView.showBusy(false);
												iaPanel.runWhatIf();
											}
										});
									} else {
										showBusy(false);
									}
									return Status.CANCEL_STATUS;
								}
								// Failures arrive as the notification's data; DSOEException is
								// tested first so its own handler, not the general one, reports
								// it.
								if (notification.data instanceof DSOEException) {
									excptionAnalysor.analysisExceptin((DSOEException) notification.data);
									return Status.CANCEL_STATUS;
								}
								if (notification.data instanceof Exception) {
									excptionAnalysor.analysisExceptin((Exception) notification.data);
									return Status.CANCEL_STATUS;
								}
								// Reached only when there is no detail and no exception, which
								// counts as success.
								break;
							}
						}
					}


				}
				catch (DSOEException e) {
					excptionAnalysor.analysisExceptin(e);
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					excptionAnalysor.analysisExceptin(e);
					return Status.CANCEL_STATUS;
				}
				
				// The tab is opened on the UI thread before the optional explain starts.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						iaPanel.createTab();
					}
				});

				// The virtual indexes must exist while the synchronous explain runs and are
				// dropped afterwards, also when the explain fails.
				if (showAPG) {
					try {
						IndexAdvisor.createVirtualIndexes(conn, props, virtualIndexes);
					} catch (SQLException e2) {
						excptionAnalysor.analysisExceptin(e2);
						return Status.CANCEL_STATUS;
					} catch (DSOEException e) {
						excptionAnalysor.analysisExceptin(e);
						return Status.CANCEL_STATUS;
					}

					IContext context = new Context(version.getParent());
					context.setVSQL(ProjectUtil.cloneSQL(version.getSQL()));
					// The new version gets the statement's next free name, built from the current
					// version name plus the what-if prefix.
					String whatIfVersionName = ProjectUtil.getNextName(stmt, version.getName() + " " + OSCUIMessages.WHATIF_PREFIX);
					context.setVersionName(whatIfVersionName);
					ExplainAction action = new SCProcessAction4ZOS(context, new COMPONENT[] { COMPONENT.APG });
					action.setMaxPart(2);
					// The explain must run synchronously so that the virtual indexes are dropped
					// only after it finishes.
					action.setSync(true);
					try {
						action.run();
					} catch (RuntimeException e) {
						try {
							IndexAdvisor.dropVirtualIndexes(conn, props, virtualIndexes);
						} catch (Exception e3) {
							// A failed drop here is only traced, so the explain's exception is the
							// one reported to the user.
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exceptionTraceOnly(e3, CLASSNAME, "run()", "error when dropping virtual indexes");
						}
						excptionAnalysor.analysisExceptin(e);
						return Status.CANCEL_STATUS;
					}

					try {
						IndexAdvisor.dropVirtualIndexes(conn, props, virtualIndexes);
					} catch (SQLException e1) {
						excptionAnalysor.analysisExceptin(e1);
						return Status.CANCEL_STATUS;
					} catch (DSOEException e) {
						excptionAnalysor.analysisExceptin(e);
						return Status.CANCEL_STATUS;
					}
				}
				// Both branches clear the busy state and stop the timer; they differ only in the
				// returned status.
				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(RunQIAAction.class.getName(), "run", "exit with user cancelling");
					return Status.CANCEL_STATUS;
				} else {
					showBusy(false);
					timeThread.setStop(true);
					return Status.OK_STATUS;
				}
			}

			private void showBusy(final boolean busy) {
				// Posted to the UI thread asynchronously, so the job thread does not wait for the
				// view to update.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						parentView.showBusy(busy);
					}
				});
			}
		};

		IConnectionProvider conProvider = new ProjectConnectionProvider(projModel);
		// The job is scheduled only if a connection can be made; otherwise getJob returns a job
		// that was never scheduled.
		if (conProvider.connect()) {
			job.setUser(true);
			job.schedule();
		}
	}

	public void notify(Notification notification) {
		// Only stores the result; the polling loop in run acts on it on its next pass.
		this.notification = notification;
	}

	/**
	 * Each overload throws its argument and catches it again, so handling happens in a single
	 * catch. Each one ends by clearing the busy indicator and stopping the timer; the
	 * DSOEException and Exception overloads also show an error dialog tied to the job.
	 */
	protected class ExcptionAnalysor {
		private TimeThread timeThread;
		private RunQIAAction runQIAAction;

		public ExcptionAnalysor(RunQIAAction runQIAAction, TimeThread timeThread) {
			this.timeThread = timeThread;
			this.runQIAAction = runQIAAction;
		}

		protected void analysisExceptin(IProgressMonitor monitor, InterruptedException exp) {
			try {
				throw exp;
			} catch (InterruptedException e) {
				Tracer.exception(0, CLASSNAME, "what-if index analysis", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
				showBusy(false);
				timeThread.setStop(true);
			}
		}

		protected void analysisExceptin(DSOEException exp) {
			try {
				throw exp;
			} catch (DSOEException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "run what-if index analysis",
					"exception when getting event list");
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(runQIAAction.job, e);
				dialogThread.start();
				showBusy(false);
				timeThread.setStop(true);

			}
		}

		protected void analysisExceptin(Exception exp) {
			try {
				throw exp;
			} catch (Exception e) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(runQIAAction.job, e);
				dialogThread.start();
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASSNAME, "run what-if index analysis",
					"exception when getting event list");
				showBusy(false);
				timeThread.setStop(true);

			}
		}

		/**
		 * Used by the polling loop; the trace records whether the analysis info and the SQL were
		 * null.
		 */
		protected void analysisExceptin(Exception exp, WhatIfAnalysisInfo workloadInfo, SQL sql) {
			try {
				throw exp;
			} catch (Exception e) {
				Tracer.exception(0, CLASSNAME, "run", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with general exception. SQLInfo is null or not: " + (workloadInfo == null)
							+ "; sql object is null or not: " + (sql == null));
				showBusy(false);
				timeThread.setStop(true);
			}
		}

		protected void analysisExceptin(InterruptedException exp) {
			try {
				throw exp;
			} catch (InterruptedException e) {
				Tracer.exception(0, CLASSNAME, "run", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
				showBusy(false);
				timeThread.setStop(true);
			}
		}

		private void showBusy(final boolean busy) {
			// Calls the view directly on whatever thread reports the error, unlike the job's
			// showBusy, which posts to the UI thread.
			parentView.showBusy(busy);
		}
	}

	public void setShowAPG(boolean showAPG) {
		// When true, run follows the analysis with the explain against the virtual indexes.
		this.showAPG = showAPG;
	}
	
	public void setcheckUniqueIndex(boolean checkUnique){
		this.checkUnique = checkUnique;
	}

	public void setVirtualIndexes(VirtualIndex[] virtualIndexes) {
		// The array is kept as given and is used to create, analyze and drop the indexes.
		this.virtualIndexes = virtualIndexes;
	}

	public void setVirtualIndexes(List virtualList) {
		// The list must hold only VirtualIndex objects, or toArray fails with ArrayStoreException.
		VirtualIndex[] virtualIndexes = new VirtualIndex[virtualList.size()];
		virtualList.toArray(virtualIndexes);
		this.virtualIndexes = virtualIndexes;
	}
}
