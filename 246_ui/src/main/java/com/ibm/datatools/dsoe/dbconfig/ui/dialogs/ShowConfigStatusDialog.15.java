package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.report.HTMLReport;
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
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * dialog used to show configuration status
 * 
 */
public class ShowConfigStatusDialog extends TitleAreaDialog {

	/**
	 * set the string value for this variable as the class name
	 */
	String CLASSNAME = ShowConfigStatusDialog.class.getName();

	/**
	 * current active subsystem
	 */
	private Subsystem database;

	/**
	 * the timestamp used in report
	 */
	private String timestamp = "";

	/**
	 * represent the label which indicate the current status of taskflow
	 * execution
	 */
	public Label indicatorLabel;

	/**
	 * the progress bar to show the progress of task
	 */
	public ProgressBar bar;

	/**
	 * parent component
	 */
	public Composite parent;

	public Composite content;

	/**
	 * table viewer used in the dialog
	 */
	TableViewer viewer;

	/**
	 * retrieve IDs from the DB
	 */
	public void retrieveIds() {
		AuthIDDialog dialog = new AuthIDDialog(getShell(),
				DBCResource
						.getText("SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE"));
		if (dialog.open() == IDialogConstants.OK_ID) {
			boolean isToRetrieve = false;
			String inputTextStr = dialog.inputTextValue;
			if (inputTextStr == null || inputTextStr.trim().length() == 0) {
				isToRetrieve = MessageDialog
						.openConfirm(
								this.getShell(),
								DBCConstants.SUBSYSTEM_VIEW_INFO_RETRIEVE_ID_DIALOG_TITLE,
								DBCResource
										.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_RETRIEVE_CONFIRM"));
			} else
				isToRetrieve = true;

			if (isToRetrieve) {
				Properties filterConditions = new Properties();
				if (inputTextStr != null && inputTextStr.length() > 0) {
					filterConditions.put("OPERATOR", dialog.conditionComboValue);
					filterConditions.put("VALUE", DSOECommonUtil
							.getProcessedValue(inputTextStr));
				}
				RetrieveIDsThread thread = new RetrieveIDsThread(
						filterConditions);
				thread.start();
			}
		}
	}

	private class RetrieveIDsThread extends DBCFGUserThread {
		private Properties filterConditions;

		/**
		 * 
		 * @param filterConditions
		 */
		RetrieveIDsThread(Properties filterConditions) {
			this.filterConditions = filterConditions;
		}

		/** 
		 * 
		 */
		public void run() {

			try {

				showProgressBar(DBCResource
						.getText("CONFIG_DIALOG_ZOS_RETRIEVING_USERS_AUTHIDS"));

				// Caching is switched off so the listing reads current catalog state; the previous
				// setting is restored once both lists are fetched.
				boolean old = TableManager.isCacheEnabled();
				TableManager.setCacheEnabled(false);

				if (isCanceled())
					return;

				HashMap expMap = ExplainTableManager.listAvailableAuthIDs(
						database.getConnection(), filterConditions);

				// The statement cache tables are consulted only from version 8 in non-CM mode
				// upward; for older versions or version 8 in CM mode, b is true and the status
				// comes from the EXPLAIN tables alone.
				boolean b = database.getVersion() < 8
						|| (database.getVersion() == 8 && database.isCmMode());

				HashMap cacheMap = new HashMap();

				if (!b) {
					cacheMap = StatementCacheTableManager.listAvailableAuthIDs(
							database.getConnection(), filterConditions);
				}
				// If either listAvailableAuthIDs call throws, this line is never reached, so
				// caching stays disabled after a failure.
				TableManager.setCacheEnabled(old);

				if (isCanceled())
					return;

				List authids = new ArrayList();

				Iterator iter = expMap.keySet().iterator();
				while (iter.hasNext()) {
					String id = (String) iter.next();

					// Status codes from the table managers: 1 maps to YES and 2 to
					// INCORRECT_VERSION; 4 becomes PARTIAL only in the combined branches below.
					if (b) {
						Authid authid = new Authid();
						authid.id = id;
						int ret = ((Integer) expMap.get(id)).intValue();
						if (ret == 1) {
							authid.status = StatusType.YES;
						} else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					} else if (cacheMap != null && cacheMap.containsKey(id)) {
						Authid authid = new Authid();
						authid.id = id;

						int ret1 = ((Integer) expMap.get(id)).intValue();
						int ret2 = ((Integer) cacheMap.get(id)).intValue();
						// Both sides must be 1 for YES; for example 1 and 1 gives YES, while 1 and
						// 4 gives PARTIAL and 3 and 1 falls through to UNKNOWN_FORMAT.
						if (ret1 == 1 && ret2 == 1) {
							authid.status = StatusType.YES;
						} else if (ret1 == 1 && ret2 == 2
								|| ret1 == 2 && ret2 == 1
								|| ret1 == 2 && ret2 == 2) {
							authid.status = StatusType.INCORRECT_VERSION;

						} else if (ret1 == 4 && ret2 == 4
								|| ret1 == 4 && ret2 == 1
								|| ret1 == 4 && ret2 == 2
								|| ret1 == 1 && ret2 == 4
								|| ret1 == 2 && ret2 == 4) {
							authid.status = StatusType.PARTIAL;

						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					} else if (cacheMap == null) {
						Authid authid = new Authid();
						authid.id = id;
						int ret = ((Integer) expMap.get(id)).intValue();
						if (ret == 1) {
							authid.status = StatusType.YES;
						} else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						} else if (ret == 4) {
							authid.status = StatusType.PARTIAL;
						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					} else if (!cacheMap.containsKey(id)) {

						Authid authid = new Authid();
						authid.id = id;

						int ret = ((Integer) expMap.get(id)).intValue();
						if (ret == 1) {
							authid.status = StatusType.PARTIAL;
						} else if (ret == 2) {
							authid.status = StatusType.INCORRECT_VERSION;
						} else if (ret == 4) {
							authid.status = StatusType.PARTIAL;
						} else {
							authid.status = StatusType.UNKNOWN_FORMAT;
						}
						authids.add(authid);
					}

					// Cancellation is checked per ID; returning here leaves the subsystem's ID
					// list unchanged, since setAuthIDs has not run yet.
					if (isCanceled()) {
						return;
					}
				}

				database.setAuthIDs(authids);

				synExplainStatus();

				//update the UI view
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateZOSView();
					}
				});

				if (isCanceled())
					return;

			} catch (TableManagerException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil
							.exceptionLogTrace(
									e,
									"ShowConfigStatusDialog",
									"RetrieveIDsThread.run()",
									"Failed to Retrieve Explain IDs when Show All was clicked.");
				}
				DBCFGMessageDialog
						.showErrorDialog(
								e,
								DBCConstants.DBSTATUS_MENU_ITEM);
			} finally {
				// The progress bar is stopped on every exit path, including the early returns on
				// cancel.
				stopProgressBar();
			}
		}
	}

	/**
	 * synchronize the explain status
	 */
	protected void synExplainStatus() {
		try {
			SubsystemUtil.checkExplainTableStatus(database,
					TableManager.isCacheEnabled(), new ArrayList(),
					new ArrayList());
		} catch (DSOEException e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(),
					"run", "");
		} catch (Exception e) {
			DBCUIUtil.exceptionTraceOnly(e, RetrieveIDsThread.class.getName(),
					"run", "");
		}

		StatusType type = database.getExplainStatus();

		List result = database.getAuthIDs();

		boolean found = false;
		for (int i = 0; i < result.size(); i++) {
			Authid authid = (Authid) result.get(i);
			// The ID comparison ignores case, so an entry differing from the SQLID only in case is
			// treated as the same ID.
			if (authid.id.equalsIgnoreCase(database.getSQLID())) {
				found = true;
				if (type == StatusType.NO) {
					// Removing inside the loop is safe only because the loop breaks immediately
					// afterwards.
					result.remove(i);
				} else
					authid.status = type;
				break;
			}
		}

		if (!found) {
			if (type == StatusType.YES || type == StatusType.INCORRECT_VERSION
					|| type == StatusType.UNKNOWN_FORMAT) {
				Authid authid = new Authid();
				authid.id = database.getSQLID();
				authid.status = type;
				result.add(authid);
			}
		}

		database.setAuthIDs(result);
	}

	public static String formatDateISO(Date date)
	{
		DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
		String startTime = dateFormat.format(date);
		return startTime;
	}

    /**
     * disable the selected authid
     * @param viewer table viewer used in the dialog
     * @param subsystem the selected sbsystem
     * @param shell the parent shell
     */
	public void disableAuthid(TableViewer viewer, Subsystem subsystem,
			Shell shell) {
		Table table = viewer.getTable();

		// With no row selected, nothing is disabled and no confirmation is shown.
		int index = table.getSelectionIndex();
		if (index == -1)
			return;

		Authid aid = (Authid) table.getItem(index).getData();

		String authid = aid.id;

		DBCFGMessage message = new DBCFGMessage(
				"99010126",
				new String[] { authid });
		String msg = "";
		try {
			// If the message cannot be loaded, the confirmation is still shown with an empty text.
			msg = ResourceReader.getResource(message);
		} catch (com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException ex) {
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil
						.exceptionLogTrace(
								ex,
								SubsystemInfoPart.class.getName(),
								"disableAuthid",
								"Failed to load message for 99010126");
			}
		}
		boolean b = MessageDialog
				.openConfirm(
						shell,
						DBCConstants.SUBSYSTEM_VIEW_INFO_DISABLE_EXPLAIN_DIALOG_TITLE,
						msg);

		if (b) {
			// Widgets are disabled before the worker starts so the user cannot act on the table
			// while the disable runs.
			updateWidget4ZOS(false);
			DBCFGUserThread thread = new DisableExplainThread(subsystem, aid,
					this);
			thread.start();
		}

	}

	private class DisableExplainThread extends DBCFGUserThread {

		private final String class_name = DisableExplainThread.class.getName();

		private Subsystem subsystem;
		private Authid authid;
		private String qualifier;
		private ShowConfigStatusDialog manageDialog;

		/** 
		 * @param sub
		 * @param authid
		 * @param dialog2
		 */
		public DisableExplainThread(Subsystem sub, Authid authid,
				ShowConfigStatusDialog dialog2) {
			this.subsystem = sub;
			this.authid = authid;
			this.qualifier = authid.id;
			this.manageDialog = dialog2;
		}

		/** 
		 * 
		 */
		public void run() {
			try {
				showProgressBar(DBCResource
						.getText("CONFIG_DIALOG_ZOS_DISABLE_EXP_IDS"));

				//update all the authid id lists
				ExplainTableManager.disable(subsystem.getConnection(), qualifier);

				// Statement cache tables are disabled under the same version rule used when
				// listing IDs: version 8 or later, except version 8 in CM mode.
				if (subsystem.getVersion() >= 8
						&& !(subsystem.getVersion() == 8 && subsystem
								.isCmMode()))
					StatementCacheTableManager.disable(subsystem.getConnection(), qualifier);

				List list = subsystem.getAuthIDs();
				// The entry is removed from the list before synExplainStatus runs, which may add
				// the SQLID back if the EXPLAIN status still applies to it.
				list.remove(authid);
				subsystem.setAuthIDs(list);

				synExplainStatus();

				//update the UI view
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						updateZOSView();
					}
				});

				stopProgressBar();
			} catch (TableManagerException e) {
				// On failure the bar is stopped before the error dialog is shown, so the dialog is
				// not left blocked with disabled buttons.
				stopProgressBar();
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.exceptionLogTrace(e, class_name, "run",
							"Failed to disable EXPLAIN.");
				}
				DBCFGMessageDialog
						.showErrorDialog(
								e,
								DBCConstants.DBSTATUS_MENU_ITEM);
			}
		}
	}

	/**
	 * show the progress bar with the indicate message
	 * 
	 * @param name
	 *            the status message
	 */
	protected void showProgressBar(final String name) {
		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(CLASSNAME, "showProgressBar",
					"Show progress bar: " + name);
		}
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
	 * stop the progress bar
	 */
	protected void stopProgressBar() {

		if (DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil.traceOnly(CLASSNAME, "stopProgressBar", "");
		}
		// The dialog may have been closed while the worker ran; disposed widgets are skipped
		// instead of updated.
		if (indicatorLabel.isDisposed() || bar.isDisposed())
			return;

		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				setWizardButtonEnabled(true);
				if (!indicatorLabel.isDisposed())
					indicatorLabel.setText(""); //$NON-NLS-1$
				if (!bar.isDisposed())
					bar.setVisible(false);
				if (!content.isDisposed())
					content.layout();
			}
		});
	}

	/**
	 * Subclasses override this to enable or disable their own buttons while a task runs.
	 */
	protected void setWizardButtonEnabled(boolean b) {
		// no-op by default

	}

	/**
	 * get the current table viewer used in the dialog
	 * @return the viewer
	 */
	public TableViewer getViewer() {
		return this.viewer;
	}

	/**
	 * browser used to show the configuration
	 */
	class BrowerDialog extends Dialog {

		private String title;

		private String html;

		private String tiemstamp;

		private String DDLs;

		/**
		 * connection alias
		 */
		private String connAlias;

		private String URL;

		/**
		 * @param dialog
		 * @param report
		 * @param timestamp
		 */
		BrowerDialog(ShowConfigStatusDialog dialog, String connAlias,
				HTMLReport report, String timestamp) {
			super(dialog.getShell());
			// 3314 is passed through as the SWT shell style bit mask.
			setShellStyle(3314);
			this.title = DBCConstants.DBSTATUS_MENU_ITEM;
			this.html = report.getReport();
			this.DDLs = report.getDDLs();
			this.tiemstamp = timestamp;
			this.connAlias = connAlias;
		}

		/**
		 * @param dialog
		 * @param report
		 * @param timestamp
		 */
		BrowerDialog(ShowConfigStatusDialog dialog, String connAlias, String htmlURL,
				HTMLReport report, String timestamp) {
			super(dialog.getShell());
			setShellStyle(3314);
			this.title = DBCConstants.DBSTATUS_MENU_ITEM;
			this.html = report.getReport();
			this.URL = htmlURL;
			this.DDLs = report.getDDLs();
			this.tiemstamp = timestamp;
			this.connAlias = connAlias;
		}

		/**
		 * Configures the Shell according to the wanted title
		 * 
		 * @param shell
		 *            Shell
		 */
		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(title);
			shell.setSize(1024, 768);
		}

		/**
		 * Creates the page contents
		 * 
		 * @param parent
		 *            Composite
		 * @return Control
		 */
		protected Control createDialogArea(Composite parent) {
			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.entryTraceOnly("BrowerDialog", "createDialogArea", "");
			}
			Composite composite = (Composite) super.createDialogArea(parent);
			GridLayout layout = new GridLayout(1, false);
			composite.setLayout(layout);

			GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
			data.widthHint = 1024;
			data.heightHint = 768;
			composite.setLayoutData(data);

			Browser browser = new Browser(composite, SWT.NONE);
			// Only the second constructor sets URL; with the first one the browser is given a null
			// URL.
			browser.setUrl(URL);
			browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.exitTraceOnly("BrowerDialog", "createDialogArea", "");
			}
			return composite;
		}

		protected void createButtonsForButtonBar(Composite parent) {
			createButton(parent, DBCConstants.SAVE_DDL_BUTTON_ID,
					DBCResource.getText("CONFIG_STATUS_REPORT_SAVE_DDL_LABEL"),
					false);
			createButton(parent, DBCConstants.SAVE_BUTTON_ID,
					DBCResource
							.getText("CONFIG_STATUS_REPORT_SAVE_REPORT_LABEL"),
					false);
			createButton(parent, IDialogConstants.OK_ID,
					IDialogConstants.CLOSE_LABEL, true);
			final Button saveButton = getButton(DBCConstants.SAVE_BUTTON_ID);
			saveButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					saveHtml(html);
				}
			});
			final Button saveDDLButton = getButton(DBCConstants.SAVE_DDL_BUTTON_ID);
			saveDDLButton.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// The DDL button ignores the html argument; saveDDLs writes the DDLs field
					// instead.
					saveDDLs(html);
				}
			});
		}

		private void saveDDLs(String html) {
			FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
			// Dashes, colons and spaces are stripped from the timestamp so it fits in a file name;
			// for example "2020-01-02 03:04" would become "202001020304".
			dialog.setFileName("configuration_report_ddl_"
					+ connAlias
					+ "_"
					+ tiemstamp.replace("-", "").replace(":", "").replace(" ",
							""));
			dialog.setFilterExtensions(new String[] { "*.txt" });
			String name = dialog.open();
			if (name != null) {
				// The extension is appended when missing; the check ignores case, so "a.TXT" keeps
				// its name.
				if (!name.toLowerCase().endsWith(".txt"))
					name += ".txt";
				File file = new File(name);
				if (!overwriteExistConfirm(file))
					return;
				try {
					FileOutputStream fos = new FileOutputStream(name);
					fos.write(DDLs.getBytes("UTF-8"));
					fos.close();
				} catch (IOException e) {
					// IGNORE
				}
			}
		}

		private void saveHtml(String htmlToSave) {
			FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
			dialog.setFileName("configuration_report_"
					+ connAlias
					+ "_"
					+ tiemstamp.replace("-", "").replace(":", "").replace(" ",
							""));
			dialog.setFilterExtensions(new String[] { "*.html" });
			String name = dialog.open();
			if (name != null) {
				if (!name.toLowerCase().endsWith(".html"))
					name += ".html";
				File file = new File(name);
				if (!overwriteExistConfirm(file))
					return;
				try {
					FileOutputStream fos = new FileOutputStream(name);
					fos.write(htmlToSave.getBytes("UTF-8"));
					fos.close();
				} catch (IOException e) {
					// IGNORE
				}
			}
		}

		/**
		 * This never asks the user and always returns true: an existing file is deleted first,
		 * otherwise missing parent directories are created.
		 */
		private boolean overwriteExistConfirm(File file) {
			if (file.exists()) {
				file.delete();
			} else if (!file.isDirectory()) {
				File parent = file.getParentFile();
				if (parent == null) {
				} else {
					file.getParentFile().mkdirs();
				}
			}
			return true;
		}
	}
}
