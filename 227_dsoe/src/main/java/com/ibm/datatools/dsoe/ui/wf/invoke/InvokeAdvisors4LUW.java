/*
 * Runs one LUW workload advisor, picked by the COMPONENT given to the constructor, as a background
 * Eclipse job and records the outcome in a session map stored under "WORKLOAD_COMPONENTS_STATUS".
 * run() picks a progress title, may ask the user to confirm (WTSA) or warn about a large TAM, then
 * schedules a Job. The Job builds Properties from preferences, creates the analyze task through
 * DefineTaskCenter, starts a task-list job beside it, schedules the task and polls it until it
 * ends. The setters are read when the Job executes, so they need to be called before run(). After
 * the task, nextAction is run on the UI thread to chain the next advisor; when isLastAction is
 * set, the workload is marked EXPLAINED and a review event is sent.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.ui.util.TimeThread;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigProcedure;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.DoNotShowMessageDialog;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCThreadMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wf.review.wia.Db2UserUtil;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.task.DefineTaskCenter;
import com.ibm.datatools.dsoe.ui.workload.task.WorkloadListTaskThread;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.IListTaskListener;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.IllegalTaskScheduleException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.impl.WorkloadLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.task.AnalyzeTask;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWUtil;
import com.ibm.datatools.dsoe.wda.luw.WorkloadDesignAdvisorLUW;
import com.ibm.datatools.dsoe.wia.luw.WorkloadIndexAdvisorForLUW;
import com.ibm.datatools.dsoe.wia.luw.WorkloadWhatIfAnalyzerForLUW;
import com.ibm.datatools.dsoe.wia.whatif.VirtualIndex;
import com.ibm.datatools.dsoe.workflow.ui.api.Event;
import com.ibm.datatools.dsoe.wsa.luw.WorkloadStatisticsAdvisorForLUW;
import com.ibm.datatools.dsoe.wsva.luw.WorkloadStatsviewAdvisorForLUW;
import com.ibm.datatools.dsoe.wtsa.luw.WTSATable;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadTCTOAdvisorForLUW;
import com.ibm.datatools.dsoe.wtsa.luw.WorkloadTableStoreAdvisorForLUW;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class InvokeAdvisors4LUW extends Action implements Notifiable {

	protected static final String CLASSNAME = InvokeAdvisors4LUW.class.getName();

	/**
	 * Supplies preferences, tuning selections, the DB config cache, the session that holds the
	 * status map, and the service used to send workflow events.
	 */
	private IContext context;

	private Workload workload;

	private WorkloadSubsystem subsystem;

	/**
	 * Passed to the advisor as the "version_id" property in decimal form.
	 */
	private long versionID;

	/**
	 * Taken once from the subsystem in the constructor and used for user setup, the server
	 * timestamp and task creation.
	 */
	private Connection conn;

	protected Notification notification;

	/**
	 * Run on the UI thread after the task ends, or after the user declines the WTSA warning, so
	 * that the next advisor in the chain starts.
	 */
	private Action nextAction;

	/**
	 * When true, the job marks the workload EXPLAINED, disposes its TAM info and sends the review
	 * event once the task is done.
	 */
	private boolean isLastAction = false;
	/**
	 * Read only for the WSA component, where it is sent to the advisor as the string "true" or
	 * "false".
	 */
	private boolean isWSVASelected = false;

	/**
	 * Selects the progress title, the preference key, the advisor class and the key written into
	 * the shared status map.
	 */
	COMPONENT component;

	// by default use null
	private String userid = null;
	private String password = null;

	/**
	 * Handed to the WorkloadListTaskThread that the job starts next to the analyze task.
	 */
	private IListTaskListener listTaskListener;

	/**
	 * Read only by the WTCI branch; the copies are made in setIndexes.
	 */
	private List<VirtualIndex> virtualIndexes;
	private List<VirtualIndex> disabledIndexes;
	/**
	 * Read only by the WTCTO branch and passed to the task under "tableList".
	 */
	private List<WTSATable> virtualTables;

	public void setNextAction(Action action) {
		this.nextAction = action;
	}

	public void setLastAction(boolean isLast) {
		this.isLastAction = isLast;
	}

	/**
	 * The connection is read from the subsystem here, once, so the connection in use is the one
	 * the subsystem held at construction time.
	 */
	public InvokeAdvisors4LUW(IContext context, Workload workload, WorkloadSubsystem subsystem,
			long versionID,
			COMPONENT component) {
		this.context = context;
		this.workload = workload;
		this.subsystem = subsystem;
		this.versionID = versionID;
		this.conn = subsystem.getConnection();
		this.component = component;

	}
	
	/**
	 * Only the WSA branch of the job reads this flag; for other components it has no effect.
	 */
	public void isWSVASelected(boolean _isWSVASelected) {
		this.isWSVASelected = _isWSVASelected;
	}
	

	public void run() {
		// need to check whether the table number for the workload is larger than 1K. If so, needs to pop
		// out a message box

		final String taskMsg;
		// A component that matches no branch gets an empty title, and no branch in the job creates
		// a task for it.
		if (COMPONENT.WIA.equals(component)) {
			taskMsg = OSCUIMessages.WORKLOAD_IATAB_RUNIAPROGRESS_TITLE;
		} else if (COMPONENT.WSA.equals(component)) {
			taskMsg = OSCUIMessages.WORKLOAD_SATAB_RUNSAPROGRESS_TITLE;
		} else if (COMPONENT.WSVA.equals(component)) {
			taskMsg = OSCUIMessages.WORKLOAD_SVATAB_RUNIAPROGRESS_TITLE;
		} else if (COMPONENT.WTSA.equals(component)) {
			// Only WTSA asks for confirmation; showWarningMessage returns null when the user has
			// turned the reminder off, and then the advisor runs without a prompt.
			String message = OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNWTOA_DIALOG_MESSAGE;
			DoNotShowMessageDialog dialog = showWarningMessage(
					PrefConstants.WTSA_PROMPT_WARNING, message, COMPONENT.WTSA);
			if (dialog != null) {
				int dialog_returnCode = dialog.open();
				// Any result other than OK marks the component NOT RUN and passes control on
				// without scheduling the job.
				if (dialog_returnCode != IDialogConstants.OK_ID) {
					clickCancelOnWarningDialog();
					return;
				}
			}
			taskMsg = OSCUIMessages.WORKLOAD_RUNWTSAPROGRESS_TITLE;
		}
		else if (COMPONENT.WDA.equals(component)) {
			taskMsg = OSCUIMessages.WORKLOAD_DATAB_RUNDAPROGRESS_TITLE;
		} 
		else if (COMPONENT.WTCI.equals(component)) {
			taskMsg = OSCUIMessages.WORKLOAD_RUNWTCIPROGRESS_TITLE;
		}
		else if (COMPONENT.WTCTO.equals(component)) {
			taskMsg = OSCUIMessages.WORKLOAD_RUN_WTCTO_PROGRESS_TITLE;
		}
		else {
			taskMsg = "";
		}
		
		// The whole size check is wrapped in a catch of Throwable, so a failure while building or
		// showing the warning is only traced and the advisor still runs.
		try {
			final TAMInfo tamInfo = (TAMInfo) workload.getTAMInfo();
			// A workload with no TAM info counts as zero tables and never triggers the warning.
			final int tablesInTAM = tamInfo != null ? tamInfo.getTAMTables().length : 0;
			
			// The limit is strict: 1200 tables shows the warning, 1000 does not.
			if (tablesInTAM > 1000) {
				String msgTitle = "";
				String warningStr = "";
				OSCMessage oscMsgTitle = new OSCMessage("99010533");
				OSCMessage msg = new OSCMessage("19010706",
						new String[] { workload.getName(), String.valueOf(tablesInTAM) });
				// If a lookup fails, the title and text stay empty strings and the dialog is still
				// shown.
				try {
					msgTitle = ResourceReader.getResource(oscMsgTitle);
					warningStr = ResourceReader.getResource(msg);
				} catch (ResourceReaderException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e,CLASSNAME,"run()",
								"Failed to load message for " + e.getOSCMessage().getResourceID());
					}
				}
				
			    // The first shell of the workbench display is the parent, or null if there is
			    // none; the modal warning only informs and does not stop the run.
			    MessageDialog.openWarning(PlatformUI.getWorkbench().getDisplay().getShells().length >= 1 ? 
						  PlatformUI.getWorkbench().getDisplay().getShells()[0] : null , msgTitle, warningStr);
			}
		} catch (Throwable e) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionTraceOnly(e,CLASSNAME,"run()","Failed to create warning " +
					"message when workload has exceeded OUT_OF_MEMORY_WARNING_TABLE_LIMIT");
			}
		}

		final String internalTaskMsg = taskMsg;

		Job job = new Job(taskMsg) {
			protected IStatus run(IProgressMonitor monitor) {
				// The total work is unknown. TimeThread is started with this job and monitor; the
				// catch blocks below stop it explicitly.
				monitor.beginTask(internalTaskMsg, IProgressMonitor.UNKNOWN);
				TimeThread timeThread = new TimeThread(this, monitor, internalTaskMsg);
				timeThread.start();
				Properties props;
				String preOptions;
				boolean isWIA = false;
				boolean isWSA = false;
				boolean isWTCI = false;
				boolean isWDA = false;

				// Preference keys are shared: WSVA reads wsa_options, WTCI reads wia_options and
				// WTCTO reads wtsa_options.
				if (COMPONENT.WIA.equals(component)) {
					isWIA = true;
					preOptions = "wia_options";
				} else if (COMPONENT.WSA.equals(component)) {
					isWSA = true;
					preOptions = "wsa_options";
				} else if (COMPONENT.WSVA.equals(component)) {
					preOptions = "wsa_options";
				} else if (COMPONENT.WDA.equals(component)) {
					isWDA = true;
					preOptions = "wda_options";
				} else if (COMPONENT.WTSA.equals(component)) {
					preOptions = "wtsa_options";
				} else if (COMPONENT.WTCI.equals(component)) {
					isWTCI = true;
					preOptions = "wia_options";
				} else if (COMPONENT.WTCTO.equals(component)) {
					  preOptions = "wtsa_options";
				} else
					preOptions = null;

				// putAll copies the preference entries into a new Properties, so the keys added
				// below do not change the map that the context returned.
				props = new Properties();
				props.putAll(context.getPreferenceByKey(preOptions, 1));
				// Only WIA and WDA set the DB2 user; the last argument tells setUser whether the
				// caller is WIA.
				if (isWIA || isWDA) {
					Db2UserUtil
							.setUser(conn,props,isWIA);
				}

				// Each selected tuning option adds one letter to ADVISE_TYPE. With WIA and WDC
				// selected the value is "IC" or "CI", depending on HashMap order. Unselected keys
				// are skipped, and if nothing is selected an empty string is sent.
				if (isWDA) {
					String advise_type = "";					
					HashMap<String, Boolean> selectionMap = context.getWorkloadTuningSelections();
					
					Iterator<String> iter = selectionMap.keySet().iterator();
					while (iter.hasNext()) {
						String key = iter.next();
						Boolean value = selectionMap.get(key);
						if(value.booleanValue()){
							if (key.equalsIgnoreCase(OSCUIMessages.CUSTOMIZE_DIALOG_WIA))
								advise_type = advise_type + "I";
							if (key.equalsIgnoreCase(OSCUIMessages.CUSTOMIZE_DIALOG_WQT))
								advise_type = advise_type + "M";
							if (key.equalsIgnoreCase(OSCUIMessages.CUSTOMIZE_DIALOG_WDC))
								advise_type = advise_type + "C";
							if (key.equalsIgnoreCase(OSCUIMessages.CUSTOMIZE_DIALOG_WTP))
								advise_type = advise_type + "P";															
						}
					}
					props.put("ADVISE_TYPE", advise_type);
				}

				// Lets the statistics advisor know whether the statsview advisor was also chosen.
				if (isWSA) {
					props.put("isWSVASelected",
							(new Boolean(isWSVASelected)).toString());
				}

				props.setProperty("version_id", new Long(versionID)
						.toString());

				try {
					Task analyzeTask = null;

					// WIA and WDA take PROCSCHEMA from the stored procedure whose component name
					// is IA-PROCEDURE. If several match, the last one wins; if none match, the
					// property is left unset.
					if (COMPONENT.WIA.equals(component)) {
						ArrayList<DBConfigProcedure> procs = context
								.getDBConfigCacheManager().getDbstatus()
								.getStoredProcedures();
						for (DBConfigProcedure proc : procs) {
							if ("IA-PROCEDURE"
									.equalsIgnoreCase(proc.getCOMP_NAME())) {
								props.put("PROCSCHEMA", proc.getQualifier());
							}
						}

						// Each branch pairs an AnalyzeType with a new advisor instance and stamps
						// the task with the server's current time read from the connection.
						analyzeTask = DefineTaskCenter.createAnalyzeTaskLUW(
								conn,workload,
								WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.INDEX_ADVISOR_LUW,
								new WorkloadIndexAdvisorForLUW(), props, context);
					} else if (COMPONENT.WDA.equals(component)) {
						ArrayList<DBConfigProcedure> procs = context
								.getDBConfigCacheManager().getDbstatus()
								.getStoredProcedures();
						for (DBConfigProcedure proc : procs) {
							if ("IA-PROCEDURE"
									.equalsIgnoreCase(proc.getCOMP_NAME())) {
								props.put("PROCSCHEMA", proc.getQualifier());
							}
						}

						analyzeTask = DefineTaskCenter.createAnalyzeTaskLUW(
								conn, workload,
								WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.DESIGN_ADVISOR_LUW,
								new WorkloadDesignAdvisorLUW(), props, context);
					} else if (COMPONENT.WSA.equals(component)) {
						analyzeTask = DefineTaskCenter.createAnalyzeTaskLUW(
								conn,workload,
								WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.STATISTICS_ADVISOR_LUW,
								new WorkloadStatisticsAdvisorForLUW(), props, context);
						
					}else if (COMPONENT.WSVA.equals(component)) {
							analyzeTask = DefineTaskCenter.createAnalyzeTaskLUW(
									conn,workload,
									WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.STATISTICS_VIEW_ADVISOR_LUW,
									new WorkloadStatsviewAdvisorForLUW(), props, context);
						}
					else if (COMPONENT.WTSA.equals(component)) {
						analyzeTask = DefineTaskCenter.createAnalyzeTaskLUW(
								conn,
								workload,
								WCCLUWUtil.getServerTimeStamp(conn),
								AnalyzeType.TABLE_STORE_ADVISOR_LUW,
								new WorkloadTableStoreAdvisorForLUW(), props, context);
					} else if (COMPONENT.WTCI.equals(component)) {
						// The what-if analyzer gets the virtual and disabled index lists as
						// processor properties. setIndexes must have been called first, because
						// Properties, as a Hashtable, rejects null values.
						analyzeTask = DefineTaskCenter.createAnalyzeTaskLUW(conn, workload, WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.TEST_CANDIDATE_INDEXES_LUW, new WorkloadWhatIfAnalyzerForLUW(), props, context);
												
						Properties indexProps = new Properties();
						indexProps.put("VirtualIndexes", virtualIndexes);
						indexProps.put("DisabledIndexes", disabledIndexes);
						
						((AnalyzeTask) analyzeTask).setProcessorProperties(indexProps);
					} 
					else if (COMPONENT.WTCTO.equals(component)) {
						// The table candidate test gets the list from setVirtualTables; like the
						// index case, the list has to be set before run().
						analyzeTask = DefineTaskCenter.createAnalyzeTaskLUW(conn, workload, WCCLUWUtil.getServerTimeStamp(conn), AnalyzeType.TEST_CANDIDATE_TABLES_LUW, new WorkloadTCTOAdvisorForLUW(), props, context);
												
						Properties tableProps = new Properties();
						tableProps.put("tableList", virtualTables);
												
						((AnalyzeTask) analyzeTask).setProcessorProperties(tableProps);

					}
					
					// Reached only when the component matched no branch above.
					if (analyzeTask == null) {
						return Status.CANCEL_STATUS;
					}
					
					// start a job that lists the workload's tasks
					WorkloadListTaskThread workloadListTaskThread = new WorkloadListTaskThread(
							subsystem, workload);
					// The task-list job runs beside the advisor and reports to the listener
					// supplied through setListTaskListener.
					workloadListTaskThread.setListTaskListener(InvokeAdvisors4LUW.this.listTaskListener);
					workloadListTaskThread.setLazyInfoGetter(new LazyWorkloadInfoGetter());
					
					OSCJobHandler job = new OSCJobHandler(context.getService(), OSCUIMessages.PROGRESS_LIST_TASK, workloadListTaskThread);
					job.setUser(true);
					job.setMonitorUnknown(false);
					job.schedule();
					
					// start the task
					analyzeTask.scheduleInClient();
					
					// Each wait is split into six sleeps, so finish and cancel are checked six
					// times per wait. The wait grows by 2 seconds per pass: first 2000 ms (slices
					// of 333 ms), then 4000 ms. At k=29 it reaches 60000 ms and stays capped
					// there.
					int split = 6;
					int k = 0;

					// poll with a growing interval, capped at one minute
					while (!analyzeTask.isFinished()) {
						int timeInterval = 2000 + 2000 * k;
						k++;
						if (timeInterval > 60000) {
							timeInterval = 60000;
						}
						for (int i = 0; i < split; i++) {
							try {
								Thread.sleep(timeInterval / split);
							} catch (InterruptedException e) {
								// An interrupt is treated like a user cancel: the task is
								// cancelled and the job ends with CANCEL_STATUS.
								handlecancel(this, analyzeTask);
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exitTraceOnly(this.getClass().getName(), "run",
											"exit with interrupted exception");
								}
								return Status.CANCEL_STATUS;
							}
							// stop waiting once the task has finished
							if (analyzeTask.isFinished()) {
								break;
							}
							// A cancel from the progress monitor is checked after each slice, so
							// the response time is at most one slice, up to 10 seconds at the cap.
							if (monitor.isCanceled()) {
								handlecancel(this, analyzeTask);
								if (GUIUtil.isTraceEnabled()) {
									GUIUtil.exitTraceOnly(this.getClass().getName(), "run",
											"exit with user cancelling");
								}
								return Status.CANCEL_STATUS;
							}

						}

						// A task cancelled from elsewhere ends polling, and the job goes on to the
						// result handling below.
						if (((TaskLUWImpl)analyzeTask).isCancel()) {
							break;
						}
					}

					// The next action runs whether or not the task failed, and it is posted to the
					// UI thread because it may open UI.
					if (nextAction != null) {
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								nextAction.run();
							}
						});
					}

					// Only the first exception is shown. handleNotRun writes FAILED, which
					// replaces CALLED, so the handleAdvisorResult call just after it will not mark
					// the component FINISHED.
					if (analyzeTask.getExceptions() != null
							&& analyzeTask.getExceptions().size() > 0) {
						OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this,
								(DSOEException) analyzeTask.getExceptions().get(0));
						dialogThread.start();
						if (GUIUtil.isTraceEnabled())
							GUIUtil.traceOnly(this.getClass().getName(), "run", analyzeTask
									.getError());
						handleNotRun();
					}
					// A finished result is cached in the session under the workload name joined
					// with the component, so later views can find it.
					WorkloadInfo info = ((AnalyzeTask)analyzeTask).getWorkloadInfo();
					handleAdvisorResult(info);
					if(info != null && info.getStatus()==EventStatusType.FINISHED)
						context.getSession().setAttribute(workload.getName() + component, info);
					// A failure to set the status is only logged; the TAM info is disposed and
					// cleared only after the status update succeeds.
					if (isLastAction) {
						try {
							((WorkloadLUWImpl)workload).setStatus(WorkloadStatusType.EXPLAINED);
							// dispose the TAM info
							if (workload.getTAMInfo()!=null){
								((TAMInfo)workload.getTAMInfo()).dispose();
								workload.setTAMInfo(null);
							}
						} catch (DataAccessException e) {
							if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
								WCCConst.exceptionLogTrace(e,
												"com.ibm.datatools.dsoe.ui.wf.invoke.BuildTAMAction",
												"run",
												"Fail to set workload status to be analyzing, workload status is "
														+ workload.getStatus().toString());
							}
						}

						// The refresh flags are set before the event is sent, so the review view
						// reloads the workload.
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								Event evn = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
								evn.getData().put("WORKLOAD_TO_REVIEW",
										workload);
								context.setRefreshWorkloadView(true);
								context.getWorkflowContext().setRefreshWorkloadView(true);
								context.getService().sendEvent(evn);
							}
						});

					}
				} catch (DataAccessException e) {
					// All four checked exceptions are handled alike: show the error, stop the
					// timer thread, trace, mark the component FAILED and end with CANCEL_STATUS.
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					timeThread.setStop(true);
					monitor = null;
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, InvokeAdvisors4LUW.class.getName(),
								"run explain", "exception when run " + component);
					}
					handleNotRun();
					return Status.CANCEL_STATUS;
				} catch (ResourceNotFoundException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					timeThread.setStop(true);
					monitor = null;
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, InvokeAdvisors4LUW.class.getName(),
								"run explain", "exception when run " + component);
					}
					handleNotRun();
					return Status.CANCEL_STATUS;
				} catch (IllegalTaskScheduleException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					timeThread.setStop(true);
					monitor = null;
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, InvokeAdvisors4LUW.class.getName(),
								"run explain", "exception when run " + component);
					}
					handleNotRun();
					return Status.CANCEL_STATUS;
				} catch (InSufficientPrivilegeException e) {
					OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(this, e);
					dialogThread.start();
					timeThread.setStop(true);
					monitor = null;
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, InvokeAdvisors4LUW.class.getName(),
								"run explain", "exception when run " + component);
					}
					handleNotRun();
					return Status.CANCEL_STATUS;
				}

				return Status.OK_STATUS;
			}
			
			// Marks the component CANCELED, creating the status map if the session has none, then
			// cancels the task on a separate thread so the job can return at once.
			private void handlecancel(Job job, final Task analyzeTask) {
				HashMap<COMPONENT, String> oldstatusMap = (HashMap<COMPONENT, String>) context
						.getWorkflowContext().getSession()
						.getAttribute("WORKLOAD_COMPONENTS_STATUS");
				if (oldstatusMap == null) {
					oldstatusMap = new HashMap<COMPONENT, String>();
				}
				oldstatusMap.put(component, "CANCELED");
				context.getWorkflowContext().getSession()
						.setAttribute("WORKLOAD_COMPONENTS_STATUS", oldstatusMap);
				// cancel the task in a background thread
				new Thread() {
					public void run() {
						try {
							analyzeTask.cancel();
						} catch (DataAccessException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
							dialogThread.start();
							if (GUIUtil.isTraceEnabled()) {
								GUIUtil.exceptionTraceOnly(e, InvokeAdvisors4LUW.class.getName(),
										"run explain", "exception when run " + component);
							}
						} catch (InSufficientPrivilegeException e) {
							OSCThreadMessageDialog dialogThread = new OSCThreadMessageDialog(job, e);
							dialogThread.start();
							if (GUIUtil.isTraceEnabled()) {
								GUIUtil.exceptionTraceOnly(e, InvokeAdvisors4LUW.class.getName(),
										"run explain", "exception when run " + component);
							}
						}finally{
							//ensure task cancel is before the workload dispose.
							if (workload.getTAMInfo()!=null){
								((TAMInfo)workload.getTAMInfo()).dispose();
								workload.setTAMInfo(null);
							}
						}
					
						super.run();
					}
				}.start();

			}
		};

		// Marks the job as started by the user, so Eclipse shows its progress to the user.
		job.setUser(true);
		job.schedule();

	}

	/**
	 * Records FAILED for this component in the session status map, creating the map if it is
	 * missing, and writes the map back to the session.
	 */
	private void handleNotRun() {
		HashMap<COMPONENT, String> oldstatusMap = (HashMap<COMPONENT, String>) context
				.getWorkflowContext().getSession()
				.getAttribute("WORKLOAD_COMPONENTS_STATUS");
		if (oldstatusMap == null) {
			oldstatusMap = new HashMap<COMPONENT, String>();
		}
		oldstatusMap.put(component, "FAILED");
		context.getWorkflowContext().getSession()
				.setAttribute("WORKLOAD_COMPONENTS_STATUS", oldstatusMap);
	}

	/**
	 * Moves the component from the literal "CALLED" to "FINISHED" only when the task returned info
	 * with status FINISHED. Any other entry, such as FAILED or CANCELED, is left unchanged.
	 */
	private void handleAdvisorResult(WorkloadInfo info) {
		HashMap<COMPONENT, String> oldstatusMap = (HashMap<COMPONENT, String>) context
				.getWorkflowContext().getSession()
				.getAttribute("WORKLOAD_COMPONENTS_STATUS");
		if (oldstatusMap == null) {
			oldstatusMap = new HashMap<COMPONENT, String>();
		}
		if (oldstatusMap.get(component) == "CALLED") {
			if (info != null && info.getStatus() == EventStatusType.FINISHED) {
				oldstatusMap.put(component, "FINISHED");
				context.getWorkflowContext().getSession()
						.setAttribute("WORKLOAD_COMPONENTS_STATUS", oldstatusMap);

			}

		}

	}


	/**
	 * Stores the notification; no other method in this class reads it.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
	}

	public void setListTaskListener(IListTaskListener listener) {
		listTaskListener = listener;
	}

	/**
	 * Both lists are copied into new ArrayLists, so later changes to the caller's lists do not
	 * reach the task; a null argument makes addAll throw.
	 */
	public void setIndexes(List<VirtualIndex> virtualList, List<VirtualIndex> disabledList) {
		this.virtualIndexes = new ArrayList<VirtualIndex>();
		this.virtualIndexes.addAll(virtualList);
		this.disabledIndexes = new ArrayList<VirtualIndex>();
		this.disabledIndexes.addAll(disabledList);
	}
	
	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it are seen when the WTCTO
	 * task is created.
	 */
	public void setVirtualTables(List<WTSATable> tableList) {
		this.virtualTables = tableList;
	}

	/**
	 * The title argument is used as the preference key. When its value is true, a dialog is built
	 * whose OK button reads Continue and which is tied to that key, so the user can turn the
	 * reminder off. When it is false, null is returned and the caller proceeds.
	 */
	private DoNotShowMessageDialog showWarningMessage(String title, String message,
			final COMPONENT component) {
		IPreferenceStore store = GUIUtil.getPrefStore();
		boolean isRemindAlways = store.getBoolean(title);
		DoNotShowMessageDialog dialog = null;
		if (isRemindAlways) {
			dialog = new DoNotShowMessageDialog(GUIUtil.getShell(),
					OSCUIMessages.WARNING_DIALOG_TITLE, message, 1,
					3) {
				protected void createButtonsForButtonBar(Composite parent) {
					super.createButtonsForButtonBar(parent);
					getOKButton()
							.setText(
									OSCUIMessages.WORKLOAD_STMTTAB_ADVISORS_RUNIA_DIALOG_CONTINUE);
				}
			};
			dialog.setShowPreferenceKey(title);
		}
		return dialog;
	}

	/**
	 * Both branches run on the UI thread and record NOT RUN. With a next action, that action runs;
	 * otherwise the review event is sent, as at the end of a last action.
	 */
	private void clickCancelOnWarningDialog() {
		if (nextAction != null) {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					HashMap<COMPONENT, String> oldstatusMap = (HashMap<COMPONENT, String>) context
							.getWorkflowContext().getSession()
							.getAttribute("WORKLOAD_COMPONENTS_STATUS");
					oldstatusMap.put(component, "NOT RUN");
					context.getWorkflowContext().getSession()
							.setAttribute("WORKLOAD_COMPONENTS_STATUS", oldstatusMap);
					// The action is copied to a local before nextAction is cleared, so this object
					// runs it once, at most.
					Action temp = nextAction;
					temp.run();
					nextAction = null;
				}
			});
		} else {
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					HashMap<COMPONENT, String> oldstatusMap = (HashMap<COMPONENT, String>) context
							.getWorkflowContext().getSession()
							.getAttribute("WORKLOAD_COMPONENTS_STATUS");
					oldstatusMap.put(component, "NOT RUN");
					context.getWorkflowContext().getSession()
							.setAttribute("WORKLOAD_COMPONENTS_STATUS", oldstatusMap);

					Event event = new Event("REVIEW_WORKLOAD_RECOMMENDATIONS");
					event.getData().put("WORKLOAD_TO_REVIEW", workload);
					context.setRefreshWorkloadView(true);
					context.getWorkflowContext().setRefreshWorkloadView(true);
					context.getService().sendEvent(event);
				}
			});
		}
	}

}
