package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemInfoPart;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ShowConfigStatusDialog extends TitleAreaDialog {

	String CLASSNAME = "ShowDBStatusDialog";

	private Subsystem database;

	private Dialog page;
	
	public Label indicatorLabel;
	public ProgressBar bar;
	
	public Composite parent;
	
	public Composite content;

	ToolItem statusRefresh;

	TableViewer viewer;

	private CTabFolder zTabFolder;
	private ToolBar zosTopToolBar;

	private CTabFolder luwTabFolder;

	private class RetrieveIDsThread  extends DBCFGUserThread {
		public void run() {
			try {
				showProgressBar(DBCResource.getText("CONFIG_DIALOG_ZOS_RETRIEVING_USERS_AUTHIDS"));
				
				boolean old = TableManager.isCacheEnabled();
				// Table caching is switched off so the listing reads the current catalog, then
				// switched back to its earlier value before the results are processed.
				TableManager.setCacheEnabled(false);
				if (isCanceled())
					return;
				HashMap<String, Integer> expMap = ExplainTableManager
						.listAvailableAuthIDs(database.getConnection());

				// Statement cache tables are only checked from version 8 onwards, outside compatibility mode
				boolean b = (database.getVersion()<8 || (database.getVersion()==8 && database.isCmMode()));
				HashMap<String, Integer> cacheMap = new HashMap<String, Integer>();
				if (!b)
					cacheMap = StatementCacheTableManager.listAvailableAuthIDs(database.getConnection());

				// Restored here rather than in finally, so an exception thrown by either listing
				// call leaves caching disabled.
				TableManager.setCacheEnabled(old);

				if (isCanceled())
					return;
				List authids = new ArrayList();

				for (Iterator iter = expMap.keySet().iterator(); iter
				.hasNext();) {
					String id = (String) iter.next();

					if(b){

						Authid authid = new Authid();
						authid.id = id;
						int ret = expMap.get(id);
						if (ret == 1) {
							authid.status = StatusType.YES;
						} 
						else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						}
						else{
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);

					}
					else{
						// An authid found in the explain tables but not in the cache tables is
						// dropped from the list when cache tables are checked.
						if (cacheMap != null && cacheMap.containsKey(id)) {
							Authid authid = new Authid();
							authid.id = id;
							int ret1 = expMap.get(id);
							int ret2 = cacheMap.get(id);

							// Both maps use 1 for a current table set and 2 for an older version;
							// any other code, or a 1/2 mix with an unknown value, gives
							// UNKNOWN_FORMAT. For example, ret1=2 and ret2=1 gives
							// INCORRECT_VERSION.
							if (ret1 == 1
									&& ret2 == 1) {
								authid.status = StatusType.YES;
							} 
							else if ((ret1 == 1 && ret2 == 2)
									|| (ret1 == 2 && ret2 == 1)
									|| (ret1 == 2 && ret2 == 2)) {
								authid.status = StatusType.INCORRECT_VERSION;
							} 
							else{
								authid.status = StatusType.UNKNOWN_FORMAT;
							}
							authids.add(authid);
						} else if (cacheMap == null) {
							Authid authid = new Authid();
							authid.id = id;
							int ret = expMap.get(id);
							if (ret == 1) {
								authid.status = StatusType.YES;
							} 
							else if (ret == 2) {
								authid.status = StatusType.INCORRECT_VERSION;
							}
							else{
								authid.status = StatusType.UNKNOWN_FORMAT;
							}
							authids.add(authid);
						}

					}
					if (isCanceled())
						return;
				}
				
				database.setAuthIDs(authids);
				// Runs after setAuthIDs because it reads and rewrites the stored list for the
				// current SQLID.
				synExplainStatus();
				
				// Widgets may only be touched on the display thread, so the view refresh is run
				// there and this thread waits for it.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { public void run() {
					updateZOSView();
				}});
				
				if (isCanceled())
					return;
							
			} catch (TableManagerException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, "ShowConfigStatusDialog", "RetrieveIDsThread.run()", "Failed to Retrieve Explain IDs when Show All was clicked.");
				}
				DBCFGMessageDialog.showErrorDialog(e, DBCConstants.DBSTATUS_MENU_ITEM);
			}finally{
				stopProgressBar();
			}
		}
	}
	
	/**
	 * Brings the entry for the connection's SQLID in line with the explain status: removed when
	 * the status is NO, overwritten otherwise, and added when absent and the status is YES,
	 * INCORRECT_VERSION or UNKNOWN_FORMAT. Check failures are only traced, so the status already
	 * stored on the subsystem is used.
	 */
	protected void synExplainStatus(){
		try {
			SubsystemUtil.checkExplainTableStatus(this.database, TableManager.isCacheEnabled(), new ArrayList(), new ArrayList());
		} catch (DSOEException e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(), "run", "");
		} catch (Exception e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(), "run", "");
		}
		StatusType type = database.getExplainStatus();
		List result = database.getAuthIDs();
		boolean found = false;
		// The index only advances when no removal happens; the loop stops at the first
		// case-insensitive match, so only one entry is changed.
		for(int i=0;i<result.size();){
			Authid authid = (Authid)result.get(i);
			if(authid.id.equalsIgnoreCase(database.getSQLID())){
				found = true;
				if(type==StatusType.NO)
					result.remove(i);
				else
					authid.status = type;
				break;
			}
			else
				i++;
		}
		if((!found)&& (type==StatusType.YES || type==StatusType.INCORRECT_VERSION || type==StatusType.UNKNOWN_FORMAT)){
			Authid authid = new Authid();
			authid.id = database.getSQLID();
			authid.status = type;
			result.add(authid);
		}
		database.setAuthIDs(result);
	}

	
	/**
	 * Builds a timestamp such as 2000-01-02:03:04:05:006, then replaces only the first colon,
	 * giving 2000-01-02 03:04:05:006.
	 */
	public static String formatDateISO(Date date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
		"yyyy-MM-dd:HH:mm:ss:SSS");

		String dateString = dateFormat.format(date);

		return dateString.replaceFirst(":", " ");

	}
	

	/**
	 * Does nothing when no row is selected. The row data must be an Authid. If the message text
	 * cannot be loaded, the confirm dialog shows an empty message.
	 */
	public void disableAuthid(TableViewer viewer, Subsystem subsystem, Shell shell) {

		Table table = viewer.getTable();
		TableItem selectedItem = null;
		int index = table.getSelectionIndex();
		if (index == -1) {
			return;
		}
		selectedItem = table.getItem(index);
		Authid aid = (Authid) selectedItem.getData();

		String authid = aid.id;
		DBCFGMessage message = new DBCFGMessage("99010126",
				new String[] { authid });
		String msg = "";
		try {
			msg = ResourceReader.getResource(message);
		} catch (ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exceptionLogTrace(ex, SubsystemInfoPart.class
						.getName(), "disableAuthid",
						"Failed to load message for 99010126");
			}
		}
		boolean b = MessageDialog
		.openConfirm(
				shell,
				DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_DIALOG_TITLE,
				msg);

		if (b) {
			// The z/OS toolbar and tabs are disabled before the background thread starts, so no
			// second action can begin while the disable runs.
			updateWidget4ZOS(false);
			DBCFGUserThread thread = new DisableExplainThread(subsystem, aid,
					this);
			thread.start();
		}

	}	

	
	/**
	 * Disables explain for one authid, and also its statement cache tables under the same version
	 * rule used when listing, then removes it from the subsystem's list and refreshes the view.
	 */
	private class DisableExplainThread extends DBCFGUserThread {
		private final String class_name = DisableExplainThread.class.getName();

		private Subsystem subsystem;
		private Authid authid;

		private String qualifier;
		private ShowConfigStatusDialog manageDialog;

		public DisableExplainThread(Subsystem sub, Authid authid,
				ShowConfigStatusDialog dialog) {
			this.subsystem = sub;
			this.authid = authid;
			this.qualifier = authid.id;
			this.manageDialog = dialog;

		}

		public void run() {
			try {
				showProgressBar(DBCResource.getText("CONFIG_DIALOG_ZOS_DISABLE_EXP_IDS"));
				ExplainTableManager
				.disable(subsystem.getConnection(), qualifier);
				if(!(subsystem.getVersion()<8 || (subsystem.getVersion()==8 && subsystem.isCmMode())))
					StatementCacheTableManager.disable(subsystem.getConnection(),
							qualifier);
				List list = subsystem.getAuthIDs();

				// Removal relies on Authid equality with the instance taken from the table row.
				list.remove(authid);
				subsystem.setAuthIDs(list);
				synExplainStatus();
				
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() { public void run() {
					updateZOSView();
				}});
				// The progress bar is stopped on success and on TableManagerException only,
				// because this thread has no finally block.
				stopProgressBar();

			} catch (TableManagerException e) {
				stopProgressBar();
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, class_name, "run",
							"Failed to disable EXPLAIN.");
				}
				DBCFGMessageDialog.showErrorDialog(e,
	                    DBCConstants.DBSTATUS_MENU_ITEM);
			}
		}
	}
	/**
	 * show progress bar.
	 */
	protected void showProgressBar(final String name) {
		// The trace call is the only statement under the if; the syncExec below always runs.
		if(DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar", "Show progress bar: "+name);
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(false);
					bar.setVisible(true);
					indicatorLabel.setText(name);
					content.layout();
				}
			});
	}

	/**
	 * stop progress bar.
	 */
	protected void stopProgressBar() {
		if(DBCUIUtil.isTraceEnabled())
			DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");

		// The dialog may close while a thread is still running, so every widget is checked for
		// disposal both before and inside the display-thread call.
		if (!indicatorLabel.isDisposed() && !bar.isDisposed()){
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					setWizardButtonEnabled(true);
					if(!indicatorLabel.isDisposed())
						indicatorLabel.setText("");
					if(!bar.isDisposed())
						bar.setVisible(false);
					if(!content.isDisposed())
						content.layout();
				}
			});
		}
	}
	
	/**
	 * Empty here; subclasses can override it to enable or disable their own buttons while work
	 * runs.
	 */
	protected void setWizardButtonEnabled(boolean b) {
	}
	
	public TableViewer getViewer(){
		return this.viewer;
	}

	/**
	 * Asks which explain logging options to keep, stores them in the preference store, and then
	 * starts migration for the current database.
	 */
	class ExplainMigrationDialog extends Dialog{	

		private String title;	
		
		Button expContButton;
		Button expPrivButton;
		IPreferenceStore store;

		ExplainMigrationDialog(ShowConfigStatusDialog dialog){
			super(dialog.getShell());
			this.setShellStyle(3314);
			this.title = DBCConstants.DBSTATUS_MENU_ITEM;
			store = PrefUIPlugin.getDefault().getPreferenceStore(); 
		}

		protected void configureShell(Shell shell){
			super.configureShell(shell);
			shell.setText(title);
		}

		protected void createButtonsForButtonBar(Composite parent) {
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
		}

		/**
		 * The check box values are saved before migrate is called, so the migration reads the new
		 * settings.
		 */
		protected void okPressed(){

			IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
			store.setValue("LOGTRACE_EXPLAIN_CONTENT", expContButton.getSelection());
			store.setValue("LOGTRACE_EXPLAIN_PRIVILEGE", expPrivButton.getSelection());
			SubsystemInfoPart subsystemInfoPart = new SubsystemInfoPart(database,parent);
				// page must hold a ShowConfigStatusDialog, or this cast fails.
				subsystemInfoPart.migrate((ShowConfigStatusDialog)page, database);
			
			super.okPressed();
		}

		protected Control createDialogArea(Composite parent) {

			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			return createComposite(container);
		}

		protected Control createComposite(Composite parent) {

			FormToolkit tk = new FormToolkit(parent.getDisplay());
			tk.setBackground(parent.getBackground());
			Form form = tk.createForm(parent);
			form.getBody().setLayout(new FillLayout());
			
			Composite panel = tk.createComposite(form.getBody(), 8388640);
			
			panel.setBackground(form.getBackground());
	        GridLayout layout = new GridLayout();
	        layout.marginTop = 5;
	        layout.marginBottom = 5;
	        layout.marginLeft = 5;
	        layout.numColumns = 1;
	        panel.setLayout(layout);
	        
	        
	        Label desc = DBCUIUtil.createLabel(panel, DBCResource.getText("CONFIG_DIALOG_ZOS_MIGRATE_EXP_DIALOG_MSG"));//$NON-NLS-1$
	        GridData data = new GridData();
	        data.widthHint = 550;
	        desc.setLayoutData(data);

	        expContButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_CONTENT_LABEL, SWT.CHECK);
	        expContButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	        expPrivButton = DBCUIUtil.createButton(panel, PrefConstants.LOGTRACE_EXPLAIN_PRIVILEGE_LABEL, SWT.CHECK);
	        expPrivButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

	        expContButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_CONTENT"));
	        expPrivButton.setSelection(store.getBoolean("LOGTRACE_EXPLAIN_PRIVILEGE"));

			return panel;
		}

	}
	
    /**
     * Both the toolbar and the tab folder must be set before this is called, or it throws a
     * NullPointerException.
     */
    private void updateWidget4ZOS(boolean enable){
    	zosTopToolBar.setEnabled(enable);
    	zTabFolder.setEnabled(enable);
    }
    
    private void updateWidget4LUW(boolean enable){
    	statusRefresh.setEnabled(enable);
    	luwTabFolder.setEnabled(enable);
    }

}
