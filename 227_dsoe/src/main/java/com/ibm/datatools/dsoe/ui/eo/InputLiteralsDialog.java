/*
 * Collects values for a statement's host variables and special registers in two tables. The
 * constructor only stores its inputs, and createDialogArea builds both viewers before initialize
 * fills them. initialize briefly points the connection at the explain schema while it builds the
 * variable list from the cleaned statement text, then restores the old schema. Only variables
 * whose 1-based position is listed in candidateHVNo are shown, each paired with its predicate text
 * and any cached value. updateButton enables OK once the shown variables and the registers have
 * values.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.literal.LitervalData;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.sqlxeditor.util.SQLXScriptExecutionException;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.SQLXVariableSupport;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;

public class InputLiteralsDialog extends TitleAreaDialog {

	private Composite top;
	private TableViewer variableTableViewer;

	private TableViewer specialRegisterTableViewer;
	private Table variableTable;

	private Table specialRegisterTable;

	private ConnectionInfo connectionInfo = null;

	private Connection conn;

	private List<SQLXVariable> variableList;

	public List<SQLXVariable> getVariableList() {
		return variableList;
	}

	/**
	 * 1-based positions in variableList of the variables that need input; removeNonCandidate
	 * matches them against i + 1 and updateButton subtracts 1, so both depend on this numbering.
	 */
	private Integer[] candidateHVNo;

	private List<DB2SepcialRegister> specRegs;

	private SQL sql;

	public ArrayList<SpecRegData> getSpecRegData() {
		return specRegData;
	}

	private ArrayList<SpecRegData> specRegData;

	/**
	 * Read by position: the i-th text is paired with the i-th candidate variable in
	 * fillInLiteralData.
	 */
	List<String> predicateTextList;

	/**
	 * Maps a register to the predicate texts that use it; a register with no entry gets an empty
	 * list and is shown with a placeholder.
	 */
	Map<DB2SepcialRegister, List<String>> SpecReg_predicateTextMap;

	private Control parent;

	public InputLiteralsDialog(Composite parent, SQL sql, Connection conn, ConnectionInfo connectionInfo,

			Integer[] candidateHVNo, List<DB2SepcialRegister> specRegs, List<String> predicateTextList,
			Map<DB2SepcialRegister, List<String>> SpecReg_predicateTextMap) {

		super(parent.getShell());
		this.connectionInfo = connectionInfo;
		this.candidateHVNo = candidateHVNo;
		this.conn = conn;
		this.specRegs = specRegs;
		this.sql = sql;
		this.predicateTextList = predicateTextList;
		this.SpecReg_predicateTextMap = SpecReg_predicateTextMap;
		this.parent = parent;

	}

	/**
	 * ORs in SWT.RESIZE so the dialog can be resized while keeping the style bits passed in.
	 */
	protected void setShellStyle(int newShellStyle) {
		super.setShellStyle(newShellStyle | SWT.RESIZE);
	}

	protected void configureShell(Shell shell) {
		super.configureShell(shell);

		shell.setText(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS);

		// Fixes the size at 600x400 before positioning, so GUIUtil.positionShell places a shell of
		// known size relative to the parent control.
		shell.setSize(600, 400);
		GUIUtil.positionShell(shell, parent);
	}

	/**
	 * Returns null when initialize fails; by then the error has already been shown and both tables
	 * exist but hold no rows.
	 */
	protected Control createDialogArea(Composite parent) {

		setMessage(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS_DESCRIPTION);

		top = new Composite(parent, SWT.NONE);
		top.setLayoutData(GUIUtil.createGrabBoth());
		top.setLayout(new GridLayout());

		// list variable

		Label label1 = new Label(top, SWT.NONE);
		label1.setText(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS_LABEL);

		// Both viewers receive this dialog; the last argument is false here and true for the
		// special register viewer.
		variableTableViewer = new VariableTableViewer(
				SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL, top,
				getDBDef(connectionInfo.getConnectionProfile()), this, false);

		variableTableViewer.setContentProvider(ArrayContentProvider.getInstance());
		variableTableViewer.setLabelProvider(new VarTableLabelProvider());
		variableTable = variableTableViewer.getTable();
		GridData data = GUIUtil.createGrabBoth();
		data.heightHint = 100;
		variableTable.setLayoutData(data);

		// list special register

		Label label2 = new Label(top, SWT.NONE);
		label2.setText(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS_LABEL1);

		specialRegisterTableViewer = new VariableTableViewer(
				SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL, top,
				getDBDef(connectionInfo.getConnectionProfile()), this, true);

		specialRegisterTable = specialRegisterTableViewer.getTable();
		GridData data1 = GUIUtil.createGrabHorizon();
		data1.heightHint = 100;
		specialRegisterTable.setLayoutData(data1);

		specialRegisterTableViewer.setContentProvider(ArrayContentProvider.getInstance());
		specialRegisterTableViewer.setLabelProvider(new SpecRegLabelProvider());

		// initialize must run after both viewers exist because it sets their input.
		if (initialize()) {
			return top;
		} else {
			return null;
		}
	}

	private boolean initialize() {

		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		// The delimiter from the preference store becomes the statement terminator when the
		// variable support parses the text.
		String preferenceDelimiter = store.getString("STATEMENT_DELIMITER");

		ArrayList<String> stmtList = new ArrayList<String>();
		// The statement is cleaned for explain and wrapped in a one-element list, because the
		// variable support works on a list of statements.
		stmtList.add(SQLCleaner.cleanForExplain(this.sql.getText()));
		SQLXVariableSupport variableSupport = new SQLXVariableSupport(stmtList, connectionInfo);

		boolean schemaChanged = false;
		String curSCHEMA = null;
		try {

			// set current schema for this connection
			try {
				// Switches to the schema used at explain time when it differs from the current
				// one, for example current "A" and explain schema "B" sets "B" and marks
				// schemaChanged. Any failure here is only traced and the build continues with
				// whatever schema is in effect.
				curSCHEMA = TableManager.getCurrentSchema(conn);
				ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
				String tarSCHEMA = explainInfo.getSchema();
				if (curSCHEMA != null && !curSCHEMA.trim().equals(tarSCHEMA)) {
					TableManager.setCurrentSchema(conn, tarSCHEMA);
					schemaChanged = true;
				}
			} catch (Throwable e) {
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "initialize",
							"failed to set current schema");
				}
			}

			variableSupport.setConnection(conn);
			variableSupport.setStatementTerminator(preferenceDelimiter);

			// SQL errors are collected in this object rather than thrown, so the result must be
			// checked right after buildVariableList.
			SQLXScriptExecutionException exception = new SQLXScriptExecutionException();

			// get SQLXVariable List

			variableList = variableSupport.buildVariableList(stmtList, exception);
			if (exception.getSQLException() != null) {
				MessageDialog.openError(GUIUtil.getShell(), OSCUIMessages.DIALOG_ERROR,
						exception.getSQLException().getMessage());
				// Returning here still runs the finally block, so the schema is restored on the
				// error path too.
				return false;
			}

		} finally {
			// Restores the schema only if it was changed above; failures to reset are traced and
			// not reported to the user.
			if (schemaChanged) {
				try {
					TableManager.setCurrentSchema(conn, curSCHEMA);
				} catch (OSCSQLException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "initialize",
								"failed to reset current schema");
					}
				} catch (ConnectionFailException e) {
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exceptionTraceOnly(e, this.getClass().getName(), "initialize",
								"failed to reset current schema");
					}
				}
			}
		}

		List<SQLXVariable> needInput = removeNonCandidate();

		if (needInput != null && needInput.size() > 0) {

			// put variables && predicates to
			// table-viewer
			variableTableViewer.setInput(fillInLiteralData(needInput));
		}
		// ------------------for special register------------------
		Map<DB2SepcialRegister, String> temp = new HashMap<DB2SepcialRegister, String>();
		// Register-to-type names shown in the type column; a register missing from this map gets a
		// null type.
		temp.put(DB2SepcialRegister.CURRENT_DATE, "DATE");
		temp.put(DB2SepcialRegister.CURRENT_DATE_1, "DATE");
		temp.put(DB2SepcialRegister.CURRENT_TIME, "TIME");
		temp.put(DB2SepcialRegister.CURRENT_TIME_1, "TIME");
		temp.put(DB2SepcialRegister.CURRENT_TIME_ZONE, "TIMESTAMP WITH TIME ZONE");
		temp.put(DB2SepcialRegister.CURRENT_TIMESTAMP, "TIMESTAMP");
		temp.put(DB2SepcialRegister.CURRENT_TIMESTAMP_1, "TIMESTAMP");
		temp.put(DB2SepcialRegister.SESSION_TIME_ZONE, "TIMESTAMP WITH TIME ZONE");
		temp.put(DB2SepcialRegister.CURRENT_TEMPORAL_BUSINESS_TIME, "TIMESTAMP");
		temp.put(DB2SepcialRegister.CURRENT_TEMPORAL_SYSTEM_TIME, "TIMESTAMP");

		specRegData = new ArrayList<SpecRegData>();
		// When cached register values exist, the rows come from the cache's keys rather than from
		// specRegs, and a null cached value is shown as an empty string.
		Map<DB2SepcialRegister, String> cachedData = LitervalData.getInstance(sql).getSpecialRegMap();
		if (cachedData != null) {

			Iterator<DB2SepcialRegister> iterator = cachedData.keySet().iterator();
			while (iterator.hasNext()) {

				DB2SepcialRegister key = iterator.next();
				List<String> predText;
				if (SpecReg_predicateTextMap.get(key) == null)
					predText = new ArrayList<String>();
				else
					predText = SpecReg_predicateTextMap.get(key);

				SpecRegData data = new SpecRegData(predText, key, temp.get(key), cachedData.get(key) == null ? ""
						: cachedData.get(key));
				specRegData.add(data);
			}
		} else {

			for (DB2SepcialRegister specReg : specRegs) {
				List<String> predText;
				if (SpecReg_predicateTextMap.get(specReg) == null)
					predText = new ArrayList<String>();
				else
					predText = SpecReg_predicateTextMap.get(specReg);

				// Without a cache every register starts empty, which keeps OK disabled until a
				// value is entered.
				SpecRegData data = new SpecRegData(predText, specReg, temp.get(specReg), "");
				specRegData.add(data);
			}
		}

		specialRegisterTableViewer.setInput(specRegData);

		// ------------------------------------------------------------------

		return true;
	}

	private List<SQLXVariable> removeNonCandidate() {
		List<SQLXVariable> variableList_Candidate = new ArrayList<SQLXVariable>();

		// Keeps list order and matches each variable's 1-based position, for example candidateHVNo
		// {2, 4} over four variables keeps the second and fourth.
		for (int i = 0; i < this.variableList.size(); i++) {
			SQLXVariable sqlVar = variableList.get(i);
			if (candidateContains(i + 1)) {
				variableList_Candidate.add(sqlVar);
			}
		}
		return variableList_Candidate;
	}

	private boolean candidateContains(int index) {
		for (int i = 0; i < candidateHVNo.length; i++) {
			// Each Integer element is unboxed for the comparison with the int position.
			if (candidateHVNo[i] == index) {
				return true;
			}
		}
		return false;
	}

	private List<Pred_SQLXVariable> fillInLiteralData(List<SQLXVariable> varList) {
		List<Pred_SQLXVariable> result = new ArrayList<Pred_SQLXVariable>();
		// Cached values are applied by position: the i-th cached literal becomes the input value
		// of the i-th candidate variable, so the cache may not hold more entries than varList.
		List<LiteralValue> cachedData = LitervalData.getInstance(sql).getLitervalValueList(candidateHVNo);
		if (cachedData != null && cachedData.size() > 0) {
			for (int i = 0; i < cachedData.size(); i++) {
				varList.get(i).setValueIN(cachedData.get(i).getStrValue());
			}
		}
		for (int i = 0; i < varList.size(); i++) {
			SQLXVariable var = varList.get(i);

			// The i-th predicate text goes with the i-th candidate, so predicateTextList needs at
			// least as many entries as there are candidates.
			Pred_SQLXVariable ps = new Pred_SQLXVariable(predicateTextList.get(i), var);
			result.add(ps);
		}
		return result;
	}

	/**
	 * Get database definition based on current connection.
	 */
	public DatabaseDefinition getDBDef(IConnectionProfile connectionProfile) {

		DatabaseDefinition dbDefinition = SQLXDBUtils.getDatabaseDefinition(connectionProfile);
		return dbDefinition;
	}

	/**
	 * Columns 0 to 3 show predicate text, variable name, data type and entered value; any other
	 * column shows nothing.
	 */
	class VarTableLabelProvider extends LabelProvider implements ITableLabelProvider {

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Pred_SQLXVariable) {
				Pred_SQLXVariable var = (Pred_SQLXVariable) element;
				if (columnIndex == 0)
					return var.getPredicateText();
				else if (columnIndex == 1)
					return var.getVar().getName();
				else if (columnIndex == 2)
					return var.getVar().getDataTypeName();
				else if (columnIndex == 3)
					return var.getVar().getValueIN();
			}
			return null;

		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}

	class SpecRegLabelProvider extends LabelProvider implements ITableLabelProvider {

		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof SpecRegData) {
				SpecRegData var = (SpecRegData) element;
				if (columnIndex == 0) {
					String s;
					// A register with no predicate text is shown with a fixed placeholder in place
					// of the text.
					if (var.getPredicateText() == null || var.getPredicateText().length() < 1)
						s = "<predicate generated by DB2>";
					else
						s = var.getPredicateText();
					return s;
				} else if (columnIndex == 1)
					return var.name.toString();
				else if (columnIndex == 2)
					return var.type;
				else if (columnIndex == 3)
					return var.value;
			}
			return null;

		}

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}

	/**
	 * Re-checks all inputs and sets OK from the result; it is public so code outside this class
	 * can call it after an edit.
	 */
	public void updateButton() {
		Button okBtn = getButton(IDialogConstants.OK_ID);

		boolean ready = true;

		for (int i = 0; i < candidateHVNo.length; i++) {
			// Converts the 1-based candidate number into an index into the full variableList, for
			// example candidate 3 checks variableList.get(2). A variable in mode 4 does not block
			// OK even when its value is empty.
			int index = candidateHVNo[i] - 1;
			if ((variableList.get(index).getValueIN() == null || variableList.get(index).getValueIN().equals(""))
					&& variableList.get(index).getMode() != 4)
				ready = false;
		}
		// Every register row needs a non-empty value, so a single empty register disables OK.
		for (SpecRegData data : specRegData) {
			if (data.value == null || data.value.length() < 1)
				ready = false;
		}
		okBtn.setEnabled(ready);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
		// The dialog area, and so initialize, is built before the button bar; specRegData is still
		// null when initialize returned early, and OK is then simply disabled.
		if (specRegData != null)
			updateButton();
		else
			getButton(IDialogConstants.OK_ID).setEnabled(false);
	}

}
