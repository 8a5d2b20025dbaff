/*
 * Holds the results of a plan hint generation for one database type, which is fixed at
 * construction and picks the titles, messages and kind of script built. The caller fills the
 * dialog through the setters before it opens, because createDialogArea turns the success and fail
 * lists into table rows only once. Each row keeps its SQL as item data, so selecting a row shows
 * that statement's detail in the read-only text below. Save asks for a file name and writes
 * getScript's text to it as UTF-8. Close ends the dialog.
 */
package com.ibm.datatools.dsoe.wapc.ui.workload.view;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.wapc.ui.Messages;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * The plan hints a lockdown generated: the statements (those whose hint could not be made marked),
 * the selected one's hint script (on DB2 for z/OS with the plan table rows it gives), and Save of
 * the whole script: on z/OS the statements' plan table inserts under the SQL ID, on LUW the calls
 * deploying each optimization profile.
 */
public class PlanHintScriptsDialog extends TitleAreaDialog {

	/**
	 * Custom button id one past CLIENT_ID, so it stays clear of the JFace standard ids;
	 * buttonPressed checks for it to tell Save apart from Close.
	 */
	private static final int SAVE_ID = IDialogConstants.CLIENT_ID + 1;

	/**
	 * isLUW compares this with DB2LUW, so any other type, null included, takes the z/OS path in
	 * every branch.
	 */
	private final DatabaseType dbType;

	/**
	 * These rows are listed first with an empty warning cell. On the z/OS path they are the only
	 * statements whose HINT goes into the saved script. The setter keeps the caller's list itself.
	 */
	private List<SQL> successSQLs = new ArrayList<SQL>();

	/**
	 * Shown after the successful rows with the fail message in the warning column, and never
	 * written to the saved script.
	 */
	private List<SQL> failSQLs = new ArrayList<SQL>();

	/**
	 * A TreeMap, so the LUW script lists profiles sorted by name: keys B and A are written A
	 * first, then B.
	 */
	private Map<String, String> profiles = new TreeMap<String, String>();

	/**
	 * When null, the z/OS script starts directly with the hint inserts and has no SET CURRENT
	 * SQLID line.
	 */
	private String sqlID;

	private Table table;

	private Text detail;

	public PlanHintScriptsDialog(Shell parentShell, DatabaseType dbType) {
		super(parentShell);
		// Adds RESIZE to the inherited style, so the FILL_BOTH table and text grow with the shell.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.dbType = dbType;
	}

	private boolean isLUW() {
		return DatabaseType.DB2LUW.equals(dbType);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(isLUW() ? Messages.PLAN_HINT_GENEARTION_JOB_TITLE_LUW : Messages.HINT_SCRIPT_DIALOG_TITLE_ZOS);
	}

	protected Control createDialogArea(Composite parent) {
		setTitle(isLUW() ? Messages.HINT_SCRIPT_DIALOG_HEAD_LUW : Messages.HINT_SCRIPT_DIALOG_HEAD);
		setMessage(isLUW() ? Messages.HINT_SCRIPT_DIALOG_MESSAGE_LUW : Messages.HINT_SCRIPT_DIALOG_MESSAGE);
		// The inherited area sits below the title area, and everything this dialog adds goes into
		// a body composite inside it.
		Composite area = (Composite) super.createDialogArea(parent);
		Composite body = new Composite(area, SWT.NONE);
		body.setLayout(new GridLayout());
		body.setLayoutData(new GridData(GridData.FILL_BOTH));

		table = new Table(body, SWT.BORDER | SWT.FULL_SELECTION | SWT.SINGLE);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		GridData tableData = new GridData(GridData.FILL_BOTH);
		tableData.heightHint = 150;
		// The 560-pixel width hint matches the two columns set below, 400 plus 160.
		tableData.widthHint = 560;
		table.setLayoutData(tableData);
		TableColumn text = new TableColumn(table, SWT.NONE);
		text.setText(Messages.HINT_SCRIPT_DIALOG_TABLE_COLUMN_TEXT);
		text.setWidth(400);
		TableColumn warning = new TableColumn(table, SWT.NONE);
		warning.setText(Messages.HINT_SCRIPT_DIALOG_TABLE_COLUMN_WARNING);
		warning.setWidth(160);
		// Row order is the success list followed by the fail list, and the selection listener
		// relies on each row's data being its SQL.
		addRows(successSQLs, "");
		addRows(failSQLs, Messages.HINT_SCRIPT_DIALOG_FAIL_TO_GENERATE);

		detail = new Text(body, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData detailData = new GridData(GridData.FILL_BOTH);
		detailData.heightHint = 120;
		detail.setLayoutData(detailData);
		table.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				TableItem[] selection = table.getSelection();
				// With nothing selected the detail text is cleared; otherwise it shows the detail
				// of the first and only selected row, since the table is SINGLE.
				detail.setText(selection.length == 0 ? "" : getDetail((SQL) selection[0].getData()));
			}
		});
		return area;
	}

	private void addRows(List<SQL> sqls, String warning) {
		for (SQL sql : sqls) {
			TableItem item = new TableItem(table, SWT.NONE);
			// The second cell holds the warning text, which is empty for successful statements.
			item.setText(new String[] { sql.getText(), warning });
			item.setData(sql);
		}
	}

	protected void createButtonsForButtonBar(Composite parent) {
		// Save is not the default button. Close uses OK_ID, so the inherited handling closes the
		// dialog with OK.
		createButton(parent, SAVE_ID, Messages.HINT_SCRIPT_DIALOG_BUTTON_SAVE, false);
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	protected void buttonPressed(int buttonId) {
		if (buttonId == SAVE_ID) {
			FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
			dialog.setFilterExtensions(new String[] { "*.sql", "*.*" });
			// When the chosen file already exists, the file dialog asks before replacing it.
			dialog.setOverwrite(true);
			// open returns null on cancel, and then nothing is written.
			String file = dialog.open();
			if (file != null) {
				save(file);
			}
			// Returns without calling super, so saving leaves the dialog open.
			return;
		}
		super.buttonPressed(buttonId);
	}

	private void save(String file) {
		// The stream replaces any existing content. Try-with-resources closes the writer on
		// success and on failure.
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			writer.write(getScript());
		} catch (IOException e) {
			// A failed write is traced and reported in an error dialog, and the dialog stays open.
			GUIUtil.exceptionTraceOnly(e, PlanHintScriptsDialog.class.getName(), "save", file);
			OSCMessageDialog.showErrorDialog(e);
		}
	}

	/** a statement's hint script, on z/OS followed by the plan table rows it gives */
	String getDetail(SQL sql) {
		StringBuilder sb = new StringBuilder();
		// Reads attributes only, with no database type check, so plan table rows appear whenever
		// the statement carries a non-empty list. A missing HINT leaves only the rows.
		Object hint = sql.getAttr("HINT");
		if (hint != null) {
			sb.append(hint);
		}
		Object rows = sql.getAttr("PLANTABLE_RECORD");
		// A PLANTABLE_RECORD that is not a List, or is empty, adds nothing. For example, hint H
		// with rows r1 and r2 gives H, a blank line, the header, then r1 and r2 on their own
		// lines.
		if (rows instanceof List<?> && !((List<?>) rows).isEmpty()) {
			sb.append("\n\n").append(Messages.HINT_SCRIPT_DETAIL_DIALOG_PLAN_TABLE).append('\n');
			for (Object row : (List<?>) rows) {
				sb.append(row).append('\n');
			}
		}
		return sb.toString();
	}

	/**
	 * The script saved: on LUW each optimization profile's deployment, on z/OS the SQL ID set and the
	 * plan table inserts of the statements whose hint was made.
	 */
	String getScript() {
		StringBuilder sb = new StringBuilder();
		if (isLUW()) {
			// Each profile is written as a "-- name" line, then its script, then a blank line; the
			// entry {P1=S1} gives "-- P1", "S1" and an empty line.
			for (Map.Entry<String, String> profile : profiles.entrySet()) {
				sb.append("-- ").append(profile.getKey()).append('\n').append(profile.getValue()).append("\n\n");
			}
		} else {
			if (sqlID != null) {
				sb.append("SET CURRENT SQLID = '").append(sqlID).append("';\n\n");
			}
			// Failed statements are never read here. A successful statement with no HINT attribute
			// is skipped without a blank line.
			for (SQL sql : successSQLs) {
				Object hint = sql.getAttr("HINT");
				if (hint != null) {
					sb.append(hint).append("\n\n");
				}
			}
		}
		return sb.toString();
	}

	/** the LUW optimization profiles' deployment scripts, by profile (hint) name */
	public void setProfileList4LUW(Map<String, String> profiles) {
		// Copies into a new TreeMap, so later changes to the caller's map don't reach the dialog,
		// and the entries are ordered by key.
		this.profiles = new TreeMap<String, String>(profiles);
	}

	public void setSuccessSQLs(List<SQL> successSQLs) {
		// Stores the reference, and it must be set before the dialog opens for its rows to appear.
		this.successSQLs = successSQLs;
	}

	public void setFailSQLs(List<SQL> failSQLs) {
		// Same as the success list: rows are built from it only when the dialog area is created.
		this.failSQLs = failSQLs;
	}

	/** the SQL ID the z/OS plan table inserts run under */
	public void setSQLID(String sqlID) {
		this.sqlID = sqlID;
	}
}
