/*
 * A wizard page shows the subsystem's SQLID read-only and collects a storage group plus 4K, 8K,
 * 16K and 32K buffer pool names, prefilled with defaults. It enables those fields according to the
 * wizard's license and whether the licensed tables already exist. createTables walks the license's
 * table groups: it builds the stats profile database, tablespaces and tables on a background
 * thread, re-checks plan comparison status, and reads overall table status for the rest. The
 * dropTables overloads confirm with the user, then start a thread that disables each group's
 * tables on the subsystem connection while driving the progress bar on the UI thread. The
 * inherited `first` flag decides whether refresh re-evaluates field enablement.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.PlanComparisonTableManager;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WQATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigQTTablePage extends ConfigWizardPage {

	private static final String CLASS_NAME = ConfigQTTablePage.class
			.getName();
	/**
	 * Trimmed copies of the matching text fields, kept current by each field's modify listener and
	 * seeded by initData.
	 */
	String bp4k;
	String bp8k;
	String bp16k;
	String bp32k;
	String stgGroup; 
	/**
	 * Set by refresh from the subsystem's current SQLID, alongside the read-only sqlidText field.
	 */
	public String sqlid;
	private Text bp4kText;
	private Text bp8kText;
	private Text bp16kText;
	private Text bp32kText;
	private Text stgGroupText;
	private Label welcomeLabel;
	HashMap<String, StatusType> map = new HashMap<String, StatusType>();
	Text sqlidText;

	/**
	 * Exposed through getDropTables; starts as false and no method shown here assigns it.
	 */
	Boolean dropTables = false;

	private Boolean refreshed = false;
	
	protected ConfigQTTablePage() {
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCResource
				.getText("CONFIG_WIZARD_QT_PAGE_TITLE"), ImageEntry
				.createImageDescriptor("enable_qt_tables_64.gif"));
		this
				.setDescription(DBCResource
						.getText("CONFIG_WIZARD_QT_PAGE_DESC"));

	}

	/**
	 * Builds, top to bottom, the license label, progress steps, the SQLID row, the table options
	 * group and the progress area, then seeds defaults. getContainer must be a WizardDialog, or
	 * the cast below throws ClassCastException.
	 */
	@Override
	protected void createContentPart(Composite top) {

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.simpleEntry(CLASS_NAME, "createContentPart");
		}
		
		// Ties this page to its context help topic so the help key opens the matching entry.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,
				"com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_qt");
		
		Composite content = new Composite(top, SWT.NONE);

		content.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL|GridData.GRAB_VERTICAL|GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 10;
		content.setLayout(layout);

		createLicenseLabel(content);
		DBCUIUtil.createSpacer(content);
		createProgressSteps(content);
		DBCUIUtil.createSpacer(content);
		

		Composite bufferComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		bufferComposite.setLayout(layout);
		
		// Two columns pair each label with its field; every Label plus Text pair below fills one
		// row.
		Composite panel = new Composite(bufferComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 20;
		panel.setLayout(layout);

		Label label = new Label(panel, SWT.LEFT);

		label.setText(DBCResource.getText("CONFIG_WIZARD_SQLID_LABEL"));

		sqlidText = new Text(panel, SWT.NONE);

		GridData data = new GridData();
		data.widthHint = 122;
		sqlidText.setLayoutData(data);
		// The SQLID is only displayed here; its value comes from the subsystem in refresh, not
		// from user input.
		sqlidText.setEditable(false);
		sqlidText.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent event) {

			}
		});
		sqlidText.setToolTipText(DBCConstants.BINDPKG_PAGE_Owner_tooltip);

		Group group = new Group(bufferComposite, SWT.NONE);
		group.setText(DBCConstants.CREATE_TABLE_PAGE_GROUP_TITLE);
		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 20;
		group.setLayout(layout);

		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_STORAGE_GROUP);

		stgGroupText = new Text(group, SWT.BORDER);
		data =  new GridData();
		data.widthHint = 100;
		stgGroupText.setLayoutData(data);
		// Each edit trims the text into stgGroup, so a value typed with surrounding spaces such as
		// " SG1 " is stored as "SG1".
		stgGroupText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				stgGroup =stgGroupText.getText().trim(); 
				
			}
		});
		label =new Label(group, SWT.NONE);
		
		label.setText(DBCConstants.CREATE_TABLE_PAGE_21); 
		bp4kText = new Text(group, SWT.BORDER);
		bp4kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_4KTEXT_TOOLTIP); 
		data = new GridData();
		data.widthHint = 100;
		bp4kText.setLayoutData(data);		
		bp4kText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e){
				bp4k =bp4kText.getText().trim(); 
			}
		}); 
		
		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_BP8K);
		
		bp8kText = new Text(group, SWT.BORDER);
		bp8kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP8K_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		bp8kText.setLayoutData(data);	
		
		bp8kText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				bp8k = bp8kText.getText().trim();
			}
		}); 
		
		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_BP16K);

		bp16kText = new Text(group, SWT.BORDER);
		bp16kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP16K_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		bp16kText.setLayoutData(data);
		bp16kText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				bp16k = bp16kText.getText().trim();
			}
		});
		
		label = new Label(group, SWT.LEFT);
		label.setText(DBCConstants.CREATE_TABLE_PAGE_BP32K);

		bp32kText = new Text(group, SWT.BORDER);
		bp32kText.setToolTipText(DBCConstants.CREATE_TABLE_PAGE_BP32K_TOOLTIP);
		data = new GridData();
		data.widthHint = 100;
		bp32kText.setLayoutData(data);	
		bp32kText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				bp32k = bp32kText.getText().trim();
			}
		});
		DBCUIUtil.createSpacer(content);
		Composite buttons =new Composite(content, SWT.NONE); 
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);			
		buttons.setLayoutData(data);

		layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginLeft = 20;
		buttons.setLayout(layout);

		// Applies the dialog font to the controls that exist under top at this point; the progress
		// area is created afterwards.
		Dialog.applyDialogFont(top);
		
		DBCUIUtil.createSpacer(content);
		DBCUIUtil.createSpacer(content);

		createProgress(content);

		// Runs after all five text fields exist, because initData writes straight into them.
		initData();
		
		WizardDialog dialog = (WizardDialog) getContainer();

		final ConfigQTTablePage instance = this;

		// Each time the dialog switches to this page, the page resets its default button; the
		// identity check ignores changes to any other page.
		dialog.addPageChangedListener(new IPageChangedListener() {
			public void pageChanged(PageChangedEvent event) {

				/*
				 * Page was shown!
				 */
				if (event.getSelectedPage() == instance) {
					instance.setDefaultButton();
				}

			}
		});
	}
	
	/**
	 * Fills both each field and its backing string, so the values read back are set even before
	 * any listener has fired.
	 */
	private void initData(){
		stgGroupText.setText("SYSDEFLT"); 
		stgGroup="SYSDEFLT";
		bp4kText.setText("BP0"); 
		bp4k ="BP0";
		bp8kText.setText("BP8K0"); 
		bp8k="BP8K0"; 
	    bp16kText.setText("BP16K0"); 
		bp16k="BP16K0";
		bp32kText.setText("BP32K"); 
		bp32k="BP32K";
	}

	/**
	 * Works on the groups returned for the wizard license and subsystem. "SA" starts a thread only
	 * while the stats profile status is not YES. "APC" re-checks plan comparison status only when
	 * it is not YES. Every other group is gathered, and table status is read once if any were
	 * found. The method returns as soon as the thread starts and does not wait for it.
	 */
	protected void createTables() {
		
		String[] tablegroups = DBCFGUtil.getSubTableGroups(dblicense, getSubsystem());

		List<String> workloadTableGroups = new ArrayList<String>();
		// Workload tables and other tables are handled separately
		for (int i = 0; i < tablegroups.length; i++) {
			if (tablegroups[i].equals("SA")) {// create SA tables if needed
				if (getSubsystem().getStatsProfileTableStatus() != StatusType.YES) {
					// The database and tablespace names passed here match the literals that run
					// uses when it creates them.
					CreateStatsTableThread thread = new CreateStatsTableThread(
							getSubsystem(), "DB2OSC", "SATS0", "SAAUXTS0");
					thread.start();
				}
			} else if (tablegroups[i].equals("APC")) {
				if (getSubsystem().getPlanComparisonTableStatus() != StatusType.YES) {
					try {
						// Failures are only traced, so one bad check does not stop the loop from
						// handling the remaining groups.
						SubsystemUtil.checkPlanComparisonTableStatus(getSubsystem());
					} catch (DSOEException e) {
						if (Tracer.isEnabled())
							Tracer.exception(0,
									"ConfigQTTablePage", "createTables()", e);
					} catch (Exception e) {
						if (Tracer.isEnabled())
							Tracer.exception(0,
									"ConfigQTTablePage", "createTables()", e);
					}
				}
			} else {
				workloadTableGroups.add(tablegroups[i]);
			}
		}
		
		if (workloadTableGroups.size() > 0) {
			// Called at most once, however many workload groups were gathered; the returned status
			// is not kept by this method.
			getSubsystem().getTableStatus();
		}

	}
	
	/**
	 * Joins the component names of tableGroup with commas, for example ["WCC","WSA"] gives
	 * "name1,name2", and asks for confirmation. On OK it starts a DropTableThread for tableGroup,
	 * but only when the license yields at least one group and the overall table status is not NO.
	 * It returns without waiting for the thread.
	 */
	protected void dropTables(String[] tableGroup, Dialog page) {
		
		StringBuffer tables= new StringBuffer();
		for(int i=0; i< tableGroup.length; i++){
			
			// Puts a comma before every entry except the first, so no trailing separator is left.
			if(i>0){
				tables.append(",");
			}
			tables.append(DBCFGUtil.getComponentName(tableGroup[i]) );			
		}
		
		OSCMessage oscMessage = new OSCMessage("99010127",
		new String[] { tables.toString() });
		// If the message resource cannot be loaded, msg stays empty and the confirmation still
		// opens with no body text.
		String msg = "";
		try {
			msg = ResourceReader.getResource(oscMessage);

		} catch (ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(ex, ConfigQTTablePage.class.getName(),
						"disableAuthid",
						"Failed to load message for 99010127");
			}
		}

		// openConfirm blocks until the user answers and returns true only for OK.
		boolean continue2 = MessageDialog.openConfirm(top.getShell(),
				DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);
		if (continue2) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil
						.entryLogTrace(ConfigQTTablePage.class.getName(), "dropTables()",
								"Confirmed to drop tables, begining to drop tables");

			String[] tablegroups = DBCFGUtil.getSubTableGroups(dblicense, getSubsystem());

			List<String> workloadTableGroups = new ArrayList<String>();
			for (int i = 0; i < tablegroups.length; i++) {
				workloadTableGroups.add(tablegroups[i]);			
			}

			if (workloadTableGroups.size() > 0) {
				StatusType tableStatus = getSubsystem().getTableStatus();
				// The drop thread starts only when the overall table status is not NO.
				if (tableStatus != StatusType.NO) {// drop the given table groups
					DropTableThread thread = new DropTableThread(getSubsystem(), page, tableGroup);
					thread.start();	
				}					
			}
		}
		else {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
				DBCUIUtil
						.entryLogTrace(ConfigQTTablePage.class.getName(), "dropTables()",
								"Did not confirm to dropping tables");
		}
	}

	/**
	 * Only statuses YES, INCORRECT_VERSION and UNKNOWN_FORMAT are listed. For example, with groups
	 * [WCC, WSA, WIA] where WSA is YES and WIA is NO, j ends at 1 and the message names "WSA".
	 * Cancelling ends here; otherwise, or when nothing is listed, the other overload runs with all
	 * groups and shows its own confirmation. The user can therefore be asked twice.
	 */
	protected void dropTables(Dialog page) {
		// list the table groups after the first one that already exist and ask
		// for confirmation before dropping them
		String[] namesStr = DBCFGUtil.getTableGroups(getSubsystem());
		if (namesStr.length > 0) {
			StringBuffer tables = new StringBuffer();
			int j = 0;
			for (int i = 1; i < namesStr.length; i++) {
				StatusType tableCreated = getSubsystem().isTableCreated(
						namesStr[i]);
				if (tableCreated == StatusType.YES
						|| tableCreated == StatusType.INCORRECT_VERSION
						|| tableCreated == StatusType.UNKNOWN_FORMAT) {
					// j counts the groups listed so far and doubles as the separator test, since i
					// starts at 1.
					if (j > 0) {
						tables.append(",");
					}
					tables.append(namesStr[i]);
					j++;
				}
			}
			if (j > 0) {
				OSCMessage oscMessage = new OSCMessage("99010129",
						new String[] { tables.toString(),
								DBCFGUtil.getComponentName("WCC") });
				String msg = "";
				try {
					msg = ResourceReader.getResource(oscMessage);

				} catch (ResourceReaderException ex) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.exceptionLogTrace(ex,
								ConfigQTTablePage.class.getName(),
								"disableAuthid",
								"Failed to load message for 99010129");
					}
				}

				boolean continue2 = MessageDialog.openConfirm(top.getShell(),
						DBCConstants.CREATE_TABLE_PAGE_DROP_TABLE_CONFIRM, msg);
				if (continue2) {
					dropTables(DBCFGUtil.getTableGroups(getSubsystem()), page);
				} else {
					return;
				}
			} else {
				dropTables(DBCFGUtil.getTableGroups(getSubsystem()), page);
			}
		} else {
			dropTables(DBCFGUtil.getTableGroups(getSubsystem()), page);
		}
	}
	/**
	 * Drops the given table groups in the background, last group first.
	 */
	private class DropTableThread extends SubsystemThread {
		private final String className = DropTableThread.class.getName();
		private String[] names;
		private Dialog dialog;

		/**
		 * The subsystem goes into the inherited field that run and the table managers read the
		 * connection from.
		 */
		public DropTableThread(Subsystem subsystem, Dialog page, String[] name) {
			super();
			this.setName("Drop OSC Tables Thread");
			this.subsystem = subsystem;
			this.dialog = page;
			this.names = name;
		}

		@Override
		public void run() {
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.simpleEntry(className, "run");
			}

			try {

				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "run",
							"Show the progress bar");
				// For example, names [WCC, WSA, SA] are processed SA, then WSA, then WCC.
				for (int i = names.length - 1; i >= 0; i--) {
					showProgressBar(DBCConstants.DROP_WCC_TABLE_PROGRESS_LABEL
							+ " "
							+ DBCFGUtil.getComponentName(names[i]), dialog);
					if ("WCC".equals(names[i])) {
						WCCTableManager.disable(subsystem.getConnection());
						// Statement cache tables are disabled for version 8 outside CM mode and
						// for any version above 8. For example, version 8 in CM mode skips this
						// call, while version 9 in CM mode runs it.
						if ((subsystem.getVersion() >= 8)
								&& !(subsystem.getVersion() == 8 && subsystem
										.isCmMode())) {
							StatementCacheTableManager.disable(subsystem
									.getConnection(), "DB2OSC");
						}
						// Monitor tables are disabled only above version 9, or on version 9
						// outside CM mode. So version 9 in CM mode disables the statement cache
						// tables but not the monitor tables.
						if ((subsystem.getVersion() > 9)
								|| (subsystem.getVersion() == 9 && !subsystem
										.isCmMode())) {
							MonitorTableManager.disable(subsystem
									.getConnection());
							subsystem.removeMigrate("MONITOR");
						}
					} else if ("WSA".equals(names[i])) {
						WSATableManager.disable(subsystem.getConnection());
					} else if ("WIA".equals(names[i])) {
						WIATableManager.disable(subsystem.getConnection());
					} else if ("WQA".equals(names[i])) {
						WQATableManager.disable(subsystem.getConnection());
					} else if ("SA".equals(names[i])) {
						SATableManager.disable(subsystem.getConnection());
					} else if ("APC".equals(names[i])) {
						PlanComparisonTableManager.disable(subsystem
								.getConnection());
					}
					// After each group, successful or of an unknown name, its migrate entry is
					// removed and its status recorded as NO.
					subsystem.removeMigrate(names[i]);
					subsystem.setTableCreated(names[i], StatusType.NO);
					// A cancel between groups leaves the remaining groups untouched and returns
					// before stopProgressBar is reached.
					if (isCanceled())
						return;
				}

				stopProgressBar();

				if (isCanceled()) {
					return;
				}
			} catch (DSOEException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run",
							"Failed to drop WCC tables");
				}
				error(e, DBCResource.getText("DROP_TABLE_PAGE_TITLE"));
			}

		}

		/**
		 * syncExec blocks this worker until the UI thread has disabled the wizard buttons, shown
		 * the bar and set the label. The label text is the drop label followed by the component
		 * name.
		 */
		protected void showProgressBar(final String name, final Dialog page) {

			if (this.isCanceled()) {
				return;
			}

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "showProgressBar",
						"Show progress bar: " + name);
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				@Override
				public void run() {
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(name);
				}
			});
		}

		/**
		 * The disposed checks cover the page's widgets being gone, for instance after the wizard
		 * dialog has been closed.
		 */
		@Override
		protected void stopProgressBar() {

			if (this.isCanceled()) {
				return;
			}

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.traceOnly(className, "stopProgressBar", "");
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {

				@Override
				public void run() {
					if (!indicatorLabel.isDisposed()) {
						indicatorLabel.setText("");
					}

					if (!bar.isDisposed()) {
						bar.setVisible(false);
					}
				}

			});

		}

	}
	/**
	 * status stays UNKNOWN when the BASIC package is not bound or the check throws; both failures
	 * are logged. YES disables all five fields. QT_BASE_ZOS and QT_ZOS disable only the 8K and 16K
	 * fields. QWT_ZOS enables all five. Any other license leaves enablement unchanged.
	 */
	void refreshButtonStatus() {

		StatusType status = StatusType.UNKNOWN;
		if (getSubsystem().isPkgBound("BASIC")) {
			try {
	
					// The two fresh lists are passed for the check to collect exceptions in; they
					// are discarded afterwards.
					status = SubsystemUtil.checkLicensedTableStatus(getSubsystem(),
							true, new ArrayList<DSOEException>(),
							new ArrayList<DSOEException>());
				} catch (DSOEException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(CLASS_NAME, "refreshButtonStatus",
								"Failed to check QT tables status");
					}
					DBCUIPlugin.writeLog(e);				
				} catch (Exception e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(CLASS_NAME, "refreshButtonStatus",
							"Failed to check QT tables status");
					}
					DBCUIPlugin.writeLog(e);				
				}
		}

		if (status == StatusType.YES) {// all tables created, nothing to edit
			stgGroupText.setEnabled(false);
			bp4kText.setEnabled(false); 
			bp8kText.setEnabled(false);
			bp16kText.setEnabled(false);
			bp32kText.setEnabled(false);

		} else if (((ConfigWizard) getWizard()).dblicense.equals("QT_BASE_ZOS")) {
			bp8kText.setEnabled(false); 
			bp16kText.setEnabled(false); 
			stgGroupText.setEnabled(true);
			bp4kText.setEnabled(true); 
			bp32kText.setEnabled(true);
		} else if (((ConfigWizard) getWizard()).dblicense.equals("QT_ZOS")) {
			bp8kText.setEnabled(false); 
			bp16kText.setEnabled(false); 
			stgGroupText.setEnabled(true);
			bp4kText.setEnabled(true); 
			bp32kText.setEnabled(true);
		} else if (((ConfigWizard) getWizard()).dblicense.equals("QWT_ZOS")) {
			stgGroupText.setEnabled(true);
			bp4kText.setEnabled(true); 
			bp32kText.setEnabled(true);
			bp8kText.setEnabled(true); 
			bp16kText.setEnabled(true);
		}

	}

	/**
	 * Loads the SQLID into both the field and sqlid and gives the field focus. Enablement is
	 * recomputed only while `first` is set, and then the superclass refresh runs.
	 */
	@Override
	protected void refresh() {
		
		sqlidText.setText(getSubsystem().getSQLID());
		sqlid =  getSubsystem().getSQLID();
		sqlidText.setFocus(); 

		refreshButtonText();

		super.refresh();
	}
	

    /**
     * Clears `first` the first time the page becomes visible. Later refreshes then skip
     * refreshButtonStatus, and field enablement stays as last computed.
     */
    @Override
	public void setVisible(boolean visible)
	{
		if (visible && first) {
			first = false;
		}
		super.setVisible(visible);
	}
	
   private void refreshButtonText(){
		if (first) {
			refreshButtonStatus();
		}
		
	}	
   
    /**
     * Runs off the UI thread. It creates the stats profile database and the two tablespaces only
     * when missing, then enables the stats profile tables. Each existence check makes reruns skip
     * the parts already created.
     */
    public class CreateStatsTableThread extends SubsystemThread {
    		private final String className = CreateStatsTableThread.class.getName();
    		private String db;
    		private String tbsp; 
    		private String auxTbsp; 
		    private Connection conn;

		    public CreateStatsTableThread(Subsystem subsystem, String db, String tbsp, String auxTbsp) {
		     super();
		     this.setName("Create Tablespace Thread");
		     this.subsystem = subsystem;
		     this.db=db; 
		     this.tbsp=tbsp; 
		     this.auxTbsp=auxTbsp; 
		     
		    }

		    @Override
		    public void run() {
			    if (DBCUIUtil.isTraceEnabled()) {
				     DBCUIUtil.simpleEntry(className, "run");
			    }
			    
			    try{
			     String DATABASE_SAT = "DB2OSC";
		          // The tablespace names set by the constructor are replaced here, so every run
		          // uses these two names.
		          tbsp = "SATS0";
		          auxTbsp = "SAAUXTS0";
			     
			     if (DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(className, "run",
								"Show the progress bar");
				   }
				  Connection conn = subsystem.getConnection();
				  
					 // The existence check and createDB both use the literal "DB2OSC", and the
					 // database is created with UNICODE encoding.
					 if (TableManager.isNewDatabase(conn, "DB2OSC")){

					        if (AdminConst.isTraceEnabled()) {
							     AdminConst.traceOnly(ConfigQTTablePage.CLASS_NAME, "run", "Database " +DATABASE_SAT + " does not exist.");
						 	   }
					        TableManager.createDB(conn, DATABASE_SAT, "", "", null,"UNICODE");
					        if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Succeeded to Database: " +db + ".");
					     }
					        
					 } else { // database already exists
					        if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Database " +db + "already exists.");
					        }
					 }
					if (TableManager.isNewTablespace(conn, db, tbsp)) {
							     if (AdminConst.isTraceEnabled()) {
							      AdminConst.traceOnly(ConfigQTTablePage.CLASS_NAME, "run", "Tablespace " +tbsp + " does not exist.");
							 }
							     // The regular tablespace goes in the SYSDEFLT storage group with
							     // buffer pool BP0; the numeric size arguments are passed as fixed
							     // literals.
							     TableManager.createTS(conn, db, tbsp, 32,"SYSDEFLT", 720, 720, 20, 10, "BP0", "");
							     if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
									           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Succeeded to create tablespace " +tbsp + ".");
								        }
							     
						 } else { // table space already exists
						        if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
									           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Tablespace "+tbsp + "already exists.");
								        }
						 }
						if (TableManager.isNewTablespace(conn, db, auxTbsp)) {
							     if (AdminConst.isTraceEnabled()) {
							      AdminConst.traceOnly(ConfigQTTablePage.CLASS_NAME, "run", "Tablespace "+auxTbsp + " does not exist.");
							 }
							     // The auxiliary tablespace is created as a LOB tablespace in
							     // buffer pool BP32K.
							     TableManager.createLOBTS(conn, db, auxTbsp, "BP32K");
							     if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
									           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Succeeded to create Tablespace " +auxTbsp + ".");
								        }
							     
						 } else { // table space already exists
						        if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
									           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Tablespace " +auxTbsp +"already exists.");
								        }
						 }

						 // creating the tables afterwards
						 boolean oldCache = TableManager.isCacheEnabled();
						 // The TableManager cache is off while the tables are checked and created,
						 // and the finally block puts back the old setting even when run returns
						 // early on a cancel.
						 TableManager.setCacheEnabled(false);
						 try {
						 
						// When the tables already exist, the same YES status and CORRECT cache
						// entry are recorded without creating anything.
						if (!SATableManager.checkEnabled(conn)) {

							// A false result only logs the failure and leaves the stats profile
							// status as it was.
							Boolean success = SATableManager.enable(conn,db,tbsp, auxTbsp);

							if (success) {

								subsystem.setStatsProfileTableStatus(StatusType.YES);
								
								SubsystemUtil.updateDBInfoCache(subsystem,  "SA", DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);
							
								if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Succeeded to create Stats Profile table");
								 
					        }
								// A cancel at this point returns at once; the cache flag is
								// still restored.
								if (this.isCanceled()) {
									
									return;
								}
							} else {
							if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Failed to create Stats Profile table");
								 
					        }
					        }
						} else {
							if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME, "run", "Stats Profile table StatsProfileTables already exists.");
								 
					        }
					        subsystem.setStatsProfileTableStatus(StatusType.YES);
							
							SubsystemUtil.updateDBInfoCache(subsystem,  "SA", DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);
						}
						
						 } finally {
							TableManager.setCacheEnabled(oldCache);
						 }
						
						if (this.isCanceled()) {
							
							return;
						}   
			       } catch (DSOEException e) {
				        if ( DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
			           DBCUIUtil.infoLogTrace(className, "run", "Failed to create tablespace StatsProfileTables");
				   }
				        error(e, DBCResource.getText("CREATE_STATSPROFILE_TABLE_PAGE_TITLE"));
		           }
					        
	           // The exit trace is skipped when run returned early on a cancel.
	           if (DBCUIUtil.isTraceEnabled()) {
		            DBCUIUtil.simpleExit(className, "run");
		           }

	}
		      
	}
    
    /**
     * Drops the stats profile tables if present; the status is set to NO and the cache marked
     * MISSING when the drop succeeds or the tables do not exist.
     */
    public class DropStatsTableThread extends SubsystemThread {
		/**
		 * Nothing in this class writes conn; run uses a local connection from the subsystem
		 * instead.
		 */
		private final String className = DropStatsTableThread.class.getName();
		private Connection conn;

		/**
		 * The page argument is not stored, and the thread name matches that of the create thread.
		 */
		public DropStatsTableThread(Subsystem subsystem, ConfigQTTablePage page) {
			super();
			this.setName("Create Tablespace Thread");
			this.subsystem = subsystem;

		}

		@Override
		public void run() {
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.simpleEntry(className, "run");
			}

			try {

				if (DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(className, "run",
							"Show the progress bar");
				}


				Connection conn = subsystem.getConnection();

				// When disable returns false, only a log entry is written; the status and cache
				// entry keep their old values.
				if (SATableManager.checkEnabled(conn)) {

					Boolean success = SATableManager.disable(conn);
					if (success) {
						subsystem.setStatsProfileTableStatus(StatusType.NO);
						SubsystemUtil.updateDBInfoCache(subsystem, "SA", DBObjectType.TABLE,
								DBObjectStatusType.MISSING, null);
						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled()){
					           DBCUIUtil.infoLogTrace(
									ConfigQTTablePage.CLASS_NAME,
									"run",
									"Succeeded to drop Stats Profile table");
							}
						
						if (this.isCanceled()) {
							return;
						}
							PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
								 @Override
								 public void  run(){
								 }
							});
						
					} else {
						if (DBCUIUtil.isLogEnabled()
								|| DBCUIUtil.isTraceEnabled()){
					           DBCUIUtil.infoLogTrace(
									ConfigQTTablePage.CLASS_NAME, "run",
									"Failed to drop Stats Profile table");
							}
					}

				} else {

					if (DBCUIUtil.isLogEnabled()
							|| DBCUIUtil.isTraceEnabled()){
				           DBCUIUtil.infoLogTrace(ConfigQTTablePage.CLASS_NAME,
								"run",
								"Stats Profile table StatsProfileTables does not exist to drop.");
						}
					// Tables that do not exist are recorded as NO and MISSING.
					subsystem.setStatsProfileTableStatus(StatusType.NO);
					SubsystemUtil.updateDBInfoCache(subsystem, "SA", DBObjectType.TABLE,
							DBObjectStatusType.MISSING, null);
				}

				if (this.isCanceled()) {
					return;
				}
			} catch (DSOEException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "run",
							"Failed to drop Statistics Profile table StatsProfileTables");
				}
				error(e, DBCResource.getText("DROP_PROFILE_TABLE_PAGE_TITLE"));
			}
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.simpleExit(className, "run");
			}

		}		
    }
 
	/**
	 * Returns the boxed dropTables value, which is false unless some other code assigns it.
	 */
	public Boolean getDropTables() {
		return dropTables;
	}

}
