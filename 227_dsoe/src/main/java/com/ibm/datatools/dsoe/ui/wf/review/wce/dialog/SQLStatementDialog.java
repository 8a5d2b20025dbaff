/*
 * Dialog that shows an SQL string in read-only scrolling text, with a toolbar save button and only
 * an OK button. createDialogArea builds the toolbar and text area and then calls initialUI.
 * initialUI formats the SQL and replaces the sql field with the formatted text, so a save writes
 * the formatted version to a .txt file in UTF-8.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wce.dialog;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.SimpleSQLFormatter;
import com.ibm.datatools.dsoe.ui.wcc.WIARelatedSQLDialog;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * display an SQL statement and allow saving it to a text file
 * 
 */
public class SQLStatementDialog extends Dialog {
	/*
	 * save button
	 */
	private ToolItem saveButton = null;

	/*
	 * text of related SQL
	 */
	private Text sqlText = null;
	
	
	/**
	 * A null value leaves the text empty and makes the save button do nothing.
	 */
	String sql;

	/**
	 * Constructor
	 * 
	 * @param parentShell
	 * @param sql
	 */
	public SQLStatementDialog(Shell parentShell, String sql) {
		super(parentShell);
		this.sql = sql;
		// Replaces the default shell style, so the dialog can be resized, maximized and minimized.
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | SWT.MIN);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// FillLayout lets the single top composite fill the whole dialog area.
		container.setLayout(new FillLayout());

		// create top composite
		Composite top = new Composite(container, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);

		// create toolbar
		ToolBar tb = new ToolBar(top, SWT.RIGHT | SWT.FLAT);

		// set data
		tb.setLayoutData(data);
		tb.getAccessible().addAccessibleListener(GUIUtil.getAccessibleListener(tb));

		// create save button
		saveButton = new ToolItem(tb, SWT.PUSH);
		saveButton.setImage(ImageEntry.createImage("save.gif"));
		saveButton.setText(OSCUIMessages.MENU_SAVE);
		saveButton.setDisabledImage(ImageEntry.createImage("save_disabled.gif"));
		saveButton.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SAVE_MENUITEM);
		saveButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// When there is no SQL, no file dialog is opened.
				if (sql != null)
					save(sql);
			}
		});

		// create text area
		sqlText = new Text(top, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER
				| SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		sqlText.setLayoutData(gd);
		sqlText.setBackground(this.getShell().getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// Must run after sqlText is created, because it writes into that widget.
		this.initialUI();
		return top;
	}

	/*
	 * save the sql
	 */
	private void save(String sql) {
		FileDialog dialog = new FileDialog(this.getShell(), SWT.SAVE);
		dialog.setFilterNames(new String[] { "Text Files (*.txt)" });
		dialog.setFilterExtensions(new String[] { "*.txt" }); //$NON-NLS-1
		// open returns null when the user cancels, and then nothing is written.
		String name = dialog.open();
		if (name != null) {
			// For example, "query" becomes "query.txt", while "Q.TXT" is kept as it is because the
			// check lowercases the name first.
			if (!name.toLowerCase().endsWith(".txt")) {
				name += ".txt";
			}

			try {
				// Creates the file, or truncates an existing file with the same name.
				FileOutputStream fos = new FileOutputStream(name);
				try {
					if (sql != null) {
						fos.write(sql.getBytes("UTF-8"));
					}
				} finally {
					// Closes the stream even when the write fails, and the failure then reaches
					// the catch blocks below.
					fos.close();
				}
			} catch (FileNotFoundException e) {
				// Errors are only logged, and only when logging or tracing is enabled; the dialog
				// stays open and shows no message.
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil
							.exceptionLogTrace(e, WIARelatedSQLDialog.class.getName(),
									"save", "");
				}
			} catch (IOException e) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil
							.exceptionLogTrace(e, WIARelatedSQLDialog.class.getName(),
									"save", "");
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets
	 * .Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_WIASQL);
		shell.setSize(550, 450);
		WidgetHelper.setShellCenter(shell, 620, 450);
	}

	/*
	 * initial the UI
	 */
	private void initialUI() {
		// get sql
		if (sql != null) {
			// Overwrites the field, so the save button later writes the formatted text rather than
			// the original.
			sql = SimpleSQLFormatter.getFormattedSQL(sql);
			sqlText.setText(sql);
		}

	}

	/**
	 * Only an OK button is created, with no Cancel.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK button
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}

}
