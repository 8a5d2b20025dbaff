/*
 * Collects the database, table space and buffer pool names shown in this dialog, and lets the user
 * create a missing database or table space in place. createDialogArea builds one row for each
 * non-null constructor value. Every edit calls updateButton, which enables OK only when the
 * required names are filled, distinct and the buffer pools pass SubsystemThread.checkBP. Create
 * buttons open a sub-dialog and, on OK, run the creation on a DBCFGUserThread that shows the
 * progress bar and reports results through syncExec on the UI thread. okPressed copies the trimmed
 * field values back so the getters return them after the dialog closes.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.dialogs;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.DBCFGUserThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.configwizard.SubsystemThread;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGMessageDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReader;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ResourceReaderException;

import java.util.HashSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MigrationDialog extends Dialog {
	private Control parent;
	/**
	 * Initial names passed in. okPressed overwrites each one whose field exists with the trimmed
	 * text, so the getters return the user's final values. A null table space name means its row
	 * is never created.
	 */
	String db, ts, funcTs, lobTs, lobTs2;

	private Text dbNameText;
	private Button createDbButton;
	private Composite top;
	private Subsystem subsystem;
	private Text ts4NameText;
	private Button createTs4Button;
	private Text ts8NameText;
	private Button createTs8Button;
	private Text ts32NameText;
	private Button createTs32Button;
	private Label indicatorLabel;
	private ProgressBar bar;
	/**
	 * Only the most recently started creation thread. Starting another creation replaces this
	 * reference, and OK or Cancel cancel only this one, if it is still alive.
	 */
	private DBCFGUserThread currentThread;
	/**
	 * A non-null bp_4k1 adds all three buffer pool rows, so bp_8k and bp_16k must then be non-null
	 * too, since SWT Text.setText rejects null. stgroup is never shown or edited and is returned
	 * unchanged.
	 */
	String bp_4k1, bp_8k, bp_16k, stgroup;
	private Text bp4kText;
	private Text bp8kText;
	private Text bp16kText;
	private Text ts32NameText2;
	private Button createTs32Button2;

	public MigrationDialog(Control parent, Subsystem subsystem, String db, String ts,
			String funcTs, String lobTs) {
		// Delegates with null for the second 32K table space, the three buffer pools and the
		// storage group, so those rows are left out of the dialog.
		this(parent, subsystem, db, ts, funcTs, lobTs, null, null, null, null, null);
	}

	public MigrationDialog(Control parent, Subsystem subsystem, String db, String ts,
			String funcTs, String lobTs, String lobTs2, String bp_4k1, String bp_8k, String bp_16k,
			String stgroup) {
		super(parent.getShell());
		this.parent = parent;
		this.subsystem = subsystem;
		this.db = db;
		this.ts = ts;
		this.funcTs = funcTs;
		this.lobTs = lobTs;
		this.lobTs2 = lobTs2;
		this.bp_4k1 = bp_4k1;
		this.bp_8k = bp_8k;
		this.bp_16k = bp_16k;
		this.stgroup = stgroup;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 30;
		layout.marginHeight = 30;
		top.setLayout(layout);
		top.setLayoutData(DBCUIUtil.createGrabBoth());

		// Rows have three columns: label, text field and Create button. Buffer pool rows have no
		// button and fill the third cell with a spacer to keep the grid aligned.
		Composite temp = DBCUIUtil.createLineComposite(top, 3);
		Label label = new Label(temp, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_DBNAME);
		dbNameText = new Text(temp, SWT.BORDER);
		GridData data = new GridData();
		data.widthHint = 250;
		dbNameText.setLayoutData(data);
		// Every field's modify listener calls updateButton. During construction the OK button does
		// not exist yet, so getButton returns null and updateButton does nothing until
		// createButtonsForButtonBar calls it.
		dbNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				updateButton();
			}
		});
		dbNameText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Databasename_tooltip);
		// db must be non-null, because SWT Text.setText throws on null. The optional rows below
		// are guarded by null checks instead.
		dbNameText.setText(db);

		createDbButton = DBCUIUtil.createButton(temp, DBCConstants.CREATE_BUTTON_LABEL);
		createDbButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				createDB(dbNameText);
			}
		});
		createDbButton.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createdatabase_tooltip);

		// Each optional table space row is created only for a non-null name and passes its page
		// size to createTS: 4 here, then 8 and 32 below.
		if (ts != null) {
			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_TS4K);
			ts4NameText = new Text(temp, SWT.BORDER);
			ts4NameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});
			ts4NameText.setToolTipText(DBCConstants.EXPLAIN_PAGE_4KTablespace_tooltip);
			data = new GridData();
			data.widthHint = 250;
			ts4NameText.setLayoutData(data);
			ts4NameText.setText(ts);

			createTs4Button = DBCUIUtil.createButton(temp, DBCConstants.CREATE_BUTTON_LABEL);
			createTs4Button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					createTS(ts4NameText, 4);
				}
			});
			createTs4Button.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create4kts_tooltip);
		}

		if (funcTs != null) {
			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_TS8K);
			ts8NameText = new Text(temp, SWT.BORDER);
			ts8NameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});
			ts8NameText.setToolTipText(DBCConstants.EXPLAIN_PAGE_8KTablespace_tooltip);
			data = new GridData();
			data.widthHint = 250;
			ts8NameText.setLayoutData(data);
			ts8NameText.setText(funcTs);

			createTs8Button = DBCUIUtil.createButton(temp, DBCConstants.CREATE_BUTTON_LABEL);
			createTs8Button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					createTS(ts8NameText, 8);
				}
			});
			createTs8Button.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create8kts_tooltip);
		}

		if (lobTs != null) {
			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_TS32K);
			ts32NameText = new Text(temp, SWT.BORDER);
			ts32NameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});
			ts32NameText.setToolTipText(DBCConstants.EXPLAIN_PAGE_32KTablespace_tooltip);
			data = new GridData();
			data.widthHint = 250;
			ts32NameText.setLayoutData(data);
			ts32NameText.setText(lobTs);

			createTs32Button = DBCUIUtil.createButton(temp, DBCConstants.CREATE_BUTTON_LABEL);
			createTs32Button.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					createTS(ts32NameText, 32);
				}
			});
			createTs32Button.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create32kts_tooltip);
		}

		// A second 32K row, also created with size 32, so createTS takes the LOB table space path
		// for it as well.
		if (lobTs2 != null) {
			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_TS32K);
			ts32NameText2 = new Text(temp, SWT.BORDER);
			ts32NameText2.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});
			ts32NameText2.setToolTipText(DBCConstants.EXPLAIN_PAGE_32KTablespace_tooltip);
			data = new GridData();
			data.widthHint = 250;
			ts32NameText2.setLayoutData(data);
			ts32NameText2.setText(lobTs2);

			createTs32Button2 = DBCUIUtil.createButton(temp, DBCConstants.CREATE_BUTTON_LABEL);
			createTs32Button2.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					createTS(ts32NameText2, 32);
				}
			});
			createTs32Button2.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create32kts_tooltip);
		}

		// These three buffer pool rows have no Create button. updateButton validates them against
		// page sizes 4, 8 and 16.
		if (bp_4k1 != null) {
			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.CREATE_TABLE_PAGE_21);
			bp4kText = new Text(temp, SWT.BORDER);
			data = new GridData();
			data.widthHint = 250;
			bp4kText.setLayoutData(data);
			bp4kText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updateButton();
				}
			});
			bp4kText.setText(bp_4k1);
			DBCUIUtil.createSpacer(temp);

			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.CREATE_TABLE_PAGE_BP8K);
			bp8kText = new Text(temp, SWT.BORDER);
			data = new GridData();
			data.widthHint = 250;
			bp8kText.setLayoutData(data);
			bp8kText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updateButton();
				}
			});
			bp8kText.setText(bp_8k);
			DBCUIUtil.createSpacer(temp);

			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.CREATE_TABLE_PAGE_BP16K);
			bp16kText = new Text(temp, SWT.BORDER);
			data = new GridData();
			data.widthHint = 250;
			bp16kText.setLayoutData(data);
			bp16kText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					updateButton();
				}
			});
			bp16kText.setText(bp_16k);
			DBCUIUtil.createSpacer(temp);
		}

		// The progress label and bar go into top below the grid, outside temp, so they span the
		// dialog width.
		DBCUIUtil.createSpacer(top);
		createProgress(top);
		applyDialogFont(top);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");
		return temp;
	}

	/**
	 * The bar is indeterminate and stays hidden until showProgressBar runs. setEnabled skips both
	 * widgets, so they remain active while everything else is disabled.
	 */
	protected void createProgress(Composite parent) {
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		indicatorLabel.setLayoutData(data);
		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);
		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);
		bar.setVisible(false);
	}

	/**
	 * The sub-dialog starts with the trimmed current name. On OK, its chosen name is written back
	 * to the field, which triggers updateButton, and the creation runs off the UI thread.
	 */
	protected void createDB(Text text) {
		CreateDatabaseDialog dialog = new CreateDatabaseDialog(top, text.getText().trim(),
				subsystem);
		if (dialog.open() == IDialogConstants.OK_ID) {
			text.setText(dialog.dbName);
			CreateDBThread thread = new CreateDBThread(dialog);
			thread.start();
			currentThread = thread;
		}
	}

	/**
	 * Show progress bar for time-consuming and UI block jobs.
	 * 
	 * @param name
	 */
	private void showProgressBar(final String name) {
		// Called from worker threads, so widget access is wrapped in syncExec. The worker blocks
		// until the UI thread has disabled the controls and shown the bar.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				setEnabled(top, false);
				Button button = getButton(IDialogConstants.OK_ID);
				if (button != null && !button.isDisposed()) {
					button.setEnabled(false);
				}
				bar.setVisible(true);
				indicatorLabel.setText(name);
			}
		});
	}

	/**
	 * Hide progress bar and re-enable the UI blocks
	 * 
	 */
	private void stopProgressBar() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				setEnabled(top, true);
				Button button = getButton(IDialogConstants.OK_ID);
				if (button != null && !button.isDisposed()) {
					// Rather than simply enabling OK, updateButton recomputes its state, so
					// invalid or duplicate names keep it disabled after the job.
					updateButton();
				}
				bar.setVisible(false);
				indicatorLabel.setText(""); //$NON-NLS-1$
			}
		});
	}

	private void error(final DSOEException e) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// This already runs on the UI thread, and SWT runs a nested syncExec from the UI
				// thread immediately, so the progress bar is hidden before the error dialog opens.
				stopProgressBar();
				DBCFGMessageDialog.showErrorDialog(e,
						DBCResource.getText("MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE"));
			}
		});
	}

	/**
	 * Recursively enables or disables a control and all its descendants, skipping indicatorLabel
	 * and bar. For example, setEnabled(top, false) disables top, temp and every label, text and
	 * button in it, but leaves the progress widgets alone. Null or disposed controls are ignored.
	 */
	protected void setEnabled(Control control, boolean enabled) {
		if (control == null || control.isDisposed())
			return;
		if (control != indicatorLabel && control != bar) {
			control.setEnabled(enabled);
			if (control instanceof Composite) {
				Composite composite = (Composite) control;
				Control[] temp = composite.getChildren();
				for (int i = 0; i < temp.length; i++) {
					setEnabled(temp[i], enabled);
				}
			}
		}
	}

	/**
	 * Creates the database on a worker thread with the options chosen in CreateDatabaseDialog,
	 * then shows message 99010116 with the database name.
	 */
	private class CreateDBThread extends DBCFGUserThread {
		private final String className = CreateDBThread.class.getName();
		private CreateDatabaseDialog dialog;

		public CreateDBThread(CreateDatabaseDialog dialog) {
			this.setName("Create DB Thread");
			this.dialog = dialog;
		}

		public void run() {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleEntry(className, "run");
			try {
				// Each isCanceled check lets the thread return early after okPressed or
				// cancelPressed has called cancelThread, skipping the later UI work.
				if (isCanceled())
					return;
				showProgressBar(DBCConstants.CREATEDB_PROGRESS_LABEL);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Begin to create database");
				TableManager.createDB(subsystem.getConnection(), dialog.dbName, dialog.bp,
						dialog.indexBP, dialog.storageGroup, dialog.ccsid);
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Succeeded to create database");

				if (isCanceled())
					return;
				stopProgressBar();

				DBCFGMessage message = new DBCFGMessage("99010116", new String[] { dialog.dbName });
				// If the message text cannot be loaded, the failure is only logged and the
				// information dialog shows an empty string.
				String msg = ""; //$NON-NLS-1$
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, className, "run",
								"Failed to load message for 99010116");
				}
				final String resultMsg = msg;

				if (isCanceled())
					return;
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openInformation(top.getShell(),
								DBCConstants.DIALOG_INFORMATION, resultMsg);
					}
				});
			} catch (DSOEException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Failed to create the dababase "
							+ dialog.dbName);
				if (isCanceled())
					return;
				// error hides the progress bar and shows the exception in a dialog titled from
				// MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE.
				error(e);
			}
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");
		}
	}

	/**
	 * The table space is created in the database currently named in the db field. size selects the
	 * path in CreateTsThread; for example, 32 creates a LOB table space.
	 */
	protected void createTS(Text text, int size) {
		CreateTablespaceDialog dialog = new CreateTablespaceDialog(top, dbNameText.getText(),
				text.getText().trim(), size, subsystem);
		if (dialog.open() == IDialogConstants.OK_ID) {
			text.setText(dialog.getTsName());
			CreateTsThread thread = new CreateTsThread(dialog, size);
			thread.start();
			currentThread = thread;
		}
	}

	private class CreateTsThread extends DBCFGUserThread {
		private CreateTablespaceDialog dialog;
		private final String className = CreateTsThread.class.getName();
		private int size;

		public CreateTsThread(CreateTablespaceDialog dialog, int size) {
			this.setName("Create Tablespace Thread");
			this.dialog = dialog;
			this.size = size;

		}

		public void run() {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleEntry(className, "run");
			try {
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
				showProgressBar(DBCConstants.CREATETS_PROGRESS_LABEL);

				// Checks the sub-dialog's buffer pool against the page size before any creation. A
				// DSOEException here reaches the catch block just like a creation failure.
				SubsystemThread.checkBP(size, dialog.getBp());

				// Size 32 uses createLOBTS, which takes only the database, name and buffer pool.
				// Sizes 4 and 8 use createTS with the segment, storage, quantity, free space and
				// CCSID options from the sub-dialog.
				if (size == 32) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "run", "Begin to create a lob tablespace");
					TableManager.createLOBTS(subsystem.getConnection(), dialog.getDbName(),
							dialog.getTsName(), dialog.getBp());
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "run", "Succeeded to create a lob tablespace");
				} else {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "run", "Begin to create a tablespace");
					TableManager.createTS(subsystem.getConnection(), dialog.getDbName(),
							dialog.getTsName(), dialog.getSegsize(), dialog.getStorage(),
							dialog.getPriqty(), dialog.getSecqty(), dialog.getFreepage(),
							dialog.getPctfree(), dialog.getBp(), dialog.getCcsid());
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(className, "run", "Succeeded to create a tablespace");
				}

				if (isCanceled())
					return;
				// stop the progress bar
				stopProgressBar();

				DBCFGMessage message = new DBCFGMessage("99010117", new String[] { dialog.getTsName() });
				String msg = ""; //$NON-NLS-1$
				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException e) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(e, className, "run",
								"Failed to load message for 99010117");
				}
				final String resultMsg = msg;

				if (isCanceled())
					return;

				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openInformation(top.getShell(),
								DBCConstants.DIALOG_INFORMATION, resultMsg);
					}
				});

			} catch (DSOEException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Failed to create tablespace "
							+ dialog.getTsName());
				if (isCanceled())
					return;
				error(e);
			}
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");
		}
	}

	/**
	 * Enables OK only if the database name is non-blank, every shown table space name is
	 * non-blank, the names are distinct ignoring case, and each shown buffer pool passes checkBP
	 * for its page size. For example, a 4K name 'TSA' and a 32K name 'tsa' both become 'TSA', so
	 * set.size() is 1 while count is 2, and OK is disabled.
	 */
	protected void updateButton() {
		Button button = getButton(IDialogConstants.OK_ID);
		if (button != null) {
			boolean valid = true;
			String text = dbNameText.getText().trim();
			HashSet set = new HashSet();
			int count = 0;
			if ("".equals(text)) //$NON-NLS-1$
				valid = false;
			// Once a name is blank, valid is false and the later fields are skipped, so set and
			// count no longer affect the result.
			if (valid && ts4NameText != null) {
				text = ts4NameText.getText().trim();
				if ("".equals(text)) //$NON-NLS-1$			
					valid = false;
				set.add(text.toUpperCase());
				count++;
			}
			if (valid && ts8NameText != null) {
				text = ts8NameText.getText().trim();
				if ("".equals(text)) //$NON-NLS-1$
					valid = false;
				set.add(text.toUpperCase());
				count++;
			}
			if (valid && ts32NameText != null) {
				text = ts32NameText.getText().trim();
				if ("".equals(text)) //$NON-NLS-1$				
					valid = false;
				set.add(text.toUpperCase());
				count++;
			}
			if (valid && ts32NameText2 != null) {
				text = ts32NameText2.getText().trim();
				if ("".equals(text)) //$NON-NLS-1$				
					valid = false;
				set.add(text.toUpperCase());
				count++;
			}

			// Buffer pools are checked only after all names are valid. checkBP signals an
			// unsuitable pool by throwing DSOEException.
			if (valid) {
				try {
					if (bp4kText != null)
						SubsystemThread.checkBP(4, bp4kText.getText().trim());
					if (bp8kText != null)
						SubsystemThread.checkBP(8, bp8kText.getText().trim());
					if (bp16kText != null)
						SubsystemThread.checkBP(16, bp16kText.getText().trim());
				} catch (DSOEException e) {
					valid = false;
				}
			}

			button.setEnabled(valid && set.size() == count);
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		Button button = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
		button.setFocus();
		button = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL,
				false);
		// Called last, after the OK button exists, to set its initial enabled state from the
		// prefilled values.
		updateButton();
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(DBCConstants.MIGRATION_DIALOG_TITLE);
		DBCUIUtil.positionShell(shell, parent);
	}

	protected void cancelPressed() {
		// A running creation thread is told to cancel before the dialog closes, so its later
		// isCanceled checks skip further UI updates.
		if (currentThread != null && currentThread.isAlive()) {
			currentThread.cancelThread();
		}
		super.cancelPressed();
	}

	protected void okPressed() {
		// Fields with no row keep their constructor value; for example, lobTs2 stays null when the
		// six-argument constructor was used.
		db = dbNameText.getText().trim();
		if (ts4NameText != null)
			ts = ts4NameText.getText().trim();
		if (ts8NameText != null)
			funcTs = ts8NameText.getText().trim();
		if (ts32NameText != null)
			lobTs = ts32NameText.getText().trim();
		if (ts32NameText2 != null)
			lobTs2 = ts32NameText2.getText().trim();
		if (bp4kText != null)
			bp_4k1 = bp4kText.getText().trim();
		if (bp8kText != null)
			bp_8k = bp8kText.getText().trim();
		if (bp16kText != null)
			bp_16k = bp16kText.getText().trim();

		if (currentThread != null && currentThread.isAlive()) {
			currentThread.cancelThread();
		}
		super.okPressed();
	}

	public String getDb() {
		return db;
	}

	public String getTs() {
		return ts;
	}

	public String getFuncTs() {
		return funcTs;
	}

	public String getLobTs() {
		return lobTs;
	}

	public String getLobTs2() {
		return lobTs2;
	}

	public String getBp_4k1() {
		return bp_4k1;
	}

	public String getBp_8k() {
		return bp_8k;
	}

	public String getBp_16k() {
		return bp_16k;
	}

	/**
	 * Returns the buffer pool widget itself, which is null when the buffer pool rows were not
	 * created.
	 */
	public Text getBp4kText() {
		return bp4kText;
	}

	public Text getBp8kText() {
		return bp8kText;
	}

	public Text getBp16kText() {
		return bp16kText;
	}

	/**
	 * Returns the storage group exactly as it was passed to the constructor.
	 */
	public String getStgroup() {
		return stgroup;
	}

}
