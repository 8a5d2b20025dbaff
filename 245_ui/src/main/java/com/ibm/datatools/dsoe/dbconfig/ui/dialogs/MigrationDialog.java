/*
 * Shows a modal JFace dialog for editing the names of a database, up to four tablespaces and three
 * buffer pools, and can create the database or a tablespace over the subsystem's connection. A row
 * is built only for values passed in non-null, and every edit reruns updateButton, which enables
 * OK only when all shown names are filled in, the tablespace names differ ignoring case, and the
 * buffer pools pass checkBP. Each Create button opens a sub-dialog, then starts a worker thread.
 * The worker shows the progress bar through syncExec, calls TableManager, and reports success or a
 * DSOEException. okPressed copies the trimmed texts back into the plain fields, which the getters
 * return after the dialog closes, and both OK and Cancel cancel a worker that is still running.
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
import java.util.Set;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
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

	/**
	 * Control used only to find the parent shell in the constructor and to position the shell in
	 * configureShell.
	 */
	private Control parent;

	/**
	 * Start out as the constructor's values and are replaced by trimmed text in okPressed; a null
	 * here means no row is built for that value.
	 */
	String db, ts, funcTs, lobTs, lobTs2;

	private Text dbNameText;

	private Button createDbButton;

	/**
	 * Outer composite: sub-dialogs are parented to it, setEnabled walks it, and its shell owns the
	 * information dialogs the workers open.
	 */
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
	 * Holds only the most recently started worker; cancelPressed and okPressed cancel it if it is
	 * still alive.
	 */
	private DBCFGUserThread currentThread;

	/**
	 * Buffer pool defaults plus a storage group that is only stored and returned by getStgroup,
	 * with no row to edit it.
	 */
	String bp_4k1, bp_8k, bp_16k, stgroup;

	private Text bp4kText;

	private Text bp8kText;

	private Text bp16kText;

	private Text ts32NameText2;

	private Button createTs32Button2;

	/**
	 * Passes null for lobTs2, the buffer pools and the storage group, so this form shows no second
	 * 32K row and no buffer pool rows.
	 */
	public MigrationDialog(Control parent, Subsystem subsystem, String db,
			String ts, String funcTs, String lobTs) {
		this(parent, subsystem, db, ts, funcTs, lobTs, null, null, null,
				null, null);
	}

	public MigrationDialog(Control parent, Subsystem subsystem, String db,
			String ts, String funcTs, String lobTs, String lobTs2,
			String bp_4k1, String bp_8k, String bp_16k, String stgroup) {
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

		// Three-column grid of label, text and Create button; buffer pool rows have no button, so
		// each adds a spacer to keep the columns aligned.
		Composite temp = DBCUIUtil.createLineComposite(top, 3);
		Label label = new Label(temp, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_DBNAME);
		dbNameText = new Text(temp, SWT.BORDER);

		GridData data = new GridData();
		data.widthHint = 250;

		dbNameText.setLayoutData(data);
		dbNameText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				// The setText calls below fire this listener while the button bar does not exist
				// yet; updateButton then finds no OK button and does nothing until
				// createButtonsForButtonBar calls it.
				updateButton();
			}
		});
		dbNameText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Databasename_tooltip);
		// db must be non-null because SWT's Text.setText rejects null, unlike the optional values
		// below.
		dbNameText.setText(db);

		createDbButton = DBCUIUtil.createButton(temp,
				DBCConstants.CREATE_BUTTON_LABEL);
		createDbButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				createDB(dbNameText);
			}
		});
		createDbButton
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createdatabase_tooltip);

		// The 4K tablespace row, its Create button and its validation in updateButton exist only
		// when ts was given.
		if (ts != null) {
			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_TS4K);
			ts4NameText = new Text(temp, SWT.BORDER);
			ts4NameText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});
			ts4NameText
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_4KTablespace_tooltip);

			data = new GridData();
			data.widthHint = 250;
			ts4NameText.setLayoutData(data);
			ts4NameText.setText(ts);
			createTs4Button = DBCUIUtil.createButton(temp,
					DBCConstants.CREATE_BUTTON_LABEL);
			createTs4Button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					createTS(ts4NameText, 4);
				}
			});
			createTs4Button
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create4kts_tooltip);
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
			ts8NameText
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_8KTablespace_tooltip);

			data = new GridData();
			data.widthHint = 250;
			ts8NameText.setLayoutData(data);
			ts8NameText.setText(funcTs);
			createTs8Button = DBCUIUtil.createButton(temp,
					DBCConstants.CREATE_BUTTON_LABEL);
			createTs8Button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					createTS(ts8NameText, 8);
				}
			});
			createTs8Button
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create8kts_tooltip);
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
			ts32NameText
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_32KTablespace_tooltip);

			data = new GridData();
			data.widthHint = 250;
			ts32NameText.setLayoutData(data);
			ts32NameText.setText(lobTs);
			createTs32Button = DBCUIUtil.createButton(temp,
					DBCConstants.CREATE_BUTTON_LABEL);
			createTs32Button.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					createTS(ts32NameText, 32);
				}
			});
			createTs32Button
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create32kts_tooltip);
		}

		// Second 32K row uses the same label, tooltips and size as the first; updateButton still
		// requires its name to differ from the others.
		if (lobTs2 != null) {
			label = new Label(temp, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_TS32K);
			ts32NameText2 = new Text(temp, SWT.BORDER);
			ts32NameText2.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					updateButton();
				}
			});
			ts32NameText2
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_32KTablespace_tooltip);

			data = new GridData();
			data.widthHint = 250;
			ts32NameText2.setLayoutData(data);
			ts32NameText2.setText(lobTs2);
			createTs32Button2 = DBCUIUtil.createButton(temp,
					DBCConstants.CREATE_BUTTON_LABEL);
			createTs32Button2.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					createTS(ts32NameText2, 32);
				}
			});
			createTs32Button2
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_Create32kts_tooltip);
		}

		// bp_4k1 alone decides whether all three buffer pool rows appear, so bp_8k and bp_16k must
		// then be non-null as well for setText.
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

		// top has a one-column layout, so the spacer, the status label and the bar stack below the
		// row grid.
		DBCUIUtil.createSpacer(top); // a spacer here for summary and progress bar
		createProgress(top); // create the progress bar

		applyDialogFont(top);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(top,
				"com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");

		return temp;
	}

	/**
	 * Builds an indeterminate bar that stays hidden until showProgressBar; setEnabled skips both
	 * widgets so they stay usable while a worker runs.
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
	 * Prefills the sub-dialog with the trimmed name; on OK its chosen name is written back
	 * (rerunning updateButton) and the worker starts, while Cancel starts nothing.
	 */
	protected void createDB(Text text) {
		CreateDatabaseDialog dialog = new CreateDatabaseDialog(top, text
				.getText().trim(), subsystem);
		if (dialog.open() == Window.OK) {
			text.setText(dialog.dbName);
			CreateDBThread thread = new CreateDBThread(dialog);
			thread.start();
			this.currentThread = thread;
		}
	}

	/**
	 * Called from worker threads, so it runs on the UI thread through syncExec and blocks the
	 * worker until the widgets are updated. It disables every row and the OK button, so no second
	 * create or accept can start mid-run, while Cancel in the button bar stays enabled.
	 */
	private void showProgressBar(final String name) {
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
	 * Instead of simply enabling OK, it reruns updateButton so the validation rules decide the OK
	 * state again.
	 */
	private void stopProgressBar() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				setEnabled(top, true);
				Button button = getButton(IDialogConstants.OK_ID);
				if (button != null && !button.isDisposed()) {
					updateButton();
				}
				bar.setVisible(false);
				indicatorLabel.setText("");
			}
		});
	}

	/**
	 * From a worker this hops to the UI thread; the nested syncExec in stopProgressBar then runs
	 * at once, because SWT runs syncExec directly when called on the UI thread.
	 */
	private void error(final DSOEException e) {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				stopProgressBar();
				DBCFGMessageDialog.showErrorDialog(e, DBCResource
						.getText("MIGRATE_EXPLAIN_CONFIRM_DIALOG_TITLE"));
			}
		});
	}

	/**
	 * Recursive walk: for example top, then the row grid, then each text and button. Null or
	 * disposed controls are ignored, and the status label and progress bar are left as they are.
	 */
	protected void setEnabled(Control control, boolean enabled) {
		if (control != null && !control.isDisposed()) {
			if (control == indicatorLabel || control == bar)
				return;

			control.setEnabled(enabled);

			if (control instanceof Composite) {
				Composite composite = (Composite) control;
				Control[] children = composite.getChildren();
				for (int i = 0; i < children.length; i++) {
					setEnabled(children[i], enabled);
				}
			}
		}
	}

	/**
	 * Worker that runs the database DDL off the UI thread, using the values captured by the closed
	 * CreateDatabaseDialog.
	 */
	private class CreateDBThread extends DBCFGUserThread {
		private final String className = CreateDBThread.class.getName();

		private CreateDatabaseDialog dialog;

		public CreateDBThread(CreateDatabaseDialog dialog) {
			setName("Create DB Thread");
			this.dialog = dialog;
		}

		/**
		 * Checks for cancellation before showing progress, after the create, and before each UI
		 * step. Cancellation is only requested by cancelPressed and okPressed, which close the
		 * dialog, so an early return does not reset the progress bar.
		 */
		public void run() {

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleEntry(className, "run");

			try {
				if (isCanceled())
					return;

				showProgressBar(DBCConstants.CREATEDB_PROGRESS_LABEL);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run",
							"Begin to create database");

				// Blocking call on this worker thread; a DSOEException skips the success message
				// and goes to the catch below.
				TableManager.createDB(subsystem.getConnection(), dialog.dbName,
						dialog.bp, dialog.indexBP, dialog.storageGroup,
						dialog.ccsid);

				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run",
							"Succeeded to create database");

				if (isCanceled())
					return;

				stopProgressBar();

				// Success text comes from the resource catalog with the database name as its one
				// argument; if loading fails, msg stays empty and the information dialog still
				// opens.
				DBCFGMessage message = new DBCFGMessage(
						"99010116",
						new String[] { (dialog.dbName) });

				String msg = "";

				try {
					msg = ResourceReader.getResource(message);

				} catch (ResourceReaderException ex) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(ex, className, "run",
								"Failed to load message for 99010116");
				}

				// A final copy is needed so the anonymous Runnable can capture it.
				final String msgg = msg;

				if (isCanceled()) {
					return;
				}
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openInformation(
								top.getShell(),
								DBCConstants.DIALOG_INFORMATION, msgg);
					}
				});
			} catch (DSOEException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run",
							"Failed to create the dababase " + dialog.dbName);

				if (isCanceled()) {
					return;
				}

				error(e);
			}

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");
		}

	}

	/**
	 * size is 4, 8 or 32 depending on the row; the untrimmed database text is passed along with
	 * the trimmed tablespace name.
	 */
	protected void createTS(Text text, int size) {
		CreateTablespaceDialog dialog = new CreateTablespaceDialog(top,
				dbNameText.getText(), text.getText().trim(), size, subsystem);
		if (dialog.open() == Window.OK) {
			text.setText(dialog.getTsName());

			CreateTsThread thread = new CreateTsThread(dialog, size);
			thread.start();
			this.currentThread = thread;
		}
	}

	/**
	 * Worker that validates the chosen buffer pool and runs the tablespace DDL for one row.
	 */
	private class CreateTsThread extends DBCFGUserThread {
		private CreateTablespaceDialog dialog;

		private final String className = CreateTsThread.class.getName();

		private int size;

		public CreateTsThread(CreateTablespaceDialog dialog, int size) {
			setName("Create Tablespace Thread");
			this.dialog = dialog;
			this.size = size;
		}

		@Override
		public void run() {
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleEntry(className, "run");

			try {

				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
				showProgressBar(DBCConstants.CREATETS_PROGRESS_LABEL);

				SubsystemThread.checkBP(size, dialog.getBp());

				// Both 32K rows take this branch: the LOB tablespace gets only the database, name
				// and buffer pool, while sizes 4 and 8 pass every storage option from the
				// sub-dialog.
				if (size == 32) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "run",
								"Begin to create a lob tablespace");
					}
					TableManager.createLOBTS(subsystem.getConnection(), dialog
							.getDbName(), dialog.getTsName(), dialog.getBp());

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "run",
								"Succeeded to create a lob tablespace");
					}
				} else {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil
								.infoLogTrace(className, "run", "Begin to create a tablespace");
					}
					TableManager.createTS(subsystem.getConnection(), dialog
							.getDbName(), dialog.getTsName(), dialog
							.getSegsize(), dialog.getStorage(), dialog
							.getPriqty(), dialog.getSecqty(), dialog
							.getFreepage(), dialog.getPctfree(),
							dialog.getBp(), dialog.getCcsid());
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
						DBCUIUtil.infoLogTrace(className, "run",
								"Succeeded to create a tablespace");
					}
				}

				if (isCanceled()) {
					return;
				}
				stopProgressBar();

				DBCFGMessage message = new DBCFGMessage(
						"99010117",
						new String[] { dialog.getTsName() });

				String msg = "";

				try {
					msg = ResourceReader.getResource(message);
				} catch (ResourceReaderException ex) {
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.exceptionLogTrace(ex, className, "run",
								"Failed to load message for 99010117");
				}

				final String msgg = msg;
				if (isCanceled()) {
					return;
				}
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						MessageDialog.openInformation(
								top.getShell(),
								DBCConstants.DIALOG_INFORMATION, msgg);
					}
				});

			} catch (DSOEException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run",
							"Failed to create tablespace " + dialog.getTsName());

				if (isCanceled()) {
					return;
				}
				error(e);
			}

			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");
		}

	}

	/**
	 * Rules checked in order, and the first failure clears b so later checks are skipped. The
	 * database name must be non-empty, each shown tablespace name must be non-empty, and each
	 * shown buffer pool must pass checkBP, which signals a bad value by throwing DSOEException.
	 */
	protected void updateButton() {
		Button button = getButton(IDialogConstants.OK_ID);

		if (button != null) {
			boolean b = true;

			String text = dbNameText.getText().trim();
			// set holds the upper-cased tablespace names and count holds how many were added, so a
			// size mismatch means a repeat. For example, TS1 and ts1 give set {TS1} with count 2,
			// and OK stays disabled; the database name is not part of this check.
			Set<String> set = new HashSet<String>();
			int count = 0;

			if ("".equals(text))
				b = false;

			if (b && ts4NameText != null) {
				text = ts4NameText.getText().trim();
				if ("".equals(text))
					b = false;
				set.add(text.toUpperCase());
				count++;
			}

			if (b && ts8NameText != null) {
				text = ts8NameText.getText().trim();
				if ("".equals(text))
					b = false;
				set.add(text.toUpperCase());
				count++;
			}

			if (b && ts32NameText != null) {
				text = ts32NameText.getText().trim();
				if ("".equals(text))
					b = false;
				set.add(text.toUpperCase());
				count++;
			}

			if (b && ts32NameText2 != null) {
				text = ts32NameText2.getText().trim();
				if ("".equals(text)) {
					b = false;
				}
				set.add(text.toUpperCase());
				count++;
			}

			if (b) {
				try {
					if (bp4kText != null)
						SubsystemThread.checkBP(4, bp4kText.getText().trim());
					if (bp8kText != null)
						SubsystemThread.checkBP(8, bp8kText.getText().trim());
					if (bp16kText != null)
						SubsystemThread.checkBP(16, bp16kText.getText().trim());
				} catch (DSOEException e) {
					b = false;
				}
			}

			// When b is false, the set and count comparison no longer matters, since OK is
			// disabled either way.
			button.setEnabled(b && (set.size() == count));
		}

	}

	/**
	 * OK is the default button and gets focus; updateButton must run here because every earlier
	 * listener call happened before OK existed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Button button = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		button.setFocus();
		button = createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		updateButton();
	}

	/**
	 * Sets the title and places the shell relative to the control given to the constructor.
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(DBCConstants.MIGRATION_DIALOG_TITLE);
		DBCUIUtil.positionShell(shell, parent);
	}

	/**
	 * A create worker that is still running is asked to cancel before the dialog closes, so it
	 * skips its later progress and message steps.
	 */
	protected void cancelPressed() {
		if (currentThread != null && currentThread.isAlive()) {
			currentThread.cancelThread();
		}
		super.cancelPressed();
	}

	/**
	 * Texts are read before super.okPressed, because closing disposes the widgets; rows that were
	 * never shown leave their fields at the constructor values.
	 */
	protected void okPressed() {
		db = dbNameText.getText().trim();
		if (ts4NameText != null)
			ts = ts4NameText.getText().trim();

		if (ts8NameText != null)
			funcTs = ts8NameText.getText().trim();

		if (ts32NameText != null)
			lobTs = ts32NameText.getText().trim();

		if (ts32NameText2 != null)
			lobTs2 = ts32NameText2.getText().trim();

		if (bp4kText != null) {
			bp_4k1 = bp4kText.getText().trim();
		}
		if (bp8kText != null) {
			bp_8k = bp8kText.getText().trim();
		}
		if (bp16kText != null) {
			bp_16k = bp16kText.getText().trim();
		}

		// Canceling here keeps the worker from touching the widgets of the closing dialog at its
		// next isCanceled check.
		if (currentThread != null && currentThread.isAlive()) {
			currentThread.cancelThread();
		}
		super.okPressed();
	}

	/**
	 * Valid after the dialog closes; after Cancel they still return the values passed to the
	 * constructor, because only okPressed updates them.
	 */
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
	 * These return the widgets themselves, which are null when no buffer pool rows were built and
	 * disposed once the dialog has closed.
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
	 * Always the constructor value, since no row or okPressed step changes it.
	 */
	public String getStgroup() {

		return stgroup;
	}
}
