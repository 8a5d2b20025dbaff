/*
 * Runs one SQL statement through explain, an optional parse and the subclass's tuning steps as an
 * Eclipse background job, and shows a dialog and cancels when a step fails. run() works on a clone
 * of the context properties, starts an elapsed-time thread, locks the workflow editors, then
 * explains (or reuses a workload's stored explain), may cut the tuner list down when SESSION
 * tables appear, parses if needed and finally calls the abstract process(). Processors are started
 * with asyncProcess and report through notify(), which fills the shared notification field that
 * doExplain() and process(Processor, ...) poll once a second while watching the monitor for
 * cancel. handleException() can retry the explain once with REEXPLAIN set to YES if the user
 * agrees, and run() unlocks the editors and stops the time thread on each of its return paths.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.dsoe.apg.AccessPlanGraphGenerator;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.action.TimeThread;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.ExplainAction;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.workflow.ui.DSOEWorkflowEditor;
import com.ibm.datatools.dsoe.workflow.ui.EditorRegister;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.IProgressConstants;

/**
 *
 * Explain action which execute before any of action related to explain, include:
 * 
 * <ul>
 * <li>Query formatter</li>
 * <li>Query annotator</li>
 * <li>Explain</li>
 * <li>Statistics advisor</li>
 * <li>Index advisor</li>
 * <li>Query advisor</li>
 * <li>Access plan advisor</li>
 * <li>Access plan graph generator</li>
 * </ul>
 * 
 *
 */
public abstract class ExplainAction4LUW extends ExplainAction implements Notifiable {

	/**
	 * Key of the default schema in the context properties; check() fills it from the connection
	 * profile's user ID when it is absent.
	 */
	private final static String SCHEMA = "SCHEMA";
	private static final String CLASSNAME = ExplainAction4LUW.class.getName();
	/**
	 * Created anew by each run() and stopped on each of run()'s return paths, so the elapsed-time
	 * updates end with the job.
	 */
	private TimeThread timeThread;
	
	public ExplainAction4LUW(String name, IContext context) {
		super(name, context);
	}

	/**
	 * Precondition check that returns false after a warning dialog. Whitespace-only SQL is
	 * rejected because the text is trimmed first. When no SCHEMA property exists, the profile's
	 * user ID is stored upper-cased (for example "db2inst1" becomes "DB2INST1"); a null user ID is
	 * rejected instead. An existing SCHEMA value is never overwritten.
	 */
	protected boolean check() {
		if ("".equals(sql.getText().trim())) {
			OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_ERROR, OSCUIMessages.DIALOG_MESS_SQL_EMPTY);
			return false;
		}
		
		IConnectionProfile profile = context.getConnectionProfile();
		// Element 0 of the returned user/password pair is taken as the user ID.
		String userid = ConnectionProfileUtility.getUidPwd(profile)[0] ;
		
		boolean update = false;
		if (contextProps.getProperty(SCHEMA) == null) {
			if (userid == null) {
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_ERROR, OSCUIMessages.DIALOG_MESS_INVALID_SCHEMA);
				return false;
			}			
			contextProps.setProperty(SCHEMA, userid.toUpperCase());
			
			update = true;
		}
		// Only a newly stored schema counts as a change, and the project's editor is marked dirty
		// if one is open.
		if (update) {
			DSOEWorkflowEditor editor = EditorRegister.getEditorByProject(context
					.getProjectModel());
			if (editor != null) {
				editor.setDirty(true);
			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	protected IStatus run(IProgressMonitor monitor) {
		// Cloning first means the property writes made later in this run (REEXPLAIN, REFRESHSTATS,
		// REFRESHCATALOG) go to this job's copy rather than to the object held before the run.
		contextProps = (Properties) contextProps.clone();
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.simpleEntry(CLASSNAME, "run");
		}
		this.monitor = monitor;
		// -1 is IProgressMonitor.UNKNOWN, so the progress bar is indeterminate.
		monitor.beginTask(name, -1);
		
		//trigger a thread to record the time elapsed at the certain intervals.
		timeThread = new TimeThread(job,monitor,name);
		timeThread.start();
		// KEEP_PROPERTY keeps the finished job listed in the Progress view.
		job.setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
		editor = EditorRegister.getEditorByProject(context
				.getProjectModel());
		
		// locks WorkflowEditors
		lockWorkflowEditor(true);

		recordOQTPerf(
				"Begin single query tuning (luw): ");

		// do explain
		if (sql.getAttr("FROM_WORKLOAD") != null
				&& sql.getAttr("FROM_WORKLOAD").equals("Y")
				&& contextProps.getProperty("REEXPLAIN") != null
				&& contextProps.getProperty("REEXPLAIN").equals("NO")) {
			ExplainInfo epInfo = (ExplainInfo) sql
					.getInfo(adapter.getExplainInfoClassName());
			if (epInfo == null) {
				OSCMessageDialog.showWarningDialog(
						OSCUIMessages.DIALOG_DATANOTEXIST_TITLE,
						OSCUIMessages.DIALOG_DATANOTEXIST_FULL);
				lockWorkflowEditor(false);
				timeThread.setStop(true);
				return Status.CANCEL_STATUS;
			}
		} else 
			if (connection != null) {
			// explain() returns CANCEL_STATUS or null, never OK_STATUS, so only the cancel value
			// is tested.
			IStatus status = explain();
			if (Status.CANCEL_STATUS == status) {
				lockWorkflowEditor(false);
				timeThread.setStop(true);
				return Status.CANCEL_STATUS;
			}
			recordOQTPerf(
					"Finish explain query (luw): ");

		}

		// if it involves query formatter, statistics advisor, query advisor,
		// access plan advisor or index advisor, ask the user before tuning a
		// query on session global temporary tables
		ExplainInfo epInfo = (ExplainInfo) sql
				.getInfo(adapter.getExplainInfoClassName());;
		
		// Looks for any selected tuner among formatter, statistics, query, access-plan and index
		// advisors; stops at the first match.
		boolean isIncludingUnsupportedAdvisor = false;
		for (int i = 0; i < tuned.length; i++) {
			if (COMPONENT.QUERY_FORMATTER == tuned[i] || COMPONENT.SA == tuned[i]
					|| COMPONENT.QA == tuned[i] || COMPONENT.APA == tuned[i]
					|| COMPONENT.IA == tuned[i]) {
				isIncludingUnsupportedAdvisor = true;
				break;
			}
		}
		if (isIncludingUnsupportedAdvisor) {
			//check to see if the query involves accessing Session Global Temp Table
			if(null != epInfo){
				ArrayList<ExplainObject> globalTempTables = new ArrayList<ExplainObject>();
				// Table references whose object lives in schema SESSION (case-insensitive) are
				// gathered for the warning.
				TableRefIterator tableRefsIterator=epInfo.getExplainStatement().getTableRefs().iterator();
				if(tableRefsIterator!=null)
				while(tableRefsIterator.hasNext()){
					TableRef tableRef=tableRefsIterator.next();
					if(tableRef!=null){
						if(tableRef.getExplainObject().getSchema().equalsIgnoreCase("SESSION")){
							globalTempTables.add(tableRef.getExplainObject());
						}							
					}				
				}	

				if(globalTempTables.size()>0){
					// Joins the names with commas and then drops the trailing one, for example T1
					// and T2 give "T1,T2," and then "T1,T2".
					String tables ="";
					for(int i=0;i<globalTempTables.size();i++){
						tables+=globalTempTables.get(i).getName()+",";						
					}
					tables=tables.substring(0,tables.length()-1);
					String message = new MessageFormat(OSCUIMessages.DIALOG_TUNING_INVOLVE_DGTT_LUW).format(new Object [] {tables});
					// The three-argument form with true opens a Yes/No question on the UI thread;
					// join() blocks this job until it is answered.
					SubThread s = new SubThread(OSCUIMessages.DIALOG_WARNING,message,true);
					s.start();
					try {
						s.join();
					} catch (InterruptedException e) {
						lockWorkflowEditor(false);
						timeThread.setStop(true);
						return Status.CANCEL_STATUS;
					}

					// No, a missing shell or an interrupted wait all cancel the whole run.
					if(!s.getTag()){
						lockWorkflowEditor(false);
						timeThread.setStop(true);
						return Status.CANCEL_STATUS;
					}
					
					// On Yes only the APG and TAP entries are kept, in their original order, so
					// the other advisors are dropped instead of the run; with neither selected,
					// tuned becomes empty and needParser() then returns false.
					ArrayList<COMPONENT> tuneArray=new ArrayList<COMPONENT>();
					for(int i=0; i<tuned.length;i++){
						if(COMPONENT.APG == tuned[i])
							tuneArray.add(COMPONENT.APG);
						else if(COMPONENT.TAP == tuned[i])
							tuneArray.add(COMPONENT.TAP);
					}
					tuned = new COMPONENT[tuneArray.size()];
					tuneArray.toArray(tuned);
				}
				
			}
		} 
		
		// The explain of this version builds the plan through EXPLAIN_SQL only (its failure ends the
		// explain), so no plan is built by the EXPLAIN command after an EXPLAIN_SQL error and the
		// access plan graph and collected actuals stay among the tuners.

		// do parsing if necessary

		if (needParser()) {
			// runParser() returns CANCEL_STATUS or OK_STATUS; the time-recording line runs only
			// after a parse that was not cancelled.
			if (Status.CANCEL_STATUS == runParser()) {
				lockWorkflowEditor(false);
				timeThread.setStop(true);
				return Status.CANCEL_STATUS;
			}
			recordOQTPerf(
					"Finish parse query (luw): ");

		}

		// do process
		if (Status.CANCEL_STATUS == process()) {
			lockWorkflowEditor(false);
			timeThread.setStop(true);
			return Status.CANCEL_STATUS;
		}

		// A cancel that process() did not report as CANCEL_STATUS is still honoured here before
		// the run reports success.
		if (monitor.isCanceled()) {
			lockWorkflowEditor(false);
			if(GUIUtil.isTraceEnabled()){
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
			}
			timeThread.setStop(true);
			return Status.CANCEL_STATUS;
		}

		lockWorkflowEditor(false);
		timeThread.setStop(true);
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.exitTraceOnly(CLASSNAME, "run", "successfully do the process.");
		}
		return Status.OK_STATUS;
	}

	/**
	 * Shows a modal dialog from a non-UI thread: syncExec runs it on the display thread and blocks
	 * until it closes, and the answer lands in tag. The two-argument constructor gives an
	 * OK/Cancel confirm, the three-argument one with true a Yes/No question. Callers read tag only
	 * after join().
	 */
	class SubThread extends Thread {
		/**
		 * Stays false when the user declines or when no shell is available, and callers treat both
		 * the same way.
		 */
		boolean tag = false;
		String title;
		String message;
		boolean YESNOID = false;
		public SubThread(String title, String message) {
			this.title = title;
			this.message = message;
			this.YESNOID = false;
		}

		public SubThread(String title, String message, boolean YESNOID) {
			this.title = title;
			this.message = message;
			this.YESNOID = YESNOID;
		}
		@Override
		public void run() {
			PlatformUI.getWorkbench().getDisplay()
					.syncExec(new Runnable() {
						public void run() {
							// Without a shell no dialog is opened and tag keeps false.
							if (GUIUtil.getShell() == null) {
								return;
							}
							if (YESNOID) {
								tag = MessageDialog.openQuestion(GUIUtil.getShell(), title,
										message);
							} else {
								tag = MessageDialog.openConfirm(GUIUtil.getShell(), title,
										message);
							}
						}
					});
		}
		public boolean getTag() {
			return tag;
		}
	}

	/*
	 * query formatter, annotation and query advisor need parsing; the query
	 * report needs it only when it is the single tuner
	 */
	private boolean needParser() {
		// A null or empty tuner list needs no parse. A single tuner needs one if it is formatter,
		// annotation, query advisor or query report; with several tuners the query report no
		// longer counts. Example: {QUERY_REPORT} gives true, {QUERY_REPORT, APG} gives false.
		if(tuned==null||tuned.length==0){
			return false;
		}
		if(tuned.length==1){
			// Checks the one element of a single-tuner list.
			for (int i = 0; i < tuned.length; i++) {
				if (COMPONENT.QUERY_FORMATTER == tuned[i]
						|| COMPONENT.ANNOTATION == tuned[i]
						|| COMPONENT.QA == tuned[i]
						||COMPONENT.QUERY_REPORT==tuned[i]) {
					return true;
				}
			}
			return false;
		}
		for (int i = 0; i < tuned.length; i++) {
			if (COMPONENT.QUERY_FORMATTER == tuned[i]
					|| COMPONENT.ANNOTATION == tuned[i]
					|| COMPONENT.QA == tuned[i]) {
				return true;
			}
		}
		return false;
	}

	protected IStatus runParser() {
		boolean doParse = true; // indicates to do parse or not
		// With mode 2 the parse info must already be on the statement; when it is there the parse
		// is skipped and OK is returned, when it is absent a message is shown and the run is
		// cancelled.
		if (mode == 2) {
			if (sql.getInfo(adapter.getParseInfoClassName()) == null) { // no parse info available
				if (connection == null) {
					// Without a connection the message is built with the subsystem name filled
					// into its three placeholders.
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, GUIUtil.getOSCMessage(
							"99010217", new String[] {
							context.getSubsystemName(),
							context.getSubsystemName(),
							context.getSubsystemName() }));
					dialogThread.start();
					return Status.CANCEL_STATUS;
				} else {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, OSCUIMessages.DIALOG_PARSEINFO_MISSING);
					dialogThread.start();
					return Status.CANCEL_STATUS;
				}
			} else { // already has parse info
				doParse = false;
			}
		}
		// The parser gets its own copy of the properties, so REFRESHDB set here does not leak into
		// contextProps.
		Properties parameters = (Properties) contextProps.clone();
		if (doParse) {
			String schema = parameters.getProperty(SCHEMA);
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.infoLogTrace(CLASSNAME, "runParser", "Read original schema: " + schema);
			}
			boolean refresh = GUIUtil.getPrefStore().getBoolean("REFRESHDB");
			// REFRESHDB is taken from the preference store and passed as "YES" or "NO".
			parameters.setProperty("REFRESHDB",refresh ? "YES" : "NO" );
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.entryLogTrace(CLASSNAME, "runParser", "Begin to parse the SQL.");
				}
				monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_PARSESQL);
				// Only CANCEL_STATUS is tested; process() can also return null for the
				// index-advisor shortcut, which is treated as success.
				if (process(adapter.getParser(), parameters, adapter
						.getParseInfoClassName()) == Status.CANCEL_STATUS) {
					if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
						GUIUtil.exitLogTrace(CLASSNAME, "runParser", "Failed to parse the SQL.");
					}
					if (schema != null) {
						parameters.setProperty(SCHEMA, schema);
					}
					return Status.CANCEL_STATUS;
				}
				if (schema != null) {
					parameters.setProperty(SCHEMA, schema);
				}
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(CLASSNAME, "runParser", "Succeeded to parse the SQL.");
				}
		}
		return Status.OK_STATUS;
	}

	/**
	 * Handles the result emitted by all processors
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Returns CANCEL_STATUS or null, where null lets the explain carry on. For the two listed
	 * resource IDs with REEXPLAIN "NO", or for resource ID "03010401" whose messages contain the
	 * SQLCODE text, the user is asked whether to explain again; on OK mode becomes 0, REEXPLAIN
	 * and REFRESHSTATS become YES and doExplain() runs once more. Any other exception is shown and
	 * cancels.
	 */
	private IStatus handleException(Processor explainer,
			DSOEException exception) {
		boolean processed = false;
		
		// check if necessary to handle the exception
		OSCMessage message = exception.getOSCMessage();
		if (message != null) {
			String id = message.getResourceID();
			if (id != null
					&& ("03010202".equalsIgnoreCase(id) || "03010201"
							.equalsIgnoreCase(id))) {
				// When REEXPLAIN is not "NO", processed stays false and the exception falls
				// through to the error dialog below.
				if ("NO".equalsIgnoreCase(contextProps.getProperty("REEXPLAIN"))) {
					SubThread subThread = new SubThread(
							OSCUIMessages.PROGRESS_RESETPARAMETER,
							OSCUIMessages.PROGRESS_RESETPARAMETER_DESC);
					try {
						subThread.start();
						subThread.join();
					} catch (Exception e) {
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								job, (Exception)notification.data);
						dialogThread.start();
						lockWorkflowEditor(false);
						if(GUIUtil.isTraceEnabled()){
							GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
						}
						return Status.CANCEL_STATUS;
					}
					// The user declined the confirm, or no shell existed to show it.
					if (!subThread.tag) {
						lockWorkflowEditor(false);
						Tracer.trace(0, "com.ibm.datatools.dsoe.ui.action.SAAction", "Explain", "exit with user selection");
						if(GUIUtil.isTraceEnabled()){
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
						}
						return Status.CANCEL_STATUS;
					}
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.traceOnly(CLASSNAME, "run", "retry with setting reexplain to YES");
					}
					// Mode 0 makes a later explain() call set REEXPLAIN to YES as well.
					mode = 0;
					contextProps.setProperty("REEXPLAIN", "YES");
					contextProps.setProperty("REFRESHSTATS", "YES");
					try {
						// Clearing the notification is what makes doExplain() explain again; with
						// the old one still set it would skip the explain and keep the failed
						// result.
						notification = null;
						processed = true; // exception handled.
						doExplain(explainer, monitor);
					} catch (DSOEException e) {
						lockWorkflowEditor(false);
						Tracer.exception(0, CLASSNAME, "Explain", e);
						if(GUIUtil.isTraceEnabled()){
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
						}
						return Status.CANCEL_STATUS;
					} catch (Exception e) {
						if (monitor.isCanceled()) {
							return Status.CANCEL_STATUS;
						}
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
								job, e);
						dialogThread.start();
						lockWorkflowEditor(false);
						Tracer.exception(0, CLASSNAME, "Explain", e);
						if(GUIUtil.isTraceEnabled()){
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
						}
						return Status.CANCEL_STATUS;
					}
				}
			}else if( id != null && "03010401".equalsIgnoreCase(id) && exception.getMessages().contains("SQLCODE=-20501")){
				SubThread subThread = null;
				// Only the dialog text differs by CAPTURE_PARENT; both branches retry the same
				// way.
				if (contextProps.getProperty("CAPTURE_PARENT") != null && contextProps.getProperty("CAPTURE_PARENT").equals("EVENT_MONITOR")){
					subThread = new SubThread(
							OSCUIMessages.PROGRESS_RESETPARAMETER_EP_SECTION_TITLE,
							OSCUIMessages.PROGRESS_RESETPARAMETER_EP_SECTION_DESC);
				}else{
					subThread = new SubThread(
							OSCUIMessages.PROGRESS_RESETPARAMETER_EP_SECTION_TITLE,
							OSCUIMessages.PROGRESS_RESETPARAMETER_EP_SECTION_PC_DESC);
				}
				
				try {
					subThread.start();
					subThread.join();
				} catch (Exception e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
							job, (Exception)notification.data);
					dialogThread.start();
					lockWorkflowEditor(false);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
					}
					return Status.CANCEL_STATUS;
				}
				if (!subThread.tag) {
					lockWorkflowEditor(false);
					Tracer.trace(0, "com.ibm.datatools.dsoe.ui.action.SAAction", "Explain", "exit with user selection");
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
					}
					return Status.CANCEL_STATUS;
				}
				
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.traceOnly(CLASSNAME, "run", "retry with setting reexplain to YES");
				}
				mode = 0;
				contextProps.setProperty("REEXPLAIN", "YES");
				contextProps.setProperty("REFRESHSTATS", "YES");
				try {
					// Besides the re-explain settings, this case turns IS_USE_EXECUTABLE_ID off
					// before retrying.
					sql.setAttr("IS_USE_EXECUTABLE_ID", "NO");
					
					notification = null;
					processed = true; // exception handled.
					doExplain(explainer, monitor);
				} catch (DSOEException e) {
					lockWorkflowEditor(false);
					Tracer.exception(0, CLASSNAME, "Explain", e);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
					}
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					if (monitor.isCanceled()) {
						return Status.CANCEL_STATUS;
					}
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
							job, e);
					dialogThread.start();
					lockWorkflowEditor(false);
					Tracer.exception(0, CLASSNAME, "Explain", e);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
					}
					return Status.CANCEL_STATUS;
				}
			}
		}
		// handles other exception
		if (notification != null && notification.data != null) {
			if (notification.data instanceof DSOEException) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
						job, (DSOEException) notification.data);
				dialogThread.start();
				lockWorkflowEditor(false);

				if(GUIUtil.isTraceEnabled()){
					GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with OSCException");
				}
				return Status.CANCEL_STATUS;
			} else if (notification.data instanceof Exception) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
						job, (Exception)notification.data);
				dialogThread.start();
				lockWorkflowEditor(false);
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
				}
				return Status.CANCEL_STATUS;
			}
		}
		// A thrown exception with no notification data and no retry is shown as is.
		if (!processed) {
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
					job, exception);
			dialogThread.start();
			lockWorkflowEditor(false);

			if(GUIUtil.isTraceEnabled()){
				GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with OSCException");
			}
			return Status.CANCEL_STATUS;
		}
		// Reached only after a retry that produced no exception.
		return null;
	}
	
	private IStatus explain() {
		// An explain is skipped only when mode is 2 and explain info already exists. REEXPLAIN
		// becomes YES for mode 0 and NO otherwise; for example mode 1, or mode 2 with no info,
		// gives NO.
		if (mode != 2
				|| sql.getInfo(adapter.getExplainInfoClassName()) == null) { // need a explain
			if (mode == 0) {
				contextProps.setProperty("REEXPLAIN", "YES");
			} else {
				contextProps.setProperty("REEXPLAIN", "NO");
			}
			boolean refresh=GUIUtil.getPrefStore().getBoolean("REFRESHDB");
			// REFRESHCATALOG follows the same REFRESHDB preference the parser uses.
			contextProps.setProperty("REFRESHCATALOG",refresh ? "YES" : "NO");
			monitor.subTask(OSCUIMessages.PROGRESS_COLLECTEXPLAININFO);
			Processor explainer = adapter.getExplainer();
			try {
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.traceOnly(CLASSNAME, "run", "run explainer");
				}
				doExplain(explainer, monitor);
				// doExplain() returns normally only with notification set, either because it was
				// set already or because its loop waited for it, so the field is read here without
				// a null check.
				Notification notification = this.notification;
				// An error reported through the notification goes the same route as a thrown one:
				// DSOEException to handleException(), any other Exception to a dialog.
				if (notification.data instanceof DSOEException) {
					IStatus status = handleException(explainer,
							(DSOEException) notification.data);
					if (status == Status.CANCEL_STATUS) {
						return Status.CANCEL_STATUS;
					}
				} else if (notification.data instanceof Exception) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
							job, (Exception)notification.data);
					dialogThread.start();
					lockWorkflowEditor(false);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
					}
					return Status.CANCEL_STATUS;
				}
			} catch (DSOEException e) {				
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.exitTraceOnly(CLASSNAME, "run Explainer", "exit with Exception");
				}

				IStatus status = handleException(explainer, e);
				if (status == Status.CANCEL_STATUS) {
					return Status.CANCEL_STATUS;
				}
			}catch (RuntimeException ex){
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
						job, ex);
				dialogThread.start();
				lockWorkflowEditor(false);
				Tracer.exception(0, "com.ibm.datatools.dsoe.ui.action.SAAction",
						"Explain", ex);
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
				}
				return Status.CANCEL_STATUS;
			} catch (Exception e) {	
				// The plain Exception that doExplain() throws on user cancel ends here; it already
				// unlocked the editors, so no dialog is shown.
				if (monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
						job, e);
				dialogThread.start();
				lockWorkflowEditor(false);
				Tracer.exception(0, "com.ibm.datatools.dsoe.ui.action.SAAction",
						"Explain", e);
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with oscexception");
				}
				return Status.CANCEL_STATUS;
			}
		}
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.traceOnly(CLASSNAME, "run", "Explain done");
		}
		return null;
	}
	

	/**
	 * Run explain statement, collecting actuals with an activity monitor if requested
	 * @param explainer Explainer
	 * @param monitor 
	 * @throws Exception
	 * @throws DSOEException
	 */
	private void doExplain(Processor explainer, IProgressMonitor monitor)
			throws Exception, DSOEException {
		String text = sql.getText();
		Boolean foundError = false;
		// This local clone shadows the field, so removing EXPLAIN_MODE affects only the properties
		// passed to this explain.
		Properties contextProps = (Properties) this.contextProps.clone();

		// Collecting actuals needs the LUW activity monitor engine (explain.luw.impl.CollectActuals),
		// which no part holds: the statement is explained without them.
		if (isCollectActualCost && GUIUtil.isTraceEnabled()) {
			GUIUtil.traceOnly(CLASSNAME, "run", "Collecting actuals is not available: explaining without them");
		}
		ExplainInfo epInfo=null;
		// A notification left over from an earlier step makes this call skip the explain and only
		// run the follow-up work below.
		if(notification == null){
			// explain only when no result or error has been recorded yet
			if(contextProps.get("EXPLAIN_MODE")!=null){
				contextProps.remove("EXPLAIN_MODE");
			}
			explainer.asyncProcess(connection, sql, contextProps, this);

			// The loop below reads the explain status from this object, which is fetched from the
			// statement right after the explain is started.
			epInfo = (ExplainInfo) sql
			.getInfo(adapter.getExplainInfoClassName());;
			foundError = false;
			
			// Polls once a second until the explainer reports and its status has left STARTED. A
			// user cancel force-cancels the explain and throws a plain Exception, which the catch
			// below rethrows.
			while (notification == null
					|| epInfo.getStatus() == null
					|| epInfo.getStatus().equals(SQLInfoStatus.STARTED)) {
				try {
					Thread.sleep(1000);
					if (monitor.isCanceled()) {
						epInfo.forceCancel();
						lockWorkflowEditor(false);
						if(GUIUtil.isTraceEnabled()) {
							GUIUtil.traceOnly(CLASSNAME, "run", "explainInfo is null or not: " + (epInfo == null));
						}
						if(GUIUtil.isTraceEnabled()){
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
						}
						throw new Exception();
					}
				} catch (InterruptedException e) {
					lockWorkflowEditor(false);
					foundError = true;
					Tracer.exception(0, CLASSNAME,
							"Explain", e);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
					}
					throw e;
				} catch (Exception e) {
					lockWorkflowEditor(false);
					foundError = true;
					Tracer.exception(0, CLASSNAME,
							"Explain", e);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with general exception. explainInfo is null or not: " + (epInfo == null) 
								+ "; sql:  is null or not: " + (sql == null));
					}
					throw e;
				}
			}
		}
		// Whichever of the statement and the context statement's SQL carries IS_USE_EXECUTABLE_ID
		// has it reset to NO after each explain, so the value set for a retry does not remain set.
		if(sql.getAttr("IS_USE_EXECUTABLE_ID") !=null){
			sql.setAttr("IS_USE_EXECUTABLE_ID", "NO");
		}
		if (context.getStatement().getSQL().getAttr("IS_USE_EXECUTABLE_ID") != null) {
			context.getStatement().getSQL().setAttr("IS_USE_EXECUTABLE_ID", "NO");
		}
		if (epInfo != null) {// check the warning and display them if any
			List warnings = epInfo.getWarnings();

			// OSCMessage entries use getString(), String entries are used as is and any other type
			// is skipped; each is followed by a newline, so warnings "A" and "B" give "A\nB\n" in
			// one dialog.
			if (warnings != null && warnings.size() > 0) {
				String messages = "";
				int length = warnings.size();

				if (warnings != null && warnings.size() > 0) {
					for (int i = 0; i < warnings.size(); i++) {
						Object o = warnings.get(i);
						if (o instanceof OSCMessage) {
							messages += ((OSCMessage) o).getString() + "\n";
						} else if (o instanceof String) {
							messages += (String) o + "\n";
						}
					}
					OSCThreadMessageDialog dialog = new OSCThreadMessageDialog(
							job, messages);
					dialog.start();
				}
			}
		} 

		// The text read before the explain is compared with the current text; if the explainer
		// changed it, the editor is marked dirty through asyncExec because this code runs on the
		// job thread.
		if (text != null && !text.equals(sql.getText())) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					DSOEWorkflowEditor editor = EditorRegister
							.getEditorByProject(context.getProjectModel());
					if (editor != null) {
						editor.setDirty(true);
					}

				}
			});
		}
	}

	/**
	 * Runs the selected tuners after explain and parse; run() stops on CANCEL_STATUS.
	 */
	public abstract IStatus process();

	@SuppressWarnings("unchecked")
	public IStatus process(Processor processor, Properties parameters, String name) {
		// Shortcut with no connection but existing explain info: for the index advisor, a stored
		// index-advice info is kept (null returned) and a missing one is a warning and a cancel.
		if (connection == null
				&& sql.getInfo(adapter.getExplainInfoClassName()) != null
				&& adapter.getIndexInfoAdvisorClassName().equals(name)) {			
			if(sql.getInfo(name) == null){
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING,
						GUIUtil.getOSCMessage("99010216", new String[]{context.getSubsystemName()}));
				return Status.CANCEL_STATUS;
			}
			return null;
		}
						
		try {
			if(GUIUtil.isTraceEnabled()){
				GUIUtil.traceOnly(CLASSNAME, "run", "Begin to process the SQL.");
			}
			//setting notification to null
			notification = null;
			processor.asyncProcess(connection, sql, parameters, this);
			while (notification == null) {
				SQLInfo info = sql.getInfo(name);
				// processing has finished, wait for the notification without sleeping
				if (info != null && info.getStatus() != null && !info.getStatus().equals(SQLInfoStatus.STARTED)) {
					continue ;
				}

				try {

					// Checks once a second; on cancel the running info is force-cancelled when one
					// exists.
					Thread.sleep(1000);
					if (monitor.isCanceled()) {
						if (info != null)
							info.forceCancel();
						if(GUIUtil.isTraceEnabled()){
							GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with user cancelling");
						}
						return Status.CANCEL_STATUS;
					}
				} catch (InterruptedException e) {
					if (info != null)
						info.forceCancel();
					Tracer.exception(0, CLASSNAME, "run", e);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with interrupted exception");
					}
					return Status.CANCEL_STATUS;
				} catch (Exception e) {
					if (info != null)
						info.forceCancel();
					Tracer.exception(0, CLASSNAME, "run", e);
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with general exception. SQLInfo is null or not: " + 
								(info == null) + "; sql object is null or not: " + (sql == null));
					}
					return Status.CANCEL_STATUS;
				}
			}
			Notification notification = this.notification;
			// For the access plan graph an ExplainException is replaced by one message with a
			// fixed resource ID instead of the original error.
			if(processor instanceof AccessPlanGraphGenerator){
				if(notification.data instanceof ExplainException){
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
							job, new DSOEException(null, new OSCMessage("05010199")));
					dialogThread.start();
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with OSCException");
					}
					return Status.CANCEL_STATUS;
				}							
			}
					
			if (notification.data instanceof DSOEException) {
				DSOEException dsoeException = (DSOEException) notification.data;
				// An error message naming the CALLDB2ADVIS procedure under the index-advisor
				// schema gets an information dialog on the UI thread instead of the error dialog,
				// and processing still stops.
				if (dsoeException.getMessage()!= null && dsoeException.getMessage().indexOf(DSOEConstants.OQT_LUW_IA_SP_SCHEMA+".CALLDB2ADVIS") != -1){
					PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
						
						public void run() {
							MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.DIALOG_IA_WARNING_TITLE, OSCUIMessages.DIALOG_IA_WARNING_DIALOG);
						}
					});					
					if(GUIUtil.isTraceEnabled()){
						GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with OSCException");
					}
					return Status.CANCEL_STATUS;
				}
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, (DSOEException) notification.data);
				dialogThread.start();
				DSOEException oe = (DSOEException) notification.data;
				if (oe.getOSCMessage()!=null && oe.getOSCMessage().getResourceID()!=null && "08011101".equals(oe.getOSCMessage().getResourceID())){
					
				}
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with OSCException");
				}
				return Status.CANCEL_STATUS;
			} else if (notification.data instanceof Exception) {
				OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(
						job, (Exception)notification.data);
				dialogThread.start();
				if(GUIUtil.isTraceEnabled()){
					GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with Exception");
				}
				return Status.CANCEL_STATUS;
			}
			
		} catch (DSOEException e) {
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
			dialogThread.start();
			Tracer.exception(0, CLASSNAME, "run", e);
			if(GUIUtil.isTraceEnabled()){
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with osc exception");
			}
			return Status.CANCEL_STATUS;
		}catch (Exception e1) {
			OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e1);
			dialogThread.start();
			Tracer.exception(0, CLASSNAME, "run", e1);
			if(GUIUtil.isTraceEnabled()){
				GUIUtil.exitTraceOnly(CLASSNAME, "run", "exit with runtime exception");
			}
			return Status.CANCEL_STATUS;
		}
		if(GUIUtil.isTraceEnabled()){
			GUIUtil.traceOnly(CLASSNAME, "run", "Process SQL done.");
		}
		// Reached when the notification carries no exception.
		return Status.OK_STATUS;
	}
}
