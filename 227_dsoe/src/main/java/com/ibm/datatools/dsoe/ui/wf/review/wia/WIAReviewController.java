/*
 * Handles the commands of a workload index analysis review view: each command name registered here
 * is dispatched to the same-named method, which receives an Event whose data is an IABusinessModel
 * and whose source is a Context. Handlers open dialogs for DDL, related SQL and what-if options,
 * or store the selection in the session and switch to another menu item. DDL runs in a background
 * job, and a catalog cache refresh is scheduled on the same connection. A comparison snapshot is
 * saved on a background thread, and the trimmed explain history is then handed to a comparison
 * handler on the UI thread. The project context and shell are looked up again on every call; the
 * only static fields are the logger and the command and event name constants.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.ProgressCenter;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractController;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.RunDDLAction;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.ExportTable2File;
import com.ibm.datatools.dsoe.ui.util.OSCJobHandler;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.ui.util.RefreshCatalogCacheJobFactory;
import com.ibm.datatools.dsoe.ui.wcc.ConnectionProvider4WCC;
import com.ibm.datatools.dsoe.ui.wcc.WIADetailDialog;
import com.ibm.datatools.dsoe.ui.wcc.WIARelatedSQLDialog;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeWIAAction;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.ui.workload.WorkloadSubsystem;
import com.ibm.datatools.dsoe.ui.workload.compare.ComparisonInteHandler;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacadeFactory;
import com.ibm.datatools.dsoe.wapc.common.api.ExplainVersionType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.SaveExplainInfo4Comparison;
import com.ibm.datatools.dsoe.wia.common.WIAModifiedIndex;
import com.ibm.datatools.dsoe.wia.common.WIARecommendedIndex;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class WIAReviewController extends AbstractController {
	private static CommonLogger log = CommonLogger.getLogger(WIAReviewController.class);
	
	public static final String SHOW_RELATED_SQL_TAB = "showRelatedSQLTab";
	
	/**
	 * Event name sent through the view's dispatcher, carrying the new analysis info, when a
	 * what-if run reports its result.
	 */
	public static final String SHOW_WHAT_IF_VIEW = "showWhatIfView";
	
	/**
	 * Property name that runWhatIf's listener matches, ignoring case, against property change
	 * events fired by the what-if action.
	 */
	public static final String WHAT_IF_WIA_INFO = "whatIfWIAInfo";

	public WIAReviewController(Context context) {
		super(context);
	}

	/**
	 * Each command is bound to the handler method of the same name, so renaming either side breaks
	 * the dispatch.
	 */
	public void registerCommands() {
		this.registerCommand("runDDL", "runDDL"); //$NON-NLS-1$

		this.registerCommand("showRelatedSQL", "showRelatedSQL"); //$NON-NLS-1$
		
		this.registerCommand("runWhatIf", "runWhatIf"); //$NON-NLS-1$
		
		this.registerCommand("testCandidateIndexes", "testCandidateIndexes"); //$NON-NLS-1$
		
		this.registerCommand("runWAPC", "runWAPC");
		
		this.registerCommand("export2File", "export2File");
		
		this.registerCommand("showRelatedSQLSingle", "showRelatedSQLSingle");
		
		this.registerCommand(STATUS_CHANGED, STATUS_CHANGED);
	}
	
	/**
	 * Demo projects stop at an information dialog. Otherwise the user is warned once if include
	 * columns are unsupported but some recommendation has include keys, and the flow still
	 * continues. Then only the CommonRecommendation selections are stored in the session, which
	 * drops duplicates, and a fixed menu item is selected.
	 */
	public void testCandidateIndexes(Event event) {
		IABusinessModel model = (IABusinessModel) event.getData();
		IContext context = getProjectContext();
		if (context.getProjectModel() != null && context.getProjectModel().isDemo()) {
			MessageDialog.openInformation(this.getShell(), OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE,
					OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
			return;
		}
		
		boolean hasIncludeRec = false;
		boolean supportInclude = IABusinessModel.isSupportInclude(context);
		if (!supportInclude) {
			for (WIARecommendedIndex idx : ((CommonWIAInfo) model.getDomainObj()).getRecommendedIndexes()) {
				if (idx.getIncludeKeys() != null && !idx.getIncludeKeys().isEmpty()) {
					hasIncludeRec = true;
					break;
				}
			}

			if (!hasIncludeRec) {
				// The labeled break leaves the modified-index scan at the first index with
				// non-empty include keys, so the flag is set at most once.
				searchIncludeModifiedIndex: {
					for (WIAModifiedIndex idx : ((CommonWIAInfo) model.getDomainObj()).getModifiedIndexes()) {
						if (idx.getIncludeKeys() != null && !idx.getIncludeKeys().isEmpty()) {
							hasIncludeRec = true;
							break searchIncludeModifiedIndex;
						}
					}
				}
			}

			if (hasIncludeRec) {
				MessageDialog.openInformation(getShell(), OSCUIMessages.DIALOG_WARNING,
						OSCUIMessages.WHATIF_RESTRICT_INCLUDE_COLUMNS);
			}
		}
		
		Object[] selections = model.getSelectedData();
		HashSet<CommonRecommendation> selectedIndexes = new HashSet<CommonRecommendation>();
		for(Object obj : selections) {
				if (obj instanceof CommonRecommendation) {
					selectedIndexes.add((CommonRecommendation) obj);
				}
		}
		// Both session attributes are set before the menu item is selected, so they are already
		// present when the selection takes effect.
		context.getSession().setAttribute("WIA_INFO_FOR_TEST_CANDIDATE_INDEXES", model.getDomainObj());
		context.getSession().setAttribute("WIA_SELECTED_INDEXES", selectedIndexes);
		context.getService().selectMenuItem("TAB04.CATEGORY02.MENUITEM08");
	}

	/**
	 * A dialog return of 0 is taken as confirmation. The DDL is copied into a new list, and an
	 * empty list runs nothing.
	 */
	public void runDDL(Event event) {
		IABusinessModel model = (IABusinessModel) event.getData();
		List<String> ddlList = model.getSelectedIndexDDL();
		WIADetailDialog wiaDialog = new WIADetailDialog(getShell(), ddlList, 2);
		int r = wiaDialog.open();
		if (r == 0) {
			ArrayList<String> list = new ArrayList<String>(ddlList);
			if (list.size() > 0) {
				runDDLService(getProjectContext(), list, model.getDatabaseType());
			}
		}
	}
	
	public void export2File(Event event) {
		Context context = (Context)event.getSource();
		TableViewer tv = (TableViewer) context.get("tableViewer");
		if (tv != null) {
			ExportTable2File.save(tv.getTable());
		}
		
	}

	/**
	 * run the ddl statements in a background job and refresh the catalog cache
	 */
	public void runDDLService(IContext projectContext, List<String> list, DatabaseType dbType) {

		// A missing project context is only logged, and no job is scheduled.
		if (projectContext == null) {
			log.warn("input parameter is null.");
			return;
		}

		Connection connection = projectContext.getConnection();
		OSCUserThread thread = new RunDDLAction(connection, list);
		OSCJobHandler job = new OSCJobHandler(OSCUIMessages.PROGRESS_EXECUTEDDL, thread);
		// The DDL job can't be cancelled. It is passed to the refresh factory together with the
		// same connection and database type.
		job.setCancelable(false);
		job.setUser(true);
		job.schedule();
		RefreshCatalogCacheJobFactory.scheduleRefreshCatalogCacheJob(connection, job, dbType);

	}

	private IContext getProjectContext() {
		return (IContext) this.getContext().find(IContext.class.getName());
	}

	/**
	 * A shell stored in the context under the Shell class name takes priority. Otherwise the shell
	 * of the composite that holds the view is used.
	 */
	private Shell getShell() {
		Shell shell = (Shell) this.getContext().get(Shell.class.getName());
		if (shell != null) {
			return shell;
		}
		View view = UIContextHelper.getView(this.getContext());
		return ((Composite) view.getParent()).getShell();
	}

	/**
	 * show related sql dialog
	 * 
	 * @param e
	 */
	public void showRelatedSQL(Event e) {
		IABusinessModel model = (IABusinessModel) e.getData();
		final Object[] selData = model.getSelectedData();
		// Only the first selected element is type-checked. The handler returns silently on a null
		// or empty selection or a non-index first element, and otherwise passes the whole array to
		// the dialog.
		if (selData == null || selData.length < 1 || !(selData[0] instanceof CommonIndex)) {
			return;
		}

		WIARelatedSQLDialog dia = new WIARelatedSQLDialog(getShell(), selData,
				model.getDatabaseType());
		dia.setEventDispatcher(this.getEventDispatcher());
		dia.open();
	}

	public void showRelatedSQLSingle(Event e) {
		Context context = (Context) e.getSource();
		IABusinessModel model = (IABusinessModel) e.getData();
		TableViewer tableViewer = (TableViewer) context.get("tableViewer");
		if (tableViewer == null) {
			return;
		}
		// getSelectionIndex gives -1 when no row is selected, so the dialog only opens for the
		// focused row, wrapped as a one-element array.
		int idx = tableViewer.getTable().getSelectionIndex();
		if (idx < 0) {
			return;
		}
		final Object selData = tableViewer.getElementAt(idx);
		WIARelatedSQLDialog dia = new WIARelatedSQLDialog(getShell(), new Object[] { selData },
				model.getDatabaseType());
		dia.setEventDispatcher(this.getEventDispatcher());
		dia.open();
	}
	
	public void runWhatIf(Event e) {
		final Context context = (Context)e.getSource();
		final IABusinessModel model = (IABusinessModel) e.getData();
		final CommonWIAInfo wiaInfo = (CommonWIAInfo) model.getDomainObj();
		if (wiaInfo == null) {
			return;
		}
		
		// The stored "wia_options" preferences are cloned so the dialog does not edit the shared
		// Properties object. With no stored preferences, the dialog receives null.
		Properties whatIfProps = null;
		Properties wiaProperties = getProjectContext().getPreferenceByKey("wia_options", 1);
		if (wiaProperties != null) {
			whatIfProps = (Properties) wiaProperties.clone();
		}
		
		WhatIfAnalysisOptionDialog dialog = new WhatIfAnalysisOptionDialog(this.getShell(), whatIfProps);
		if (dialog.open() == 0) {
			
			// The demo restriction is checked only after the user confirms the options dialog.
			if (getProjectContext().getProjectModel() != null && getProjectContext().getProjectModel().isDemo()) {
				MessageDialog.openInformation(this.getShell(), OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE,
						OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
				return;
			}
			
			InvokeWIAAction action = new InvokeWIAAction(this.getProjectContext(), model.getCurrentWorkload(context), new WorkloadSubsystem(new ConnectionProvider4WCC(getProjectContext().getConnectionProfile())), 0);
			action.setActionType(1);
			// What-if properties, both the cloned originals and the dialog's edited set, are
			// passed only for z/OS analysis info. Other platforms run the action without them.
			if (wiaInfo instanceof WorkloadIndexAnalysisInfoForZOS) {
				action.setWhatIfProperties(whatIfProps, dialog.wiaProperties, (WorkloadIndexAnalysisInfoForZOS)wiaInfo);
			}
			
			// The listener forwards only the what-if info property, turning it into a
			// SHOW_WHAT_IF_VIEW event on the context the command came from.
			action.addPropertyChangeListener(new IPropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {
					if (WHAT_IF_WIA_INFO.equalsIgnoreCase(event.getProperty())) {
						UIContextHelper.getEventDispatcher(context).sendEvent(
								SHOW_WHAT_IF_VIEW, event.getNewValue());
					}
				}
			});
			action.run();
		}
	}
	
	
	/**
	 * Builds a worker that saves explain info for comparison and then opens the comparison from
	 * the trimmed history, and schedules it as a user job. Any failure while building or
	 * scheduling is only printed.
	 */
	public void runWAPC(final Event event) {
		try {
			final IContext context = getProjectContext();
			final WorkloadSubsystem subsystem = new WorkloadSubsystem(new ConnectionProvider4WCC(context.getConnectionProfile()));
			final OSCUserThread saveThread = new OSCUserThread() {
				
				public void run() {
					ProgressCenter.registerJobInstanceType(ProgressCenter.SAVE_EXPLAIN_INFO_THREAD);
					Connection conn = null;
					try {
						final IABusinessModel model = (IABusinessModel) event.getData();
						final Workload workload = model.getCurrentWorkload(WIAReviewController.this.getContext());
						final CommonWIAInfo wiaInfo = model.getWiaInfo();

						// The worker uses its own cloned connection with auto-commit on, not the
						// project connection. The finally block releases it on success and failure
						// alike.
						conn = ConnectionFactory.cloneConnection(context.getConnection());
						conn.setAutoCommit(true);
						Properties p = null;
						// Explain parameters are loaded only for DB2 for z/OS; on other types the
						// save task receives null parameters.
						if (model.getDatabaseType() == DatabaseType.DB2ZOS) {
							p = loadParameterFromWCC(conn);
						}
						SaveExplainInfo4Comparison saveTask = new SaveExplainInfo4Comparison(p, wiaInfo, conn);
						saveTask.save(900000);
						
						List<ExplainVersion> list = ComparisonFacadeFactory.getFacadeInstance(conn).getExplainHistory(conn,
								workload);
						
						removeOldRecords(list);
						
						final ComparisonInteHandler handler = new ComparisonInteHandler(subsystem, workload, context, list);
						
						// The handler is posted to the workbench display with asyncExec because
						// this code runs on the job thread, not the UI thread.
						PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
							public void run() {
								handler.invoke();
							}
						});
						// Progress is set to the same full value the notification reports.
						ProgressCenter.setProgress(1000000);
						if (getCaller() != null) {
							Notification notification = new Notification();
							notification.message = SQLInfoStatus.COMPLETED;
							notification.sender = this;
							notification.progress = 1000000;
							notification.status = Status.OK_STATUS;
							getCaller().notify(notification);
						}
					} catch (Throwable e) {
						if (getCaller() != null) {
							Notification notification = new Notification();
							notification.message = SQLInfoStatus.FAILED;
							notification.data = e;
							notification.sender = this;
							notification.progress = 1000000;
							notification.status = Status.OK_STATUS;
							getCaller().notify(notification);
						}
					} finally {
						if (conn != null)
							ConnectionFactory.releaseConnection(conn);
					}
				}
				
				
				// Returns null when the enablement check itself throws, which the save task sees
				// the same as the non-z/OS case. When explain by stored procedure is disabled, the
				// schema and name are set to empty strings.
				private Properties loadParameterFromWCC(Connection con) {
					boolean isExplainSPEnabled;
					try {
						isExplainSPEnabled = WorkloadControlCenterFacade.isExplainSPEnabled(con);
					} catch (Throwable e) {
						return null;
					}
					
					Properties parameters = new Properties();
					if (isExplainSPEnabled) {
						parameters.put("EXPLAIN_BYPROC", "Y");
						parameters.put("PROCSCHEMA", WorkloadControlCenterFacade.getExplainSPSchema(con));
						parameters.put("PROCNAME", WorkloadControlCenterFacade.getExplainSPName(con));
					} else {
						parameters.put("EXPLAIN_BYPROC", "N");
						parameters.put("PROCSCHEMA", "");
						parameters.put("PROCNAME", "");
					}
					return parameters;
				}
			};

			final OSCJobHandler job = new OSCJobHandler(this.getProjectContext().getService(),
					OSCUIMessages.PROGRESS_GENERATE_SNAPSHOT, saveThread);
			// The job is registered as the thread's caller before it is scheduled, so getCaller()
			// is set when run() reaches its notifications.
			saveThread.setCaller(job);
			job.setUser(true);
			job.setMonitorUnknown(false);
			job.schedule();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	// drops every version older than the latest capture/re-explain that precedes the last WIA run
	private void removeOldRecords(List<ExplainVersion> list) {
		// Worked example: WIA runs at 50 and 80 give lastWiaRun 80. Captures at 10, 40 and 90 give
		// latestEpTs 40, because 90 is later than 80. Only entries that began before 40 are
		// removed, so the capture at 10 goes. If no capture or re-explain precedes the last WIA
		// run, latestEpTs stays 0 and no entry is removed.
		long lastWiaRun = 0;
		for(ExplainVersion ev : list) {
			if(ev.getType() == ExplainVersionType.WIA || ev.getType() == ExplainVersionType.TEST_CANDIDATE_INDEX) {
				lastWiaRun = Math.max(lastWiaRun, ev.getBeginTime().getTime());
			}
		}
		
		long latestEpTs = 0;
		for(ExplainVersion ev : list) {
			if(ev.getType() == ExplainVersionType.CAPTURE || ev.getType() == ExplainVersionType.REEXPLAIN) {
				long epTs = ev.getBeginTime().getTime();
				if(epTs > lastWiaRun) {
					continue;
				}
				latestEpTs = Math.max(latestEpTs, epTs);
			}
		}
		
		// Entries are removed through the iterator, so the list passed in must support removal,
		// and the caller sees the trimmed list.
		Iterator<ExplainVersion> it = list.iterator();
		while(it.hasNext()) {
			ExplainVersion ev = it.next();
			if(ev.getBeginTime().getTime() < latestEpTs) {
				it.remove();
			}
		}
	}
	private static final String STATUS_CHANGED = "statusChanged";
	
	/**
	 * Only the STATUS_SHOWED status acts, by giving focus to the view's table. Other statuses, and
	 * a missing viewer, are ignored.
	 */
	public void statusChanged(Event e) {
		int status = ((Integer)e.getData()).intValue();
		if (View.STATUS_SHOWED == status) {
			Context context = (Context)e.getSource();
			// The stored viewer is cast to CheckboxTableViewer here, while the other handlers only
			// need a TableViewer.
			CheckboxTableViewer tableViewer = (CheckboxTableViewer) context.get("tableViewer");
			if (tableViewer == null) { 
				return;
			}
			
			tableViewer.getTable().forceFocus();
		}
	}
}
