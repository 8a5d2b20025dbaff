/*
 * Explains one z/OS SQL statement inside an Eclipse progress job, optionally parses it, and then
 * hands over to the subclass's process() to run the selected analyses. run chooses one of three
 * paths: reuse data already stored for a workload statement, skip explain and parse entirely, or
 * explain and then parse. It also narrows the tuned array when explain tables are missing.
 * Explainer, parser and analysis processors are started with asyncProcess, using this object as
 * the Notifiable. Each caller then polls the shared notification field and the SQLInfo status once
 * a second, and calls forceCancel when the monitor is cancelled. SubThread blocks the job thread
 * while a dialog runs on the UI thread, and run's exits after lockWorkflowEditor(true) release the
 * editor lock and stop timeThread.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.status.AccessConfigInfoFromDB;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.exception.ExplainException;
import com.ibm.datatools.dsoe.parse.zos.exception.DataNotExistException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.util.ConsoleImpl;
import com.ibm.datatools.dsoe.ui.util.DoNotShowMessageDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * <p>
 * This action explains a z/OS SQL statement and then runs the selected analyses on it.
 * 
 * <p>
 * This class is designed to run in progress monitor context. That means, it would show a progress
 * bar when it is running.
 */
public abstract class ExplainAction4ZOS extends ExplainAction implements Notifiable {
	/**
	 * Key of the schema entry in contextProps; it is folded to uppercase when FOLDTOUPPER is YES,
	 * and in mode 1 it is replaced by SQLID or by the plan creator or package owner.
	 */
	protected static final String SCHEMA = "SCHEMA";

	/**
	 * Key of the SQL id entry in contextProps; checkQueryNumber fills it with the uppercased
	 * profile user id when absent.
	 */
	protected static final String SQLID = "SQLID";

	/**
	 * Source name passed to every trace and log call in this class.
	 */
	private static final String CLASSNAME = ExplainAction4ZOS.class.getName();

	// timeThread to update elapsed time on the actionQueue.
	private TimeThread timeThread;

	/**
	 * Sent to the explainer by doExplain as the string "true" or "false" under COLLECT_ACTUALS.
	 */
	protected boolean isCollectActualCost = false;

	/**
	 * Creates the action without a connection.
	 * 
	 * @param name
	 * @param context
	 */
	public ExplainAction4ZOS(String name, IContext context) {
		// With a null connection, check() rejects the action unless the context is a demo or mode
		// is 2.
		this(name, context, null);
	}

	/**
	 * @param name
	 * @param context
	 * @param conn
	 */
	public ExplainAction4ZOS(String name, IContext context, Connection conn) {
		// componentMap supplies the display label for each component; process uses it to list the
		// analyses that can still run after a DataNotExistException.
		super(name, context, conn);

		componentMap.put(COMPONENT.QUERY_FORMATTER, OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_FORMATTER);
		componentMap.put(COMPONENT.APG, OSCUIMessages.CUSTOMIZE_DIALOG_APG);
		componentMap.put(COMPONENT.TAP, OSCUIMessages.CUSTOMIZE_DIALOG_TAP);
		componentMap.put(COMPONENT.SA, OSCUIMessages.CUSTOMIZE_DIALOG_SA);
		componentMap.put(COMPONENT.QA, OSCUIMessages.CUSTOMIZE_DIALOG_QA);
		componentMap.put(COMPONENT.APA, OSCUIMessages.CUSTOMIZE_DIALOG_APA);
		componentMap.put(COMPONENT.IA, OSCUIMessages.CUSTOMIZE_DIALOG_IA);

		// Report components get labels too, so they can appear in the same dialogs as the analysis
		// components.
		componentMap.put(COMPONENT.TUNING_REPORT, OSCUIMessages.CUSTOMIZE_DIALOG_TUNING_REPORT);
		componentMap.put(COMPONENT.QUERY_REPORT, OSCUIMessages.CUSTOMIZE_DIALOG_QUERY_REPORT);
	}

	/**
	 * Check the status, if we have connection, if we have valid query number
	 * 
	 * @return true if valid
	 */
	protected boolean check() {
		// The query number check runs first because it also fills in default SQLID and SCHEMA
		// values, even when the connection check then fails.
		if (!checkQueryNumber())
			return false;

		// action is invalid if connection is not active
		if (!context.isDemo() && connection == null)
			if (mode != 2) {
				// The subsystem name fills both placeholders of message 99010215; mode 2 is let
				// through without a connection because it can reuse stored results.
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, GUIUtil
						.getOSCMessage("99010215", new String[] { context.getSubsystemName(),
								context.getSubsystemName() }));
				return false;
			}

		// Add querynumber anyway.
		if ((mode != 2 || sql.getInfo(adapter.getExplainInfoClassName()) == null)
				&& contextProps.getProperty("QUERYNO") != null)
			sql.setAttr("QUERYNO",
					(Integer) new Integer(contextProps.getProperty("QUERYNO")));

		// Any QUERYNO copied onto the statement as an Integer just above has already been checked
		// by checkQueryNumber to be a positive number.
		return true;
	}

	/**
	 * Drives the whole action on the job thread: advisor check, editor lock, explain or reuse,
	 * partial explain handling, parse, then the subclass analyses, and returns OK_STATUS or
	 * CANCEL_STATUS.
	 */
	protected IStatus run(IProgressMonitor monitor) {
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleEntry(CLASSNAME, "run");

		// Kept in the field because explain, doExplain, runParser and process all poll it for
		// cancellation.
		this.monitor = monitor;

		// real work follows 
		monitor.beginTask(name, IProgressMonitor.UNKNOWN);

		// a thread maintained on the actionQueue for elapsed time displays
		timeThread = new TimeThread(job, monitor, name);
		// The elapsed-time thread starts before the advisor check, so even that first early return
		// must stop it.
		timeThread.start();

		// check that the basic advisor package group is enabled on the connection
		if (!checkAdvisorStatus(AccessConfigInfoFromDB.pkgGroup.BASIC.name())) {
			// The editor is not locked yet at this point, so stopping the time thread is the only
			// cleanup needed.
			timeThread.setStop(true);
			return Status.CANCEL_STATUS;
		}

		// KEEP_PROPERTY keeps the finished job listed in the progress view.
		job.setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);

		//locks workflowEditor
		editor = EditorRegister.getEditorByProject(context.getProjectModel());
		// The lock is released on each return path below; the editor is looked up by the context's
		// project model.
		lockWorkflowEditor(true);
		recordOQTPerf("Begin single query tuning (z/os): ");

		// Workload statements with REEXPLAIN set to NO reuse their stored explain data and are
		// only parsed if needed; statements with NEED_EXPLAIN_FROM_EO set to N skip both explain
		// and parse; all others are explained and then parsed.
		if (sql.getAttr("FROM_WORKLOAD") != null
				&& sql.getAttr("FROM_WORKLOAD").equals("Y")
				&& contextProps.getProperty("REEXPLAIN").equals("NO")) {
			// if parse info already exits, no need to do parse.
			SQLInfo parseInfo = sql.getInfo(adapter.getParseInfoClassName());
			// Parsing is skipped when parse info already exists or when no selected component
			// needs it.
			if (parseInfo == null) { 
				if (needParser()) {
					if (Status.CANCEL_STATUS == runParser()) {
						lockWorkflowEditor(false);
						timeThread.setStop(true);
						return Status.CANCEL_STATUS;
					}

					recordOQTPerf("Finish parse query (z/os): ");
				}
			}
		} else if (sql.getAttr("NEED_EXPLAIN_FROM_EO") != null && sql.getAttr("NEED_EXPLAIN_FROM_EO").equals("N")) {

		} else {
			// Without a connection the explain step is skipped, but the parse check below still
			// runs.
			if (connection != null) {
				// explain() returns null when it ran or skipped explain, and CANCEL_STATUS after
				// it has already shown the error or the user cancelled.
				IStatus status = explain();
				if (Status.CANCEL_STATUS == status) {
					SQLInfo epInfo = sql.getInfo(adapter.getExplainInfoClassName());
					// remove an unfinished explain info so that it does not stay in the started state
					if (null != epInfo) {
						if (epInfo.getStatus() != SQLInfoStatus.COMPLETED) {
							// Info that is not COMPLETED is removed by its begin time, so a later
							// run does not find a half-finished explain record on the statement.
							sql.removeInfo(adapter.getExplainInfoClassName(), epInfo.getBeginTime());
						}
					}
					this.lockWorkflowEditor(false);
					timeThread.setStop(true);
					return Status.CANCEL_STATUS;
				}
				boolean partialExplained = false;
				// The explain counts as partial when the explain tables are not full, or when any
				// warning is an OSCMessage with resource ID 03010202.
				ExplainInfo epInfo = (ExplainInfo) sql.getInfo(adapter.getExplainInfoClassName());
				// show a dialog to user, if it's partial explained.
				partialExplained = !epInfo.isExplainTablesFull();

				if (!partialExplained) {
					List list = epInfo.getWarnings();
					if (list != null && list.size() > 0) {
						// Scans the warnings from the last to the first and stops at the first
						// match.
						for (int i = list.size(); i-- > 0;) {
							Object warning = list.get(i);
							if (!(warning instanceof OSCMessage))
								continue;
							if (((OSCMessage) warning).getResourceID().equals("03010202")) {
								partialExplained = true;
								break;
							}

						}
					}
				}

				// Actions whose name is the APG or explain progress label continue without the
				// partial-explain prompt.
				if (partialExplained
						&& !name.equals(OSCUIMessages.PROGRESS_APG)
						&& !name.equals(OSCUIMessages.PROGRESS_EXPLAIN)) {

					// The missing-table names are shown in the prompt as List.toString output,
					// together with this explain table schema.
					String explainTabSchema = context.getDBConfigCacheManager().getDbstatus().getDB_SQLID();
					String missingTables = "";
					// the missing tables are only checked when qtAPG_ONLY is false
					if (!context.getDBConfigCacheManager().qtAPG_ONLY) {
						try {
							missingTables = ExplainTableManager.getTableStatus(connection, explainTabSchema).getMissingTables()
									.toString();
						} catch (TableManagerException e1) {
							this.lockWorkflowEditor(false);
							timeThread.setStop(true);
							return Status.CANCEL_STATUS;
						}
					}

					// if there are missing tables, prompt will show up
					if (!missingTables.equals("[]")) {

						// Keeps only APG in tuned and collects the rest; for example {APG, QA, SA}
						// becomes tuned {APG} with skipTuned {QA, SA}, which leads to the
						// confirmation dialog.
						ArrayList<COMPONENT> tempTuned = new ArrayList<COMPONENT>();
						ArrayList<COMPONENT> skipTuned = new ArrayList<COMPONENT>();

						for (int i = 0; i < tuned.length; i++) {
							if (tuned[i] == COMPONENT.APG) {
								tempTuned.add(tuned[i]);
								continue;
							}
							skipTuned.add(tuned[i]);
						}

						this.tuned = new COMPONENT[tempTuned.size()];
						for (int i = 0; i < tempTuned.size(); i++) {
							tuned[i] = tempTuned.get(i);
						}

						// if none of the selected analysis can be continued, return.
						if (tuned.length == 0) {
							// No APG was selected, so nothing can run on partial explain data; the
							// warning names the missing tables and schema, and the job cancels.
							String message = new MessageFormat(OSCUIMessages.DIALOG_PARTIALEXPLAIN_RUN_NONE)
									.format(new Object[] { missingTables, explainTabSchema });
							OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_DATANOTEXIST_TITLE, message);
							this.lockWorkflowEditor(false);
							timeThread.setStop(true);
							return Status.CANCEL_STATUS;
						}

						// if some selected analysis requires complete table, need user's confirmation.
						if (skipTuned.size() > 0) {

							// Asks whether to go on with APG alone; SubThread shows a confirm
							// dialog on the UI thread, and join blocks this job until the user
							// answers.
							String message = new MessageFormat(OSCUIMessages.DIALOG_PARTIALEXPLAIN_RUN_APG)
									.format(new Object[] { missingTables, explainTabSchema });

							SubThread subThread = new SubThread(OSCUIMessages.DIALOG_DATANOTEXIST_TITLE, message);
							try {
								subThread.start();
								subThread.join();
							} catch (Exception e) {
								this.lockWorkflowEditor(false);
								timeThread.setStop(true);
								return Status.CANCEL_STATUS;
							}
							// A declined dialog, or a missing shell (tag stays false), cancels the
							// job.
							if (!subThread.getTag()) {
								this.lockWorkflowEditor(false);
								timeThread.setStop(true);
								return Status.CANCEL_STATUS;
							}
						}
					}

				}

				recordOQTPerf("Finish explain query (z/os): ");

			}

			// Reached both after explain and when there is no connection, so the parse can still
			// run on stored data in mode 2.
			if (needParser()) {
				if (Status.CANCEL_STATUS == runParser()) {
					this.lockWorkflowEditor(false);
					timeThread.setStop(true);
					return Status.CANCEL_STATUS;
				}
				recordOQTPerf("Finish parse query (z/os): ");

			}
		}

		// The subclass runs the analyses left in tuned; a cancel status from it ends the job.
		if (Status.CANCEL_STATUS == this.process()) {
			this.lockWorkflowEditor(false);
			timeThread.setStop(true);
			return Status.CANCEL_STATUS;
		}

		// cancel scheduled by user
		if (monitor.isCanceled()) {
			// A cancel requested while process() ran is reported as CANCEL_STATUS even if process
			// returned OK.
			this.lockWorkflowEditor(false);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
			timeThread.setStop(true);
			return Status.CANCEL_STATUS;
		}

		// Success path: unlock and stop the timer just like the cancel paths.
		this.lockWorkflowEditor(false);
		timeThread.setStop(true);
		if (GUIUtil.isTraceEnabled())
			GUIUtil.exitTraceOnly(CLASSNAME, "run", "successfully format the sql.");
		return Status.OK_STATUS;
	}
	
	/**
	 * Shows one modal dialog on the UI thread for a caller that does start() then join(), and puts
	 * the answer in tag. partialFlag 1 selects a DoNotShowMessageDialog with a Continue OK button;
	 * otherwise YESNOID picks openQuestion over openConfirm.
	 */
	class SubThread extends Thread {

		/**
		 * Stays false if no shell is available or the user declines, and callers read false as a
		 * cancel.
		 */
		boolean tag = false;

		String title;
		String message;
		boolean YESNOID = false;
		/**
		 * Only the value 1 changes the dialog type.
		 */
		int partialFlag = 0;//1 for partial explain

		public SubThread(String title, String message) {
			this.title = title;
			this.message = message;
			this.YESNOID = false;
		}

		public SubThread(String title, String message, boolean YESNO) {
			this.title = title;
			this.message = message;
			this.YESNOID = YESNO;
		}

		public SubThread(String title, String message, int partialFlag) {
			this.title = title;
			this.message = message;
			this.partialFlag = partialFlag;
		}

		public void run() {

			// syncExec returns only after the dialog closes, so the caller's join completes after
			// tag has been set.
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				public void run() {
					// Without a shell no dialog is shown and tag keeps its false default.
					if (GUIUtil.getShell() == null)
						return;

					if (partialFlag == 1) {
						DoNotShowMessageDialog dialog = new DoNotShowMessageDialog(GUIUtil.getShell(), title, message,
								1, 3, true) {

							protected void createButtonsForButtonBar(
									Composite parent) {
								super.createButtonsForButtonBar(parent);

								// the OK button continues with the remaining analyses
								getOKButton()
										.setText(
												OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNIA_DIALOG_CONTINUE);
							}

						};

						// Only OK continues; closing the dialog or any other button leaves tag
						// false.
						if (dialog.open() == MessageDialog.OK) {
							tag = true;
						} else {
							tag = false;
						}
					} else {

						if (YESNOID == true)
							tag = MessageDialog.openQuestion(GUIUtil.getShell(), title, message);
						else
							tag = MessageDialog.openConfirm(GUIUtil.getShell(), title, message);
					}
				}

			});

		}

		public boolean getTag() {
			return tag;
		}
	}
	
	/**
	 * Decides whether any component in tuned needs parse info; null or empty tuned yields false.
	 */
	private boolean needParser() {
		boolean needParser = false;
		if (tuned == null || tuned.length == 0)
			return needParser;
		else {

			boolean saNeedParser = false;
			// SA needs the parser only when ConnectionFactory reports the connection as V11 NFM or
			// above; an OSCSQLException or a null connection leaves this false.
			try {
				if (context.getConnection() != null)
					saNeedParser = ConnectionFactory.isV11NFMAbove(context.getConnection());
			} catch (OSCSQLException e) {
			}

			// A single selected QUERY_REPORT needs the parser, but QUERY_REPORT is not checked
			// when several components are selected; for example {QUERY_REPORT} gives true, and
			// {QUERY_REPORT, APG} gives false.
			if (tuned.length == 1) {
				for (int i = 0; i < tuned.length; i++) {
					if (COMPONENT.QUERY_FORMATTER == tuned[i] || COMPONENT.ANNOTATION == tuned[i])
						needParser = true;
					else if (COMPONENT.QA == tuned[i] || COMPONENT.IA == tuned[i]
							|| COMPONENT.QUERY_REPORT == tuned[i])
						needParser = true;
					else if (COMPONENT.EO == tuned[i])
						needParser = true;
					else if (COMPONENT.SA == tuned[i])
						if (saNeedParser)
							needParser = true;

				}
			} else {
				for (int i = 0; i < tuned.length; i++) {
					if (COMPONENT.QUERY_FORMATTER == tuned[i] || COMPONENT.ANNOTATION == tuned[i])
						needParser = true;
					else if (COMPONENT.QA == tuned[i] || COMPONENT.EO == tuned[i]
							|| COMPONENT.IA == tuned[i])
						needParser = true;
					else if (COMPONENT.SA == tuned[i])
						if (saNeedParser)
							needParser = true;

				}
			}

			return needParser;
		}

	}

	/**
	 * process the parse
	 * 
	 * @return
	 */
	protected IStatus runParser() {
		//Check if parse info exist 
		boolean doParse = true;
		// In mode 2 the parser does not run if parse info is absent; the job cancels and an async
		// dialog is shown (a subsystem message when there is no connection, otherwise a
		// parse-info-missing message).
		if (mode == 2
				&& sql.getInfo(adapter.getParseInfoClassName()) == null) {

			if (connection == null) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, GUIUtil.getOSCMessage("99010217",
						new String[] { context.getSubsystemName(), context.getSubsystemName(),
								context.getSubsystemName() }));
				dialogThread.start();

				return Status.CANCEL_STATUS;
			}

			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
					OSCUIMessages.DIALOG_PARSEINFO_MISSING);
			dialogThread.start();
			return Status.CANCEL_STATUS;
		}
		// Mode 2 with stored parse info returns OK without parsing.
		if (mode == 2
				&& sql.getInfo(adapter.getParseInfoClassName()) != null) {
			doParse = false;
		}
		// A copy is used so that folding, the EXPLAIN_MODE removal and schema overrides do not
		// change contextProps.
		Properties parameters = (Properties) contextProps.clone();

		//convert the string to uppercase
		if ((parameters.getProperty("FOLDTOUPPER") != null) && (parameters.getProperty("FOLDTOUPPER").equals("YES"))) {
			// SCHEMA and SQLID are uppercased only when FOLDTOUPPER is exactly YES.
			if (parameters.get(SCHEMA) != null) {
				String schema = parameters.getProperty(SCHEMA).toUpperCase();
				parameters.setProperty(SCHEMA, schema);
			}
			if (parameters.get(SQLID) != null) {
				String sqlid = parameters.getProperty(SQLID).toUpperCase();
				parameters.setProperty(SQLID, sqlid);
			}
		}

		// EXPLAIN_MODE is not passed to the parser.
		parameters.remove("EXPLAIN_MODE");

		if (doParse) {
			// SCHEMA is taken from SQLID as held in contextProps, so it is the value before the
			// folding above.
			if (contextProps.getProperty(SQLID) != null) {
				parameters.setProperty(SCHEMA, contextProps.getProperty(SQLID));
			}

			// In mode 1 the statement's SOURCE can still override SCHEMA with the plan creator or
			// package owner.
			if (mode == 1)
				processSubsystemExplain(parameters);

			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.entryLogTrace(CLASSNAME, "runParser", "Begin to parse the SQL.");

			monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_PARSESQL);

			// process starts the parser asynchronously and waits until the parse info is no longer
			// STARTED.
			if (process(adapter.getParser(), parameters, adapter.getParseInfoClassName()) == Status.CANCEL_STATUS) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
					GUIUtil.exitLogTrace(CLASSNAME, "runParser", "Failed to parse the SQL.");
				return Status.CANCEL_STATUS;
			}
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled())
				GUIUtil.infoLogTrace(CLASSNAME, "runParser", "Succeeded to parse the SQL.");

		}
		return Status.OK_STATUS;
	}

	/**
	 * Checks that the SQL text is not blank and that QUERYNO, if present, is a positive integer,
	 * then fills in missing SQLID and SCHEMA from the profile user id.
	 */
	protected boolean checkQueryNumber() {
		// A blank statement also switches the UI to a fixed menu item when a context is present.
		if ("".equals(sql.getText().trim())) {
			OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_ERROR, OSCUIMessages.DIALOG_MESS_SQL_EMPTY);
			if (context != null)
				context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM02");

			return false;
		}

		// check if querynumber exist
		String qn = contextProps.getProperty("QUERYNO");

		// check if qn is valid
		boolean valid = false;

		// Integer.valueOf throws for a null or non-numeric value; for example "12" is valid, while
		// "0", "-3" and "abc" are rejected below, and an absent QUERYNO passes because qn is null.
		try {
			int ivalue = Integer.valueOf(qn).intValue();
			if (ivalue > 0)
				valid = true;
		} catch (Exception e) {

		}

		if (qn != null && !valid) {
			OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_ERROR, OSCUIMessages.DIALOG_INVALIDATEQN);
			return false;
		}

		// The user id is the first element returned by getUidPwd for the project's connection
		// profile.
		IConnectionProfile profile = context.getProjectModel().getConnectionProfile();

		String userid = ConnectionProfileUtility.getUidPwd(profile)[0];

		boolean update = false;

		// A missing SQLID or SCHEMA with no profile user id is an error; otherwise the uppercased
		// user id becomes the default.
		if (contextProps.getProperty(SQLID) == null) {
			if (userid == null) {
				valid = false;
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_ERROR, OSCUIMessages.DIALOG_MESS_INVALID_SQL);
				return false;
			} else {
				contextProps.setProperty(SQLID, userid.toUpperCase());
				update = true;
			}
		}

		if (contextProps.getProperty(SCHEMA) == null) {
			if (userid == null) {
				valid = false;
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_ERROR,
						OSCUIMessages.DIALOG_MESS_INVALID_SCHEMA);
				return false;
			} else {
				contextProps.setProperty(SCHEMA, userid.toUpperCase());
				update = true;
			}
		}

		// Filling in defaults changes project settings, so the editor is marked dirty on the UI
		// thread and the check waits for that with syncExec.
		if (update)
			Display.getDefault().syncExec(new Runnable() {

				public void run() {
					DSOEWorkflowEditor editor = EditorRegister.getEditorByProject(context.getProjectModel());

					if (editor != null)
						editor.setDirty(true);
				}
			});

		// Replaces the field with a copy of itself, so later changes in this action go to the copy
		// and not to the Properties object held before.
		contextProps = (Properties) contextProps.clone();

		return true;
	}

	/**
	 * Handles an explain failure: returns CANCEL_STATUS after reporting it, or null when a
	 * re-explain after user confirmation succeeded and no exception was notified.
	 */
	private IStatus handleException(Processor explainer, DSOEException exception) {
		boolean reexplain = false;
		OSCMessage message = exception.getOSCMessage();
		if (message != null) {
			String id = message.getResourceID();
			// For resource IDs 03010202 or 03010201 with REEXPLAIN set to NO, the user is asked
			// whether to retry; with any other REEXPLAIN value these IDs fall through to the
			// notification checks below.
			if (id != null
					&& ("03010202".equalsIgnoreCase(id) || "03010201"
							.equalsIgnoreCase(id))) {
				// If properties about explain is retryable, just retry.
				if ("NO".equalsIgnoreCase(contextProps
						.getProperty("REEXPLAIN"))) {
					SubThread subThread = new SubThread(OSCUIMessages.PROGRESS_RESETPARAMETER,
							OSCUIMessages.PROGRESS_RESETPARAMETER_DESC);
					try {
						subThread.start();
						subThread.join();
					} catch (Exception e) {

						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
								(Exception) notification.data);
						dialogThread.start();
						this.lockWorkflowEditor(false);
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
						return Status.CANCEL_STATUS;
					}

					if (!subThread.tag) {
						this.lockWorkflowEditor(false);
						Tracer
								.trace(0, "com.ibm.datatools.dsoe.ui.action.SAAction", "Explain",
										"exit with user selection");
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
						return Status.CANCEL_STATUS;
					} else {
						if (GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(CLASSNAME, "run", "retry with setting reexplain to YES");
						
						// The retry uses mode 0 with REEXPLAIN and REFRESHSTATS set to YES in
						// contextProps, so those values also apply to later steps of this run.
						this.mode = 0;

						contextProps.setProperty("REEXPLAIN",
								"YES");
						contextProps.setProperty("REFRESHSTATS",
								"YES");

						try {
							reexplain = true;
							doExplain(explainer, monitor);
						} catch (DSOEException e) {
							this.lockWorkflowEditor(false);
							Tracer.exception(0, CLASSNAME, "Explain",
									e);
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
							return Status.CANCEL_STATUS;
						} catch (Exception e) {
							if (monitor.isCanceled())
								return Status.CANCEL_STATUS;
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
							dialogThread.start();
							this.lockWorkflowEditor(false);
							Tracer.exception(0, CLASSNAME, "Explain",
									e);
							if (GUIUtil.isTraceEnabled())
								GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
							return Status.CANCEL_STATUS;
						}
					}
				}
			} else if (id != null && "03010510".equalsIgnoreCase(id)) {
				// For resource ID 03010510 the message text is shown and the job cancels whatever
				// the user answers; if the text cannot be read the dialog gets an empty message.
				String failMsgDSNAHVPM = "";
				try {
					failMsgDSNAHVPM = message.getString();
				} catch (ResourceReaderException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, CLASSNAME, "run Explainer", "");
					}
				}
				SubThread subThread = new SubThread(OSCUIMessages.DIALOG_EXPLAIN_ERROR_TITLE,
						failMsgDSNAHVPM);
				try {
					subThread.start();
					subThread.join();
				} catch (Exception e) {

					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
							(Exception) notification.data);
					dialogThread.start();
					this.lockWorkflowEditor(false);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
					return Status.CANCEL_STATUS;
				}
				this.lockWorkflowEditor(false);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
				return Status.CANCEL_STATUS;
			}
		}

		// An exception delivered through notification takes priority over the exception argument,
		// including after a successful retry.
		if (notification != null && notification.data != null) {
			if (notification.data instanceof DSOEException) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
						(DSOEException) notification.data);
				dialogThread.start();
				this.lockWorkflowEditor(false);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with OSCException");
				return Status.CANCEL_STATUS;
			} else if (notification.data instanceof Exception) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
						(Exception) notification.data);
				dialogThread.start();
				this.lockWorkflowEditor(false);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
				return Status.CANCEL_STATUS;
			}
		}
		// Only when no retry ran is the original exception shown and CANCEL_STATUS returned.
		if (!reexplain) {
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, exception);
			dialogThread.start();
		}
		this.lockWorkflowEditor(false);
		if (!reexplain) {
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with OSCException");
			return Status.CANCEL_STATUS;
		}
		// null tells callers, which only compare against CANCEL_STATUS, that the retried explain
		// succeeded.
		return null;
	}

	/**
	 * Explains unless mode is 2 and explain info already exists; mode 0 sets REEXPLAIN to YES and
	 * other modes set NO, and REFRESHCATALOG follows the REFRESHDB preference.
	 */
	private IStatus explain() {
		if (mode != 2
				|| sql.getInfo(adapter.getExplainInfoClassName()) == null) {

			if (mode == 0)
				contextProps.setProperty("REEXPLAIN", "YES");
			else
				contextProps.setProperty("REEXPLAIN", "NO");

			boolean refresh = GUIUtil.getPrefStore().getBoolean("REFRESHDB");
			contextProps.setProperty("REFRESHCATALOG", refresh ? "YES"
					: "NO");
			monitor.subTask(OSCUIMessages.PROGRESS_COLLECTEXPLAININFO);
			Processor explainer = adapter.getExplainer();
			try {
				if (GUIUtil.isTraceEnabled())
					GUIUtil.traceOnly(CLASSNAME, "run", "run explainer");

				doExplain(explainer, monitor);

				// notification was set by the explainer's callback while doExplain polled.
				Notification notification = this.notification;
				if (notification.data instanceof DSOEException) {

					IStatus status = handleException(explainer, (DSOEException) notification.data);
					if (status == Status.CANCEL_STATUS)
						return Status.CANCEL_STATUS;

				} else if (notification.data instanceof Exception) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
							(Exception) notification.data);
					dialogThread.start();
					this.lockWorkflowEditor(false);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
					return Status.CANCEL_STATUS;
				}
			} catch (DSOEException e1) {
				// A DSOEException thrown directly is handled the same way as one delivered through
				// notification.
				IStatus status = handleException(explainer, e1);
				if (status == Status.CANCEL_STATUS)
					return Status.CANCEL_STATUS;
			} catch (RuntimeException e) {
				// RuntimeExceptions are always reported, even if the user had cancelled.
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
				dialogThread.start();

				this.lockWorkflowEditor(false);

				Tracer.exception(0, "com.ibm.datatools.dsoe.ui.action.SAAction", "Explain", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
				return Status.CANCEL_STATUS;
			} catch (Exception e) {
				// The bare Exception that doExplain throws on user cancel arrives here and cancels
				// without an error dialog.
				if (monitor.isCanceled())
					return Status.CANCEL_STATUS;

				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
				dialogThread.start();

				this.lockWorkflowEditor(false);

				Tracer.exception(0, "com.ibm.datatools.dsoe.ui.action.SAAction", "Explain", e);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
				return Status.CANCEL_STATUS;
			}
		}
		if (GUIUtil.isTraceEnabled())
			GUIUtil.traceOnly(CLASSNAME, "run", "Explain done");
		// null means explain finished or was skipped; run only checks for CANCEL_STATUS.
		return null;
	}

	/**
	 * @param parameters
	 */
	private void processSubsystemExplain(Properties parameters) {
		// Overrides SCHEMA by the statement's SOURCE: PLAN takes CREATOR and PACKAGE takes OWNER,
		// and both copy GROUP_MEMBER when present; any other or absent SOURCE leaves parameters
		// unchanged.
		String tempSource = "";
		Object owner = null;
		String member = null;
		if (sql.getAttr("SOURCE") != null)
			tempSource = (String) sql.getAttr("SOURCE");
		if (tempSource.equals("PLAN")) {
			owner = sql.getAttr("CREATOR");
			if (owner != null) {
				parameters.setProperty(SCHEMA, (String) owner);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.traceOnly(CLASSNAME, "processSubsystemExplain",
							"sql is from PLAN,change SCHEMA to " + owner);
			}
			member = (String) sql.getAttr("GROUP_MEMBER");
			if (member != null)
				parameters.setProperty("GROUP_MEMBER", member);
		} else if (tempSource.equals("PACKAGE")) {
			owner = sql.getAttr("OWNER");
			if (owner != null) {
				parameters.setProperty(SCHEMA, (String) owner);
				if (GUIUtil.isTraceEnabled())
					GUIUtil.traceOnly(CLASSNAME, "processSubsystemExplain",
							"sql is from PACKAGE,change SCHEMA to " + owner);
			}
			member = (String) sql.getAttr("GROUP_MEMBER");
			if (member != null)
				parameters.setProperty("GROUP_MEMBER", member);
		}
	}

	/**
	 * Runs the explainer and waits for it, throwing on cancel, interruption or failure, then shows
	 * explain warnings and marks the editor dirty if the SQL text changed.
	 */
	private void doExplain(Processor explainer, IProgressMonitor monitor) throws Exception, DSOEException {
		String text = sql.getText();
		// The local copy shadows the field, so the changes below affect only this explain call.
		Properties contextProps = (Properties) this.contextProps.clone();

		if ((contextProps.getProperty("FOLDTOUPPER") != null) && (contextProps.getProperty("FOLDTOUPPER").equals("YES"))) {
			if (contextProps.get(SCHEMA) != null) {
				String schema = contextProps.getProperty(SCHEMA).toUpperCase();
				contextProps.setProperty(SCHEMA, schema);
			}
			if (contextProps.get(SQLID) != null) {
				String sqlid = contextProps.getProperty(SQLID);
				// do not fold to uppercase if the input is enclosed in quotes
				if (!sqlid.trim().startsWith("\""))
					sqlid = sqlid.toUpperCase();
				contextProps.setProperty(SQLID, sqlid);

			}
		}

		contextProps.put("COLLECT_ACTUALS", Boolean.toString(isCollectActualCost));
		// In mode 1 SCHEMA becomes SQLID, or is removed when there is no SQLID, before the
		// SOURCE-based override.
		if (mode == 1) {
			String sqlId = contextProps.getProperty(SQLID);
			if (sqlId != null) {
				contextProps.setProperty(SCHEMA, sqlId);
			} else {
				contextProps.remove(SCHEMA);
			}
			if (GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly(CLASSNAME, "doExplain", "system explain, change SCHEMA to " + sqlId);
			//for source property
			processSubsystemExplain(contextProps);
		}

		// The DGTT definitions are bound to the connection for the duration of the explain and
		// freed in the finally block, even on cancel or exception.
		DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(context);
		DGTTDefinationBinder dgttBinder = new DGTTDefinationBinder(dgttGetter.getDdls(),new ConsoleImpl());
		dgttBinder.bind(connection);
		SQLInfo epInfo;
		try {
			// The explainer reports back through this object's notification field, which the loop
			// below waits on.
			explainer.asyncProcess(connection, sql, contextProps, (Notifiable) this);

			epInfo = sql.getInfo(adapter.getExplainInfoClassName());
			// wait until the explainer has finished
			while ((notification == null) || (epInfo.getStatus() == null)
					|| ((epInfo.getStatus()).equals(SQLInfoStatus.STARTED))) {

				try {
					Thread.sleep(1000L);
					// A user cancel forces the explain to cancel and throws a bare Exception; the
					// catch below also catches it, traces it and rethrows it to explain().
					if (monitor.isCanceled()) {
						epInfo.forceCancel();
						this.lockWorkflowEditor(false);

						if (GUIUtil.isTraceEnabled())
							GUIUtil
									.traceOnly(CLASSNAME, "run", "explainInfo is null or not: "
											+ (epInfo == null));
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");

						throw new Exception();
					}
				} catch (InterruptedException e) {
					this.lockWorkflowEditor(false);
					Tracer.exception(0, CLASSNAME, "Explain", e);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
					throw e;
				} catch (Exception e) {
					this.lockWorkflowEditor(false);
					Tracer.exception(0, CLASSNAME, "Explain", e);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASSNAME, "run",
								"exit with general exception. explainInfo is null or not: "
										+ (epInfo == null) + "; sql:  is null or not: " + (sql == null));
					throw e;
				}
			}

		} finally {
			dgttBinder.free(connection);
		}
		// All string and OSCMessage warnings are joined with newlines and shown in one
		// asynchronous dialog.
		List warnings = adapter.getExplainWarnings(epInfo);

		if (epInfo != null && warnings != null && warnings.size() > 0 && warnings.size() > 0) {
			String messages = "";

			for (int i = 0; i < warnings.size(); i++) {
				Object warningItem = warnings.get(i);
				if (warningItem instanceof OSCMessage) {
					messages += (((OSCMessage) warningItem).getString()) + "\n";
				} else if (warningItem instanceof String)
					messages += ((String) warningItem) + "\n";

			}

			OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(job, messages);
			dialog.start();

		}

		// The explainer can rewrite the statement text; if it did, the editor is marked dirty so
		// the change can be saved.
		if (text != null && !text.equals(sql.getText()))
			Display.getDefault().asyncExec(new Runnable() {

				public void run() {
					DSOEWorkflowEditor editor = EditorRegister.getEditorByProject(context.getProjectModel());

					if (editor != null)
						editor.setDirty(true);
				}
			});
	}

	/**
	 * Implemented by subclasses to run the analyses in tuned, typically through the process
	 * overloads below; CANCEL_STATUS stops run.
	 */
	public abstract IStatus process();

	/**
	 * @param processor
	 * @param parameters
	 * @param name
	 * @return
	 */
	public IStatus process(Processor processor, Properties parameters, String name) {
		// Uses the action's own connection.
		return this.process(processor, parameters, name, this.connection);
	}

	/**
	 * @param processor
	 * @param parameters
	 * @param name
	 * @return
	 */
	public IStatus processWithDGTT(Processor processor, Properties parameters, String name) {
		
		// Runs the processor on a cloned connection with the DGTT definitions bound to it; the
		// finally block frees them and releases the clone after the returned status is computed.
		DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(context);
		DGTTDefinationBinder dgttBinder = new DGTTDefinationBinder(dgttGetter.getDdls(), new ConsoleImpl());
		Connection conn = null;
		try {
			conn = ConnectionFactory.cloneConnection(this.connection);
			dgttBinder.bind(conn);
			return this.process(processor, parameters, name, conn);
		} catch (ConnectionFailException e) {
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
			dialogThread.start();
			Tracer.exception(0, CLASSNAME, "processWithDGTT", e);
		} finally {
			if (conn != null) {
				dgttBinder.free(conn);
				// The clone is released only when it is a different object from the action's own
				// connection.
				if (conn != this.connection)
					ConnectionFactory.releaseConnection(conn);
			}
		}
		return Status.CANCEL_STATUS;
	}

	/**
	 * @param processor
	 * @param parameters
	 * @param name
	 * @param connection
	 * @return
	 */
	public IStatus process(Processor processor, Properties parameters, String name, Connection connection) {

		// Without a connection, an index advisor request on a statement that already has explain
		// info reuses stored advisor results: null continues, and missing results give a warning
		// and a cancel.
		if (connection == null && sql.getInfo(adapter.getExplainInfoClassName()) != null
				&& adapter.getIndexInfoAdvisorClassName().equals(name)) {
			SQLInfo indexAdvisorInfo = sql.getInfo(name);
			if (indexAdvisorInfo == null) {
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING,
						GUIUtil.getOSCMessage("99010216", new String[] { context.getSubsystemName() }));
				return Status.CANCEL_STATUS;
			} else
				return null;
		}

		try {

			if (GUIUtil.isTraceEnabled())
				GUIUtil.traceOnly(CLASSNAME, "run", "Begin to process the SQL.");
			// The processor records its SQLInfo under name and reports through notification.
			processor.asyncProcess(connection, sql, parameters, (Notifiable) this);

			SQLInfo info = sql.getInfo(name);
			// wait until the processor has finished
			while ((notification == null) || (info.getStatus() == null)
					|| ((info.getStatus()).equals(SQLInfoStatus.STARTED))) {
				// This trace line runs on every poll, without checking whether tracing is enabled.
				GUIUtil.exitTraceOnly(CLASSNAME, "#","this.notification:"+notification+"\t"+"info.getStatus():"+info.getStatus());
				try {
					Thread.sleep(1000L);

					if (monitor.isCanceled()) {

						info.forceCancel();
						if (GUIUtil.isTraceEnabled())
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
						return Status.CANCEL_STATUS;
					}
				} catch (InterruptedException e) {
					info.forceCancel();
					Tracer.exception(0, CLASSNAME, "run", e);
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					info.forceCancel();
					Tracer.exception(0, CLASSNAME, "run", e);
					if (GUIUtil.isTraceEnabled())
						GUIUtil
								.exitTraceOnly(CLASSNAME, "run",
										"exit with general exception. SQLInfo is null or not: "
												+ (info == null) + "; sql object is null or not: "
												+ (sql == null));
					return Status.CANCEL_STATUS;
				}
			}

			Notification notification = this.notification;
			// An ExplainException from the access plan graph generator is replaced by the fixed
			// message 05010199.
			if (processor instanceof AccessPlanGraphGenerator && notification.data instanceof ExplainException) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, new DSOEException(null,
						new OSCMessage("05010199")));
				dialogThread.start();
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with OSCException");
				return Status.CANCEL_STATUS;
			} else {
				// Missing data removes annotation, formatter, QA, IA and query report from tuned;
				// for example {QA, APG, SA} becomes {APG, SA}, and the user is asked to continue
				// with those labels.
				if (notification.data instanceof DataNotExistException) {
					ArrayList<COMPONENT> tempTuned = new ArrayList<COMPONENT>();
					ArrayList<COMPONENT> skipTuned = new ArrayList<COMPONENT>();
					for (int i = 0; i < tuned.length; i++) {
						if (tuned[i] == COMPONENT.ANNOTATION || tuned[i] == COMPONENT.QUERY_FORMATTER
								|| tuned[i] == COMPONENT.QA || tuned[i] == COMPONENT.IA
								|| tuned[i] == COMPONENT.QUERY_REPORT) {
							skipTuned.add(tuned[i]);
							continue;
						}
						tempTuned.add(tuned[i]);
					}
					this.tuned = new COMPONENT[tempTuned.size()];
					for (int i = 0; i < tempTuned.size(); i++) {
						tuned[i] = tempTuned.get(i);
					}
					// If no component is left, a full data-not-exist warning is shown and the job
					// cancels.
					if (tuned.length == 0) {

						OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_DATANOTEXIST_TITLE,
								OSCUIMessages.DIALOG_DATANOTEXIST_FULL);
						return Status.CANCEL_STATUS;
					}
					// Builds a comma-separated list of the remaining components' labels from
					// componentMap for the partial dialog.
					String canTune = "";
					for (int i = 0; i < tempTuned.size(); i++) {
						if (i > 0)
							canTune += (", " + componentMap.get(tempTuned.get(i)));
						else
							canTune += componentMap.get(tempTuned.get(i));

					}
					String canTuneList = canTune;

					SubThread subThread = new SubThread(OSCUIMessages.DIALOG_DATANOTEXIST_TITLE, new MessageFormat(
							OSCUIMessages.DIALOG_DATANOTEXIST_PARTIAL).format(new String[] { canTuneList }), 1);
					try {
						subThread.start();
						subThread.join();
					} catch (Exception e) {
						return Status.CANCEL_STATUS;
					}
					if (!subThread.getTag()) {
						return Status.CANCEL_STATUS;
					} else {
						// Continuing returns OK right away, so the processor's own result is not
						// examined further.
						return Status.OK_STATUS;
					}

				} else if (notification.data instanceof DSOEException) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
							(DSOEException) notification.data);
					dialogThread.start();

					DSOEException oe = (DSOEException) notification.data;
					boolean sameResourceId = false;
					if (oe.getOSCMessage() != null && oe.getOSCMessage().getResourceID() != null) {
						sameResourceId = "08011101".equals(oe.getOSCMessage()
								.getResourceID());
					}

					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with OSCException");
					return Status.CANCEL_STATUS;
				} else if (notification.data instanceof Exception) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job,
							(Exception) notification.data);
					dialogThread.start();
					if (GUIUtil.isTraceEnabled())
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with Exception");
					return Status.CANCEL_STATUS;
				}
			}
		} catch (DSOEException e) {
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
			dialogThread.start();
			Tracer.exception(0, CLASSNAME, "run", e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with osc exception");
			return Status.CANCEL_STATUS;
		} catch (Exception e) {
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
			dialogThread.start();
			Tracer.exception(0, CLASSNAME, "run", e);
			if (GUIUtil.isTraceEnabled())
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with runtime exception");
			return Status.CANCEL_STATUS;
		}

		if (GUIUtil.isTraceEnabled())
			GUIUtil.traceOnly(CLASSNAME, "run", "Process SQL done.");
		// Reached when the processor finished and notification carried no exception.
		return Status.OK_STATUS;
	}
}
