package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.preferences.ui.OEPreferenceInitializer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * The wizard used to configure subsystem environment
 * 
 *
 */
public class SubsystemWizard extends Wizard {

	//The subsystem connected
	Subsystem subsystem;
	
	//The page to connect a subsystem
	ConnectPage connectPage;
	//The page to enable explain
	EnableExplainPage enableExplainPage;
	//The page to bind package
	BindPackagePage bindPackagePage;
	//The page to add/remove authid
	UserPage userPage;
	//The page to create tables
	CreateTablePage createTablePage;
	//The page to enable Stats features
	StatsProfileTablePage statsProfileTablePage;

	//The step to connect a subsystem
	public static final int CONNECT_SUBSYSTEM = 0;
	//The step to bind package
	public static final int BIND_PACKAGE = 1;
	//The step to enable explain
	public static final int ENABLE_EXPLAIN = 3;
	//The step to add create table page
	public static final int CREATE_TABLE = 5;
	//The step to maintain user
	public static final int USER_MANAGEMENT = 2;
	/**
	 * Step ids are not in page order: the visible order is set by initStep, not by these values.
	 */
	public static final int STATS_PROFILE = 4;
	
	//the type of the wizard
	int type;
	//List that maintain all the page to be performed 
	List visiblePages;
		
	//instance of SubsystemWizard
	private static SubsystemWizard instance;
	//Thread that performs the action
	private DBCFGUserThread thread;
		
	boolean refreshStatus = false;
	
	//boolean to show "users management" page or not
	boolean showPage;
	
	
	/**
	 * Get the instance of SubsystemWizard
	 * 
	 * @return SubsystemWizard
	 */
	public static SubsystemWizard getInstance() {
		return instance;
	}
	
	/**
	 * register the thread that perform the action
	 * 
	 * @param thread
	 */
	public void registerRunnable(DBCFGUserThread thread) {
		this.thread = thread;
	}
	
	
	/**
	 * Constructor of SubsystemWizard
	 * 
	 * @param subsystem
	 * @param type
	 */
	public SubsystemWizard(Subsystem subsystem, int type) {
		//get the instance of the wizard
		instance = this;
		this.subsystem = subsystem;
		this.type = type;
		//Check if show user page or not from preference
		this.showPage = OEPreferenceInitializer.getPreferenceStore().getBoolean("subsystem.show.user.page");

		//Create the pages
		connectPage = new ConnectPage();
		bindPackagePage = new BindPackagePage();
		enableExplainPage = new EnableExplainPage();
		createTablePage = new CreateTablePage();
		userPage = new UserPage();
		statsProfileTablePage = new StatsProfileTablePage();
		
		//add the page to wizard
		addPage(connectPage);
		addPage(bindPackagePage);
		addPage(enableExplainPage);
		addPage(createTablePage);
		addPage(userPage);
		addPage(statsProfileTablePage);

		//set the title of wizard
		this.setWindowTitle(DBCConstants.SUBSYSTEM_WIZARD_TITLE);


		//initialize the pages
		visiblePages = new ArrayList();
		// Must run after the pages exist and after subsystem and type are set, because initStep
		// reads both.
		initStep();
	}
	
	/*
	 * Add the location connect page to the visible pages
	 */	
	private void addLocationConnectPage()
	{
		visiblePages.add(connectPage);
	}
	
	
	//init the step of the wizard
	private void initStep() {
		// An unknown type adds no page, and getStartingPage would then fail on the empty list.
		switch (type) {

		case CONNECT_SUBSYSTEM:
			visiblePages.add(connectPage);
			// When not connected, only the connect page is shown, so Next stays disabled until
			// pages are added later.
			if(subsystem.isConnected())
			{
				StatusType pkgstat = subsystem.getPkgStatus();
				if (pkgstat == StatusType.NO
						|| pkgstat == StatusType.UNKNOWN) 
				{
					
					// The bind, user and stats pages are only added together, when the package
					// status is NO or UNKNOWN; the user page also needs the preference to show it.
					visiblePages.add(bindPackagePage);
					if (showPage)
					{
						visiblePages.add(userPage);
					}
					visiblePages.add(statsProfileTablePage);
					
					
				}

				if (subsystem.getExplainStatus() == StatusType.NO)
				{
					visiblePages.add(enableExplainPage);
				}

				if (subsystem.getTableStatus() == StatusType.NO) {
					visiblePages.add(createTablePage);
				}
			}
			break;
		case BIND_PACKAGE:
			visiblePages.add(bindPackagePage);
			break;
		case USER_MANAGEMENT:
			visiblePages.add(userPage);
			break;			
		case ENABLE_EXPLAIN:
			visiblePages.add(enableExplainPage);
			break;
		case STATS_PROFILE:
			visiblePages.add(statsProfileTablePage);
			break;
		case CREATE_TABLE:
			visiblePages.add(createTablePage);
			break;
		}
	}

	
	
	/**
	 * This is the listener of the button "Cancel"
	 */
	public boolean performCancel()
	{
		// The running action is asked to stop before the dialog closes; cancelThread is only
		// called while it is alive.
		if(thread != null && thread.isAlive())
		{
			thread.cancelThread();
		}
		// The static instance field keeps the last constructed wizard, so getInstance returns
		// whichever was built most recently.
		return super.performCancel();
	}

	
	@Override
	public boolean performFinish() {
		return true;
	}

	@Override
	public IWizardPage getStartingPage() {
		if (type == CONNECT_SUBSYSTEM) {
			// When the package pages were added, the wizard skips past the connect page to the
			// bind page at index 1.
			if(subsystem.isConnected() && this.visiblePages.contains(bindPackagePage))
			{
				return (IWizardPage) visiblePages.get(1);
			}
			return (IWizardPage) visiblePages.get(0);
		} else {
			// Single-step types hold exactly one page, so the last page is also the first.
			return (IWizardPage) visiblePages.get(visiblePages.size() - 1);
		}
	}
	
	@Override
	public IWizardPage getPreviousPage(IWizardPage page) {

		// Navigation follows visiblePages, not the order of addPage; a page not in the list gives
		// index -2 and so no previous page.
		int index = visiblePages.indexOf(page) - 1;
		if (index >= 0) {
			return (IWizardPage) visiblePages.get(index);
		}
		return null;
	}
	@Override
	public IWizardPage getNextPage(IWizardPage page) {

		// A page not in the list gives index 0, so its next page is the first visible page.
		int index = visiblePages.indexOf(page) + 1;
		if (index < visiblePages.size()) {
			return (IWizardPage) visiblePages.get(index);
		}
		return null;
	}
	
	@Override
	public boolean canFinish() {
		IWizardPage page = this.getContainer().getCurrentPage();
		boolean result = false;
		// On the connect page, Finish depends only on the connection and not on page completion.
		if ( page instanceof ConnectPage) {
			ConnectPage cp = (ConnectPage) page;
			result = this.subsystem.isConnected();
		}else{
			result = super.canFinish();
		}
		return result;
	}

	
}
