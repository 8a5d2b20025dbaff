/*
 * Shows a formatted SQL statement as a lazily filled tree, highlights lines holding host variables
 * or special registers, and collects values for them through InputLiteralsDialog. createControl
 * builds the AnnotationNode tree and walks it once; the walk counts the variables that appear in
 * candidateHVNo and the special registers found among the candidates, and records the text of the
 * lines that hold them. When the dialog closes with OK, its values are stored in LitervalData for
 * this SQL. checkCouldFinish then judges completeness from that store, and getNextPage prepares
 * the RunSQLPage.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.eo.zos.db.DB2SepcialRegister;
import com.ibm.datatools.dsoe.eo.zos.literal.LiteralValue;
import com.ibm.datatools.dsoe.eo.zos.literal.LitervalData;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.wf.review.AnnotationInfoAnalyser;
import com.ibm.datatools.dsoe.ui.wf.review.AnnotationNode;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class InputLiteralValuesPage extends WizardPage {

	private final String className = InputLiteralValuesPage.class.getName();

	private Tree tree;

	private List<AnnotationNode> root;

	private ConnectionInfo connectionInfo;

	/**
	 * Running ordinal of every variable match, across all lines in tree order; it is compared
	 * against candidateHVNo to decide which variables need values.
	 */
	private int hvTailingNo = 0;

	private Integer[] candidateHVNo;

	private Map<String, DB2SepcialRegister> map;

	/**
	 * Registers found in the text that are also candidates, plus temporal registers added in
	 * openDialog; this list is passed to the dialog.
	 */
	List<DB2SepcialRegister> specRegsinSqlText = new ArrayList<DB2SepcialRegister>();

	private List<String> specialRegsInCandidate;

	List<SQLXVariable> varList;

	private SQL sql;

	private ArrayList<SpecRegData> specRegData;

	/**
	 * Counts lines flagged with a special register, not individual registers; checkCouldFinish
	 * only tests whether it is above zero.
	 */
	private int specRegCount = 0;

	/**
	 * Number of candidate variable matches; checkCouldFinish requires exactly this many literal
	 * values.
	 */
	private int varCount = 0;

	private LUWAnnotateInfo formattedQueryInfo;

	private List<String> predicateTextList = new ArrayList<String>();

	private Map<DB2SepcialRegister, List<String>> SpecReg_predicateTextMap =
			new HashMap<DB2SepcialRegister, List<String>>();

	private Connection conn;

	public List<SQLXVariable> getVarList() {
		return varList;
	}

	protected InputLiteralValuesPage(Connection conn, ConnectionInfo connectionInfo, SQL sql, Integer[] candidateHVNo,
			List<String> specialRegs, LUWAnnotateInfo formattedQueryInfo) {
		super(OSCUIMessages.SELECTIVITY_WIZARD_TITLE);
		setTitle(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS);
		setDescription(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS_DESCRIPTION);
		this.connectionInfo = connectionInfo;
		this.conn = conn;
		this.sql = sql;
		this.candidateHVNo = candidateHVNo;
		this.formattedQueryInfo = formattedQueryInfo;
		specialRegsInCandidate = specialRegs;
		map = new HashMap<String, DB2SepcialRegister>();
		// Keys are case-insensitive regexes in which " +" allows one or more spaces. The (?!ZONE)
		// lookahead keeps "CURRENT TIME ZONE" from also matching CURRENT_TIME, because after "TIME
		// " the next text is ZONE.
		map.put("CURRENT +TIMESTAMP", DB2SepcialRegister.CURRENT_TIMESTAMP);
		map.put("CURRENT_TIMESTAMP", DB2SepcialRegister.CURRENT_TIMESTAMP_1);
		map.put("CURRENT +DATE", DB2SepcialRegister.CURRENT_DATE);
		map.put("CURRENT_DATE", DB2SepcialRegister.CURRENT_DATE_1);
		map.put("CURRENT +TIME +ZONE", DB2SepcialRegister.CURRENT_TIME_ZONE);
		map.put("SESSION +TIME +ZONE", DB2SepcialRegister.SESSION_TIME_ZONE);
		map.put("CURRENT +TIME +(?!ZONE)", DB2SepcialRegister.CURRENT_TIME);
		map.put("CURRENT_TIME +(?!ZONE)", DB2SepcialRegister.CURRENT_TIME_1);
	}

	public void createControl(final Composite parent) {
		final FormToolkit toolkit = new FormToolkit(parent.getDisplay());
		final Composite container = new Composite(parent, SWT.NONE);
		container.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				toolkit.dispose();
			}
		});
		GridLayout layout = new GridLayout();
		container.setLayout(layout);

		// SWT.VIRTUAL makes items lazily: the SetData listener below fills each one on first
		// display.
		tree = toolkit.createTree(container, SWT.VIRTUAL | SWT.BORDER);
		GridData gd = GUIUtil.createGrabBoth();
		gd.heightHint = 300;
		tree.setLayoutData(gd);

		TreeColumn column = new TreeColumn(tree, SWT.LEFT);
		column.setText(OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS_HEADER);
		column.setWidth(500);

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		final Button inputBtn =
				toolkit.createButton(container, OSCUIMessages.SELECTIVITY_WIZARD_INPUT_LITERALS_BUTTON, SWT.NONE);
		GridData gdata = new GridData();
		gdata.horizontalAlignment = SWT.END;

		inputBtn.setLayoutData(gdata);
		inputBtn.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				openDialog(container, sql);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

		tree.addListener(SWT.SetData, new Listener() {
			public void handleEvent(Event event) {
				setData(event);
			}
		});

		// load data
		List<AnnotateLineValue> input = formattedQueryInfo.getSQLWithAnnotation();
		AnnotationInfoAnalyser annotationInfoAnalyser = new AnnotationInfoAnalyser(input);
		root = annotationInfoAnalyser.load();
		// Must run before setItemCount, so the highlight flags and the counts exist when the first
		// items are filled in.
		parseVarSpecialRegister(root);
		tree.setData(root);
		tree.setItemCount(root.size());
		setControl(container);

		// The page may already be complete if LitervalData holds earlier values for this SQL.
		checkCouldFinish();

	}

	private void parseVarSpecialRegister(List<AnnotationNode> nodes) {
		for (AnnotationNode node : nodes) {

			if (node.line != null) {
				// try to find all variables
				if (hasVariable(node.line.getText())) {
					node.hasVariable = true;
				}

				// try to find all special registers
				if (hasSpecialRegister(node.line.getText())) {
					node.hasSpecialRegister = true;
					specRegCount++;
				}
			}

			if (node.children.size() > 0) {
				// Depth-first, parent before children, so hvTailingNo numbers variables in the
				// order their lines appear.
				parseVarSpecialRegister(node.children);
			}
		}
	}

	protected void openDialog(Composite parent, SQL sql) {

		// add the temporal special registers found among the candidates
		for (String candidate : specialRegsInCandidate) {
			// Temporal registers have no pattern in map, so they are taken from the candidates by
			// name and added once.
			if (candidate.equals(DB2SepcialRegister.CURRENT_TEMPORAL_BUSINESS_TIME.toString())
					|| candidate.equals(DB2SepcialRegister.CURRENT_TEMPORAL_SYSTEM_TIME.toString())) {
				if (!specRegsinSqlText.contains(DB2SepcialRegister.valueOf(candidate))) {
					specRegsinSqlText.add(DB2SepcialRegister.valueOf(candidate));
				}
			}
		}

		InputLiteralsDialog dialog =
				new InputLiteralsDialog(parent, sql, conn, connectionInfo, candidateHVNo, specRegsinSqlText,
						predicateTextList, SpecReg_predicateTextMap);
		int i = dialog.open();
		// get the literal values by the return code.

		if (i == Window.OK) {
			varList = dialog.getVariableList();
			//the List of general parameters
			List<LiteralValue> lv = convertVarList(varList);
			LitervalData.getInstance(sql).setLitervalValueList(lv);
			specRegData = dialog.getSpecRegData();
			// This local map hides the field of the same name; a register listed twice keeps its
			// last value.
			Map<DB2SepcialRegister, String> map = new HashMap<DB2SepcialRegister, String>();
			for (SpecRegData data : specRegData) {
				map.put(data.name, data.value);
			}
			LitervalData.getInstance(sql).setSpecialRegMap(map);
			checkCouldFinish();
		}

	}

	public IWizardPage getNextPage() {

		// Assumes the next page is a RunSQLPage and fills it each time the wizard asks for it.
		RunSQLPage runSqlPage = (RunSQLPage) super.getNextPage();

		runSqlPage.setData();

		return runSqlPage;
	}

	private void checkCouldFinish() {
		boolean ready = true;
		List<LiteralValue> data = LitervalData.getInstance(sql).getLitervalValueList(this.candidateHVNo);
		// Example: varCount 2 with stored values "5" and "" gives not ready; a null string value
		// also fails the check.
		if (data == null || data.size() != varCount) {
			ready = false;
		} else {
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i).getStrValue() == null || "".equals(data.get(i).getStrValue())) {
					ready = false;
				}
			}
		}

		// Only the existence of the register map is checked, not the value for each register.
		if (specRegCount > 0) {
			if (LitervalData.getInstance(sql).getSpecialRegMap() == null) {
				ready = false;
			}
		}

		setPageComplete(ready);
	}

	public boolean canFlipToNextPage() {
		return isPageComplete();
	}

	/**
	 * convert SQLXVariable to LiteralValue.
	 */
	private List<LiteralValue> convertVarList(List<SQLXVariable> varList) {
		List<LiteralValue> result = new ArrayList<LiteralValue>();
		for (int i = 0; i < varList.size(); i++) {
			SQLXVariable var = varList.get(i);
			// Keeps the dialog's list order, which is the order of the variables.
			LiteralValue lv = new LiteralValue(var.getValueIN(), var.getDataTypeName());
			result.add(lv);
		}
		return result;
	}

	protected void setData(Event event) {
		final TreeItem item = (TreeItem) event.item;

		TreeItem parentItem = item.getParentItem();
		AnnotationNode node = null;
		AnnotationNode parentNode = null;
		// Top-level items index into root, and child items index into their parent's node. The
		// parent's data is always set, because a child item exists only after setItemCount has
		// been called on its filled parent.
		if (parentItem == null) {
			int index = tree.indexOf(item);
			node = root.get(index);
		} else {
			int index = parentItem.indexOf(item);
			parentNode = (AnnotationNode) parentItem.getData();
			node = parentNode.children.get(index);
		}

		if (node.line != null) {
			item.setText(0, node.line.getText());
		}
		item.setItemCount(node.children.size());
		item.setData(node);
		// Expanding each item as it is filled shows the whole statement without clicks.
		item.setExpanded(true);

		//Highlight the line having Input Parameter
		if (node.hasVariable) {
			item.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION));
			item.setForeground(ImageEntry.getWhiteBackground());
		}
		//Highlight the line having Special Register
		if (node.hasSpecialRegister) {
			item.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_LIST_SELECTION));
			item.setForeground(ImageEntry.getWhiteBackground());
		}

		// Deferred so the width is measured after the item's new text is in place.
		Display.getCurrent().asyncExec(new Runnable() {
			public void run() {
				computeColumnWidth(tree);
			}
		});
	}

	protected void computeColumnWidth(Tree tree) {
		// the column is not packed on Linux
		if (!"Linux".equals(System.getProperty("os.name"))) {
			tree.getColumn(0).pack();
		}
	}

	@SuppressWarnings("unused")
	private boolean isPredicate(AnnotationNode parentNode, int index) {
		if (parentNode == null) {
			for (; index > -1; index--) {
				AnnotationNode node = root.get(index);
				if (node.line != null) {
					String text = node.line.getText();
					if (text.trim().startsWith("WHERE")) {
						return true;
					} else if (text.trim().startsWith("GROUP BY")) {
						return false;
					} else if (text.trim().startsWith("ORDER BY")) {
						return false;
					} else if (text.trim().startsWith("SELECT")) {
						return false;
					} else if (text.trim().startsWith("FROM")) {
						return false;
					}
				}
			}
			return false;
		} else {
			ArrayList<AnnotationNode> children = parentNode.children;
			for (; index > 0; index--) {
				AnnotationNode node = children.get(index);
				if (node.line != null) {
					String text = node.line.getText();
					if (text.trim().startsWith("WHERE")) {
						return true;
					} else if (text.trim().startsWith("GROUP BY")) {
						return false;
					} else if (text.trim().startsWith("ORDER BY")) {
						return false;
					} else if (text.trim().startsWith("SELECT")) {
						return false;
					} else if (text.trim().startsWith("FROM")) {
						return false;
					}
				}

			}
			return false;
		}

	}

	public boolean hasSpecialRegister(String text) {

		// Removes quoted literals first, so "WHERE D = 'CURRENT DATE'" becomes "WHERE D = " and is
		// not flagged.
		String reg = "'[^']*'";
		text = text.replaceAll(reg, "");
		boolean flag = false;
		// A match that is neither already recorded nor a candidate returns false and ends the
		// scan. Keys come in HashMap order, so keys later in that order are not checked for this
		// line.
		for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext();) {
			String regex = (String) iter.next();
			Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
			Matcher matcher = pattern.matcher(text);
			if (matcher.find()) {
				DB2SepcialRegister sr = map.get(regex);
				// The line is recorded for each matched register, whether or not that register is
				// a candidate.
				addIntoMap(sr, text);

				if (specRegsinSqlText.contains(sr)) {
					flag = true;
				} else if (isInCandidate(sr)) {
					flag = true;
					specRegsinSqlText.add(sr);
				} else {
					flag = false;
					break;
				}

			}
		}
		return flag;
	}

	private void addIntoMap(DB2SepcialRegister specReg, String text) {
		// Builds a register-to-lines multimap; a line holding two registers is listed under both.
		List<String> textList = this.SpecReg_predicateTextMap.get(specReg);
		if (textList == null) {
			textList = new ArrayList<String>();
			SpecReg_predicateTextMap.put(specReg, textList);
		}
		textList.add(text);
	}

	private boolean isInCandidate(DB2SepcialRegister sr) {
		boolean flag = false;
		// With no candidate list, no register counts as a candidate.
		if (specialRegsInCandidate != null) {
			if (specialRegsInCandidate.contains(sr.toString())
					|| specialRegsInCandidate.contains(sr.getCompatibleObj().toString())) {
				flag = true;
			} else {
				flag = false;
			}
		}
		return flag;
	}

	private boolean isInCandidate(int hvTailingNo) {
		// candidateHVNo must be non-null; the scan is linear and stops at the first equal number.
		for (int hvNo : candidateHVNo) {
			if (hvTailingNo == hvNo) {
				return true;
			}
		}

		return false;
	}

	private boolean hasVariable(String text) {

		String delimiter = ":";

		// A variable must follow "(", "=", a space or a comma. It can be "?" followed by digits
		// and an optional ".name", a ":name" with dotted parts, or a lone "?". Example: "WHERE A =
		// :HV1" matches " :HV1".
		String variableRegEx =
				"(\\(|=| |,)(\\?\\p{Digit}+\\.[a-zA-Z\\$](\\p{Alnum}|_)*|\\?\\p{Digit}+|" + delimiter
						+ "([a-zA-Z\\$])(\\p{Alnum}|_|-|" + "\ufffd" + ")*(\\.([a-zA-Z\\$])(\\p{Alnum}|_|-|" + "\ufffd"
						+ ")*)*|\\?)";

		Pattern pattern = Pattern.compile(variableRegEx, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(text);

		boolean isInCandidate = true;
		boolean isFound = false;

		// Example: candidates {1,3}, and the first variable line is "A = ? AND B = ?". Match 1 is
		// a candidate, so varCount becomes 1 and the line is recorded. Match 2 is not, so the line
		// is not highlighted.
		while (matcher.find()) {
			isFound = true;
			hvTailingNo += 1;

			if (!isInCandidate(hvTailingNo)) {
				isInCandidate = false;
			} else {
				// The line is added once per candidate match, so a line with two candidates
				// appears twice.
				predicateTextList.add(text);
				varCount++;
			}
		}
		// True only when at least one variable was found and every match on the line was a
		// candidate.
		if (!isInCandidate || !isFound) {
			return false;
		}

		return true;
	}
}
