/*
 * Runs a what-if index analysis for one statement as an Eclipse background job and then hands the
 * result to the workflow. The constructor snapshots the caller's context with a cloned SQL, and
 * the setters supply virtual indexes, disabled indexes and the APG flag before run() is called.
 * The job waits for an optional earlier job and locks the editor. It then builds analyzer options,
 * binds temporary table definitions on a cloned connection, explains the SQL if needed, starts the
 * asynchronous analyzer and polls until notify() delivers a result. On success it either generates
 * an access plan graph or goes straight to sending the review event, while failures go through
 * ExcptionAnalysor, which unlocks the editor and stops the progress timer.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.helper.UniqueIndexValidator;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainHelper;
import com.ibm.datatools.dsoe.ui.tunesql.IProcessAdapter;
import com.ibm.datatools.dsoe.ui.tunesql.zos.DGTTDefinationBinder;
import com.ibm.datatools.dsoe.ui.tunesql.zos.DGTTDefinationGetter;
import com.ibm.datatools.dsoe.ui.util.ConsoleImpl;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.wia.WhatIfAnalyzer;
import com.ibm.datatools.dsoe.wia.config.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.wia.whatif.WhatIfAnalysisInfo;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;

import java.sql.Connection;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class InvokeQIAAction extends Action implements Notifiable {

	private static final String CLASSNAME = InvokeQIAAction.class.getName();

	/**
	 * Written by notify() from the analyzer's thread and polled by the job thread, hence volatile;
	 * null means no result has arrived yet.
	 */
	protected volatile Notification notification;

	private IProjectModel projModel;

	private IContext context;

	private IStatement stmt;

	/**
	 * Job that must finish before this job's work starts; the job joins it first.
	 */
	private Job previousJob;

	/**
	 * Created anew by each call to run(); also the owner passed to error dialog threads.
	 */
	private Job job;

	private VirtualIndex[] virtualIndexes;

	private VirtualIndex[] disabledExistIndexes;

	/**
	 * When true the job builds an access plan graph and a new version name before sending the
	 * review event.
	 */
	private boolean showAPG;

	/**
	 * Connection taken from the caller's context; the job works on a clone of it and falls back to
	 * it only if cloning fails.
	 */
	private Connection conn;

	private List<UITable> existTableList;

	public static final int APG = 2;

	/**
	 * Works on a copy of the context so the analysis does not alter the caller's context object;
	 * the explain and parse infos from the caller's SQL are added to the cloned SQL so later steps
	 * find them there.
	 */
	public InvokeQIAAction(IContext context, List<UITable> existTableList) {
		this.projModel = context.getProjectModel();
		this.stmt = context.getStatement();
		this.context = new Context(context);
		this.context.setVSQL(ProjectUtil.cloneSQL(context.getVSQL()));
		ExplainInfo epInfo = (ExplainInfo) context.getVSQL().getInfo(ExplainInfo.class.getName());
		ParseInfo parseInfo = (ParseInfo) context.getVSQL().getInfo(ParseInfo.class.getName());
		if (epInfo != null) {
			this.context.getVSQL().addInfo(epInfo);
		}
		if (parseInfo != null) {
			this.context.getVSQL().addInfo(parseInfo);
		}
		this.context.setConnectionWrapper(context.getConnectionWrapper());
		this.existTableList = existTableList;
		this.conn = context.getConnection();
	}

	public void setPreviousJob(Job previousJob) {
		this.previousJob = previousJob;
	}

	public Job getJob() {
		return job;
	}

	/**
	 * monitor the result of the analysis
	 **/
	public void notify(Notification notification) {
		// Callback from WhatIfAnalyzer.asyncProcess; storing the notification is what lets the
		// polling loop in run() finish.
		this.notification = notification;
	}

	/**
	 * Builds the job and schedules it only when the project connection provider connects; if
	 * connect() returns false the job is created but never scheduled, and getJob() still returns
	 * it.
	 */
	public void run() {

		final Job fPreviousJob = previousJob;

		job = new Job(OSCUIMessages.QIA_ACTION_WHATIF) {

			protected IStatus run(IProgressMonitor monitor) {

				// Serializes with an earlier job; an interrupt while waiting is only traced and
				// the analysis goes ahead.
				if (fPreviousJob != null) {
					try {
						fPreviousJob.join();
					} catch (InterruptedException e1) {
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exceptionTraceOnly(e1, CLASSNAME, "run()", "error when try to join the previous job");
						}
					}
				}

				monitor.beginTask(OSCUIMessages.QIA_ACTION_WHATIF, IProgressMonitor.UNKNOWN);

				TimeThread timeThread = new TimeThread(this, monitor, OSCUIMessages.QIA_ACTION_WHATIF);
				/**
				 * create a analyzer for showing exception
				 */
				ExcptionAnalysor excptionAnalysor = new ExcptionAnalysor(InvokeQIAAction.this, timeThread);

				timeThread.start();

				// Locks the editor asynchronously on the UI thread; exit paths below undo this
				// with showBusy(false) and stop the timer, directly or through ExcptionAnalysor.
				showBusy(true);

				WhatIfAnalyzer wia = new WhatIfAnalyzer();
				// Options come from the qia_options preference, with the DB2ZOS suffix and the
				// QIA. prefix stripped from the keys, then overlaid with the statement's SQLID
				// when it has one.
				Properties props = context.getPreferenceByKey("qia_options", 0);
				props = PrefConfiguration.removeSuffix(props, DatabaseType.DB2ZOS);
				props = PrefConfiguration.removePerfix(props, "QIA.");

				if (stmt.getContextOptions().getProperty("SQLID") != null)
					props.put("SQLID", stmt.getContextOptions().getProperty("SQLID"));

				// Copy of the statement's options, so explain option handling cannot change the
				// statement's own Properties.
				Properties ctxProps = (Properties) stmt.getContextOptions().clone();
				props.setProperty("SHOW_APG", showAPG ? "YES" : "NO");

				WIAConfiguration.addExplainOptions(props, ctxProps);

				// Explains through a stored procedure only when BYPROC is exactly YES; any other
				// value, or none, gives N.
				if ("YES".equals(ctxProps.getProperty("BYPROC"))) {
					props.put("EXPLAIN_BYPROC", "Y");
					props.put("PROCSCHEMA", ctxProps.getProperty("PROCSCHEMA"));
					props.put("PROCNAME", ctxProps.getProperty("PROCNAME"));
				} else {
					props.put("EXPLAIN_BYPROC", "N");
				}

				// One-element array so the UI runnable can hand back the connection it creates.
				final Connection[] conns = new Connection[1];
				try {
					// for demo project, switch off
					if (!projModel.isDemo()) {
						// syncExec blocks the job thread until the clone is made on the UI thread.
						Display.getDefault().syncExec(new Runnable() {
							public void run() {
								try {
									// If cloning fails, the shared connection is used instead. The
									// finally block releases conns[0] only when it is a clone.
									conns[0] = ConnectionFactory.cloneConnection(conn);
								} catch (ConnectionFailException e) {
									conns[0] = conn;
								}
							}
						});
						DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(context);
						DGTTDefinationBinder dgttBinder = new DGTTDefinationBinder(dgttGetter.getDdls(),
								new ConsoleImpl());
						dgttBinder.bind(conns[0]);

						// Makes sure the cloned SQL carries explain information before the
						// analyzer sees it.
						cleanVSQL();

						SQL sql = context.getVSQL();
						UniqueIndexValidator validator = new UniqueIndexValidator(existTableList);
						boolean valid = validator.checkUniqueIndexes(virtualIndexes);
						// A failed unique-index check ends the job as cancelled, with the editor
						// unlocked and the timer stopped, before the analyzer is started.
						if (!valid) {
							showBusy(false);
							timeThread.setStop(true);
							return Status.CANCEL_STATUS;
						}
						wia.setVirtualIndexes(virtualIndexes);
						wia.setDisabledExistIndexes(disabledExistIndexes);
						// Cleared before starting so a notification left from an earlier run
						// cannot count as completion.
						notification = null;
						wia.asyncProcess(conns[0], sql, props, InvokeQIAAction.this);
						WhatIfAnalysisInfo workloadInfo = (WhatIfAnalysisInfo) sql
								.getInfo(WhatIfAnalysisInfo.class.getName());

						// Polls once per second until both the notification and a
						// WhatIfAnalysisInfo with a status exist; a cancel from the progress
						// monitor forces the analysis status to cancel and leaves the job.
						while (notification == null || workloadInfo == null || workloadInfo.getStatus() == null) {
							try {
								Thread.sleep(1000);
								if (monitor.isCanceled()) {
									/**
									 * tell the analyzer to set the status to cancel
									 * */
									workloadInfo.forceCancel();
									showBusy(false);
									timeThread.setStop(true);

									if (GUIUtil.isTraceEnabled())
										GUIUtil.exitTraceOnly(InvokeQIAAction.CLASSNAME, "run",
												"exit with user cancelling");
									return Status.CANCEL_STATUS;
								}
							} catch (InterruptedException e) {
								workloadInfo.forceCancel();
								excptionAnalysor.analysisExceptin(e);
								return Status.CANCEL_STATUS;
							} catch (Exception e) {
								workloadInfo.forceCancel();
								excptionAnalysor.analysisExceptin(e, workloadInfo, sql);
								return Status.CANCEL_STATUS;
							}
						}
						// A non-null detail counts as failure. The editor is unlocked and the
						// timer is stopped here.
						if (workloadInfo.getDetail() != null) {
							/**
							 * implicity exception handler
							 */
							showBusy(false);
							timeThread.setStop(true);
							return Status.CANCEL_STATUS;
						} else if (notification.data instanceof DSOEException) {
							excptionAnalysor.analysisExceptin((DSOEException) notification.data);
							return Status.CANCEL_STATUS;
						} else if (notification.data instanceof Exception) {
							excptionAnalysor.analysisExceptin((Exception) notification.data);
							return Status.CANCEL_STATUS;
						}
						// Temporary table definitions are freed only after a successful analysis.
						dgttBinder.free(conns[0]);
					}

					// Reached for demo projects too, where no analysis was run.
					showAPG(conns);
				} catch (DSOEException e1) {
					excptionAnalysor.analysisExceptin(e1);
					return Status.CANCEL_STATUS;
				} catch (Exception e2) {
					excptionAnalysor.analysisExceptin(e2);
					return Status.CANCEL_STATUS;
				} finally {
					// Releases only a clone; when cloning failed conns[0] is the shared connection
					// and is left open.
					if (conns != null && conns[0] != null && conns[0] != conn)
						ConnectionFactory.releaseConnection(conns[0]);
				}

				// A cancel that arrives after the analysis finished still ends the job as
				// cancelled, although the review event may already be queued.
				if (monitor.isCanceled()) {
					showBusy(false);
					timeThread.setStop(true);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(InvokeQIAAction.class.getName(), "run", "exit with user cancelling");
					return Status.CANCEL_STATUS;
				}

				showBusy(false);

				timeThread.setStop(true);

				return Status.OK_STATUS;
			}

			// Both branches end by posting the REVIEW_TEST_CANDIDATE_INDEXES event with the cloned
			// SQL on the UI thread; with showAPG set, it first names a new version and builds the
			// access plan graph.
			private void showAPG(Connection[] conns) {
				/**
				 * go to the index review event.
				 */
				if (!showAPG) {
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							Event event = new Event("REVIEW_TEST_CANDIDATE_INDEXES");
							event.getData().put("WHATIF_SQL_TO_REVIEW", context.getVSQL());
							context.getService().sendEvent(event);
						}
					});
				}

				if (showAPG) {
					// The version name is the current name plus the what-if prefix, made unique
					// for the statement by ProjectUtil.getNextName.
					String whatIfVersionName = ProjectUtil.getNextName(stmt,
							context.getVersionName() + " " + ProjectMessages.WHATIF_PREFIX);
					context.setVersionName(whatIfVersionName);

					AccessPlanGraphGenerator processor = new AccessPlanGraphGenerator();
					// Each context option that is present is copied to its matching APG preference
					// key; absent ones are left out rather than set empty.
					Properties apgProps = new Properties();
					if (context.getContextOptions().get("DEGREE") != null)
						apgProps.put("zosCurrentDegreePreference", context.getContextOptions().get("DEGREE"));
					if (context.getContextOptions().get("MQT") != null)
						apgProps.put("zosCurrentMTTFOPreference", context.getContextOptions().get("MQT"));
					if (context.getContextOptions().get("MQT_AGE") != null)
						apgProps.put("zosCurrentRefreshAgePreference", context.getContextOptions().get("MQT_AGE"));
					if (context.getContextOptions().get("QUERY_ACCELERATION") != null)
						apgProps.put("zosCurrentQueryAccelerationPreference",
								context.getContextOptions().get("QUERY_ACCELERATION"));
					if (context.getContextOptions().get("GET_ACCEL_ARCHIVE") != null)
						apgProps.put("zosCurrentGetAccelArchivePreference",
								context.getContextOptions().get("GET_ACCEL_ARCHIVE"));
					if (context.getContextOptions().get("SCHEMA") != null)
						apgProps.put("zosCurrentSchemaPreference", context.getContextOptions().get("SCHEMA"));
					if (context.getContextOptions().get("SQLID") != null)
						apgProps.put("zosCurrentSQLIDPreference", context.getContextOptions().get("SQLID"));
					apgProps.put("sqlStmtDelimiterPreference", ";");
					try {
						processor.process(conns[0], context.getVSQL(), apgProps);

					} catch (DSOEException e) {
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
						dialogThread.start();
					}
					Display.getDefault().asyncExec(new Runnable() {
						public void run() {
							Event event = new Event("REVIEW_TEST_CANDIDATE_INDEXES");
							event.getData().put("WHATIF_SQL_TO_REVIEW", context.getVSQL());
							context.getService().sendEvent(event);
						}
					});
				}
			}

			// Posts asynchronously so it can be called from the job thread; the lock or unlock
			// runs later on the UI thread.
			private void showBusy(final boolean busy) {
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						if (busy) {
							context.getService().lockEditor();
						} else {
							context.getService().unlockEditor();
						}
					}
				});
			}

			// If the cloned SQL has no explain info, runs a what-if explain and parse on it, first
			// setting FROM_WORKLOAD to N when that attribute exists. Afterwards the explain info
			// of the statement's own SQL, when present, is added to the cloned SQL.
			private void cleanVSQL() {
				// clean
				ExplainInfo epInfo = (ExplainInfo) context.getVSQL().getInfo(ExplainInfo.class.getName());
				if (epInfo == null) {
					if (context.getVSQL().getAttr("FROM_WORKLOAD") != null) {
						context.getVSQL().setAttr("FROM_WORKLOAD", "N");
					}
					COMPONENT[] actions = new COMPONENT[] { COMPONENT.WHAT_IF };
					IProcessAdapter procAdapter = DatabaseUtil.genProcessAdapter(context.getConnectionWrapper()
							.getType());
					ExplainAction action = procAdapter.getSCProcessAction(context, actions,
							OSCUIMessages.TABHANDLER4QUERY_EXPLAINANDPARSE0);
					ExplainHelper explainHelper = new ExplainHelper();
					explainHelper.setExplain4WhatIf(true);
					action.setExplainHelper(explainHelper);
					// Synchronous so the explain finishes before the analyzer is started.
					action.setSync(true);
					action.run();
				}
				SQLInfo stmtEpInfo = context.getStatement().getSQL().getInfo(ExplainInfo.class.getName());
				if (stmtEpInfo != null)
					context.getVSQL().addInfo(stmtEpInfo);
			}
		};
		IConnectionProvider conProvider = new ProjectConnectionProvider(projModel);
		if (conProvider.connect() == true) {
			job.setUser(true);
			job.schedule();
		}
	}

	public void setShowAPG(boolean showAPG) {
		this.showAPG = showAPG;
	}

	public void setVirtualIndexes(VirtualIndex[] virtualIndexes) {
		this.virtualIndexes = virtualIndexes;
	}

	/**
	 * Converts the list into an array of the same size; a list of three indexes gives an array of
	 * length three. Elements must be VirtualIndex, otherwise toArray throws ArrayStoreException.
	 */
	public void setDisabledExistIndexes(List disabled) {
		VirtualIndex[] virtualIndexes = new VirtualIndex[disabled.size()];
		disabled.toArray(virtualIndexes);

		this.disabledExistIndexes = virtualIndexes;
	}

	/**
	 * Same conversion as setDisabledExistIndexes, for the candidate indexes that are validated and
	 * passed to the analyzer.
	 */
	public void setVirtualIndexes(List virtualList) {
		VirtualIndex[] virtualIndexes = new VirtualIndex[virtualList.size()];
		virtualList.toArray(virtualIndexes);

		this.virtualIndexes = virtualIndexes;
	}

	/**
	 * 定义一个异常分析器，用以显示异常
	 */
	protected class ExcptionAnalysor {

		private TimeThread timeThread;

		private InvokeQIAAction invokeQIAAction;

		/**
		 * Shared error exit for the job: each overload traces the exception, some also show a
		 * dialog owned by the job, and every one unlocks the editor and stops the progress timer.
		 */
		public ExcptionAnalysor(InvokeQIAAction invokeQIAAction, TimeThread timeThread) {
			this.timeThread = timeThread;
			this.invokeQIAAction = invokeQIAAction;
		}

		/**
		 * Anaysis all exception.
		 * 
		 * @param exp
		 */
		protected void analysisExceptin(IProgressMonitor monitor, InterruptedException exp) {
			// The throw is caught at once by its own catch, so the body always runs and nothing
			// propagates to the caller.
			try {
				throw exp;
			} catch (InterruptedException e1) {
				Tracer.exception(0, InvokeQIAAction.class.getName(), "what-if index analysis", e1);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(InvokeQIAAction.class.getName(), "run", "exit with interrupted exception");
				showBusy(false);
				timeThread.setStop(true);
			}
		}

		/**
		 * Shows the error in a dialog thread tied to the outer action's current job.
		 */
		protected void analysisExceptin(DSOEException exp) {
			try {
				throw exp;
			} catch (DSOEException e) {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, InvokeQIAAction.class.getName(),
							"run what-if index analysis", "exception when getting event list");
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(invokeQIAAction.job, e);
				dialogThread.start();
				showBusy(false);
				timeThread.setStop(true);
			}
		}

		protected void analysisExceptin(Exception exp) {
			try {
				throw exp;
			} catch (Exception e) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(invokeQIAAction.job, e);
				dialogThread.start();
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, InvokeQIAAction.class.getName(),
							"run what-if index analysis", "exception when getting event list");
				showBusy(false);
				timeThread.setStop(true);

			}
		}

		/**
		 * Used for failures inside the polling loop; the trace records whether the analysis info
		 * and the SQL were null.
		 */
		protected void analysisExceptin(Exception exp, WhatIfAnalysisInfo workloadInfo, SQL sql) {
			try {
				throw exp;
			} catch (Exception e) {
				Tracer.exception(0, CLASSNAME, "run", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(
							CLASSNAME,
							"run",
							"exit with general exception. SQLInfo is null or not: " + (workloadInfo == null)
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

		/**
		 * Same asynchronous editor lock or unlock as the job's showBusy, reachable from this
		 * class.
		 */
		private void showBusy(final boolean busy) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if (busy) {
						context.getService().lockEditor();
					} else {
						context.getService().unlockEditor();
					}
				}
			});
		}
	}

}
