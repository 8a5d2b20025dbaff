/*
 * Builds the refine-filter page for explain information: one cost-category row and seven numeric
 * rows, each pairing a comparison operator with a value box. Conditions come in through update,
 * which resets the controls and fills them by report-type key. They go out through getConditions,
 * which turns every non-empty row back into a Condition whose left side is the report type's
 * integer as text. A shared modify listener checks every value box and keeps the page incomplete
 * while any box holds a non-integer.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.ReportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ExplainInfoFilterPage extends FilterPage {
	
	private Combo opertorCombo; 
	
	private Combo costValueCombo;
	
	private Button accuCpu;
	private Button aveCpu;
	private Combo cpuCombo;
	private Text cpuText; 
	private Button aveElapsed;
	private Combo elpasedCombo;
	private Text elpasedText;
	
	private Button accuGetpage;
	private Button aveGetpage;
	private Combo getpageCombo;
	private Text getpageText;
	
	private Button accuSynio;
	private Button aveSynio;
	private Combo synioCombo;
	private Text synioText;
	
	private boolean isV10NFM = false;
	/**
	 * Maps each value box whose current text failed integer validation to that text; when it is
	 * empty, every box is valid and the page can complete.
	 */
	private Map map = new HashMap();
	
	/**
	 * Rows in creation order; reset and getConditions walk this list, so output conditions follow
	 * the order the rows were built.
	 */
	private List<FilterControl> filterControls = new ArrayList<FilterControl>();

	/**
	 * Report-type integer to its row, used by update to send an incoming condition to the matching
	 * controls.
	 */
	private Map<Integer, FilterControl> controlMap = new HashMap<Integer, FilterControl>();

	private FilterTableValidator validator;
	
	/**
	 * Set V10NFM flag
	 * @param isV10NFM
	 */
	public void setV10NFM(boolean isV10NFM){
		this.isV10NFM = isV10NFM;
	}
	/**
	 * Operators offered by every numeric row; update selects a condition's operator by its index
	 * in this array.
	 */
	private static final String[] OPS = new  String[]{">", ">=", "<","<="};
	
	public ExplainInfoFilterPage(View view) {
		super(view, false);
		TrayDialog.setDialogHelpAvailable(false);
		validator = new FilterTableValidator(this);
		setDescription(OSCUIMessages.FILTER_PAGE_REFINE_DESC);

	}

	protected void createFilterTable(Composite parent) {
		Composite area = new Composite(parent,SWT.NONE);
		area.setLayout(new GridLayout(3, false));
		// The registries are cleared first so a rebuilt table does not keep entries for widgets
		// from an earlier build.
		filterControls.clear();
		controlMap.clear();
		map.clear();
		// allow user to define cost category filter
		Label tableLabel1 = new Label(area, SWT.CHECK);
		tableLabel1.setText(OSCUIMessages.EXPLAIN_INFO_FILTER_COST_CATEGORY);
		
		Label conditionValueText= new Label(area, SWT.NONE);
		conditionValueText.setVisible(true);
		GridData gd= new GridData();
		conditionValueText.setLayoutData(gd);
		conditionValueText.setText("=");
		
		costValueCombo = new Combo(area, SWT.BORDER | SWT.READ_ONLY);
		// The empty first item means no cost-category filter; getConditions emits a condition only
		// when a letter is chosen.
		costValueCombo.setItems(new String[] {"", "A", "B"});
		costValueCombo.select(0);
		gd = new GridData();
		gd.widthHint = 60;
		costValueCombo.setLayoutData(gd);

		createIntExplainInfoFilter(area, OSCUIMessages.EXPLAIN_INFO_FILTER_CPU_MS, ReportType.PROCMS);
		createIntExplainInfoFilter(area, OSCUIMessages.EXPLAIN_INFO_FILTER_CPU_SU, ReportType.PROCSU);
		createIntExplainInfoFilter(area, OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_RELATIONAL_SCAN, ReportType.NUM_RELATIONAL_SCANS);
		createIntExplainInfoFilter(area, OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_NONMATCHING_INDEXSCANS, ReportType.NUM_NONMATCHING_INDEXSCANS);
		createIntExplainInfoFilter(area, OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_MERGESCAN_JOINS, ReportType.NUM_MERGESCAN_JOINS);
		createIntExplainInfoFilter(area, OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_HYBRID_JOINS, ReportType.NUM_HYBRID_JOINS);
		createIntExplainInfoFilter(area, OSCUIMessages.EXPLAIN_INFO_FILTER_NUM_SORT_NODES, ReportType.NUM_SORT_NODES);
		
		// Must run last, because reset and update touch costValueCombo and every registered row.
		update(view.conditions);
	}
	

	
	/**
	 * Adds a label, an operator combo and a value box across the three grid columns, and registers
	 * the row both in the ordered list and under its report-type integer; a second row with the
	 * same report type would replace the first in controlMap.
	 */
	private void createIntExplainInfoFilter(Composite area, String filterName, ReportType reportType) {
		Label tableLabel = new Label(area, SWT.NONE);
		tableLabel.setText(filterName);
		Combo operCombo = new Combo(area, SWT.BORDER | SWT.READ_ONLY);
		operCombo.setItems(OPS);
		operCombo.select(0);
		GridData gd = new GridData();
		gd.widthHint = 40;
		operCombo.setLayoutData(gd);
		Text conditionValueText= new Text(area, SWT.BORDER);
		gd= GUIUtil.createGrabHorizon();
		gd.widthHint = 60;
		conditionValueText.setLayoutData(gd);
		conditionValueText.addModifyListener(modifyLis);
		FilterControl filterControl = new FilterControl(tableLabel, operCombo, conditionValueText, reportType);
		filterControls.add(filterControl);
		controlMap.put(reportType.toInt(), filterControl);
	}
	
	ModifyListener modifyLis = new ModifyListener() { // verify opr value
		public void modifyText(ModifyEvent e) {
			boolean valid = false;
			Text t = (Text)e.getSource();
			String text = t.getText();
			String token;
			if ("".equals(text))
				valid = true;
			else
				valid = GUIUtil.isValidDBInteger(text);
			// A box is valid when it is empty or isValidDBInteger accepts it. The error names the
			// box just edited if it is invalid, otherwise another invalid box's text. For example,
			// with two boxes holding x and y, clearing y still shows the error for x and the page
			// stays incomplete.
			if (!valid) {
				map.put(t, text);
			} else {
				map.remove(t);
			}
			if (map.size() > 0) {
				String msg = "";
				if (map.containsKey(t)) {
					token = text;
				} else {
					token = map.get(map.keySet().iterator().next()).toString(); 
				}
				msg = GUIUtil.getOSCMessage("99010108", new String[]{token});
				setErrorMessage(msg);
				setPageComplete(false);
				
			} else {
				setErrorMessage(null);
				setPageComplete(true);
			}
			
		}
	};
 
	/**
	 * Conditions whose left side is not an integer are skipped. A key without a row is applied
	 * only when it equals the cost-category key, and any other key is ignored. A later condition
	 * for the same key overwrites an earlier one.
	 */
	public void update(Condition[] conditions) {
		reset();
		for(int i=0;i<conditions.length;i++){
			Condition cond = conditions[i];
			String lhs = cond.getLhs();
			int key = 0;
			try { 
				key = Integer.parseInt(lhs);
			} catch (NumberFormatException e) {
				continue;
			}
			String op = cond.getOp();
			String rhs = cond.getRhs();
			int index = ArraysUtil.find(OPS, op);
			FilterControl filterControl = controlMap.get(key);
			if (filterControl != null) {
				filterControl.oper.select(index);
				filterControl.valueTxt.setText(rhs);
			} else if (ReportType.COST_CATEGORY.toInt() == key){
				costValueCombo.setText(rhs);
			}
		}
	}
	
	/**
	 * Puts every row back to the first operator and an empty value, and the cost category back to
	 * its empty item, so no values from earlier conditions remain.
	 */
	private void reset() {
		Iterator<FilterControl> iterator = filterControls.iterator();
		while(iterator.hasNext()) {
			FilterControl filterControl = iterator.next();
			filterControl.oper.select(0);
			filterControl.valueTxt.setText("");
		}
		costValueCombo.select(0);
	}

	
	public void setEditable(boolean editable) {
	}
	
	// collects the conditions entered in the filter controls
	public ArrayList<Condition> getConditions() {
		ArrayList<Condition> list = new ArrayList<Condition>();
		Iterator<FilterControl> iterator = filterControls.iterator();
		while(iterator.hasNext()) {
			FilterControl filterControl = iterator.next();
			// Rows whose text is blank or only whitespace are left out; a kept value is passed
			// untrimmed.
			if (!filterControl.valueTxt.getText().trim().equals("")) {
				Condition cond = new Condition(String.valueOf(filterControl.reportType.toInt()), 
				    filterControl.oper.getText(), filterControl.valueTxt.getText());
				list.add(cond);
			}
		}
		// The cost category always uses "=", matching the fixed label shown beside its combo.
		if (!costValueCombo.getText().equals("")) {
			Condition cond = new Condition(String.valueOf(ReportType.COST_CATEGORY.toInt()), "=", costValueCombo.getText());
			list.add(cond);
		}
		return list;
	}
	
	static class FilterControl {
		public Label keylab;
		public Combo oper ;
		public Text valueTxt;
		public ReportType reportType;
		public FilterControl(Label keyLab, Combo oper, Text value, ReportType reportType) {
			keylab = keyLab;
			this.oper = oper;
			valueTxt = value;
			this.reportType = reportType;
		}
	}
}
