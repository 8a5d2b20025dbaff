/*
 * Collects the handles of connected applications to debug as comma-separated numbers. Every edit
 * of the text field runs validate, which shows the error from validateHandles and enables OK only
 * for non-blank valid text. Retrieve runs APPLICATIONS_QUERY on the dialog's connection and fills
 * a check table, and ticking or unticking a row rewrites the text through toggleHandle. OK stores
 * the normalised text in appHandleIDs, which callers read with getAppHandleIDs once the dialog has
 * closed.
 */
package com.ibm.datatools.application.debug.dialog;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

import com.ibm.datatools.application.debug.ApplicationMessages;
import com.ibm.datatools.application.debug.internal.model.ApplicationEntity;
import com.ibm.datatools.application.debug.model.IApplicationEntity;

/**
 * Asks for the handles of the connected applications to debug (numbers separated by commas, at most
 * MAX_APPLICATIONS). Retrieve lists the applications connected to the database; checking one adds its
 * handle.
 */
public class InputApplicationHandleDialog extends TitleAreaDialog {

	/**
	 * validateHandles rejects more than this many handles, so eleven comma-separated numbers are
	 * an error.
	 */
	public static final int MAX_APPLICATIONS = 10;

	/** The connected applications of a DB2 for Linux, UNIX and Windows database. */
	static final String APPLICATIONS_QUERY = "SELECT AGENT_ID, APPL_NAME, AUTHID, APPL_ID, DB_NAME FROM SYSIBMADM.APPLICATIONS ORDER BY AGENT_ID"; //$NON-NLS-1$

	private final Connection conn;
	private final ConnectionInfo connInfo;
	private final IConnectionProfile profile;
	private Text handleText;
	private Table table;
	/**
	 * Stays empty unless OK is pressed, so a cancelled dialog yields an empty string.
	 */
	private String appHandleIDs = ""; //$NON-NLS-1$

	public InputApplicationHandleDialog(Shell parentShell, Connection conn, ConnectionInfo connInfo, IConnectionProfile profile) {
		super(parentShell);
		this.conn = conn;
		this.connInfo = connInfo;
		this.profile = profile;
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(ApplicationMessages.APPLICATION_DIALOG_TITLE);
	}

	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setTitle(ApplicationMessages.APPLICATION_DIALOG_TITLE);
		setMessage(ApplicationMessages.SET_APPLICATION_HANDLE_ID);
		Composite c = new Composite(area, SWT.NONE);
		c.setLayout(new GridLayout(3, false));
		c.setLayoutData(new GridData(GridData.FILL_BOTH));
		new Label(c, SWT.NONE).setText(ApplicationMessages.APPLICATION_HANDLE_ID);
		handleText = new Text(c, SWT.BORDER);
		handleText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// This also fires when toggleHandle's result is written with setText, so handles added
		// from the table are validated as well.
		handleText.addModifyListener(e -> validate());
		Button retrieve = new Button(c, SWT.PUSH);
		retrieve.setText(ApplicationMessages.RETRIVE_BUTTON_TEXT);
		retrieve.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fillTable();
			}
		});
		// SWT.CHECK gives each row a checkbox, and the selection listener below tells ticks apart
		// from plain selections by SWT.CHECK in the event detail.
		table = new Table(c, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Spanning all three grid columns (label, text and button) gives the table a full row of
		// its own.
		gd.horizontalSpan = 3;
		gd.heightHint = 150;
		table.setLayoutData(gd);
		for (String name : new String[] { "Handle", "Application", "Authorization ID", "Application ID", "Database" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			TableColumn col = new TableColumn(table, SWT.LEFT);
			col.setText(name);
			col.setWidth(110);
		}
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				if (e.detail == SWT.CHECK) {
					TableItem item = (TableItem) e.item;
					// Column 0 holds the handle, so ticking adds that row's handle to the text and
					// unticking removes it.
					handleText.setText(toggleHandle(handleText.getText(), item.getText(0), item.getChecked()));
				}
			}
		});
		return area;
	}

	/** The applications connected to the database, read on the dialog's connection. */
	public List<IApplicationEntity> retrieveApplications() throws SQLException {
		List<IApplicationEntity> apps = new ArrayList<IApplicationEntity>();
		Statement s = conn.createStatement();
		try {
			ResultSet rs = s.executeQuery(APPLICATIONS_QUERY);
			while (rs.next()) {
				ApplicationEntity app = new ApplicationEntity();
				// Columns are read by position in the query's select order, so AGENT_ID becomes
				// the handle. Reordering the query needs these indexes changed.
				app.setAppHandle(rs.getString(1));
				app.setAppName(rs.getString(2));
				app.setAuthID(rs.getString(3));
				app.setAppID(rs.getString(4));
				app.setDbName(rs.getString(5));
				apps.add(app);
			}
			rs.close();
		} finally {
			s.close();
		}
		return apps;
	}

	private void fillTable() {
		// Clearing first makes a repeated Retrieve replace the rows instead of appending to them.
		// If the query fails, the table stays empty and the SQL message shows in the title area.
		table.removeAll();
		try {
			for (IApplicationEntity app : retrieveApplications()) {
				TableItem item = new TableItem(table, SWT.NONE);
				item.setText(new String[] { app.getAppHandle(), app.getAppName(), app.getAuthID(), app.getAppID(), app.getDBName() });
			}
			setErrorMessage(null);
		} catch (SQLException e) {
			setErrorMessage(e.getMessage());
		}
	}

	/**
	 * Rebuilds the list without the handle, then appends it when add is set, so a handle never
	 * appears twice. For "12, 15" with handle "15": removing gives "12", and adding gives "12,15".
	 * Blank text splits into one empty id, which is skipped.
	 */
	private static String toggleHandle(String text, String handle, boolean add) {
		StringBuffer sb = new StringBuffer();
		for (String id : text.trim().split("\\s*,\\s*")) { //$NON-NLS-1$
			if (id.length() > 0 && !id.equals(handle))
				sb.append(sb.length() > 0 ? "," : "").append(id); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (add)
			sb.append(sb.length() > 0 ? "," : "").append(handle); //$NON-NLS-1$ //$NON-NLS-2$
		return sb.toString();
	}

	/** The error of handle IDs as typed: not all numbers, or more than MAX_APPLICATIONS; null when right. */
	public static String validateHandles(String text) {
		// Blank text counts as no error, and validate keeps OK disabled in that case. Number
		// checks come before the count. A trailing comma in "12," is dropped by split and passes,
		// but ",12" yields an empty first id and fails the digit test.
		String[] ids = text.trim().split("\\s*,\\s*"); //$NON-NLS-1$
		if (text.trim().length() == 0)
			return null;
		for (String id : ids) {
			if (!id.matches("\\d+")) //$NON-NLS-1$
				return ApplicationMessages.APPLICATION_HANDLE_MUST_BE_NUMBER;
		}
		if (ids.length > MAX_APPLICATIONS)
			return ApplicationMessages.EXCEED_APPLICATION_NUMBER_ERROR;
		return null;
	}

	private void validate() {
		String error = validateHandles(handleText.getText());
		setErrorMessage(error);
		Button ok = getButton(IDialogConstants.OK_ID);
		// The button bar is made after the dialog area, so an edit made before then finds no OK
		// button.
		if (ok != null)
			ok.setEnabled(error == null && handleText.getText().trim().length() > 0);
	}

	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// OK starts disabled because the text starts empty. After this, validate sets its state.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		return contents;
	}

	protected void okPressed() {
		// Drops spaces around commas, so "12 , 15" is stored as "12,15".
		appHandleIDs = handleText.getText().trim().replaceAll("\\s*,\\s*", ","); //$NON-NLS-1$ //$NON-NLS-2$
		super.okPressed();
	}

	/** The handles chosen, separated by commas. */
	public String getAppHandleIDs() {
		return appHandleIDs;
	}

	public ConnectionInfo getConnectionInfo() {
		return connInfo;
	}

	public IConnectionProfile getConnectionProfile() {
		return profile;
	}
}
