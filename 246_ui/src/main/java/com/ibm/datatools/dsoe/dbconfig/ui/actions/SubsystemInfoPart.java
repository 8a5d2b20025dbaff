/*
 * Builds a subsystem's status section and runs the migration of old-format tables, which are
 * grouped as WCC, MONITOR, WSA, WIA and WQA. migrateWCC collects the tables waiting for migration
 * and asks the user to confirm. It then gets database and table space names from a MigrationDialog
 * and starts a worker thread. That thread calls checkExist, which runs check and create jobs one
 * at a time, waits for each, and asks the user on the UI thread through syncExec when a database
 * or table space is missing. A second, unstarted job then calls each group's table manager migrate
 * method and updates the subsystem's flags. The inner worker threads return results through ok and
 * exist fields, read after the job is joined, and through a Notification sent to their caller.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.actions;

import com.ibm.datatools.dsoe.common.admin.MonitorTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.admin.WCCTableManager;
import com.ibm.datatools.dsoe.common.admin.WIATableManager;
import com.ibm.datatools.dsoe.common.admin.WSATableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.SubsystemThread;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateTablespaceDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.MigrationDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.ShowConfigStatusDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class SubsystemInfoPart extends Authid {
	/**
	 * Owner of the shell that every confirmation, information and create dialog in this class
	 * opens on.
	 */
	private Composite parent;
	/**
	 * Set by the constructors and by setInput. The database and table space threads below read its
	 * connection, even when migrateWCC was called with a different subsystem argument.
	 */
	private Subsystem subsystem;
	/**
	 * Title-bar section created by the three-argument constructor; its client is generalComposite.
	 */
	Section statusSection;
	Section enabledComponentsSection;
	Section authidSection;
	ToolItem enableExplainUser;
	ToolItem showAll;
		
	Button authidDisable;
	Button authidMigrate;
	boolean doMigrate=false;
	
	Composite generalComposite;

	TabFolder tf;
	/**
	 * Answer passed out of the syncExec runnables in checkExist. It is true only when the user
	 * agreed and the create dialog closed with OK. It is reset to false after each use, so the
	 * next check starts from false.
	 */
	private boolean create = false;
	/**
	 * Database dialog kept after it closes, so DBCreateThread and the later name lookup can read
	 * what the user entered.
	 */
	private CreateDatabaseDialog cdd = null;
	/**
	 * Shared by every table space check in checkExist; it holds the dialog from the most recent
	 * missing table space.
	 */
	private CreateTablespaceDialog ctsd = null;  
	
	/**
	 * The three-argument constructor creates these tool items but adds no selection listeners
	 * here; because they are public, listeners can be attached from outside. refreshMenu is not
	 * assigned in this class.
	 */
	public Menu refreshMenu; 	
	public ToolItem serverRefresh;
	public ToolItem cacheRefresh;
	public ToolItem userToolItem;
	public ToolItem zparmToolItem;		
	/**
	 * Source name for the trace lines written during migrateWCC.
	 */
	private static final String CLASS_NAME = SubsystemInfoPart.class.getName();
	

	/**
	 * Stores the subsystem and parent only and builds no widgets, so statusPart stays null.
	 * setInput needs the three-argument constructor.
	 */
	public SubsystemInfoPart(Subsystem subsystem,Composite comp){
		this.subsystem = subsystem;
		this.parent = comp;
	}

	/**
	 * The status part of the subsystem status section: its tool bar (refresh from the server or
	 * from the cache, user management, enable explain for a user) over the package, table and
	 * statistics profile table rows, whose buttons the section hooks to the subsystem wizard.
	 */
	public StatusPartInView statusPart;

	/**
	 * Widgets are created in display order: the section and its composite, then the tool bar, then
	 * the status part. The GridLayout on generalComposite stacks children in creation order, which
	 * puts the status rows below the tool bar.
	 */
	public SubsystemInfoPart(Subsystem subsystem, FormToolkit toolkit, Composite comp){
		this(subsystem, comp);
		statusSection = toolkit.createSection(comp, Section.TITLE_BAR | Section.EXPANDED);
		statusSection.setText(DBCConstants.SUBSYSTEM_VIEW_INFO_STATUS);
		statusSection.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		generalComposite = toolkit.createComposite(statusSection);
		generalComposite.setLayout(new GridLayout());
		statusSection.setClient(generalComposite);

		// FLAT, WRAP and RIGHT give a flat bar that wraps its items and places text to the right
		// of images. adapt makes the bar match the form toolkit's colors.
		ToolBar bar = new ToolBar(generalComposite, SWT.FLAT | SWT.WRAP | SWT.RIGHT);
		toolkit.adapt(bar, false, false);
		serverRefresh = new ToolItem(bar, SWT.PUSH);
		serverRefresh.setImage(ImageEntry.createImage("refreshDB.gif"));
		serverRefresh.setDisabledImage(ImageEntry.createImage("refreshDB_d.gif"));
		serverRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_DATABASE);
		// The cache refresh item gets no disabled image, unlike the server refresh and user items.
		cacheRefresh = new ToolItem(bar, SWT.PUSH);
		cacheRefresh.setImage(ImageEntry.createImage("refreshDB.gif"));
		cacheRefresh.setToolTipText(DBCConstants.SUBSYSTEM_STATUS_REFRESH_CACHE);
		// The separator splits the two refresh items from the user and explain items.
		new ToolItem(bar, SWT.SEPARATOR);
		userToolItem = new ToolItem(bar, SWT.PUSH);
		userToolItem.setImage(ImageEntry.createImage("manageUsersicon.gif"));
		userToolItem.setDisabledImage(ImageEntry.createImage("manageUsersicon_d.gif"));
		userToolItem.setToolTipText(DBCConstants.USER_MANAGEMENT_PAGE_TITLE);
		enableExplainUser = new ToolItem(bar, SWT.PUSH);
		enableExplainUser.setImage(ImageEntry.createImage("createExpTable.gif"));
		enableExplainUser.setToolTipText(DBCResource.getText("CONFIG_DIALOG_TAB_EXP_CREATE_EXP_TOOLTIP"));

		// Created last so it sits under the tool bar. setInput forwards every later subsystem to
		// it.
		statusPart = new StatusPartInView(generalComposite, subsystem);
	}

	/**
	 * Shows the subsystem's statuses in the status part.
	 */
	public void setInput(Subsystem subsystem){
		// The field is updated as well, so a later migrateWCC() with no arguments acts on this
		// subsystem.
		this.subsystem = subsystem;
		statusPart.setInput(subsystem);
	}

	/**
	 * Migrates the tables of an older version from the status section, which has no progress bar
	 * of its own (the job shows its progress); the section shows the new status at its next refresh.
	 */
	public void migrateWCC(){
		migrateWCC(null, subsystem);
	}
	
	/**
	 * Runs the whole migration. It collects the pending tables and confirms them, shows a progress
	 * bar on page (if page is not null), collects names for WCC or WIA, then hands off to a worker
	 * thread. It returns as soon as that thread starts; results arrive through the subsystem
	 * flags, the page refresh and the notification.
	 */
	public void migrateWCC(final ShowConfigStatusDialog page, final Subsystem subsystem){
		boolean run = true;
		ArrayList migrated = new ArrayList();
		// Gathers the pending tables of every table group into one list for the confirm message.
		// For example, two pending WCC tables and one WSA table give a three-name list.
		String[] ids = DBCFGUtil.getTableGroups(subsystem);
		for(int i=0;i<ids.length;i++){
			List list = subsystem.getMigrate(ids[i]);
			if(list!=null&&list.size()>0){
				migrated.addAll(list);
			}
		}

		String message = DBCResource.getMessage("MIGRATE_99010134",new String[]{SubsystemThread.toString(migrated)});
		
		// If the user cancels, the method returns before any progress bar is shown, so nothing
		// needs stopping.
		run=MessageDialog.openConfirm(this.parent.getShell(), DBCConstants.MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE, message);
		if(!run){
			return;
		}
		this.showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, page);
		
		// Per-group flags, each true when that group's pending list is non-empty. They are final
		// so the anonymous threads below can capture them.
		List list = subsystem.getMigrate("WCC");
		final boolean migrateWCC = (list!=null&&list.size()>0);
		list = subsystem.getMigrate("MONITOR");
		final boolean migrateMONITOR = (list!=null&&list.size()>0);
		list = subsystem.getMigrate("WSA");
		final boolean migrateWSA = (list!=null&&list.size()>0);
		list = subsystem.getMigrate("WIA");
		final boolean migrateWIA = (list!=null&&list.size()>0);
		list = subsystem.getMigrate("WQA");
		final boolean migrateWQA = (list!=null&&list.size()>0);

		// Names stay null for groups that are not migrating, and MigrationDialog receives those
		// nulls.
		String db = null;
		String ts = null;
		String funcTs = null;
		String lobTs = null;
		String lobTs2 = null;
		String bp4K1 = null;
		String bp8k = null;
		String bp16k = null;
		String stgroup = null;
		// WCC and WIA both use the fixed database DB2OSC. For each name, a null result from
		// SubsystemUtil.getTsName and a DSOEException both fall back to the literal default.
		if(migrateWCC||migrateWIA){
			db = "DB2OSC";		
			//	default db2osc.qt4k
			try {
				ts = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT4K");
				if(ts==null){
					ts = "DSNSUMTS";
				}
			} catch (DSOEException ex) {						
				ts = "DSNSUMTS";			
			}				
		}
		// Only WCC needs the function and LOB table spaces, the buffer pools and the storage
		// group; the buffer pools and storage group are fixed literals.
		if(migrateWCC){	
			//	default function table
			try {
				funcTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT8K");
				if(funcTs==null){
					funcTs="FXNTS";
				}
			} catch (DSOEException ex) {						
				funcTs = "FXNTS";			
			}	
			
			//	default lob table
			try {
				lobTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "LOBA");
				if(lobTs==null){
					lobTs = "LOBWCC01";
				}
			} catch (DSOEException ex) {						
				lobTs = "LOBWCC01";			
			}	
			
			bp4K1 = "BP0";
			bp8k = "BP8K0";
			bp16k = "BP16K0";
			stgroup="SYSDEFLT";			
		}		
		// db was already set in the block above, because migrateWIA alone is enough to enter it.
		if(migrateWIA){
			try {
				lobTs2 = SubsystemUtil.getTsName(subsystem.getConnection(), db, "LOBB");
				if(lobTs2==null){
					lobTs2 = "LOBWIA01";
				}
			} catch (DSOEException ex) {						
				lobTs2 = "LOBWIA01";			
			}			
		}
		
		// The dialog is always built because the worker reads its getters. It is opened only for
		// WCC or WIA; otherwise its getters return the defaults passed in here.
		final MigrationDialog dialog = new MigrationDialog(this.parent.getShell(),subsystem,db,ts,funcTs,lobTs, lobTs2, bp4K1, bp8k, bp16k, stgroup);	
		boolean _run = true;
		if(migrateWCC||migrateWIA){
			int opened=dialog.open();
			// Any close other than OK counts as a cancel; the progress bar shown above is then
			// stopped and nothing is migrated.
			_run=(opened==dialog.OK);
		}		
		if(!_run){
			stopProgressBar(page);
			return;
		}
		
		// This work runs off the UI thread because checkExist waits on jobs with join and would
		// freeze the display. The prompts it needs go back to the UI thread through syncExec.
		DBCFGUserThread t = new DBCFGUserThread(){
			public void run(){
				try{
					showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, page);
					// This thread is never started. It only carries the names through checkExist,
					// which may replace them.
					CheckTableFormatThread thread = new CheckTableFormatThread(subsystem, "DB2OSC");
					
					thread.db = dialog.getDb();
					thread.ts = dialog.getTs();
					thread.funcTs = dialog.getFuncTs();
					thread.lobTs = dialog.getLobTs();
					thread.lobTs2 = dialog.getLobTs2();					
					boolean _ok=true;					
					// checkExist runs before the null names are made empty, so a group's null name
					// skips that name's check.
					if(migrateWCC||migrateWIA){
						_ok=checkExist(thread,page);
						
					}
					
					if(thread.db==null) thread.db="";
					if (thread.ts==null)thread.ts="";
					if (thread.funcTs==null)thread.funcTs="";
					if (thread.lobTs==null)thread.lobTs="";
					if (thread.lobTs2 == null)thread.lobTs2="";
					
					// A failed check or a declined prompt ends here; the finally block still stops
					// the progress bar.
					if(!_ok) return;
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "db: " + thread.db);
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "ts: " + thread.ts);
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "funcTs: " + thread.funcTs);
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "lobTs: " + thread.lobTs);
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "lobTs2: " + thread.lobTs2);
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "bp4k1: " + dialog.getBp_4k1());
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "bp8k: " + dialog.getBp_8k());
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "bp16k: " + dialog.getBp_16k());
						DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "stgroup: " + dialog.getStgroup());
					}

					// Migrates the groups in a fixed order: WCC, MONITOR, WSA, WIA. Each group is
					// removed from the pending list only after its migrate call returns. A
					// TableManagerException skips the remaining groups and the final table status,
					// but groups that already succeeded stay removed.
					DBCFGUserThread mt = new DBCFGUserThread(){
						public void run(){
							try{
								if(migrateWCC){
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Begin to migrate WCC tables");
									}
									showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, page);
									WCCTableManager.migrate(subsystem.getConnection());
									List l = subsystem.getMigrate("WCC");
									// The statement cache table is migrated through its own
									// manager, and only when the WCC pending list names it with
									// the DB2OSC qualifier.
									if (l != null && l.contains("DB2OSC.DSN_STATEMENT_CACHE_TABLE")) {
										if(DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Begin to migrate DB2OSC statement cache table");
										}
										StatementCacheTableManager.migrate(subsystem.getConnection(), "DB2OSC");
										if(DBCUIUtil.isTraceEnabled()) {
											DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Succeeded to migrate DB2OSC statement cache table");
										}
									}
									subsystem.removeMigrate("WCC");										
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Succeeded to migrate WCC tables");
									}										
								}
								if(migrateMONITOR){					
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Begin to migrate Monitor tables");
									}		
									showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, page);	
									MonitorTableManager.migrate(subsystem.getConnection());							
									subsystem.removeMigrate("MONITOR");	
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Succeeded to migrate Monitor tables");
									}	
								}
								// WCC is marked created only when its tables or the monitor
								// tables, which count toward the WCC status, were migrated in
								// this run.
								if(migrateWCC||migrateMONITOR) subsystem.setTableCreated("WCC",StatusType.YES);
								// Each of WSA and WIA is marked created only after its own migrate
								// call returns in this run.
								if(migrateWSA){					
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Begin to migrate WSA tables");
									}			
									showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, page);	
									WSATableManager.migrate(subsystem.getConnection(), null, null);							
									subsystem.removeMigrate("WSA");
									subsystem.setTableCreated("WSA",StatusType.YES);
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Succeeded to migrate WSA tables");
									}		
								}
								if(migrateWIA){					
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Begin to migrate WIA tables");
									}
									showProgressBar(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES, page);	
									WIATableManager.migrate(subsystem.getConnection(), null, null, null);
									subsystem.setTableCreated("WIA",StatusType.YES);
									subsystem.removeMigrate("WIA");
									if(DBCUIUtil.isTraceEnabled()) {
										DBCUIUtil.traceOnly(CLASS_NAME, "migrateWCC", "Succeeded to migrate WIA tables");
									}
								}
								// Reached only when every selected group has migrated without an
								// exception.
								subsystem.setTableStatus(StatusType.YES);
								// syncExec waits until the view is refreshed and the bar hidden
								// before the success notification is sent.
								PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
									public void run(){
										if (page != null) page.updateZOSView();

										stopProgressBar(page);
									}
								});

								// A notification with no data means success; the catch below sets
								// data to the exception to report failure.
								Notification not = new Notification();
								getCaller().notify(not);
								}									
							catch(TableManagerException e){
								Notification not = new Notification();
								not.data = e;
								getCaller().notify(not);
							}
						}
					};
					// A user job that cannot be cancelled. schedule returns at once, so the
					// finally block of the outer thread hides the bar before this job has run;
					// each group shows it again.
					DBCFGJobHandler jh = new DBCFGJobHandler(DBCConstants.PROGRESS_MIGRATE_EXPLAIN_TABLES,mt);
					jh.setUser(true);
					jh.setCancelable(false);
					jh.schedule();
				}
				catch(Exception e){
					// Any exception in the check stage ends the outer thread without a message;
					// the finally block still hides the bar.
					return;
				}
				finally{
					stopProgressBar(page);
				}
			}
		};
		t.start();
	}
	
	/**
	 * Checks the database, then the regular, function, LOB and second LOB table spaces, skipping
	 * any null name. Each step runs a check job and joins it. If the object is missing, it asks
	 * the user on the UI thread, opens a create dialog, runs a create job and joins that too,
	 * shows a confirmation, and writes the created name back into thread. It returns false on a
	 * failed check, a declined prompt, a failed create or any exception; otherwise it returns
	 * true.
	 */
	public boolean checkExist(CheckTableFormatThread thread, final ShowConfigStatusDialog manageDialog){
		try{
			if(thread.db!=null){
				final CheckDatabaseThread cdt = new CheckDatabaseThread(thread.db);							
				DBCFGJobHandler jh = new DBCFGJobHandler(DBCConstants.PROGRESS_CHECK_DATABASE,cdt);
				showProgressBar(DBCConstants.PROGRESS_CHECK_DATABASE, manageDialog);
				jh.setUser(true);
				jh.setCancelable(false);
				jh.schedule();
				jh.join();
				// ok is false only when the check job caught a DSOEException.
				if(!cdt.ok)
				return false;
			//run in ui thread
				if(!cdt.exist){
					final String msg = DBCResource.getMessage("99010124",new String[]{thread.db});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							// syncExec blocks until this runnable ends, so create and cdd are set
							// by the time the worker tests them.
							create = MessageDialog.openQuestion(parent.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE, msg);
							if(create){	
								cdd = new CreateDatabaseDialog(parent, thread.db, subsystem);
								create = cdd.open()==cdd.OK;
								}
						}
					});
					if(!create)
						return false;
					else
						create = false;
					// Runs only after the user agreed and the create dialog returned OK, so cdd
					// holds the values entered.
					DBCreateThread dbct = new DBCreateThread(cdd);
					jh = new DBCFGJobHandler(DBCConstants.CREATEDB_PROGRESS_LABEL,dbct);
					showProgressBar(DBCConstants.CREATEDB_PROGRESS_LABEL, manageDialog);
					jh.setUser(true);
					jh.setCancelable(false);
					jh.schedule();
					jh.join();
					if(!dbct.ok)
						return false;
					final String msgg = DBCResource.getMessage("99010116",new String[]{cdd.getDbName()});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
												
							MessageDialog.openInformation(parent.getShell(), DBCConstants.DIALOG_INFORMATION , msgg);
						}
					});
					// The later table space checks use the database name the user entered in the
					// create dialog.
					thread.db = cdd.getDbName();
				}
			}
			// Checks the regular table space; the size 4 given to the dialog and to TSCreateThread
			// leads to createTS rather than createLOBTS.
			if(thread.db!=null&&thread.ts!=null){
				final CheckTSThread ctst = new CheckTSThread(thread.db, thread.ts);							
				DBCFGJobHandler jh = new DBCFGJobHandler(DBCConstants.PROGRESS_CHECK_TABLESPACE,ctst);
				showProgressBar(DBCConstants.PROGRESS_CHECK_TABLESPACE, manageDialog);
				jh.setUser(true);
				jh.setCancelable(false);
				jh.schedule();
				jh.join();
				if(!ctst.ok) return false;
				if(!ctst.exist){
					final String msg = DBCResource.getMessage("MIGRATE_99010125",new String[]{thread.db,thread.ts});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							create = MessageDialog.openQuestion(parent.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE, msg);
							if(create){	
								ctsd = new CreateTablespaceDialog(parent, thread.db, thread.ts, 4, subsystem);
								create = ctsd.open()==ctsd.OK;
								}
						}
					});
					if(!create)
						return false;
					else
						create = false;
					TSCreateThread tsct = new TSCreateThread(ctsd, 4);
					jh = new DBCFGJobHandler(DBCConstants.CREATETS_PROGRESS_LABEL,tsct);
					showProgressBar(DBCConstants.CREATETS_PROGRESS_LABEL, manageDialog);
					jh.setUser(true);
					jh.setCancelable(false);
					jh.schedule();
					jh.join();					
					if(!tsct.ok)
						return false;
					final String msgg = DBCResource.getMessage("MIGRATE_99010117",new String[]{ctsd.getTsName()});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							MessageDialog.openInformation(parent.getShell(), DBCConstants.DIALOG_INFORMATION , msgg);					
						}
					});
					thread.ts = ctsd.getTsName();
				}	
			}
			// validate func table ts
			if(thread.db!=null&&thread.funcTs!=null){
				final CheckTSThread ctst = new CheckTSThread(thread.db, thread.funcTs);							
				DBCFGJobHandler jh = new DBCFGJobHandler(DBCConstants.PROGRESS_CHECK_TABLESPACE,ctst);
				showProgressBar(DBCConstants.PROGRESS_CHECK_TABLESPACE, manageDialog);
				jh.setUser(true);
				jh.setCancelable(false);
				jh.schedule();
				jh.join();
				if(!ctst.ok) return false;
				if(!ctst.exist){					
					final String msg = DBCResource.getMessage("MIGRATE_99010125",new String[]{thread.db,thread.funcTs});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							create = MessageDialog.openQuestion(parent.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE, msg);
							if(create){	
								ctsd = new CreateTablespaceDialog(parent, thread.db, thread.funcTs, 8, subsystem);							
								
								create = ctsd.open()==ctsd.OK;
								}
						}
					});
					if(!create)
						return false;
					else
						create = false;
					TSCreateThread tsct = new TSCreateThread(ctsd, 8);
					jh = new DBCFGJobHandler(DBCConstants.CREATETS_PROGRESS_LABEL,tsct);
					showProgressBar(DBCConstants.CREATETS_PROGRESS_LABEL, manageDialog);
					jh.setUser(true);
					jh.setCancelable(false);
					jh.schedule();
					jh.join();
					if(!tsct.ok)
						return false;
					final String msgg = DBCResource.getMessage("MIGRATE_99010117",new String[]{ctsd.getTsName()});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							MessageDialog.openInformation(parent.getShell(), DBCConstants.DIALOG_INFORMATION , msgg);				
						}
					});
					thread.funcTs = ctsd.getTsName();
				}
			}	
			
			// validate lob table ts
			if(thread.db!=null&&thread.lobTs!=null){
				final CheckTSThread ctst = new CheckTSThread(thread.db, thread.lobTs);							
				DBCFGJobHandler jh = new DBCFGJobHandler(DBCConstants.PROGRESS_CHECK_TABLESPACE,ctst);
				showProgressBar(DBCConstants.PROGRESS_CHECK_TABLESPACE, manageDialog);
				jh.setUser(true);
				jh.setCancelable(false);
				jh.schedule();
				jh.join();
				if(!ctst.ok) return false;
				if(!ctst.exist){					
					final String msg = DBCResource.getMessage("MIGRATE_99010125",new String[]{thread.db,thread.lobTs});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							create = MessageDialog.openQuestion(parent.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE, msg);
							if(create){	
								ctsd = new CreateTablespaceDialog(parent, thread.db, thread.lobTs, 32, subsystem);
								create = ctsd.open()==ctsd.OK;
								}
						}
					});
					if(!create)
						return false;
					else
						create = false;
					TSCreateThread tsct = new TSCreateThread(ctsd, 32);
					jh = new DBCFGJobHandler(DBCConstants.CREATETS_PROGRESS_LABEL,tsct);
					showProgressBar(DBCConstants.CREATETS_PROGRESS_LABEL, manageDialog);
					jh.setUser(true);
					jh.setCancelable(false);
					jh.schedule();
					jh.join();
					if(!tsct.ok)
						return false;
					final String msgg = DBCResource.getMessage("MIGRATE_99010117",new String[]{ctsd.getTsName()});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							MessageDialog.openInformation(parent.getShell(), DBCConstants.DIALOG_INFORMATION , msgg);				
						}
					});
					thread.lobTs = ctsd.getTsName();
				}
			}
			//Validate lob table ts for wia on wcc page
			if(thread.db!=null&&thread.lobTs2!=null){
				CheckTSThread ctst = new CheckTSThread(thread.db, thread.lobTs2);							
				DBCFGJobHandler jh = new DBCFGJobHandler(DBCConstants.PROGRESS_CHECK_TABLESPACE,ctst);
				showProgressBar(DBCConstants.PROGRESS_CHECK_TABLESPACE, manageDialog);
				jh.setUser(true);
				jh.setCancelable(false);
				jh.schedule();
				jh.join();
				if(!ctst.ok) return false;
				if(!ctst.exist){					
					final String msg = DBCResource.getMessage("MIGRATE_99010125",new String[]{thread.db,thread.lobTs2});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							create = MessageDialog.openQuestion(parent.getShell(), DBCConstants.CONFIRMATION_DIALOG_TITLE, msg);
							if(create){	
								ctsd = new CreateTablespaceDialog(parent, thread.db, thread.lobTs2, 32, subsystem);
								create = ctsd.open()==ctsd.OK;
								}
						}
					});
					if(!create)
						return false;
					else
						create = false;
					TSCreateThread tsct = new TSCreateThread(ctsd, 32);
					jh = new DBCFGJobHandler(DBCConstants.CREATETS_PROGRESS_LABEL,tsct);
					showProgressBar(DBCConstants.CREATETS_PROGRESS_LABEL, manageDialog);
					jh.setUser(true);
					jh.setCancelable(false);
					jh.schedule();
					jh.join();
					if(!tsct.ok)
						return false;
					final String msgg = DBCResource.getMessage("MIGRATE_99010117",new String[]{ctsd.getTsName()});
					PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
						public void run(){
							MessageDialog.openInformation(parent.getShell(), DBCConstants.DIALOG_INFORMATION , msgg);				
						}
					});
					thread.lobTs2 = ctsd.getTsName();
				}
			}
		
		}
		catch(Exception e){
			return false;
		}
		return true;
	}
	
	/**
	 * Creates a database from the dialog's values. ok becomes true only after createDB returns,
	 * and checkExist reads it after join.
	 */
	private class DBCreateThread extends DBCFGUserThread{
		private CreateDatabaseDialog dialog;
		boolean ok=false;
		public DBCreateThread(CreateDatabaseDialog cdd){
			this.dialog = cdd;
		}
		public void run(){
			try{
				TableManager.createDB(subsystem.getConnection(), dialog.getDbName(), dialog.getBp(), dialog.getIndexBP(), dialog.getStorageGroup(), dialog.getCcsid());
				ok = true;
				getCaller().notify(new Notification());
			}
			catch(DSOEException e){
				Notification n = new Notification();
				n.data = e;
				getCaller().notify(n);
			}
		}
	}
	/**
	 * Creates a table space from the dialog's values; size chooses between createLOBTS and
	 * createTS with its full option list.
	 */
	private class TSCreateThread extends DBCFGUserThread{
		private CreateTablespaceDialog dialog;
		private int size;
		boolean ok=false;
		public TSCreateThread(CreateTablespaceDialog dialog, int size){
			this.dialog = dialog;
			this.size = size;
		}
		public void run(){
			try{
				// size 32 marks a LOB table space
				if(size==32)
				TableManager.createLOBTS(subsystem.getConnection(), dialog.getDbName(), dialog.getTsName(), dialog.getBp());
				else
				TableManager.createTS(subsystem.getConnection(), dialog.getDbName(), dialog.getTsName(), 
						dialog.getSegsize(), dialog.getStorage(), dialog.getPriqty(),
						dialog.getSecqty(), dialog.getFreepage(), dialog.getPctfree(), dialog.getBp(), dialog.getCcsid());
				ok = true;
				getCaller().notify(new Notification());
			} catch(DSOEException e){
				Notification n = new Notification();
				n.data = e;
				getCaller().notify(n);
				// The failure is reported to the caller and also written to the plugin log.
				DBCUIPlugin.writeLog(e);
			}
		}
	}
	
	/**
	 * Checks whether a table space exists: exist is the opposite of isNewTablespace. On a
	 * DSOEException, ok and exist both stay false.
	 */
	private class CheckTSThread extends DBCFGUserThread{
	private String db;
	private String ts;
	boolean ok=false;
	boolean exist=false;
	
	
	public CheckTSThread(String db, String ts){
		this.db = db;
		this.ts = ts;
	}
	
	public void run(){
		try{
			exist = !(TableManager.isNewTablespace(subsystem.getConnection(), db, ts));
			ok = true;
			getCaller().notify(new Notification());
		}
		catch(DSOEException e){
			Notification n = new Notification();
			n.data = e;
			getCaller().notify(n);
		}
	}
}

	/**
	 * Same pattern as CheckTSThread, for a database through isNewDatabase.
	 */
	private class CheckDatabaseThread extends DBCFGUserThread{
		private String db;
		boolean ok=false;
		boolean exist=false;
		
		
		public CheckDatabaseThread(String db){
			this.db = db;
			
		}
		
		public void run(){
			try{
				exist = !TableManager.isNewDatabase(subsystem.getConnection(), db);
				ok = true;
				getCaller().notify(new Notification());
			}
			catch(DSOEException e){
				Notification n = new Notification();
				n.data = e;
				getCaller().notify(n);
			}
		}
	}
	
	/**
	 * Checks the EXPLAIN and statement cache table formats for a qualifier and reduces both
	 * answers to one result, plus a table list and default names. Callers read these fields after
	 * the thread finishes.
	 */
	private class CheckTableFormatThread extends DBCFGUserThread{
	
		private final String className = CheckTableFormatThread.class.getName();
	
		private Subsystem subsystem;
		private String qualifier;
		/**
		 * Stays -1 until run completes, and is set back to -1 on a TableManagerException.
		 */
		int result=-1;
		boolean migrateExplain=false;
		boolean migrateCache=false;
		String tableList;
		
		/**
		 * The name fields are protected so migrateWCC and checkExist can read and replace them
		 * directly.
		 */
		protected String db = null;
		
		protected String ts = null;
		
		protected String funcTs = null;
		
		protected String lobTs = null;
		
		protected String lobTs2 = null;
	
		public CheckTableFormatThread(){
			this.setName("Check EXPLAIN Tables Format Thread");
		}
	
		public CheckTableFormatThread(Subsystem subsystem, String qualifier){		
			this.setName("Check EXPLAIN Tables Format Thread");
			this.subsystem = subsystem;
			this.qualifier = qualifier;
		}
	
		public void run(){
			if(DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.simpleEntry(this.className, "run");
			}
			
			try{
				ArrayList migrated = new ArrayList();
				ArrayList otherTb = new ArrayList();
				int explainResult = subsystem.checkExplainTableFormat(this.qualifier, migrated, otherTb);
					
				if(DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.traceOnly(this.className, "run", "EXPLAIN table format: " + explainResult);			
				}
				
				ArrayList migratedC = new ArrayList();
				ArrayList otherTbC = new ArrayList();
				int cacheResult = 0;
				// The cache table is checked only from version 8 on, and not for version 8 in CM
				// mode. Otherwise cacheResult stays 0.
				if (subsystem.getVersion() >= 8 && !(subsystem.getVersion()==8 && subsystem.isCmMode())) {
					cacheResult = subsystem.checkCacheTableFormat(this.qualifier, migratedC, otherTbC);						
					
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(this.className, "run", "Cache table format: " + cacheResult);			
					}
				}
				// The precedence is -1, then 0, then 2, then 1. For example, explain 0 with cache
				// 0 gives 0; explain 1 with cache 2 gives 2; explain 1 with cache 0 gives 1.
				if(explainResult==-1||cacheResult==-1) {
					this.result=-1;
				} else if (explainResult==0&&cacheResult==0) {
					this.result = 0;
				} else if (explainResult==2||cacheResult==2) {
					this.result = 2;
					// Result 2 lists the other tables from both checks, without qualifying them
					// first.
					otherTb.addAll(otherTbC);
					this.tableList = constructTablesList(otherTb);
				} else {
					this.result = 1;
					
					migrated.addAll(migratedC);
					ArrayList tablesWithQualifier = this.appendTableQualifier(migrated, this.qualifier);
					
					this.tableList = constructTablesList(migrated);
					
					// remove returns true when the cache table is present and takes it out of the
					// list, so migrateExplain counts only the non-cache tables.
					this.migrateCache = tablesWithQualifier.remove(this.qualifier + ".DSN_STATEMENT_CACHE_TABLE");
					
					this.migrateExplain = tablesWithQualifier.size()>0;
					//	determine database name and tablespace name
					this.db = null;
					this.ts = null;
					this.funcTs = null;
					this.lobTs = null;
					if(this.migrateExplain){
						// Removing the function and query tables in turn leaves only the regular
						// tables for the size test that chooses ts.
						boolean migrateFunc = tablesWithQualifier.remove(this.qualifier + ".DSN_FUNCTION_TABLE");
						if(migrateFunc){
							db = "DSNDB04";
							//	default function table
							try {
								funcTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT8K");
								if(funcTs==null){
									funcTs = "FXNTS";
								}
							} catch (DSOEException ex) {						
								funcTs = "FXNTS";			
							}
						}
						boolean migrateQuery = tablesWithQualifier.remove(this.qualifier + ".DSN_QUERY_TABLE");
						if(migrateQuery){
							if(db==null)
								db = "DSNDB04";
							//	default query lob table
							try {
								lobTs = SubsystemUtil.getTsName(subsystem.getConnection(), db, "LOB");
								if(lobTs==null){
									lobTs = "";
								}
							} catch (DSOEException ex) {						
								lobTs = "";			
							}
						}
						// Any table left after those removals needs the regular table space. db
						// defaults to DSNDB04 when neither earlier branch set it.
						if(tablesWithQualifier.size()>0){
							if(db==null)
								db = "DSNDB04";
							//	default regular tables tablespace
							try {
								ts = SubsystemUtil.getTsName(subsystem.getConnection(), db, "QT4K");
								if(ts==null){
									ts = "DSNSUMTS";
								}
							} catch (DSOEException ex) {						
								ts = "DSNSUMTS";			
							}
						}
					}
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(this.className, "run", "migrateCache: " + this.migrateCache);			
					}
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(this.className, "run", "migrateExplain: " + this.migrateExplain);			
					}
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(this.className, "run", "db: " + this.db);			
					}
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(this.className, "run", "ts: " + this.ts);			
					}
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(this.className, "run", "funcTs: " + this.funcTs);			
					}
					if(DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.traceOnly(this.className, "run", "lobTs: " + this.lobTs);			
					}
				}
				// Sent after either outcome of the format checks; a TableManagerException sends a
				// notification carrying the exception instead.
				getCaller().notify(new Notification());
			} catch(TableManagerException e){
				this.result = -1;
				Notification notification = new Notification();
				notification.data = e;
				getCaller().notify(notification);
			}
			if(DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(this.className, "run", "Check table format result: " + this.result);			
			}
			if(DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.simpleExit(this.className, "run");
			}
		}
		
		/**
		 * Adds the qualifier to names that have no dot. For example, with qualifier Q, T1 becomes
		 * Q.T1 while A.T2 stays as it is; a null or empty qualifier leaves all names unchanged.
		 */
		protected ArrayList appendTableQualifier(ArrayList tableList, String qualifier){
			ArrayList result = new ArrayList();			
			for(int i=0;i<tableList.size();i++){
				String table = (String)tableList.get(i);
				if(table.indexOf(".")==-1&&qualifier!=null&&qualifier.length()>0)
					result.add(qualifier + "." + table);
				else
					result.add(table);
			}
			return result;
		}
		
		/**
		 * Joins the names with a comma and a space and qualifies those without a dot. For example,
		 * T1 and X.T2 with qualifier Q give Q.T1, X.T2.
		 */
		private String constructTablesList(ArrayList otherTb){
			StringBuffer buffer = new StringBuffer();
			
			for(int i = 0; i < otherTb.size(); i++){
				String table = (String)otherTb.get(i);
				if(i>0){
					buffer.append(", ");
				}
				if(table.indexOf(".") == -1){
					buffer.append(this.qualifier + "." + table);
				} else {
					buffer.append(table);				
				}
			}
			return buffer.toString();
		}
	}
	
	/**
	 * The call is traced even when there is no dialog. syncExec runs the widget updates on the UI
	 * thread and waits for them, so worker threads can call this safely.
	 */
	protected void showProgressBar(final String name, final ShowConfigStatusDialog dialog){
		if(DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly("SubsystemInfoPart", "showProgressBar", "Show progress bar: " + name);			
		}
		// the status section migrates without a status dialog: no bar to show
		if (dialog == null) return;
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
			public void run(){
				dialog.bar.setVisible(true);
				dialog.indicatorLabel.setText(name);
			}
		});
	}
	
	/**
	 * Hides the bar and clears the label on the UI thread. Any exception from syncExec, such as an
	 * SWTException after the dialog's widgets are disposed, is caught and ignored.
	 */
	protected void stopProgressBar(final ShowConfigStatusDialog dialog){
		if(DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly("SubsystemInfoPart", "stopProgressBar", "");			
		}
		if (dialog == null) return;
		try{
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
				public void run(){	
					dialog.indicatorLabel.setText("");
					dialog.bar.setVisible(false);					
				}
			});
		}
		catch(Exception e){
			if(e instanceof SWTException){
			}
		}
	}

}
