/*
 * Drives a JFace wizard that configures one database subsystem. It builds all eight configuration
 * pages, shows only the subset chosen by the type code through visiblePages, and steers Back, Next
 * and Finish over that list. On Finish a ProgressMonitorDialog runs performFinishProgress in a
 * forked thread. That runnable walks pagesOpened in order and, for each page, either starts a
 * worker thread and polls for its Notification or calls the page's grant method directly. A failed
 * step sets monitorCompleted to false, shows an error dialog and sets the interrupt flag, which
 * the next step clears before it starts; whatever the outcome, the configuration cache is then
 * refreshed on the UI thread.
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
 * This class represents the wizard in which all the configuration pages are shown
 * 
 */

public class ConfigWizard extends Wizard
{	
	private static final String className = ConfigWizard.class.getName();
	/**
	 * The subsystem being configured; its connection state and status queries decide which pages
	 * become visible and which finish steps actually run.
	 */
	public Subsystem subsystem;
	/**
	 * The page fields are matched by reference against the entries of pagesOpened in the finish
	 * runnable, so each must stay the same object for the wizard's life.
	 */
	ConfigStepsPage stepsPage;
	ConfigExplainPage enableExplainPage;
	ConfigBindPage bindPage;
	/**
	 * Ordered pages the user can navigate, filled by initStep and extended with the summary page
	 * by getNextPage; list order drives Back and Next.
	 */
	public List visiblePages;
	ConfigGrantPackagePage userPage;
	ConfigQTTablePage createTablePage;
	/**
	 * Type codes taken from the constructor's type argument; initStep maps each one to its visible
	 * pages, and codes 5 and 6 are declared further down.
	 */
	public static final int CONNECT_SUBSYSTEM = 0;
	public static final int BIND_PACKAGE = 1;
	public static final int ENABLE_EXPLAIN = 2;
	public static final int CREATE_TABLE = 3;
	public static final int USER_MANAGEMENT = 4;

	int type;
	/**
	 * Set only by the four- and five-argument constructors; false otherwise.
	 */
	Boolean openFromStatusDialog = false;
	/**
	 * When true, performFinishActions shows a success message after the progress dialog, provided
	 * monitorCompleted is still true.
	 */
	Boolean showConfirmationDialog = false;
	/**
	 * Starts true and is only ever set to false, by the finish runnable on a failed step or an
	 * escaping exception.
	 */
	Boolean monitorCompleted=true;
	/**
	 * The most recently constructed wizard, returned by getInstance.
	 */
	private static ConfigWizard instance;
	/**
	 * Worker registered through registerRunnable; performCancel stops it if it is still running.
	 */
	private DBCFGUserThread thread;

	boolean refreshStatus = false;
	ConfigGrantExplainPage grantExplainPage;
	ConfigExplainAliasPage createExplainAliasPage;
	ConfigSummaryPage summaryPage;

	public static final int GRANT_EXPLAIN = 5;
	public static final int CREATE_EXPLAIN_ALIAS = 6;
	
	/**
	 * License name passed in; the table-creation step uses it to choose table groups, while the
	 * bind step reads Subsystem.getDblicense instead.
	 */
	public String dblicense="";

	/**
	 * Set by performFinish and read through getFinishPressed, which lets a caller distinguish
	 * Finish from Cancel after the dialog closes.
	 */
	Boolean finishPressed = false;

	/**
	 * Pages whose actions run on Finish, in list order; pages without a branch in the runnable,
	 * such as the steps and summary pages, add no work.
	 */
	public List<ConfigWizardPage> pagesOpened = new ArrayList<ConfigWizardPage>();

	boolean showPage = OEPreferenceInitializer.getPreferenceStore().getBoolean("subsystem.show.user.page");
	
	/**
	 * Returns the most recently constructed wizard, or null before any is built, since each
	 * constructor overwrites the static field.
	 */
	public static ConfigWizard getInstance()
	{
		return instance;
	}
	
	/**
	 * Holds a single reference; a later call replaces the earlier thread, which performCancel then
	 * no longer reaches.
	 */
	public void registerRunnable(DBCFGUserThread thread)
	{
		this.thread = thread;
	}
	
	/**
	 * Builds all eight pages, adds them in a fixed order and then selects the visible ones;
	 * openFromStatusDialog and showConfirmationDialog keep their false defaults.
	 */
	public ConfigWizard(Subsystem subsystem,String dblicense, int type)
	{
		instance = this;
		this.subsystem = subsystem;
		this.type = type;
		this.dblicense = dblicense;
		this.stepsPage = new ConfigStepsPage();
		this.bindPage = new ConfigBindPage();
		this.enableExplainPage = new ConfigExplainPage();
		this.createTablePage = new ConfigQTTablePage();
		this.userPage = new ConfigGrantPackagePage();
		this.grantExplainPage = new ConfigGrantExplainPage();
		this.createExplainAliasPage = new ConfigExplainAliasPage();
		this.summaryPage = new ConfigSummaryPage();
		// addPage registers every page with the wizard even when it is not visible, so
		// Wizard.canFinish still consults all eight.
		addPage(stepsPage);
		addPage(bindPage);
		addPage(enableExplainPage);
		addPage(createTablePage);
		addPage(userPage);
		addPage(grantExplainPage);
		addPage(createExplainAliasPage);
		addPage(summaryPage);
		this.setWindowTitle(DBCConstants.SUBSYSTEM_WIZARD_TITLE);   
		// Created after the pages so initStep can fill it; the summary page is not put here but
		// appended later by getNextPage.
		this.visiblePages = new ArrayList();
		initStep();
	}
	
	/**
	 * Same setup as the three-argument form, and also records whether the wizard was opened from
	 * the status dialog.
	 */
	public ConfigWizard(Subsystem subsystem,String dblicense, int type, Boolean fromDialog)
	{
		instance = this;
		this.subsystem = subsystem;
		this.type = type;
		this.dblicense = dblicense;
		this.openFromStatusDialog = fromDialog;
		this.stepsPage = new ConfigStepsPage();
		this.bindPage = new ConfigBindPage();
		this.enableExplainPage = new ConfigExplainPage();
		this.createTablePage = new ConfigQTTablePage();
		this.userPage = new ConfigGrantPackagePage();
		this.grantExplainPage = new ConfigGrantExplainPage();
		this.createExplainAliasPage = new ConfigExplainAliasPage();
		this.summaryPage = new ConfigSummaryPage();
		addPage(stepsPage);
		addPage(bindPage);
		addPage(enableExplainPage);
		addPage(createTablePage);
		addPage(userPage);
		addPage(grantExplainPage);
		addPage(createExplainAliasPage);
		addPage(summaryPage);
		this.setWindowTitle(DBCConstants.SUBSYSTEM_WIZARD_TITLE);   
		this.visiblePages = new ArrayList();
		initStep();
	}	
	/**
	 * Same setup again, and also chooses whether a success message follows a Finish in which no
	 * step failed.
	 */
	public ConfigWizard(Subsystem subsystem,String dblicense, int type, Boolean fromDialog, Boolean showCompleteConfirmation)
	{
		instance = this;
		this.subsystem = subsystem;
		this.type = type;
		this.dblicense = dblicense;
		this.openFromStatusDialog = fromDialog;
		this.showConfirmationDialog = showCompleteConfirmation;
		this.stepsPage = new ConfigStepsPage();
		this.bindPage = new ConfigBindPage();
		this.enableExplainPage = new ConfigExplainPage();
		this.createTablePage = new ConfigQTTablePage();
		this.userPage = new ConfigGrantPackagePage();
		this.grantExplainPage = new ConfigGrantExplainPage();
		this.createExplainAliasPage = new ConfigExplainAliasPage();
		this.summaryPage = new ConfigSummaryPage();
		addPage(stepsPage);
		addPage(bindPage);
		addPage(enableExplainPage);
		addPage(createTablePage);
		addPage(userPage);
		addPage(grantExplainPage);
		addPage(createExplainAliasPage);
		addPage(summaryPage);
		this.setWindowTitle(DBCConstants.SUBSYSTEM_WIZARD_TITLE);   
		this.visiblePages = new ArrayList();
		initStep();
	}
	
	/**
	 * Fills visiblePages from type; a type outside 0 to 6 leaves it empty, and getStartingPage
	 * then throws IndexOutOfBoundsException on the empty list.
	 */
	private void initStep()
	{
		switch (type)
		{
      // Example: a connected subsystem whose query-tuner table status is not YES gets the steps,
      // bind, explain and table pages, four in all; an unconnected one gets the steps page alone.
      case CONNECT_SUBSYSTEM :
         this.visiblePages.add(this.stepsPage);
         if (subsystem.isConnected())
         {
            subsystem.getPkgStatus();
            this.visiblePages.add(this.bindPage);
            this.visiblePages.add(this.enableExplainPage);
            // The table page is left out when the tables are already reported as present.
            if (subsystem.getQTTableStatus() != StatusType.YES)
            {
               this.visiblePages.add(this.createTablePage);
            }
         }
   			break;
      case BIND_PACKAGE :
         this.visiblePages.add(this.bindPage);
         break;
      case ENABLE_EXPLAIN :
         this.visiblePages.add(this.enableExplainPage);
         break;
      case CREATE_TABLE :
         this.visiblePages.add(this.createTablePage);
         break;
      case USER_MANAGEMENT :
         this.visiblePages.add(this.userPage);
         break;
		   
      case GRANT_EXPLAIN:
         this.visiblePages.add(this.grantExplainPage);
         break;
      case CREATE_EXPLAIN_ALIAS:
         this.visiblePages.add(this.createExplainAliasPage);
         break;
			
		}
	}
	
  @Override
  public boolean performCancel()
  {
    // Stops a still-running registered worker before the dialog closes; super.performCancel
    // returns true, so the wizard closes.
    if (thread != null && thread.isAlive())
      thread.cancelThread();
    return super.performCancel();
  }

	/**
	 * Returns true even when a step fails, so the wizard closes once the progress dialog ends;
	 * failures reach the user through their own error dialogs.
	 */
	public boolean performFinish()
	{
		finishPressed = true;
		performFinishActions(true);
		return true;								
	}

	/**
	 * Runs the finish steps under a modal progress dialog and, when requested, reports success
	 * afterwards.
	 */
	protected void performFinishActions(boolean enable)
	{

		performFinishProgress progress = new performFinishProgress(enable);
		ProgressMonitorDialog dialog = new ProgressMonitorDialog(DBCUIUtil.getShell());
		try
		{
		  // fork=true runs the runnable off the UI thread and cancelable=true enables the Cancel
		  // button that the runnable polls; run returns only after the runnable has ended.
		  dialog.run(true,true, progress);
		  // monitorCompleted was written by the runnable's thread and is read here only after run
		  // has returned.
		  if(showConfirmationDialog && this.monitorCompleted)
		  {
		    MessageDialog.openInformation(DBCUIUtil.getShell(),DBCConstants.MENU_ITEM, DBCResource.getText("CONFIG_DIALOG_DB_CONFIGURED_LABEL") + subsystem.getAlias()
		        +DBCResource.getText("CONFIG_DIALOG_DB_CONFIGURED_LABEL2" ));
		  }
		}
		catch (Exception e)
		{
		
		}


	}

	/**
	 * Executes the finish steps for every opened page and receives worker results through notify;
	 * one instance serves one Finish.
	 */
	class performFinishProgress implements IRunnableWithProgress, Notifiable
	{
		private String className = ConfigWizard.class.getName();
		private boolean enable;
		/**
		 * Written by a worker's thread through notify and polled by run, hence volatile; null
		 * means the current step has not reported yet, and a notification whose data is null means
		 * success.
		 */
		private volatile Notification notification;

		public performFinishProgress(boolean enable)
		{
			this.enable = enable;
		}

		/**
		 * Steps run strictly one after another: each worker is joined and its notification awaited
		 * before the next page is handled. Cancel breaks out of the page loop or returns, and the
		 * finally block refreshes the cache in every case.
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
		{
			String methodName = "run()";
			
			// Uses the enclosing wizard.
			ConfigWizard wizard = ConfigWizard.this;
			
			if (DBCUIUtil.isLogEnabled()|| DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, methodName,"Enabling database....");

			String name = DBCResource.getText("CONFIG_MONITOR_ENABLING_DB");
			// An UNKNOWN total makes the monitor show indefinite progress; worked is still called
			// with a running step count.
			monitor.beginTask(name, IProgressMonitor.UNKNOWN);
			if (DBCUIUtil.isLogEnabled()|| DBCUIUtil.isTraceEnabled())
				DBCUIUtil.infoLogTrace(className, methodName, "Monitor started");
			
			// Counts finished steps and is passed cumulatively to worked, so the third finished
			// step reports 3.
			int workedCount=0;
			try
			{
				for (int i = 0; i < wizard.pagesOpened.size(); i++)
				{
					// Reset for each page so that a notification left by the previous step cannot
					// end this step's wait.
					this.notification = null;
					// A flag left by an earlier failed step is cleared, so that this step waits
					// for its own worker.
					Thread.interrupted();
					// Each entry is compared by reference with the page fields; the steps and
					// summary pages match no branch and produce no step.
					if (wizard.pagesOpened.get(i) == wizard.bindPage)
					{
						String[] ids;
						if (Subsystem.getDblicense().equalsIgnoreCase("QT"))
							ids = DBCFGUtil.getQTSubComponents(subsystem);
						else if (Subsystem.getDblicense().equalsIgnoreCase("QWT")
							|| Subsystem.getDblicense().equalsIgnoreCase("TRIAL"))
							ids = DBCFGUtil.getQTSubComponents(subsystem);
						else 
							ids = DBCFGUtil.getQTSubComponents(subsystem); 
						// Rebind binds every package id; otherwise only the ids not yet bound are
						// passed to the worker.
						if (wizard.bindPage.rebind)
						{
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName,
									"Rebind selected while binding packages, binding all packages");
							BindPackageThread thread = new BindPackageThread(subsystem, ids,
								wizard.bindPage.freeOldPackages.booleanValue(), false,
								wizard.bindPage.owner, monitor, wizard.pagesOpened.get(i));
							// Hands this object to the worker as its Notifiable, so the worker's
							// result arrives in notification.
							thread.setCaller(this);
							monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_BINDING"));
							thread.start();
							// The flag of an earlier error was cleared above, so the join waits
							// for the worker.
							if (!Thread.currentThread().isInterrupted())
								thread.join();
							// Cancel pressed during the bind stops the worker and leaves the page
							// loop; setting monitor to null keeps the finally block from calling
							// done a second time.
							if (monitor != null)
							{
								if (monitor.isCanceled())
								{
									thread.cancelThread();
									thread = null;
									monitor.done();
									monitor = null;
									break;
								}
							}
							workedCount++;
							monitor.worked(workedCount);
							// Polls once a second until the worker reports; Cancel during the wait
							// stops the worker and returns, which still runs the finally block.
							while (true)
							{
								if (this.notification == null)
								{
									if (!monitor.isCanceled())
									{
										Thread.sleep(1000);
										continue;
									}
									thread.cancelThread();
									thread = null;
									monitor.done();
									monitor = null;
									return;
								}

								// Null data counts as success; a DSOEException gets the product's
								// error dialog and any other Throwable gets the details dialog.
								if (this.notification.data != null)
								{
									if (this.notification.data instanceof DSOEException)
									{
										// Clearing the flag suppresses the success message even if
										// every later step succeeds.
										monitorCompleted=false;
										// Marks this thread as interrupted; the next step clears
										// the flag before it starts its worker.
										Thread.currentThread().interrupt();
										monitor.done();
										final DSOEException ex = (DSOEException) this.notification.data;
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
											DBCUIUtil.exceptionLogTrace(ex, className, methodName, ex.getMessage());

										// run executes on the forked thread, so the dialog is
										// scheduled on the display thread with asyncExec, which
										// does not block this loop.
										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
										{
											public void run()
											{
												DBCFGMessageDialog.showErrorDialog(ex,
													DBCConstants.BINDPKG_PAGE_TITLE);
											}
										});
									}
									else if (this.notification.data instanceof Throwable)
									{
										monitorCompleted=false;
										Thread.currentThread().interrupt();
										monitor.done();

										final Throwable t = (Throwable) this.notification.data;

										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
											DBCUIUtil.exceptionLogTrace(t, className, methodName, t.getLocalizedMessage());

										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
										{
											public void run()
											{
												ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),
													"ERROR", t.getLocalizedMessage(), t);
												dialog.open();
											}
										});

									}
								}
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.infoLogTrace(className, methodName, "Completed binding packages, binding all packages");

								break;
							}
						}
						else
						{
							// Example: with ids A, B and C where only B is bound, bindPkgs holds A
							// and C; when every id is already bound no worker starts and the step
							// adds no progress.
							List<String> bindPkgs = new ArrayList<String>();
							for (int k = 0; k < ids.length; k++)
							{
								//if the package is not bound yet, put it in the list of packages to bind
								if (!subsystem.isPkgBound(ids[k]))
								{
									bindPkgs.add(ids[k]);
								}                     
							}

							//bind only the packages that are not bound yet
							if(bindPkgs.size()>0)
							{
								if (DBCUIUtil.isLogEnabled()|| DBCUIUtil.isTraceEnabled())
									DBCUIUtil.infoLogTrace(className, methodName, "Binding unbound packages...");
								BindPackageThread thread = new BindPackageThread(subsystem, bindPkgs.toArray(new String[bindPkgs.size()]),
									wizard.bindPage.freeOldPackages.booleanValue(), false,
									wizard.bindPage.owner, monitor, wizard.pagesOpened.get(i));
								thread.setCaller(this);
								monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_BINDING"));
								thread.start();
								// If the flag were still set, join would throw
								// InterruptedException at once and the outer catch would skip all
								// remaining pages; the check avoids that.
								if (!Thread.currentThread().isInterrupted())
									thread.join();
								if (monitor != null)
								{
									if (monitor.isCanceled())
									{
										thread.cancelThread();
										thread = null;
										monitor.done();
										monitor = null;
										break;
									}
								}
								workedCount++;
								monitor.worked(workedCount);
								while (true)
								{
									if (this.notification == null)
									{
										if (!monitor.isCanceled())
										{
											Thread.sleep(1000);
											continue;
										}
										thread.cancelThread();
										thread = null;
										monitor.done();
										monitor = null;
										return;
									}

									if (this.notification.data != null)
									{
										if (this.notification.data instanceof DSOEException)
										{
											monitorCompleted=false;
											Thread.currentThread().interrupt();
											monitor.done();
											final DSOEException ex = (DSOEException) this.notification.data;
											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
												DBCUIUtil.exceptionLogTrace(ex, className, methodName, ex.getMessage());

											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
											{
												public void run()
												{
													DBCFGMessageDialog.showErrorDialog(ex,
														DBCConstants.BINDPKG_PAGE_TITLE);
												}
											});
											// break leaves only the polling loop; the page loop
											// goes on with the next page, whose step clears the
											// interrupt flag first.
											break;
										}
										else if (this.notification.data instanceof Throwable)
										{
											monitorCompleted=false;
											Thread.currentThread().interrupt();
											monitor.done();

											final Throwable t = (Throwable) this.notification.data;

											if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
												DBCUIUtil.exceptionLogTrace(t, className, methodName, t.getLocalizedMessage());

											PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
											{
												public void run()
												{
													ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),
														"ERROR", t.getLocalizedMessage(), t);
													dialog.open();
												}
											});
										}
									}

									break;
								}
							}
						}
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName, "Rebind selected while binding packages, binding all packages");

					}
					else if (wizard.pagesOpened.get(i)==wizard.enableExplainPage)
					{
						// Runs only once the BASIC package is bound, and only when EXPLAIN is not
						// fully enabled or the page asks for its tables to be created anyway.
						if(subsystem.isPkgBound("BASIC")&&(subsystem.getExplainStatus()!=StatusType.YES || wizard.enableExplainPage.createTables))
						{
							monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN"));
							// Refreshes the page's table data before the worker is handed
							// tableElement.
							wizard.enableExplainPage.refreshTable();
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName, "Creating EXPLAIN tables... retrived values from the tablespaces table");
							EnableExplainThread expThread =new EnableExplainThread(subsystem,wizard.enableExplainPage,wizard.enableExplainPage.tableElement,monitor);
							expThread.setCaller(this);
							expThread.start();
							if(!Thread.currentThread().isInterrupted())
								expThread.join();

							if (monitor != null)
							{
								if (monitor.isCanceled())
								{
									expThread.cancelThread();
									expThread = null;
									monitor.done();
									monitor = null;
									break;
								}
							}
							workedCount++;
							monitor.worked(workedCount);
							while (true)
							{
								if (this.notification == null)
								{
									if (!monitor.isCanceled())
									{
										Thread.sleep(1000);
										continue;
									}
									expThread.cancelThread();
									expThread = null;
									monitor.done();
									monitor = null;
									return;
								}

								if (this.notification.data != null)
								{
									if (this.notification.data instanceof DSOEException)
									{
										monitorCompleted=false;
										Thread.currentThread().interrupt();
										monitor.done();
										final DSOEException ex = (DSOEException) this.notification.data;
										
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
											DBCUIUtil.exceptionLogTrace(ex, className, methodName, ex.getMessage());
										
										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
										{
											public void run()
											{
												DBCFGMessageDialog.showErrorDialog(ex,DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"));
											}
										});
										break;
									}
									else if (this.notification.data instanceof Throwable)
									{
										monitorCompleted=false;
										Thread.currentThread().interrupt();
										monitor.done();
										final Throwable t = (Throwable) this.notification.data;
										
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
											DBCUIUtil.exceptionLogTrace(t, className, methodName, t.getLocalizedMessage());
										
										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
										{
											public void run()
											{
												ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR", t.getLocalizedMessage(), t);
												dialog.open();
											}
										});

									}
								}

								break;
							}
						}

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName, "Completed creating EXPLAIN tables");

					}
					else if (wizard.pagesOpened.get(i)==wizard.createTablePage)
					{
						if(subsystem.isPkgBound("BASIC"))
						{
							monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_CREATING_QT"));
							// Skipped entirely when the query-tuner table status is already YES.
							if(subsystem.getQTTableStatus() !=StatusType.YES)
							{
								// Example: three table groups with one already created leave two
								// names; the worker starts only if at least one name remains and
								// the overall table status is not YES.
								String[] NAMES = DBCFGUtil.getSubTableGroups(wizard.dblicense,subsystem);
								List workloadTables = new ArrayList();
								for (int k = 0; k < NAMES.length; k++)
								{
									if(subsystem.isTableCreated(NAMES[k])!=StatusType.YES)
									{
										workloadTables.add(NAMES[k]);
									}
									
								}
								if(workloadTables.size()>0 && subsystem.getTableStatus() != StatusType.YES)
								{
									if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
										DBCUIUtil.infoLogTrace(className, methodName, "Creating Query Tuner tables.....");
									CreateTableThread ctThread = new CreateTableThread(subsystem,wizard.createTablePage,(String[])workloadTables.toArray(new String[workloadTables.size()]),monitor);
									ctThread.setCaller(this);
									ctThread.start();
									if(!Thread.currentThread().isInterrupted())
										ctThread.join();
									
									if (monitor != null)
									{
										if (monitor.isCanceled())
										{
											ctThread.cancelThread();
											ctThread = null;
											monitor.done();
											monitor = null;
											break;
										}
									}							 
									workedCount++;
									monitor.worked(workedCount);
									while (true)
									{
										if (this.notification == null)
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
											return;
										}

										if (this.notification.data != null)
										{
											if (this.notification.data instanceof DSOEException)
											{
												monitorCompleted=false;
												Thread.currentThread().interrupt();
												monitor.done();
												final DSOEException ex = (DSOEException) this.notification.data;
												if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
													DBCUIUtil.exceptionLogTrace(ex, className, methodName, ex.getMessage());
												
												PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
												{
													public void run()
													{
														DBCFGMessageDialog.showErrorDialog(ex,DBCResource.getText("CONFIG_WIZARD_QT_PAGE_TITLE"));
													}
												});
												break;
											}
											else if (this.notification.data instanceof Throwable)
											{
												monitorCompleted=false;
												Thread.currentThread().interrupt();
												monitor.done();
												final Throwable t = (Throwable) this.notification.data;
												
												if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
													DBCUIUtil.exceptionLogTrace(t, className, methodName, t.getLocalizedMessage());
												
												PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
												{
													public void run()
													{
														ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR", t.getLocalizedMessage(), t);
														dialog.open();
													}
												});
											}
										}
										
										break;
									}
								}
							}
						}

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName, "Completed creating Query Tuner tables");
					}

					else if (wizard.pagesOpened.get(i)==wizard.createExplainAliasPage)
					{
						// Skipped when the page's alias is empty, as well as when the BASIC
						// package is not bound.
						if (subsystem.isPkgBound("BASIC")&& !wizard.createExplainAliasPage.alias.equals("")) 
						{
							monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_CREATING_EXPLAIN_ALIAS"));
							
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName, "Creating EXPLAIN alias....");
							CreateAliasThread  aliasThread = new CreateAliasThread(subsystem,wizard.createExplainAliasPage,monitor);				            	
							aliasThread.setCaller(this);
							aliasThread.start();
							if(!Thread.currentThread().isInterrupted())
								aliasThread.join();
							
							if (monitor != null)
							{
								if (monitor.isCanceled())
								{
									aliasThread.cancelThread();
									aliasThread = null;
									monitor.done();
									monitor = null;
									break;
								}
							}
							workedCount++;
							monitor.worked(workedCount);
							while (true)
							{
								if (this.notification == null)
								{
									if (!monitor.isCanceled())
									{
										Thread.sleep(1000);
										continue;
									}
									aliasThread.cancelThread();
									aliasThread = null;
									monitor.done();
									monitor = null;
									return;
								}

								if (this.notification.data != null)
								{
									if (this.notification.data instanceof DSOEException)
									{
										monitorCompleted=false;
										Thread.currentThread().interrupt();
										monitor.done();
										final DSOEException ex = (DSOEException) this.notification.data;
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
											DBCUIUtil.exceptionLogTrace(ex, className, methodName, ex.getMessage());
										
										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
										{
											public void run()
											{
												DBCFGMessageDialog.showErrorDialog(ex,DBCResource.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_TITLE"));
											}
										});
										break;
									}
									else if (this.notification.data instanceof Throwable)
									{
										monitorCompleted=false;
										Thread.currentThread().interrupt();
										monitor.done();
										final Throwable t = (Throwable) this.notification.data;
										
										if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
											DBCUIUtil.exceptionLogTrace(t, className, methodName, t.getLocalizedMessage());
										
										PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable()
										{
											public void run()
											{
												ExceptionDetailsDialog dialog = new ExceptionDetailsDialog(DBCUIUtil.getShell(),"ERROR", t.getLocalizedMessage(), t);
												dialog.open();
											}
										});

									}
								}
								break;
							}
						}
						
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName, "Completed creating EXPLAIN alias");

					}

					else if (wizard.pagesOpened.get(i) == wizard.userPage)
					{	
						// Package grants run synchronously on this thread, so there is no worker,
						// join or notification wait; a DSOEException is logged and shown, and the
						// loop continues with the next page.
						if(subsystem.isPkgBound("BASIC"))
						{
							monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_GRANTING_PACKAGES"));
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName, "Completed binding packages, binding all packages");
							try 
							{
								userPage.updatePackagePrivileges(subsystem, userPage.getAuthIDList());
								if (monitor != null)
								{
									if (monitor.isCanceled())
									{
										monitor.done();
										monitor = null;
										break;
									}
								}
								workedCount++;
								monitor.worked(workedCount);
							}
							catch (DSOEException e)
							{
								monitorCompleted=false;
								Thread.currentThread().interrupt();
								monitor.done();
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.exceptionLogTrace(e, className, methodName, e.getMessage());
								
								DBCFGMessageDialog.showErrorDialog(e,DBCResource.getText("CONFIG_WIZARD_GRANT_PACKAGE_PAGE_TITLE"));
							}
						}
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName, "Completed granting package privileges");

					}
					else if (wizard.pagesOpened.get(i) == wizard.grantExplainPage)
					{
						if (subsystem.isPkgBound("BASIC")) 
						{
							monitor.setTaskName(DBCResource.getText("CONFIG_MONITOR_GRANTING_EXPLAIN"));
							if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
								DBCUIUtil.infoLogTrace(className, methodName, "Starting to grant EXPLAIN privileges");

							try
							{
								// Passes the page's authorization list with its sqlid and
								// qualifier; only the three exception types below are handled
								// within this step, and any other exception reaches the outer
								// catch.
								grantExplainPage.updateExplainPrivileges(subsystem, grantExplainPage.getAuthList(), grantExplainPage.sqlid, grantExplainPage.qualifier);

								if (monitor != null)
								{
									if (monitor.isCanceled())
									{
										monitor.done();
										monitor = null;
										break;
									}
								}
								workedCount++;
								monitor.worked(workedCount);
							}
							catch (TableManagerException e)
							{
								monitorCompleted = false;
								Thread.currentThread().interrupt();
								monitor.done();
								
								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.exceptionLogTrace(e, className, methodName, e.getMessage());

								DBCFGMessageDialog.showErrorDialog(e,DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
							}
							catch (OSCSQLException e)
							{
								monitorCompleted = false;
								Thread.currentThread().interrupt();
								monitor.done();

								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.exceptionLogTrace(e, className, methodName, e.getMessage());

								DBCFGMessageDialog.showErrorDialog(e,DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
							
							}
							catch (ConnectionFailException e)
							{
								monitorCompleted = false;
								Thread.currentThread().interrupt();
								monitor.done();

								if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
									DBCUIUtil.exceptionLogTrace(e, className, methodName, e.getMessage());

								DBCFGMessageDialog.showErrorDialog(e,DBCResource.getText("CONFIG_WIZARD_EXP_GRANT_PAGE_TITLE"));
							}
						}
						if (DBCUIUtil.isLogEnabled()|| DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(className, methodName, "Completed granting EXPLAIN privileges");

					}
				}
			}
			catch (Exception e)
			{
				// Reached by any exception escaping a step, such as InterruptedException thrown by
				// join or sleep; the remaining pages are skipped and one generic error dialog is
				// shown.
				monitorCompleted=false;	            
				monitor.done();
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.MENU_ITEM + DBCConstants.ERROR_DIALOG_TITLE);
			}
			finally
			{
				try
				{
					// The cache is rebuilt from the database after success, failure or cancel
					// alike, so the cached configuration matches what the steps actually changed.
					final DBConfigCacheManager cacheManager = new DBConfigCacheManager(subsystem.getConinfo());
					// syncExec blocks this thread until the refresh has run on the display thread,
					// so the progress dialog stays open until the refresh is done.
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
					 {
						 public void run()
						 {
							 if (cacheManager != null)
							 {
								 boolean checkSampleTable = false;
								 boolean showStatusIndicator = true;
								 cacheManager.refreshConfigInfoFromDB(checkSampleTable, subsystem, showStatusIndicator);
							 }
						 }
					 });
				}
				catch (Exception e)
				{
					// Refresh failures are only logged, so they never replace an error dialog
					// already shown.
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.errorLogTrace(className, methodName, "Writing to cache failed from wizard : " + e.getMessage());
				}

				// monitor is null here only when a cancel path has already called done.
				if (monitor != null)
					monitor.done();
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, methodName, "Monitor completed");
			}
			
		}

		/**
		 * Stores the worker's result; the wait loop in run picks it up on its next one-second
		 * poll.
		 */
		public void notify(Notification notification)
		{
			this.notification = notification;
		}
	}

	/**
	 * For CONNECT_SUBSYSTEM the wizard starts at the steps page; for the other types initStep put
	 * a single page in the list, and that page is returned.
	 */
	public IWizardPage getStartingPage()
	{
		if (this.type == CONNECT_SUBSYSTEM)
		{
			return (IWizardPage) this.visiblePages.get(0);
		}
		else
		{
			return (IWizardPage) this.visiblePages.get(this.visiblePages.size() - 1);
		}
	}

	/**
	 * Returns null on the first page, and also for a page not in visiblePages, since indexOf gives
	 * -1 and the index becomes -2.
	 */
	public IWizardPage getPreviousPage(IWizardPage page)
	{
		int index = this.visiblePages.indexOf(page) - 1;
		if (index >= 0)
			return (IWizardPage) this.visiblePages.get(index);
		else
			return null;
	}

	/**
	 * Appends the summary page once, when asked for the last page in the list. Example: with four
	 * pages, asking from the third gives index 3, equal to size minus one, so the summary becomes
	 * the fifth page and the fourth is returned.
	 */
	public IWizardPage getNextPage(IWizardPage page)
	{
		int index = this.visiblePages.indexOf(page) + 1;
		
		// index starts from 0
		if (this.visiblePages.size() - 1 == index && !this.visiblePages.contains(summaryPage))
			this.visiblePages.add(summaryPage);

		// Returns null past the end; with a single visible page the summary is never appended, so
		// Next has no page to go to.
		if (index < this.visiblePages.size())
			return (IWizardPage) this.visiblePages.get(index);
		else
			return null;
	}

	/**
	 * With several visible pages, Finish stays disabled on the steps, bind and explain pages;
	 * elsewhere, and with a single page, it defers to Wizard.canFinish, which checks that every
	 * added page is complete.
	 */
	public boolean canFinish()
	{
		IWizardPage page = this.getContainer().getCurrentPage();
		if (this.visiblePages.size() > 1)
		{
			if (page instanceof ConfigStepsPage)
			{
				return false;
			}
			else if (page instanceof ConfigBindPage)
			{
				return false;
			}
			else if (page instanceof ConfigExplainPage)
			{
				return false;
			}
			else
			{
				return super.canFinish();
			}
		}
		else
			return super.canFinish();
	}
	
	/**
	 * Returns the boxed flag, which stays false until performFinish runs.
	 */
	public Boolean getFinishPressed()
	{
		return this.finishPressed;
	}
	
}
