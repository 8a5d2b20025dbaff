/*
 * Runs a JFace wizard that prepares a database subsystem for tuning work. Each constructor builds
 * the same eight pages and adds them all to the wizard, and initStep copies the pages to show for
 * the chosen type constant into visiblePages. getStartingPage, getPreviousPage and getNextPage
 * then move through visiblePages, not the wizard's full page list. On Finish, the inner
 * performFinishProgress runs inside a ProgressMonitorDialog and walks pagesOpened in order, doing
 * one configuration step for each page it recognizes. Worker threads report back through notify(),
 * the outcome is kept in monitorCompleted, and the configuration cache is refreshed from the
 * database at the end.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigCacheManager;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ExceptionDetailsDialog;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.PlatformUI;

/**
 * Holds the page instances, the navigation list and the finish-state flags that the inner runnable
 * reads and writes through ConfigWizard.this.
 */
public class ConfigWizard extends Wizard {
	private final static String className = ConfigWizard.class.getName();
	/**
	 * Subsystem being configured; initStep reads its connection and status, and the finish
	 * runnable binds, creates and grants against it.
	 */
	public Subsystem subsystem;
	ConfigStepsPage stepsPage;
	ConfigExplainPage enableExplainPage;
	ConfigBindPage bindPage;
	/**
	 * Ordered pages used for navigation; it starts empty, initStep fills it, and getNextPage may
	 * append summaryPage later.
	 */
	public List visiblePages;
	ConfigGrantPackagePage userPage;
	ConfigQTTablePage createTablePage;
	/**
	 * Values for type: 0 to 4 here, 5 and 6 further down, and 7 for partial EXPLAIN; initStep
	 * switches on them to choose the visible pages.
	 */
	public static final int CONNECT_SUBSYSTEM = 0;
	public static final int BIND_PACKAGE = 1;
	public static final int ENABLE_EXPLAIN = 2;
	public static final int CREATE_TABLE = 3;
	public static final int USER_MANAGEMENT = 4;
	public static final int ENABLE_PARTIAL_EXPLAIN = 7;
	/**
	 * Chosen page set; CONNECT_SUBSYSTEM also changes which page getStartingPage returns.
	 */
	public int type;
	Boolean openFromStatusDialog = false;
	/**
	 * Set only by the five-argument Boolean constructor; when true and all steps succeed, an
	 * information dialog naming the subsystem alias follows the progress dialog.
	 */
	Boolean showConfirmationDialog = false;
	/**
	 * Starts true, so a finish with no recognized opened pages counts as success; any failed step
	 * sets it to false, and performFinish returns it.
	 */
	Boolean monitorCompleted = true;
	/**
	 * Static, so one reference is shared by every wizard in the JVM and replaced by each
	 * constructor.
	 */
	private static ConfigWizard instance=null;
	
	/**
	 * Worker registered from outside through registerRunnable; performCancel stops it if it is
	 * still running.
	 */
	private DBCFGUserThread thread;
	
	boolean refreshStatus = false;
	
	ConfigGrantExplainPage grantExplainPage;
	
	ConfigExplainAliasPage createExplainAliasPage;
	
	ConfigSummaryPage summaryPage;
	
	public static final int GRANT_EXPLAIN = 5;

	public static final int CREATE_EXPLAIN_ALIAS = 6;
	
	/**
	 * Returns the most recently constructed wizard; every constructor overwrites this.
	 */
	public static ConfigWizard getInstance()
	{
		return instance; 
	}
	/**
	 * Keeps only the last thread passed in; an earlier one is no longer reachable from
	 * performCancel.
	 */
	public void registerRunnable(DBCFGUserThread thread){
		this.thread=thread;
	}
	/**
	 * Passed to DBCFGUtil.getSubTableGroups when the QT tables are created; package ids for
	 * binding come from the static Subsystem.getDblicense() instead.
	 */
	public String dblicense="";
	/**
	 * Set by performFinish before any step runs; read through getFinishPressed.
	 */
	Boolean finishPressed = false ;

	
	/**
	 * Pages whose steps the finish runnable carries out, in list order; entries that match none of
	 * its page branches are skipped.
	 */
	public List<ConfigWizardPage> pagesOpened=  new ArrayList<ConfigWizardPage> ();
	
	/**
	 * Read from the preference store once, when the wizard object is built.
	 */
	boolean showPage = OEPreferenceInitializer.getPreferenceStore().getBoolean("subsystem.show.user.page");
	
	/**
	 * Builds a wizard that can show a completion confirmation; fromDialog and
	 * showCompleteConfirmation are stored as given.
	 */
	public ConfigWizard(Subsystem subsystem, String dblicense, int type, Boolean fromDialog, Boolean showCompleteConfirmation) {
		// Assigns the static field through this, so getInstance now returns this wizard.
		this.instance=this;
		this.subsystem = subsystem;
		this.type = type;
		this.dblicense = dblicense;
		this.openFromStatusDialog = fromDialog;
		showConfirmationDialog = showCompleteConfirmation;
		//	creating pages
		stepsPage = new ConfigStepsPage();
		// All pages are created and added whatever the type, so the wizard holds every page, while
		// navigation uses only visiblePages.
		bindPage = new ConfigBindPage();
		enableExplainPage = new ConfigExplainPage();
		createTablePage = new ConfigQTTablePage();
		userPage = new ConfigGrantPackagePage();
		grantExplainPage = new ConfigGrantExplainPage();
		createExplainAliasPage = new ConfigExplainAliasPage();
		
		summaryPage = new ConfigSummaryPage();
		
		//adding pages
		addPage(stepsPage);
		addPage(bindPage);
		addPage(enableExplainPage);
		addPage(createTablePage);
		addPage(userPage);
		addPage(grantExplainPage);
		addPage(createExplainAliasPage);
		
		//Add summary page
		addPage(summaryPage);
		
		this.setWindowTitle(DBCConstants.SUBSYSTEM_WIZARD_TITLE);
		// Must exist before initStep, which adds to it.
		visiblePages = new ArrayList();
		initStep();
	} 
	
	
	/**
	 * Same page setup as the constructor above, but openFromStatusDialog and
	 * showConfirmationDialog keep their false defaults, so no confirmation dialog is shown.
	 */
	public ConfigWizard(Subsystem subsystem, String dblicense, int type) {
		this.instance=this;
		this.subsystem = subsystem;
		this.type = type;
		this.dblicense = dblicense;
		
		//	creating pages
		stepsPage = new ConfigStepsPage();
		bindPage = new ConfigBindPage();
		enableExplainPage = new ConfigExplainPage();
		createTablePage = new ConfigQTTablePage();
		userPage = new ConfigGrantPackagePage();
		grantExplainPage = new ConfigGrantExplainPage();
		createExplainAliasPage = new ConfigExplainAliasPage();
		
		summaryPage = new ConfigSummaryPage();
		
		//adding pages
		addPage(stepsPage);
		addPage(bindPage);
		addPage(enableExplainPage);
		addPage(createTablePage);
		addPage(userPage);
		addPage(grantExplainPage);
		addPage(createExplainAliasPage);
		
		//Add summary page
		addPage(summaryPage);
		
		this.setWindowTitle(DBCConstants.SUBSYSTEM_WIZARD_TITLE);
		visiblePages = new ArrayList();
		initStep();
	} 
	
	/**
	 * Like the first constructor, but it takes a qualifier for the EXPLAIN page instead of the
	 * confirmation flag.
	 */
	public ConfigWizard(Subsystem subsystem, String dblicense, int type, Boolean fromDialog, String qualifier) {
		this.instance=this;
		this.subsystem = subsystem;
		this.type = type;
		this.dblicense = dblicense;
		this.openFromStatusDialog = fromDialog;
		
		//	creating pages
		stepsPage = new ConfigStepsPage();
		bindPage = new ConfigBindPage();
		// partial explain uses the given qualifier when one is supplied
		if (this.type == ENABLE_PARTIAL_EXPLAIN ){
			// A null or empty qualifier falls back to the no-argument page, as every type other
			// than ENABLE_PARTIAL_EXPLAIN always does.
			if (qualifier != null && qualifier.length() > 0 )
				enableExplainPage = new ConfigExplainPage(qualifier);
			else
				enableExplainPage = new ConfigExplainPage();
		}
		else
			enableExplainPage = new ConfigExplainPage();
		createTablePage = new ConfigQTTablePage();
		userPage = new ConfigGrantPackagePage();
		grantExplainPage = new ConfigGrantExplainPage();
		createExplainAliasPage = new ConfigExplainAliasPage();
		
		summaryPage = new ConfigSummaryPage();
		
		//adding pages
		addPage(stepsPage);
		addPage(bindPage);
		addPage(enableExplainPage);
		addPage(createTablePage);
		addPage(userPage);
		addPage(grantExplainPage);
		addPage(createExplainAliasPage);
		
		//Add summary page
		addPage(summaryPage);
		
		this.setWindowTitle(DBCConstants.SUBSYSTEM_WIZARD_TITLE);
		visiblePages = new ArrayList();
		initStep();
	} 

	
	 
	
//	adding pages based on the selected node
	private void initStep()
	{
		switch(type)
		{
		case CONNECT_SUBSYSTEM:				
			visiblePages.add(stepsPage);
			if(subsystem.isConnected()){
				subsystem.getPkgStatus();
				
				visiblePages.add(bindPage);
				visiblePages.add(enableExplainPage);							
				// Example: for a connected subsystem whose QT table status is YES, visiblePages
				// becomes [steps, bind, explain].
				if (subsystem.getQTTableStatus() != StatusType.YES)
				{
					visiblePages.add(createTablePage);
				}
			}
			break;
		case BIND_PACKAGE:
			visiblePages.add(bindPage);
			break;
		case ENABLE_EXPLAIN:
			visiblePages.add(enableExplainPage);
			break;
		case ENABLE_PARTIAL_EXPLAIN:
			visiblePages.add(enableExplainPage);
			break;
		case CREATE_TABLE:
			visiblePages.add(createTablePage);
			break;
		case USER_MANAGEMENT:
			visiblePages.add(userPage);
			break;
		case GRANT_EXPLAIN:
			visiblePages.add(grantExplainPage);
			break;
		case CREATE_EXPLAIN_ALIAS:
			visiblePages.add(createExplainAliasPage);
			break;
		}
	}

	
	/**
	 * The registered worker is cancelled before the default cancel handling, so it is not left
	 * running after the dialog closes.
	 */
	public boolean performCancel() {
		if(thread!=null && thread.isAlive())
			thread.cancelThread();
		return super.performCancel();
	}
	
	/**
	 * A false return keeps the wizard open; that happens when any step failed or
	 * performFinishActions caught an exception before a step set success.
	 */
	public boolean performFinish() {
		finishPressed = true;
		performFinishActions(true);
		
		if(monitorCompleted)
			return true;
		else
			return false;
	}
	
	
	/**
	 * Any exception from dialog.run, such as an InvocationTargetException or InterruptedException,
	 * is swallowed, so no confirmation appears and monitorCompleted keeps whatever the runnable
	 * last set.
	 */
	protected void performFinishActions(boolean b)
	{
		performFinishProgress progress = new performFinishProgress(b);
		
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(DBCUIUtil.getShell());
		try {
		    // fork=true runs the steps off the UI thread, and cancelable=true lets the user press
		    // Cancel, which the runnable polls through monitor.isCanceled().
		    dialog.run(true, true, progress);
		    // Information appears only when the caller asked for it and every step ended with
		    // monitorCompleted true.
		    if(showConfirmationDialog == true && monitorCompleted == true)
		    {
		    	MessageDialog.openInformation(DBCUIUtil.getShell(), DBCConstants.MENU_ITEM, DBCResource.getMessage("CONFIG_DIALOG_DB_CONFIGURED_LABEL", new String[]{subsystem.getAlias()}));
		    }
	    }
		catch (Exception e) {
	    	return;
	    }
	}
	
	/**
	 * Carries out the finish steps and acts as the Notifiable that each worker thread reports to
	 * through setCaller(this). The notification field is shared by all steps of one run, and
	 * nothing in this class resets it between steps.
	 */
	class performFinishProgress implements IRunnableWithProgress,Notifiable
	{
		private String className = ConfigWizard.class.getName();
		private boolean enable;
		
		private Notification notification;
		/**
		 * enable is stored as given.
		 */
		public performFinishProgress(boolean enable)
		{
			this.enable = enable;
		}
		
		/**
		 * For each page in pagesOpened, picks a step, starts its worker, waits for it, checks for
		 * cancel, then waits for a notification and reads its data. A label break on pageLoop ends
		 * every remaining step, and the finally block refreshes the cache in every case.
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException {
			String methodName = "run()";
			ConfigWizard wizard = ConfigWizard.this;
			
			if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.infoLogTrace(className, methodName, "Enabling database....");
			}
			String name = DBCResource.getText("CONFIG_MONITOR_ENABLING_DB"); 
			// A total of -1 is IProgressMonitor.UNKNOWN, so the bar is indeterminate and the
			// worked() calls only move it.
			monitor.beginTask(name, -1);
			if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.infoLogTrace(className, methodName, "Monitor started" );
			}
			String[] ids;
			List pkgsToBind;
			List tables;
			int i;
			// worked() adds its argument to the progress, so after two successful steps the
			// reported total is 1 + 2 = 3.
			int workedCount =0;
			try {
				// Labelled so that failures and cancels inside the nested wait loops can leave the
				// whole page walk, not just the inner loop.
				pageLoop:
				for (i = 0; i < wizard.pagesOpened.size(); i++) {
					// Branches compare page identity with ==, so only the wizard's own page
					// instances trigger a step.
					if (wizard.pagesOpened.get(i) == wizard.bindPage) {
						if (Subsystem.getDblicense().equalsIgnoreCase("QT")) {
							ids = DBCFGUtil.getQTSubComponents(subsystem);
						} else if (Subsystem.getDblicense().equalsIgnoreCase(
								"QWT")
								|| Subsystem.getDblicense()
										.equalsIgnoreCase("TRIAL")) {
							ids = DBCFGUtil.getQTSubComponents(subsystem);
						} else {
							ids = DBCFGUtil.getQTSubComponents(subsystem);
						}
						// With rebind set, every id is bound again; otherwise only ids the
						// subsystem reports as unbound are bound.
						if (wizard.bindPage.rebind) {
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled())
								DBCUIUtil
										.infoLogTrace(
												className,
												methodName,
												"Rebind selected while binding packages, binding all packages");

							BindPackageThread thread = new BindPackageThread(
									subsystem, ids,
									wizard.bindPage.freeOldPackages, false,
									wizard.bindPage.owner, monitor,
									wizard.pagesOpened.get(i));
							// Lets the worker hand its result to notify() on this runnable.
							thread.setCaller(this);
							monitor
									.setTaskName(DBCResource
											.getText("CONFIG_MONITOR_BINDING"));
							thread.start();
							// The join is skipped when the interrupt flag is already set, so the
							// loop goes straight to the notification wait below.
							if (!Thread.currentThread().isInterrupted()) {
								thread.join();
							}
							// A cancel seen after the join stops the worker and leaves the for
							// loop, because this break is not inside the while.
							if (monitor != null && monitor.isCanceled()) {
								thread.cancelThread();
								thread = null;
								monitor.done();
								monitor = null;
								break;
							}
							workedCount++;
							monitor.worked(workedCount);
							// Polls once a second until a notification arrives or the user
							// cancels; cancelling stops the worker and ends all steps.
							while (true) {
								if (notification == null)// notification coming
															// from the
															// threads/validations
								{
									if (!monitor.isCanceled()) {
										Thread.sleep(1000);
										continue;
									}
									thread.cancelThread();
									thread = null;
									monitor.done();
									monitor = null;
									break pageLoop;
								}
								// A notification whose data is null leaves monitorCompleted
								// unchanged and exits the wait loop.
								if (notification.data != null) {
									if (notification.data instanceof DSOEException) {
										monitorCompleted = false;
										// The interrupt flag is set so that later join() calls
										// guarded by isInterrupted() are skipped; the EXPLAIN,
										// table and alias steps clear it before their join().
										Thread.currentThread().interrupt();
										monitor.done();

										final DSOEException ex = (DSOEException) notification.data;
										if (DBCUIUtil.isLogEnabled()
												|| DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.exceptionLogTrace(ex,
													className, methodName, ex
															.getMessage());
										}
										
										// Dialogs must open on the UI thread, and this runnable
										// runs on the forked thread, so the dialog is queued with
										// asyncExec.
										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
											public void run() {
												
												DBCFGMessageDialog
														.showErrorDialog(ex,
																DBCConstants.BINDPKG_PAGE_TITLE);
											}
										});
										// In this rebind branch the break leaves only the wait
										// loop, so later pages are still processed with the
										// interrupt flag set.
										break;

									} else if (notification.data instanceof Throwable) {
										monitorCompleted = false;
										Thread.currentThread().interrupt();
										monitor.done();

										final Throwable t = (Throwable) notification.data;
										if (DBCUIUtil.isLogEnabled()
												|| DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.exceptionLogTrace(t,
													className, methodName, t
															.getLocalizedMessage());
										}
										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
											public void run() {
												ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR",t.getLocalizedMessage(),t);
										        dialog.open();
											}
										});
										break;
									} else {
										// Any non-Throwable data counts as success for this step.
										monitorCompleted = true;
										break;
									}
								}
								break;
							}
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled())
								DBCUIUtil
										.infoLogTrace(
												className,
												methodName,
												"Completed binding packages, binding all packages");

						} else {

							// Example: with ids of three packages of which one is already bound,
							// two ids are passed to the worker; with none unbound, no worker
							// starts and workedCount stays the same.
							pkgsToBind = new ArrayList();
							for (int j = 0; j < ids.length; j++) {
								if (!subsystem.isPkgBound(ids[j]))
									pkgsToBind.add(ids[j]);
							}

							if (pkgsToBind.size() > 0) {
								if (DBCUIUtil.isLogEnabled()
										|| DBCUIUtil.isTraceEnabled())
									DBCUIUtil.infoLogTrace(className,
											methodName,
											"Binding unbound packages...");

								BindPackageThread thread = new BindPackageThread(
										subsystem, (String[]) pkgsToBind
												.toArray(new String[pkgsToBind
														.size()]),
										wizard.bindPage.freeOldPackages, false,
										wizard.bindPage.owner, monitor,
										wizard.pagesOpened.get(i));
								thread.setCaller(this);
								monitor.setTaskName(DBCResource
										.getText("CONFIG_MONITOR_BINDING"));
								thread.start();
								if (!Thread.currentThread().isInterrupted()) {
									thread.join();
								}
								if (monitor != null && monitor.isCanceled()) {
									thread.cancelThread();
									thread = null;
									monitor.done();
									monitor = null;
									break;
								}
								workedCount++;
								monitor.worked(workedCount);
								while (true) {
									if (notification == null)// notification
																// coming from
																// the
																// threads/validations
									{
										if (!monitor.isCanceled()) {
											Thread.sleep(1000);
											continue;
										}
										thread.cancelThread();
										thread = null;
										monitor.done();
										monitor = null;
										break pageLoop;
									}
									if (notification.data != null) {
										if (notification.data instanceof DSOEException) {
											monitorCompleted = false;
											Thread.currentThread().interrupt();
											monitor.done();

											final DSOEException ex = (DSOEException) notification.data;
											if (DBCUIUtil.isLogEnabled()
													|| DBCUIUtil
															.isTraceEnabled()) {
												DBCUIUtil
														.exceptionLogTrace(ex,
																className,
																methodName, ex
																		.getMessage());
											}
											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
												public void run() {
													
													DBCFGMessageDialog
															.showErrorDialog(
																	ex,
																	DBCConstants.BINDPKG_PAGE_TITLE);
												}
											});
											// Unlike the rebind branch, a failure here ends all
											// remaining steps.
											break pageLoop;

										} else if (notification.data instanceof Throwable) {
											monitorCompleted = false;
											Thread.currentThread().interrupt();
											monitor.done();

											final Throwable t = (Throwable) notification.data;
											if (DBCUIUtil.isLogEnabled()
													|| DBCUIUtil
															.isTraceEnabled()) {
												DBCUIUtil
														.exceptionLogTrace(t,
																className,
																methodName, t
																		.getLocalizedMessage());
											}
											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
												public void run() {
													ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR",t.getLocalizedMessage(),t);
											        dialog.open();
												}
											});
											break pageLoop;
										} else {
											monitorCompleted = true;
											break;
										}
									}
									break;
								}
							}
						}
						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled())
							DBCUIUtil
									.infoLogTrace(className, methodName,
											"Rebind selected while binding packages, binding all packages");

					} else if (wizard.pagesOpened.get(i) == wizard.enableExplainPage) {
						// EXPLAIN work needs the BASIC package bound, and it runs when EXPLAIN
						// status is not YES or the page asked for table creation or a partial fix.
						if (subsystem.isPkgBound("BASIC")) {
							if (subsystem.getExplainStatus() != StatusType.YES
									|| wizard.enableExplainPage.createTables 
									|| wizard.enableExplainPage.fixPartial) {
								monitor.setTaskName(DBCResource
										.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));
								if (DBCUIUtil.isLogEnabled()
										|| DBCUIUtil.isTraceEnabled())
									DBCUIUtil
											.infoLogTrace(
													className,
													methodName,
													"Creating EXPLAIN tables... retrived values from the tablespaces table");

								// The worker reads its settings from the EXPLAIN page instance
								// passed here.
								EnableExplainThread expThread = new EnableExplainThread(
										subsystem, wizard.enableExplainPage,
										monitor);
								expThread.setCaller(this);
								expThread.start();
								// A flag left by an earlier failed step is cleared so that this
								// step waits for its own worker.
								Thread.interrupted();
								if (!Thread.currentThread().isInterrupted()) {
									expThread.join();
								}
								if (monitor != null && monitor.isCanceled()) {
									expThread.cancelThread();
									expThread = null;
									monitor.done();
									monitor = null;
									break;
								}
								workedCount++;
								monitor.worked(workedCount);
								while (true) {
									if (notification == null)// notification
																// coming from
																// the
																// threads/validations
									{
										if (!monitor.isCanceled()) {
											Thread.sleep(1000);
											continue;
										}
										expThread.cancelThread();
										expThread = null;
										monitor.done();
										monitor = null;
										break pageLoop;
									}
									if (notification.data != null) {
										if (notification.data instanceof DSOEException) {
											monitorCompleted = false;
											Thread.currentThread().interrupt();
											monitor.done();

											final DSOEException ex = (DSOEException) notification.data;
											if (DBCUIUtil.isLogEnabled()
													|| DBCUIUtil
															.isTraceEnabled()) {
												DBCUIUtil
														.exceptionLogTrace(ex,
																className,
																methodName, ex
																		.getMessage());
											}
											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
												public void run() {
													
													DBCFGMessageDialog
															.showErrorDialog(
																	ex,
																	DBCResource
																			.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
												}
											});
											// An EXPLAIN failure stops the remaining steps and
											// shows the error under the EXPLAIN page title.
											break pageLoop;

										} else if (notification.data instanceof Throwable) {
											monitorCompleted = false;
											Thread.currentThread().interrupt();
											monitor.done();

											final Throwable t = (Throwable) notification.data;
											if (DBCUIUtil.isLogEnabled()
													|| DBCUIUtil
															.isTraceEnabled()) {
												DBCUIUtil
														.exceptionLogTrace(t,
																className,
																methodName, t
																		.getLocalizedMessage());
											}
											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
												public void run() {
													ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR",t.getLocalizedMessage(),t);
											        dialog.open();
												}
											});
											break pageLoop;
										} else {
											monitorCompleted = true;
											break;
										}
									}
									break;
								}
							}
						}

						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName,
									"Completed creating EXPLAIN tables");

					} else if (wizard.pagesOpened.get(i) == wizard.createTablePage) {

						// Needs the BASIC package bound and a QT table status other than YES from
						// getQTTableStatus(true).
						if (subsystem.isPkgBound("BASIC")
								&& subsystem.getQTTableStatus(true) != StatusType.YES) 
						{
							monitor.setTaskName(DBCResource
									.getText("CONFIG_MONITOR_CREATING_QT"));
							// Table groups depend on the wizard's license string; only the groups
							// not yet created are passed to the worker.
							String[] NAMES = DBCFGUtil.getSubTableGroups(wizard.dblicense, subsystem);
							tables = new ArrayList();
							for (int k = 0; k < NAMES.length; k++) 
							{
							
								if (subsystem.isTableCreated(NAMES[k]) != StatusType.YES)
									tables.add(NAMES[k]);
							}
							if (tables.size() > 0)
							{
								// A further check: no worker starts when getTableStatus() already
								// reports YES, even though some groups are listed as missing.
								if (subsystem.getTableStatus() != StatusType.YES) 
								{
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
										DBCUIUtil.infoLogTrace(className, methodName, "Creating Query Tuner tables.....");

									CreateTableThread ctThread = new CreateTableThread(subsystem, wizard.createTablePage, (String[]) tables.toArray(new String[tables.size()]), monitor);
									ctThread.setCaller(this);
									ctThread.start();
									// Clears a flag left by an earlier failure so that this worker
									// is joined.
									Thread.interrupted();
									if (!Thread.currentThread().isInterrupted())
									{
										ctThread.join();
									}
									if (monitor != null && monitor.isCanceled()) 
									{
										ctThread.cancelThread();
										ctThread = null;
										monitor.done();
										monitor = null;
										break;
									}
									workedCount++;
									monitor.worked(workedCount);
									while (true) 
									{
										if (notification == null)// notification
																	// coming
																	// from the
																	// threads/validations
									{
											if (!monitor.isCanceled()) 
											{
												Thread.sleep(1000);
												continue;
											}
											ctThread.cancelThread();
											ctThread = null;
											monitor.done();
											monitor = null;
											break pageLoop;
										}
										if (notification.data != null) 
										{
											if (notification.data instanceof DSOEException) 
											{
												monitorCompleted = false;
												Thread.currentThread().interrupt();
												monitor.done();

												final DSOEException ex = (DSOEException) notification.data;
												if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) 
												{
													DBCUIUtil.exceptionLogTrace(ex, className, methodName, ex.getMessage());
												}
												PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
													public void run() {
														DBCFGMessageDialog.showErrorDialog(ex, DBCResource.getText("CONFIG_WIZARD_QT_PAGE_TITLE"));
													}	
												});
												break pageLoop;

											} else if (notification.data instanceof Throwable)
											{

												monitorCompleted = false;
												Thread.currentThread().interrupt();
												monitor.done();

												final Throwable t = (Throwable) notification.data;
												if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) 
												{
													DBCUIUtil.exceptionLogTrace(t, className, methodName, t.getLocalizedMessage());
												}
												PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
													public void run() {
														ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR",t.getLocalizedMessage(),t);
												        dialog.open();
													}
												});
												break pageLoop;
											} else {
												monitorCompleted = true;
												break;
											}
										}
										break;
									}
								}
							}
						}
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName, "Completed creating Query Tuner tables");
					} else if (wizard.pagesOpened.get(i) == wizard.createExplainAliasPage) {
						// Skipped when the BASIC package is unbound or the page's alias is empty;
						// alias must be non-null for equals to be called.
						if (subsystem.isPkgBound("BASIC") && !wizard.createExplainAliasPage.alias.equals("")) {
							monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN_ALIAS"));

							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName, "Creating EXPLAIN alias....");
							// Reads the alias settings from the page and reports back through
							// notify().
							CreateAliasThread aliasThread = new CreateAliasThread(subsystem,wizard.createExplainAliasPage, monitor);
								aliasThread.setCaller(this);
								aliasThread.start();
								Thread.interrupted();
								if (!Thread.currentThread().isInterrupted()) {
									aliasThread.join();
								}
								if (monitor != null && monitor.isCanceled()) {
									aliasThread.cancelThread();
									aliasThread = null;
									monitor.done();
									monitor = null;
									break;
								}
								workedCount++;
								monitor.worked(workedCount);
								while (true) {
									if (notification == null)// notification
																// coming from
																// the
																// threads/validations
									{
										if (!monitor.isCanceled()) {
											Thread.sleep(1000);
											continue;
										}
										aliasThread.cancelThread();
										aliasThread = null;
										monitor.done();
										monitor = null;
										break pageLoop;
									}
									if (notification.data != null) {
										if (notification.data instanceof DSOEException) {
											monitorCompleted = false;
											Thread.currentThread().interrupt();
											monitor.done();

											final DSOEException ex = (DSOEException) notification.data;
											if (DBCUIUtil.isLogEnabled()
													|| DBCUIUtil
															.isTraceEnabled()) {
												DBCUIUtil
														.exceptionLogTrace(ex,
																className,
																methodName, ex
																		.getMessage());
											}
											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
												public void run() {
													DBCFGMessageDialog
															.showErrorDialog(
																	ex,
																	DBCResource
																			.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_TITLE"));
												}
											});
											// Only the wait loop is left here, so pages after the
											// alias page are still processed.
											break;

										} else if (notification.data instanceof Throwable) {
											monitorCompleted = false;
											Thread.currentThread().interrupt();
											monitor.done();

											final Throwable t = (Throwable) notification.data;
											if (DBCUIUtil.isLogEnabled()
													|| DBCUIUtil
															.isTraceEnabled()) {
												DBCUIUtil
														.exceptionLogTrace(t,
																className,
																methodName, t
																		.getLocalizedMessage());
											}
											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
												public void run() {
													ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR",t.getLocalizedMessage(),t);
											        dialog.open();
												}
											});
											break;
										} else {
											monitorCompleted = true;
											break;
										}
									}
									break;
								}
							}
							if (DBCUIUtil.isLogEnabled()
									|| DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName,
										"Completed creating EXPLAIN alias");
						}
						else if(wizard.pagesOpened.get(i) == wizard.userPage)
						{
							if (subsystem.isPkgBound("BASIC")) 
							{
								monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_GRANTING_PACKAGES"));
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.infoLogTrace(className, methodName, "Completed binding packages, binding all packages");
								// grant package privileges before dialog close
								try 
								{
									// Privileges are granted for the auth ids the page lists;
									// success sets monitorCompleted before the cancel check, so a
									// cancel here still counts as success.
									userPage.updatePackagePrivileges(subsystem,userPage.getAuthIDList());
									monitorCompleted = true;
										if (monitor != null && monitor.isCanceled()) 
										{
											monitor.done();
											monitor = null;
											break;
										}
										workedCount++;
										monitor.worked(workedCount);
									} 
									catch (DSOEException e) 
									{
										// Only DSOEException is caught; the loop goes on to the
										// next page with the interrupt flag set.
										monitorCompleted = false;
										Thread.currentThread().interrupt();
										monitor.done();
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
											DBCUIUtil.exceptionLogTrace(e, className, methodName, e.getMessage());
										DBCFGMessageDialog.showErrorDialog(e, DBCResource.getText("CONFIG_WIZARD_GRANT_PACKAGE_PAGE_TITLE"));
									}
							}
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName, "Completed granting package privileges");
						}
						
						else if(wizard.pagesOpened.get(i) == wizard.grantExplainPage)
						{
							// Needs the BASIC package bound; the grant uses the page's auth list,
							// sqlid and qualifier.
							if (subsystem.isPkgBound("BASIC")) {

									monitor
											.setTaskName(DBCResource
													.getText("CONFIG_MONITOR_GRANTING_EXPLAIN"));

									if (DBCUIUtil.isLogEnabled()
											|| DBCUIUtil.isTraceEnabled())
										DBCUIUtil
												.infoLogTrace(
														className,
														methodName,
														"Starting to grant EXPLAIN privileges");
									try {
										// Each of the three caught exception types marks the run
										// failed and shows an error under the grant page title;
										// any other exception reaches the outer catch and ends the
										// walk.
										grantExplainPage.updateExplainPrivileges(subsystem, grantExplainPage.getAuthList(),grantExplainPage.sqlid,grantExplainPage.qualifier);
										
										monitorCompleted = true;
										if (monitor != null
												&& monitor.isCanceled()) {

											monitor.done();
											monitor = null;
											break;
										}
										workedCount++;
										monitor.worked(workedCount);
									} catch (TableManagerException e) {

										monitorCompleted = false;
										Thread.currentThread().interrupt();
										monitor.done();
										if (DBCUIUtil.isLogEnabled()
												|| DBCUIUtil.isTraceEnabled())
											DBCUIUtil
													.exceptionLogTrace(
															e,
															className,
															methodName,
															e.getMessage());
												DBCFGMessageDialog
														.showErrorDialog(
																e,
																DBCResource
																		.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
									} catch (OSCSQLException e) {

										monitorCompleted = false;
										Thread.currentThread().interrupt();
										monitor.done();
										if (DBCUIUtil.isLogEnabled()
												|| DBCUIUtil.isTraceEnabled())
											DBCUIUtil
													.exceptionLogTrace(
															e,
															className,
															methodName,
															e.getMessage());
												DBCFGMessageDialog
														.showErrorDialog(
																e,
																DBCResource
																		.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
									} catch (ConnectionFailException e) {

										monitorCompleted = false;
										Thread.currentThread().interrupt();
										monitor.done();
										if (DBCUIUtil.isLogEnabled()
												|| DBCUIUtil.isTraceEnabled())
											DBCUIUtil
													.exceptionLogTrace(
															e,
															className,
															methodName,
															e.getMessage());
												DBCFGMessageDialog
														.showErrorDialog(
																e,
																DBCResource
																		.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
									}
								}
								if (DBCUIUtil.isLogEnabled()
										|| DBCUIUtil.isTraceEnabled())
									DBCUIUtil.infoLogTrace(className,
											methodName,
											"Completed granting EXPLAIN privileges");
							}
						
						
				
			} // end of for loop
		} catch (final Exception e) {
			// Any exception not handled above, including an InterruptedException from join or
			// sleep, marks the run failed and ends all remaining steps.
			monitorCompleted = false;
			monitor.done();

			DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBC_MENU_ITEM_ERROR);
		} finally {
			// refresh the configuration cache from the database
			try{
				// Built from the subsystem's connection info; it runs after success, failure or
				// cancel alike.
				final DBConfigCacheManager cfmgr = new DBConfigCacheManager(subsystem.getConinfo());
				// syncExec makes this thread wait until the refresh finishes on the UI thread, so
				// the progress dialog does not close before the cache is updated.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {	
					 public void run() {
				if(cfmgr!=null)
				cfmgr.refreshConfigInfoFromDB(false, subsystem,true);
			  }
				});
				
			  }
			  catch(Exception e){
				  // A refresh failure is only logged and does not change monitorCompleted.
				  if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					  DBCUIUtil.errorLogTrace(className, methodName, "Writing to cache failed from wizard : "+e.getMessage());
			  }
			  // monitor is null here when a cancel path has already called done() and cleared it.
			  if (monitor != null)
				  monitor.done();
			  if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
				  DBCUIUtil.infoLogTrace(className, methodName, "Monitor completed");
			}
		}	
	}
	
	/**
	 * Called by a worker through setCaller; it replaces any earlier notification, and the wait
	 * loops in run see only the latest one.
	 */
	public void notify(Notification notification) {
		this.notification = notification;
		
	}
	}
	
	/**
	 * visiblePages must not be empty here; for single-page types the last index is the only page,
	 * and for CONNECT_SUBSYSTEM the first page is the steps page.
	 */
	public IWizardPage getStartingPage() {
		if(type == CONNECT_SUBSYSTEM)
			return (IWizardPage)visiblePages.get(0);
		else
			return (IWizardPage)visiblePages.get(visiblePages.size() - 1);
	}

	
	/**
	 * A page that is not in visiblePages gives indexOf -1, so index is -2 and null is returned, as
	 * it is for the first page.
	 */
	public IWizardPage getPreviousPage(IWizardPage page) {
		int index = visiblePages.indexOf(page) - 1;
		if (index >= 0) {
			return (IWizardPage)visiblePages.get(index);
		}
		
		return null;
	}
	
	/**
	 * Example: with [steps, bind, explain, qt], getNextPage(explain) gives index 3, which equals
	 * size-1, so summary is appended and qt is returned; getNextPage(qt) then returns summary.
	 * With a single page [bind], getNextPage(bind) gives index 1, nothing is appended and null is
	 * returned.
	 */
	public IWizardPage getNextPage(IWizardPage page) {
		int index = visiblePages.indexOf(page) + 1;
		
		if(visiblePages.size()-1 == index)
		{
			// The contains check keeps the summary from being added twice when this is called
			// again for the same page.
			if(!visiblePages.contains(summaryPage))	
				visiblePages.add(summaryPage);
		}
		if (index < visiblePages.size()) {
			return (IWizardPage)visiblePages.get(index);
		}
		
		return null;
	}
	
	/**
	 * When more than one page is visible, Finish is disabled on the steps, bind and EXPLAIN pages,
	 * so the user must move on before finishing; single-page wizards use the default completeness
	 * check.
	 */
	public boolean canFinish()
	{
		// The current page comes from the container, so this is valid only after the wizard is
		// placed in a dialog.
		IWizardPage page = getContainer().getCurrentPage();
		if(visiblePages.size() > 1)
		{
			if(page instanceof ConfigStepsPage)
				return false;
			else if(page instanceof ConfigBindPage)
				return false;
			else if(page instanceof ConfigExplainPage)
				return false;
			else 
				return super.canFinish();
		}
		else
			return super.canFinish();
	}
	/**
	 * True once performFinish has been entered, whether or not the steps succeeded.
	 */
	public Boolean getFinishPressed(){
		return finishPressed;
	}

	
}
